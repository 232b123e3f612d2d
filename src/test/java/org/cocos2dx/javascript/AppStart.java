package org.cocos2dx.javascript;

import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The start: Robolectric, Android's host here, creates the manifest's Application, then AppActivity;
 * the game's calls follow as the engine makes them. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup container = activity.findViewById(com.njjszl.jjzc.mi.R.id.view_ad_container);
        FrameLayout.LayoutParams strip = (FrameLayout.LayoutParams) ((View) container.getParent()).getLayoutParams();
        System.out.println("login: " + (activity.isFinishing() ? "refused, game finished" : "accepted, game running"));
        System.out.println("banner strip: " + strip.width + " of " + content.getRootView().getWidth()
                + " px wide, gravity " + strip.gravity + " (top|centre), holding " + container.getChildCount() + " banner");
        AppActivity.showBannerAd();
        System.out.println("showBannerAd: visible " + (container.getVisibility() == View.VISIBLE));
        AppActivity.hideBannerAd();
        System.out.println("hideBannerAd: visible " + (container.getVisibility() == View.VISIBLE));
        int views = content.getChildCount();
        AppActivity.showInst();
        System.out.println("showInst: " + (content.getChildCount() - views) + " interstitial over the game");
        AppActivity.showVideoAd();
        System.out.println("showVideoAd: the engine got " + ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg);
        AppActivity.showNative();
        ViewGroup nativeStrip = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        System.out.println("showNative: strip of gravity " + ((FrameLayout.LayoutParams) nativeStrip.getLayoutParams()).gravity
                + " (bottom|centre) holding " + ((ViewGroup) nativeStrip.getChildAt(0)).getChildCount() + " template ad");
        AppActivity.ExitGame();
        System.out.println("ExitGame: process killed " + ShadowProcess.wasKilled(Process.myPid()));
    }
}
