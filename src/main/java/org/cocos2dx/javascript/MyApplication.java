/*
 * Runs once per process before any activity, passing the Application to myXiaomiSdk's initSDKInAPP
 * and then initAdInApp.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        myXiaomiSdk.getInstance().initSDKInAPP(this);
        myXiaomiSdk.getInstance().initAdInApp(this);
    }
}
