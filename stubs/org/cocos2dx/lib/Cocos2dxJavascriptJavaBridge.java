// Stand-in for the Cocos2d-x JavaScript bridge: no script engine here, so the script is written to the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        // Only logs the script; Cocos2d-x evaluates it in its script engine.
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
