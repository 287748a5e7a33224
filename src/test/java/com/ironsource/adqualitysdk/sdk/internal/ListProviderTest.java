/*
 * Checks that ListProvider hands each list to its callback on the main looper's thread, passing
 * the same list instance through and replacing null with an empty list.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListProviderTest {
    @Test
    public void itHandsItsListOrAnEmptyOneOnTheMainThread() throws Exception {
        List<List> handed = new ArrayList<>();
        // A one-element array lets the lambda change a flag; the |= keeps it true once any call
        // has come from another thread.
        boolean[] offMainThread = {false};
        ListProvider provider = new ListProvider(items -> {
            offMainThread[0] |= Thread.currentThread() != Looper.getMainLooper().getThread();
            handed.add(items);
        });
        List<String> list = Arrays.asList("a", "b");
        provider.provide(list);
        provider.provide(null);
        // The callback can run later on the main looper, so the test waits for both calls instead
        // of asserting at once.
        SdkTestSupport.await("both lists", () -> handed.size() == 2);
        assertSame(list, handed.get(0));
        assertTrue(handed.get(1).isEmpty());
        assertFalse(offMainThread[0]);
    }
}
