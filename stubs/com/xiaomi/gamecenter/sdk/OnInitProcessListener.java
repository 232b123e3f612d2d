// Stand-in for Xiaomi's game-centre SDK: told when Init is done.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> loginMethods, int code);
    void onMiSplashEnd();
}
