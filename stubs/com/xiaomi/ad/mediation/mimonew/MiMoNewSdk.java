// Stand-in for Xiaomi's ad mediation SDK: init records the ad app id; no ad network behind it.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static String appId;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onFailed(-1);
            return;
        }
        MiMoNewSdk.appId = appId;
        listener.onSuccess();
    }
}
