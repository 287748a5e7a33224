/*
 * Drives one or two Robolectric activities through stop, restart, recreate and hand-over sequences
 * and uses a ViewTrackerTest.Recorder registered on ViewTracker to see when newly added views get
 * noticed. A view added while no activity is started must stay unseen until one starts. A
 * relaunch, or a move to another activity, must keep the scan going without a gap. The last part
 * counts runs of a FrameTask registered on FrameScheduler to show that a quick stop and restart
 * leaves a single frame loop. Time moves only through the main looper's shadow, so every wait is
 * explicit.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import collection.CollectionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FrameSchedulerPauseTest {
    @Test
    public void theScanPausesWhileNoActivityIsStartedAndGoesOnWhenOneStartsOrTheAppMovesToAnother() throws Exception {
        // setup() takes the activity through create, start and resume before the SDK starts, so
        // its content view already exists for the first scan.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        try (CollectionServer server = SdkTestSupport.start(controller.get(), SdkTestSupport.config().build())) {
            ViewTrackerTest.Recorder recorder = new ViewTrackerTest.Recorder();
            ViewTracker.getInstance().addListener(recorder);
            View content = controller.get().findViewById(android.R.id.content);
            // Seeing the content view first proves the scan is running before the stop is tested.
            SdkTestSupport.await("the content", () -> recorder.added.contains(content));

            controller.pause().stop();
            // Lets the stop's pending work on the main looper run first, so the view is added
            // after the scan has paused.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TextView whileStopped = addView(controller.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // A full second of looper time without the view appearing shows the scan stays paused
            // while no activity is started.
            assertFalse("no scan while stopped", recorder.added.contains(whileStopped));
            controller.restart().resume();
            SdkTestSupport.await("the view added while stopped", () -> recorder.added.contains(whileStopped));

            // a relaunch stops the old activity and starts the new one at once: the scan goes on
            controller.recreate();
            TextView afterRelaunch = addView(controller.get());
            SdkTestSupport.await("the view added after a relaunch", () -> recorder.added.contains(afterRelaunch));

            // the app moves from A to B: B starts before A stops
            controller.pause();
            // The next activity is built and resumed between the first one's pause and stop, so
            // there is never a moment with no started activity.
            ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
            controller.stop();
            TextView ofNext = addView(next.get());
            SdkTestSupport.await("the view of the next activity", () -> recorder.added.contains(ofNext));

            // stopped and started again before the next frame: one frame loop runs, not two
            Frames frames = new Frames();
            FrameScheduler.getInstance().addListener(frames);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The first idle second is not counted; the runs in the following second give the
            // per-second baseline.
            int before = frames.runs;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            int perSecond = frames.runs - before;
            next.pause().stop();
            // idle() runs only what is due now without moving the clock, so the restart comes
            // before any later frame is due.
            shadowOf(Looper.getMainLooper()).idle();
            next.restart().resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            before = frames.runs;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(perSecond > 0);
            // One run above the baseline is allowed for a frame at the second's edge; two loops
            // would roughly double the count, for example about 120 against a baseline of 60.
            assertTrue(frames.runs - before + " runs a second, not " + perSecond, frames.runs - before <= perSecond + 1);
        }
    }

    /**
     * Counts how often FrameScheduler runs it; the test compares counts taken before and after
     * each idle span.
     */
    private static final class Frames extends FrameTask {
        int runs;

        @Override
        public void execute() {
            runs++;
        }
    }

    /**
     * Adds a fresh TextView under the activity's android.R.id.content, which is where the recorder
     * expects new views to show up.
     */
    private static TextView addView(Activity activity) {
        TextView view = new TextView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        return view;
    }
}
