/*
 * Checks the wrappers placed in front of an app's click, touch, info, completion and prepared
 * listeners. Each wrapper calls its SDK-side callback first and the app's listener after. A
 * callback that throws does not stop the app's listener from being called. The calls list records
 * the order as "sdk" and "app" entries, and sdkCallThatThrows adds "sdk" before returning the
 * exception for the lambda to throw.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenerWrapperTest {
    private final List<String> calls = new ArrayList<>();
    private final View view = new View(RuntimeEnvironment.getApplication());

    /**
     * Returns the exception instead of throwing it, so each lambda body below can be a single
     * throw statement after the "sdk" entry is recorded.
     */
    private RuntimeException sdkCallThatThrows() {
        calls.add("sdk");
        return new IllegalStateException("the SDK's callback failed");
    }

    @Test
    public void aClickReachesTheCallbackThenTheAppsListenerEvenWhenTheCallbackThrows() {
        view.setOnClickListener(new ClickListenerWrapper(v -> calls.add("app"), (wrapper, v) -> calls.add("sdk")));
        view.performClick();
        assertEquals(List.of("sdk", "app"), calls);

        calls.clear();
        view.setOnClickListener(new ClickListenerWrapper(v -> calls.add("app"), (wrapper, v) -> {
            throw sdkCallThatThrows();
        }));
        view.performClick();
        assertEquals(List.of("sdk", "app"), calls);

        calls.clear();
        // A null app listener is allowed: the wrapper then calls only the callback, and the click
        // does not fail.
        view.setOnClickListener(new ClickListenerWrapper(null, (wrapper, v) -> calls.add("sdk")));
        view.performClick();
        assertEquals("no app listener: the callback alone", List.of("sdk"), calls);
    }

    @Test
    public void theOtherWrappersReachTheAppsListenerAfterACallbackThatThrows() {
        view.setOnTouchListener(new TouchListenerWrapper((v, e) -> calls.add("app touch"), (w, v, e) -> {
            throw sdkCallThatThrows();
        }));
        // calls.add returns true, and the wrapper passes the app listener's true back as the touch
        // being handled even though the callback threw.
        assertTrue("the app's answer is the touch's", view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        // The same holds for onInfo: the app listener's true comes back as the wrapper's answer.
        assertTrue(new InfoListenerWrapper((p, what, extra) -> calls.add("app info"), (w, p, what, extra) -> {
            throw sdkCallThatThrows();
        }).onInfo(null, 1, 2));
        new CompletionListenerWrapper(p -> calls.add("app completion"), (w, p) -> {
            throw sdkCallThatThrows();
        }).onCompletion(null);
        new PreparedListenerWrapper(p -> calls.add("app prepared"), (w, p) -> {
            throw sdkCallThatThrows();
        }).onPrepared(null);
        // Each wrapper adds one "sdk" entry and then its app entry, so the four wrappers give
        // these eight entries in this order.
        assertEquals(List.of("sdk", "app touch", "sdk", "app info", "sdk", "app completion", "sdk", "app prepared"), calls);
    }
}
