package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A class of its own: surefire gives it a fresh JVM, so no other test's showInst window is open.
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @Test
    public void showInstShowsAtMostOneInterstitialEvery30Seconds() {
        ViewGroup content = JobsTest.content(JobsTest.start());
        int views = content.getChildCount();
        AppActivity.showInst();
        // The first call adds exactly one view over the game.
        assertEquals(views + 1, content.getChildCount());
        // Robolectric's clock has not moved, so this call falls inside the 30 s window and adds
        // nothing.
        AppActivity.showInst();
        assertEquals(views + 1, content.getChildCount());
    }
}
