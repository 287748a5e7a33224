/*
 * Checks DataStore on Robolectric's application context. A saved value is read back by a new
 * instance with the same two names, while a different second name reads nothing. A time-limited
 * check holds only inside its window. Each check is made both directly and through the callback
 * form, whose answers must arrive on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> answers = new ArrayList<>();
    private volatile boolean offMainThread;

    /**
     * Collects callback answers in call order and notes whether any came off the main thread;
     * volatile lets the waiting test see the flag.
     */
    private void answer(Object value) {
        offMainThread |= Thread.currentThread() != Looper.getMainLooper().getThread();
        answers.add(value);
    }

    @Test
    public void aSavedValueIsReadBackByANewStoreOnTheSameNames() throws Exception {
        new DataStore(context, "store", "a").save("key", "value");
        DataStore restarted = new DataStore(context, "store", "a");
        assertEquals("value", restarted.read("key"));
        // Same store name with a different second name reads null, so the second name keeps the
        // values apart.
        assertNull(new DataStore(context, "store", "b").read("key"));

        restarted.get("key", this::answer);
        restarted.get("other", this::answer);
        SdkTestSupport.await("both answers", () -> answers.size() == 2);
        assertEquals("value", answers.get(0));
        assertNull(answers.get(1));
        // Both callback answers were delivered on the main thread.
        assertFalse(offMainThread);
    }

    @Test
    public void aValueIsValidWithinItsTimeAndNotAfterIt() throws Exception {
        DataStore store = new DataStore(context, "store", "a");
        // Before any save, the key is not valid, whatever the window.
        assertFalse(store.isValid("key", 60000));
        store.save("key", "value");
        // After the 50 ms sleep, the value is older than 20 ms but far younger than 60000 ms, so
        // the two windows below give opposite answers.
        Thread.sleep(50);
        DataStore restarted = new DataStore(context, "store", "a");
        assertTrue(restarted.isValid("key", 60000));
        assertFalse(restarted.isValid("key", 20));

        restarted.isValid("key", 60000, this::answer);
        restarted.isValid("key", 20, this::answer);
        SdkTestSupport.await("both answers", () -> answers.size() == 2);
        assertEquals(true, answers.get(0));
        assertEquals(false, answers.get(1));
        assertFalse(offMainThread);
    }
}
