// Stand-in for Xiaomi's ad mediation SDK: a loaded template ad, a placeholder in its container.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdBase;
import com.xiaomi.ad.mediation.MMAdError;

public class MMTemplateAd {
    /** Makes every template ad fail to render; only tests set it. */
    public static boolean renderFails = false;
    private final ViewGroup container;

    public MMTemplateAd(ViewGroup container) {
        this.container = container;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        if (renderFails) {
            listener.onError(new MMAdError(-4, "template render failed"));
            return;
        }
        container.addView(MMAdBase.placeholder(container.getContext(), Color.rgb(200, 90, 0)));
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public interface TemplateAdInteractionListener {
        void onAdLoaded();
        void onError(MMAdError error);
        void onAdShow();
        void onAdClicked();
        void onAdRenderFailed();
        void onAdDismissed();
    }
}
