/*
 * Wraps the game-center login and exit SDK and the ad mediation SDK for a Cocos2d-x activity,
 * behind one lazily created singleton. Application-level setup goes through initSDKInAPP and
 * initAdInApp. Then setMyActivity stores the activity, starts login and builds the interstitial,
 * reward video, template and banner ad objects, so every show method needs that call to have run
 * first. Ads are loaded on demand and shown from their load callbacks, while the banner sits in a
 * top overlay that a handler loop reloads. A completed reward video is reported back to the game's
 * JavaScript on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.njjszl.jjzc.mi.R;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBanner;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.Date;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class myXiaomiSdk {
    /**
     * Static and set only by setMyActivity; every SDK call, every layout and the banner runnable
     * read it, so all of them depend on that call.
     */
    private static Cocos2dxActivity ADContext;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static myXiaomiSdk instance;

    /**
     * These ad objects are null until initAd builds them, so any show call before setMyActivity
     * has nothing to load with.
     */
    private MMAdFullScreenInterstitial instAd;
    private MMAdRewardVideo videoAd;
    private MMAdTemplate mAdTemplate;

    private MMAdBanner mAdBanner;
    /**
     * The view_ad_container from the inflated banner layout; each banner load empties it and
     * places the new banner inside.
     */
    private ViewGroup mContainer ;
    /**
     * The outer layout added by the latest showNative call, kept so the next call can remove it
     * first.
     */
    private ViewGroup mNativeLayout;

    /**
     * Epoch second before which showInst does nothing; starting at 0 lets the first call through.
     */
    private long _recordTime = 0;

    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that constructs the
     * singleton.
     */
    private Handler bannerhandler = new Handler();
    // reloads the banner every 30 seconds
    private Runnable bannerrunnable = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the refresh chain once the activity is closing.
            if (ADContext.isFinishing()) {
                return;
            }
            loadBannerAd();
            // The runnable reposts itself, so each posting starts one chain; showBannerAd removes
            // pending callbacks before posting so that two chains do not run side by side.
            bannerhandler.postDelayed(this,30000);
        }
    };

    public static myXiaomiSdk getInstance() {
        if ( instance == null ) {
            instance = new myXiaomiSdk();
        }

        return instance;
    }

    /**
     * Registers the app id and key with MiCommplatform.Init; the listener only logs and ignores
     * the returned list and code.
     */
    public void initSDKInAPP(Application application){
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(Constans.SDKUNION_APPID);
        appInfo.setAppKey(Constans.SDKUNION_APPKEY);
        MiCommplatform.Init(application, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> arg0, int arg1) {
                Log.i("Demo", "Init success");
            }

            @Override
            public void onMiSplashEnd() {
            }
        });
    }

    public void initAdInApp(Application application){
        // Starts the mediation SDK with the ad app id and the app name resource, with debug and
        // staging off; success and failure are only logged, so a failed start surfaces later as ad
        // load errors.
        MiMoNewSdk.init(application, Constans.SDK_ADAPPID, application.getString(R.string.app_name),
                new MIMOAdSdkConfig.Builder()
                        .setDebug(false)
                        .setStaging(false)
                        .build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        MLog.d("test", "mediation config init success");
                    }

                    @Override
                    public void onFailed(int code) {
                        MLog.d("test", "mediation config init failed");
                    }
                });
    }

    /**
     * The activity must be stored before initLogin and initAd, because both read ADContext.
     */
    public void setMyActivity(Cocos2dxActivity activity){
        ADContext = activity;
        this.initLogin();
        initAd();
    }

    public void initLogin() {
        // User agreement is reported before the login request, both against the stored activity.
        MiCommplatform.getInstance().onUserAgreed(ADContext);
        MiCommplatform.getInstance().miLogin(ADContext, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                // close the game unless login succeeded or returned -18006
                if (code != 0 && -18006 != code){
                    ADContext.finish();
                }
            }
        });
    }

    /**
     * Runs the SDK exit flow; only code 10001 kills the process, and any other code leaves the
     * game running.
     */
    public void ExitGame(){
        MiCommplatform.getInstance().miAppExit(ADContext, new OnExitListner() {
            @Override
            public void onExit(int code) {
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    public void showInst(){
        // Seconds since the epoch, compared with _recordTime.
        long now = new Date().getTime() / 1000;
        // at most one interstitial every 30 seconds
        if ( _recordTime > now ) {
            return;
        }
        // Example: a call at second 1000 sets 1030, calls up to second 1029 return early, and
        // second 1030 passes. The stamp is set before loading, so a failed load still blocks the
        // next 30 seconds.
        _recordTime = now + 30;
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1280;
        adConfig.imageWidth = 720;
        adConfig.setInsertActivity(ADContext);

        instAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                mmFullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                        Log.e("test",s);
                    }

                    @Override
                    public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                    }

                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                    }

                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                    }

                    @Override
                    public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                    }

                    @Override
                    public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                    }
                });
                // The ad is shown as soon as it loads; only render failures are logged.
                mmFullScreenInterstitialAd.showAd(ADContext);
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Log.e("test",mmAdError.toString());
            }
        });
    }

    /**
     * Not throttled: every call loads a fresh reward video, and load errors are dropped silently.
     */
    public void showVideoAd(){
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        // The reward count and name travel in the config, and the user id is a fixed value.
        adConfig.rewardCount = 5;
        adConfig.rewardName = "奖励";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(ADContext);

        videoAd.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {

            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                mmRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                        Log.e("test",mmAdError.toString());
                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                        // The game is told about the reward on video completion; onAdReward only
                        // logs.
                        completeVideo();
                        Log.e("test","onAdVideoComplete");
                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                        Log.e("test","onAdReward");
                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                    }


                    @Override
                    public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {

                    }
                });

                mmRewardVideoAd.showAd(ADContext);
            }
        });
    }

    /**
     * Each call replaces the layout that the previous call added at the bottom.
     */
    public void showNative(){
        // Detaching the previous layout from its parent keeps native layouts from stacking up at
        // the bottom.
        if ( mNativeLayout != null ) {
            ((ViewGroup) mNativeLayout.getParent()).removeView(mNativeLayout);
        }
        LinearLayout layout = new LinearLayout(ADContext);
        mNativeLayout = layout;
        layout.setOrientation(LinearLayout.VERTICAL);
        // Full width and content height, anchored to the bottom of the content view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM| Gravity.CENTER;
        ADContext.addContentView(layout,params);
        LinearLayout templateLayout = new LinearLayout(ADContext);
        templateLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(templateLayout);

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        // The template ad renders into the inner layout, which centres it horizontally.
        adConfig.setTemplateContainer(templateLayout);

        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                Log.e("test","Native error"+mmAdError.errorMessage);
            }

            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                if ( list != null ) {
                    // Only the first template ad in the list is shown; any others are ignored.
                    list.get(0).showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onError(MMAdError mmAdError) {
                            Log.e("test","code = "+mmAdError.errorCode+"msg = "+mmAdError.errorMessage);
                            // When the template ad fails to show, an interstitial is tried
                            // instead, under the same 30-second limit as any other showInst call.
                            showInst();
                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdRenderFailed() {

                        }

                        @Override
                        public void onAdDismissed() {

                        }
                    });
                }

            }
        });
    }

    /**
     * Builds the top banner overlay once, sized to 60 percent of screen width; on a screen 1080
     * pixels wide the cast gives 648 pixels.
     */
    void initBannerAd() {
        LinearLayout bannerLayout = new LinearLayout(ADContext);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);
        final DisplayMetrics metrics = new DisplayMetrics();
        ADContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)(metrics.widthPixels*0.6),FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP| Gravity.CENTER;
        ADContext.addContentView(bannerLayout,params);

        // Inflating with a null root means the root's own layout attributes are not applied; the
        // view takes the LinearLayout's defaults.
        View adView = ADContext.getLayoutInflater().inflate(R.layout.fragment_banner_ad,null);
        bannerLayout.addView(adView);
        mContainer = adView.findViewById(R.id.view_ad_container);
        // The first banner loads at once, and the refresh loop starts 30 seconds later.
        loadBannerAd();
        bannerhandler.postDelayed(bannerrunnable ,30000);
    }

    /**
     * Hides the container and stops the refresh until the next show. Requires initBannerAd to
     * have run, or mContainer is null.
     */
    void hideBannerAd() {
        mContainer.setVisibility(View.INVISIBLE);
        bannerhandler.removeCallbacks(bannerrunnable);
    }

    /**
     * Epoch second for throttling showBannerAd. The strict comparison differs from showInst: after
     * a call at second 1000 stores 1030, second 1030 is still ignored and second 1031 passes.
     */
    long lastBannerTime = 0;
    void showBannerAd() {
        long now = new Date().getTime() / 1000;
        if ( now > lastBannerTime ){
            lastBannerTime = now + 30;
            // Making the container visible again and restarting the timer gives a full 30 seconds
            // before the next reload.
            mContainer.setVisibility(View.VISIBLE);
            bannerhandler.removeCallbacks(bannerrunnable);
            bannerhandler.postDelayed(bannerrunnable,30000);
        }
    }

    /**
     * Clears the old banner and asks the SDK to load and show a new one in mContainer, using image
     * size 640 by 320 and view size 600 by 90; the callbacks only log.
     */
    void loadBannerAd(){
        mContainer.removeAllViews();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;

        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;

        adConfig.setBannerContainer(mContainer);
        adConfig.setBannerActivity(ADContext);
        mAdBanner.loadAndShow(adConfig, new MMAdBanner.BannerAdInteractionListener() {
            @Override
            public void onError(MMAdError mmAdError) {
                Log.e("test", "onError: " + mmAdError.errorCode);
            }

            @Override
            public void onAdShow() {
                Log.e("test", "onAdShow: ");
            }

            @Override
            public void onAdLoad() {
                Log.e("test", "onAdLoad: ");
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed() {

            }
        });
    }

    /**
     * Each ad object is created with its position id and gets onCreate before any load. The banner
     * is then built, so it appears as soon as the activity is set.
     */
    private void initAd() {
        instAd = new MMAdFullScreenInterstitial(ADContext,Constans.SDK_INTERSTIAL_ID);
        instAd.onCreate();
        videoAd = new MMAdRewardVideo(ADContext,Constans.VIDEO_POSITION_ID);
        videoAd.onCreate();
        mAdTemplate = new MMAdTemplate(ADContext,Constans.NATIVE_POSITION_ID);
        mAdTemplate.onCreate();
        mAdBanner = new MMAdBanner(ADContext, Constans.SDK_BANNER_ID);
        mAdBanner.onCreate();

        initBannerAd();
    }

    public void completeVideo() {
        // evalString must run on the Cocos GL thread, so the call is posted there instead of
        // running on the SDK's callback thread.
        ADContext.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.adCtl._mAndroid.completeVideo()");
            }});
    }
}
