/*
 * Checks the timing ScriptRunner applies to activity lifecycle events before telling its
 * ActivityFilter. A pause is reported as background only after 500 ms with no resume or stop, and
 * the first resume after a background is reported as foreground. Looper time moves only through
 * idle, so each edge of the 500 ms window can be hit exactly.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import collection.CollectionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScriptRunnerTest {
    private final List<String> told = new ArrayList<>();

    /**
     * Advances the main looper's clock by the given milliseconds, running everything that falls
     * due in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void tellsBackground500msAfterAPauseNoOtherStepFollows() throws Exception {
        try (CollectionServer server = SdkTestSupport.start()) {
            ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
            // Constructing the runner is enough here; no later call on it is made.
            new ScriptRunner(new ActivityFilter() {
                public void onForeground(Activity a) { told.add("foreground"); }
                public void onBackground(Activity a) { told.add("background"); }
            });

            // a resume within 500 ms: nothing
            activity.pause();
            idle(300);
            activity.resume();
            idle(1000);
            assertEquals(List.of(), told);

            activity.pause();
            // 499 ms is one short of the window, so nothing is told yet; the next millisecond
            // reaches 500 and the background is told.
            idle(499);
            assertEquals(List.of(), told);
            idle(1);
            assertEquals(List.of("background"), told);

            // the next resume (only the first) tells foreground
            activity.resume();
            // This pause and resume happen with no time passing, so no second background fires and
            // only one foreground is told.
            activity.pause();
            activity.resume();
            assertEquals(List.of("background", "foreground"), told);

            // a stop within 500 ms cancels the background
            activity.pause();
            activity.stop();
            idle(1000);
            assertEquals(List.of("background", "foreground"), told);
        }
    }
}
