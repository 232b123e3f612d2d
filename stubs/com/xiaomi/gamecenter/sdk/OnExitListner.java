// Stand-in for Xiaomi's game-centre SDK: told the player's answer in the exit dialog.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
