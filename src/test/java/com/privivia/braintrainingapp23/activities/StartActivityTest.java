/*
 * Checks the splash timing: nothing starts before three seconds, and at three seconds HomeActivity
 * starts and the splash finishes.
 */
package com.privivia.braintrainingapp23.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void splashOpensHomeAfterThreeSecondsAndFinishes() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // At 2900 ms nothing has started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // The next 100 ms reaches 3000 ms, when HomeActivity starts and the splash finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
