/*
 * Checks that pausing and resuming an activity each send an event to the collection server that
 * names the activity's full class. A body counts once if it contains the quoted name, so the count
 * should go from one after the pause to two after the resume.
 */
package com.ironsource.adqualitysdk.sdk.internal;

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

@RunWith(RobolectricTestRunner.class)
public class ActivityEventsTest {
    public static final class WatchedActivity extends Activity {
    }

    /**
     * The name is matched with its quotes, so only a JSON string equal to the whole class name
     * counts.
     */
    private static long bodiesNaming(CollectionServer server, String className) {
        return server.received().stream().filter(body -> body.contains("\"" + className + "\"")).count();
    }

    @Test
    public void stopAndStartEventsCarryTheActivitysClassNameToTheServer() throws Exception {
        try (CollectionServer server = SdkTestSupport.start()) {
            String name = WatchedActivity.class.getName();
            ActivityController<WatchedActivity> activity = Robolectric.buildActivity(WatchedActivity.class).setup();

            activity.pause();
            // Moves the main looper's clock half a second on, so delayed main-thread work posted
            // by the pause can run before the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            SdkTestSupport.await("the stop event", () -> bodiesNaming(server, name) == 1);

            activity.resume();
            SdkTestSupport.await("the start event", () -> bodiesNaming(server, name) == 2);
        }
    }
}
