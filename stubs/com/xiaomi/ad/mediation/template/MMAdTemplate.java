// Stand-in for Xiaomi's ad mediation SDK: loads one template (native) ad for the config's template container.
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdBase;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate extends MMAdBase {
    public MMAdTemplate(Context context, String positionId) {
        super(context, positionId);
    }

    /**
     * Answers synchronously with one ad; the SDK loads over the network and answers later.
     */
    public void load(MMAdConfig config, TemplateAdListener listener) {
        MMAdError error = loadError();
        if (error != null) {
            listener.onTemplateAdLoadError(error);
        } else {
            listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config.getTemplateContainer())));
        }
    }

    public interface TemplateAdListener {
        void onTemplateAdLoadError(MMAdError error);
        void onTemplateAdLoaded(List<MMTemplateAd> ads);
    }
}
