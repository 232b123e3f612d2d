// Stand-in for Xiaomi's game-centre (account) SDK: no account server; the player's answers are two fields.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;

public class MiCommplatform {
    /** What the player answers at login when the SDK is ready; only tests change it. */
    public static int loginAnswer = 0;
    /** What the player chooses in the exit dialog, 10001 for leaving; only tests change it. */
    public static int exitAnswer = 10001;

    private static final MiCommplatform instance = new MiCommplatform();
    private boolean initialized;
    private boolean agreed;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        instance.initialized = !TextUtils.isEmpty(appInfo.getAppId());
        listener.finishInitProcess(new ArrayList<String>(), instance.initialized ? 0 : -1);
    }

    public void onUserAgreed(Activity activity) {
        agreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = initialized && agreed ? loginAnswer : -1;
        listener.finishLoginProcess(code, code == 0 ? new MiAccountInfo() : null);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitAnswer);
    }
}
