/*
 * Checks, under Robolectric, that ViewTracker reports views as they come on screen and leave,
 * delivering each report on the main thread. One test starts the SDK against a local
 * CollectionServer, registers Recorders with the ViewTracker singleton and then changes the
 * activity's content view. Reports arrive asynchronously, so each step polls with
 * SdkTestSupport.await before asserting. The last step reads FrameScheduler's listeners to see
 * that the scan has been unregistered.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewTrackerTest {
    /** Records what a {@link ViewListener} hears, on the main thread. */
    static final class Recorder implements ViewListener {
        final List<View> added = new ArrayList<>();
        final List<View> removed = new ArrayList<>();

        public void onViewAdded(View view) {
            // Asserted inside the callback so that a report made from any other thread throws
            // where it is delivered.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            added.add(view);
        }

        public void onViewRemoved(View view) {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            removed.add(view);
        }
    }

    @Test
    public void tellsEachListenerWhichViewsCameOnScreenAndWhichLeft() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The try-with-resources stops the server when the test ends, whether it passes or fails.
        try (CollectionServer server = SdkTestSupport.start(activity, SdkTestSupport.config().build())) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            Recorder first = new Recorder();
            ViewTracker.getInstance().addListener(first);
            TextView ad = new TextView(activity);
            content.addView(ad);
            SdkTestSupport.await("the added view", () -> first.added.contains(ad));
            // Checked only after the await, so content must already be in the list by the time the
            // added view is.
            assertTrue("the views already on screen are reported too", first.added.contains(content));

            // a listener that joins hears of the views already found
            Recorder second = new Recorder();
            ViewTracker.getInstance().addListener(second);
            // List equality compares order too, so the new listener must hear the found views in
            // the same order as the first.
            SdkTestSupport.await("the found views told to the new listener", () -> second.added.equals(first.added));

            content.removeView(ad);
            SdkTestSupport.await("the removal", () -> first.removed.contains(ad) && second.removed.contains(ad));
            // An exact list: removing ad must not also report content or any other view as
            // removed.
            assertEquals(List.of(ad), first.removed);

            // a view that is not shown is not on screen
            TextView gone = new TextView(activity);
            gone.setVisibility(View.GONE);
            TextView shown = new TextView(activity);
            content.addView(gone);
            content.addView(shown);
            SdkTestSupport.await("the shown view", () -> first.added.contains(shown));
            // gone was added before shown, so by the time shown is reported the tracker has had
            // its chance to report gone as well.
            assertFalse(first.added.contains(gone));

            // a listener that left hears nothing more; the others still do
            ViewTracker.getInstance().removeListener(first);
            TextView more = new TextView(activity);
            content.addView(more);
            SdkTestSupport.await("the view added after one listener left", () -> second.added.contains(more));
            // more was added after first left, so waiting for second to hear of it shows that
            // first was passed over.
            assertFalse(first.added.contains(more));

            // the last listener leaving stops the scan
            ViewTracker.getInstance().removeListener(second);
            // listeners is read directly through package access; an empty list means the tracker
            // has unregistered from the frame scheduler.
            SdkTestSupport.await("the scan to stop", () -> FrameScheduler.getInstance().listeners.isEmpty());
        }
    }
}
