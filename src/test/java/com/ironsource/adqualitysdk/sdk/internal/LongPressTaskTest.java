/*
 * Checks that ViewGestureHandler's long press looks up a tag among the given views and hands the
 * found index to the listener on the main looper, giving -1 when no view carries that tag.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LongPressTaskTest {
    @Test
    public void aLongPressHandsTheLookedUpIndexToTheListenerOnTheMainThread() throws Exception {
        View untagged = new View(RuntimeEnvironment.getApplication());
        View tagged = new View(RuntimeEnvironment.getApplication());
        // The tagged view carries a different tag, so an index of 1 would mean that any tag was
        // accepted.
        tagged.setTag("some other item");
        AtomicReference<Integer> index = new AtomicReference<>();
        new ViewGestureHandler(List.of(untagged, tagged)).onLongPress(i -> {
            // The thread is checked inside the listener itself, where the call actually runs.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            index.set(i);
        });
        // The index arrives only after the main looper runs the listener, so it is awaited and not
        // read at once.
        SdkTestSupport.await("the index", () -> index.get() != null);
        // the tag looked up is a hidden name, which neither view carries
        assertEquals(-1, (int) index.get());
    }
}
