// Stand-in for Xiaomi's game-centre SDK: the account a login returns.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
