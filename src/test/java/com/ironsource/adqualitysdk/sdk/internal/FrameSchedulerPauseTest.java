package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertFalse;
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
    public void theScanPausesWhileActivitiesAreStoppedAndGoesOnWhenOneStarts() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        try (CollectionServer server = SdkTestSupport.start(controller.get(), SdkTestSupport.config().build())) {
            ViewTrackerTest.Recorder recorder = new ViewTrackerTest.Recorder();
            ViewTracker.getInstance().addListener(recorder);
            View content = controller.get().findViewById(android.R.id.content);
            SdkTestSupport.await("the content", () -> recorder.added.contains(content));

            controller.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TextView whileStopped = addView(controller.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse("no scan while stopped", recorder.added.contains(whileStopped));
            controller.restart().resume();
            SdkTestSupport.await("the view added while stopped", () -> recorder.added.contains(whileStopped));

            // a relaunch stops the old activity and starts the new one at once: the scan goes on
            controller.recreate();
            TextView afterRelaunch = addView(controller.get());
            SdkTestSupport.await("the view added after a relaunch", () -> recorder.added.contains(afterRelaunch));
        }
    }

    private static TextView addView(Activity activity) {
        TextView view = new TextView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        return view;
    }
}
