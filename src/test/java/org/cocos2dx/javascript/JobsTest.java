/*
 * Tests AppActivity's static ad and account calls under Robolectric, steering the stubbed SDKs
 * through static fields: MiCommplatform.loginAnswer and exitAnswer play the player's choices, and
 * MMTemplateAd.renderFails forces a native render error. Time moves by idling the main looper, so
 * the 30-second banner reload and throttles run at once. start and content are shared with
 * AppStart and InterstitialTest.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.njjszl.jjzc.mi.R;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

// showInst's 30 s window lasts across tests in one JVM: only the native fallback here uses it; see InterstitialTest.
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Runs create, start and resume, so onCreate stores this activity as the one every static
     * AppActivity call uses from then on.
     */
    static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * The content frame that addContentView fills, where the interstitial and the native strip
     * land.
     */
    static ViewGroup content(AppActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Moves the main looper's clock forward 30 s and runs every task due by then, so 30-second
     * delays fire without real waiting.
     */
    static void wait30Seconds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    /**
     * The stub fields are static and outlive a test, so each is put back to its default:
     * loginAnswer 0, exitAnswer 10001, renders succeed.
     */
    @After
    public void resetPlayer() {
        MiCommplatform.loginAnswer = 0;
        MiCommplatform.exitAnswer = 10001;
        MMTemplateAd.renderFails = false;
    }

    @Test
    public void startLogsInAndKeepsTheGameRunning() {
        assertFalse(start().isFinishing());
    }

    @Test
    public void loginAnswersOtherThan0Or18006FinishTheGame() {
        // -18006 is accepted like 0, so the game keeps running.
        MiCommplatform.loginAnswer = -18006;
        assertFalse(start().isFinishing());
        MiCommplatform.loginAnswer = -1;
        AppActivity game = start();
        assertTrue(game.isFinishing());
        ViewGroup container = game.findViewById(R.id.view_ad_container);
        View banner = container.getChildAt(0);
        // A refused login leaves no banner reload: after 30 s the same view is still there.
        wait30Seconds();
        assertSame(banner, container.getChildAt(0));
    }

    @Test
    public void bannerStripAtTopCentreIsReplacedEvery30Seconds() {
        ViewGroup container = start().findViewById(R.id.view_ad_container);
        FrameLayout.LayoutParams strip = (FrameLayout.LayoutParams) ((View) container.getParent()).getLayoutParams();
        assertEquals(192, strip.width); // 60% of Robolectric's 320-pixel-wide screen
        assertEquals(Gravity.TOP | Gravity.CENTER, strip.gravity);
        assertEquals(1, container.getChildCount());
        View first = container.getChildAt(0);
        wait30Seconds();
        // Still one child but a different one, so the reload replaces the old banner rather than
        // stacking a new one beside it.
        assertEquals(1, container.getChildCount());
        assertNotSame(first, container.getChildAt(0));
    }

    @Test
    public void hideBannerHidesItAndAShowWithin30SecondsOfTheLastLeavesItHidden() {
        ViewGroup container = start().findViewById(R.id.view_ad_container);
        View banner = container.getChildAt(0);
        AppActivity.hideBannerAd();
        assertEquals(View.INVISIBLE, container.getVisibility());
        wait30Seconds();
        assertSame(banner, container.getChildAt(0)); // no reload while hidden
        AppActivity.showBannerAd();
        assertEquals(View.VISIBLE, container.getVisibility());
        wait30Seconds();
        assertNotSame(banner, container.getChildAt(0));
        AppActivity.hideBannerAd();
        // Per the test's name, a show within 30 s of the last is ignored, so the container stays
        // INVISIBLE.
        AppActivity.showBannerAd();
        assertEquals(View.INVISIBLE, container.getVisibility());
    }

    @Test
    public void rewardVideoCompletionTellsTheGame() {
        start();
        // In the stub the video plays out before showVideoAd returns, and its completion reaches
        // the game as a script sent through the bridge.
        AppActivity.showVideoAd();
        assertEquals("cc.adCtl._mAndroid.completeVideo()",
                ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg);
    }

    @Test
    public void nativeAdShowsInAStripAtTheBottom() {
        ViewGroup content = content(start());
        int views = content.getChildCount();
        AppActivity.showNative();
        AppActivity.showNative();
        assertEquals(views + 1, content.getChildCount()); // the second strip replaces the first
        View strip = content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) strip.getLayoutParams()).gravity);
        // The strip wraps a container holding one template ad placeholder.
        assertEquals(1, ((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildCount());
    }

    @Test
    public void nativeRenderErrorFallsBackToTheInterstitial() {
        ViewGroup content = content(start());
        int views = content.getChildCount();
        MMTemplateAd.renderFails = true;
        // The fallback is this class's only showInst, so the 30 s window cannot have blocked it.
        AppActivity.showNative();
        assertEquals(views + 2, content.getChildCount()); // the empty native strip and the interstitial
    }

    @Test
    public void exitKillsTheProcessOnlyOnAnswer10001() {
        start();
        // Any answer but 10001 leaves the process alive.
        MiCommplatform.exitAnswer = 10002;
        AppActivity.ExitGame();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        MiCommplatform.exitAnswer = 10001;
        AppActivity.ExitGame();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
