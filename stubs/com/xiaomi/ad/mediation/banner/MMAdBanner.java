// Stand-in for Xiaomi's ad mediation SDK: a banner, shown as a placeholder in the config's banner container.
package com.xiaomi.ad.mediation.banner;

import android.content.Context;
import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdBase;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdBanner extends MMAdBase {
    public MMAdBanner(Context context, String positionId) {
        super(context, positionId);
    }

    /**
     * Calls back synchronously; the SDK fetches over the network and calls back later.
     */
    public void loadAndShow(MMAdConfig config, BannerAdInteractionListener listener) {
        MMAdError error = loadError();
        if (error != null) {
            listener.onError(error);
            return;
        }
        listener.onAdLoad();
        config.getBannerContainer().addView(placeholder(context, Color.BLUE));
        listener.onAdShow();
    }

    public interface BannerAdInteractionListener {
        void onError(MMAdError error);
        void onAdShow();
        void onAdLoad();
        void onAdClicked();
        void onAdDismissed();
    }
}
