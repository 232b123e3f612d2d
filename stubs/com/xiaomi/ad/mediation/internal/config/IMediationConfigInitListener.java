// Stand-in for Xiaomi's ad mediation SDK: told how MiMoNewSdk.init went.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();
    void onFailed(int code);
}
