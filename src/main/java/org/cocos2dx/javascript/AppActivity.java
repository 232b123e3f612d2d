/*
 * Bridges the game's script calls to myXiaomiSdk. onCreate stores the activity in a static field
 * and passes it on. Each static method then posts its matching myXiaomiSdk call to the UI thread
 * through that field. None of them may run before onCreate, since app is null until then.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    /**
     * The most recently created instance; a recreated activity replaces it here, and every static
     * method goes through it.
     */
    private static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        myXiaomiSdk.getInstance().setMyActivity(this);
    }

    // The game's scripts call these from the GL thread; the ads and dialogs run on the UI thread.
    public static void showInst() {
        app.runOnUiThread(() -> myXiaomiSdk.getInstance().showInst());
    }

    public static void showVideoAd() {
        app.runOnUiThread(() -> myXiaomiSdk.getInstance().showVideoAd());
    }

    public static void showNative() {
        app.runOnUiThread(() -> myXiaomiSdk.getInstance().showNative());
    }

    public static void showBannerAd() {
        app.runOnUiThread(() -> myXiaomiSdk.getInstance().showBannerAd());
    }

    public static void hideBannerAd() {
        app.runOnUiThread(() -> myXiaomiSdk.getInstance().hideBannerAd());
    }

    public static void ExitGame() {
        app.runOnUiThread(() -> myXiaomiSdk.getInstance().ExitGame());
    }
}
