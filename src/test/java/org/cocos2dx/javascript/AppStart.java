/*
 * Walks the game's start under Robolectric: it builds AppActivity through JobsTest.start, then
 * calls each static ad method in turn and prints what changed in the views, the log or the process
 * instead of asserting.
 */
package org.cocos2dx.javascript;

import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

// The README's start: Android's host creates the Application, then AppActivity; the game's calls follow.
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        AppActivity activity = JobsTest.start();
        ViewGroup content = JobsTest.content(activity);
        ViewGroup container = activity.findViewById(com.njjszl.jjzc.mi.R.id.view_ad_container);
        // A refused login finishes the activity, so isFinishing tells the two outcomes apart.
        System.out.println("login: " + (activity.isFinishing() ? "refused, game finished" : "accepted, game running"));
        System.out.println("banner: " + container.getChildCount() + " in a top strip "
                + ((View) container.getParent()).getWidth() + " of " + content.getWidth() + " px wide");
        AppActivity.hideBannerAd();
        System.out.println("hideBannerAd: visible " + container.isShown());
        AppActivity.showBannerAd();
        System.out.println("showBannerAd: visible " + container.isShown());
        // Counted first so the printed difference is only what showInst added.
        int views = content.getChildCount();
        AppActivity.showInst();
        System.out.println("showInst: " + (content.getChildCount() - views) + " interstitial over the game");
        AppActivity.showVideoAd();
        // The bridge stub logs each script instead of running it, so the first entry under its tag
        // is the video's completion call.
        System.out.println("showVideoAd: the engine got " + ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg);
        AppActivity.showNative();
        // showNative added content's last child; its template ad sits one level deeper.
        ViewGroup nativeStrip = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        System.out.println("showNative: bottom strip holding " + ((ViewGroup) nativeStrip.getChildAt(0)).getChildCount() + " template ad");
        AppActivity.ExitGame();
        // ShadowProcess records the kill instead of ending the test JVM.
        System.out.println("ExitGame: process killed " + ShadowProcess.wasKilled(Process.myPid()));
    }
}
