// Stand-in for Xiaomi's ad mediation SDK: a loaded interstitial, a placeholder over the activity that a tap closes.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdBase;

public class MMFullScreenInterstitialAd {
    private FullScreenInterstitialAdInteractionListener listener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * onAdRenderFail, onAdClicked and the video callbacks never fire in this stub, unlike the SDK.
     */
    public void showAd(Activity activity) {
        View view = MMAdBase.cover(activity, Color.RED);
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            listener.onAdClosed(this);
        });
        listener.onAdShown(this);
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);
        void onAdClicked(MMFullScreenInterstitialAd ad);
        void onAdClosed(MMFullScreenInterstitialAd ad);
        void onAdShown(MMFullScreenInterstitialAd ad);
        void onAdVideoComplete(MMFullScreenInterstitialAd ad);
        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }
}
