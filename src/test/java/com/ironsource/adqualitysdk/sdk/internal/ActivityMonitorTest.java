/*
 * Checks that only the first activity destroy after start dispatches what is registered for it. A
 * second destroy, with new names registered under the same key, must send nothing. Since the check
 * is for absence, the worker thread is drained twice before asserting, so any dispatch would
 * already have reached the server.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertTrue;

import collection.CollectionServer;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ActivityMonitorTest {
    private static boolean sent(CollectionServer server, String name) {
        return server.received().stream().anyMatch(body -> body.contains(name));
    }

    /** Waits until what the worker thread had to do, and what that posted to it, is done. */
    private static void drainWorker() throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        // The nesting matters because a queued task may itself post more work; the inner task is
        // posted behind that work.
        TaskExecutor.execute(() -> TaskExecutor.execute(() -> done.set(true)));
        SdkTestSupport.await("the worker", done::get);
    }

    @Test
    public void onlyTheFirstDestroyDispatches() throws Exception {
        try (CollectionServer server = SdkTestSupport.start()) {
            SdkInitializer initializer = SdkCore.access$30900(SdkCore.getInstance());
            // the name DestroyTask dispatches is a hidden string: ""
            initializer.register("", List.of("first-destroy"));
            Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
            SdkTestSupport.await("the first destroy's dispatch", () -> sent(server, "first-destroy"));

            initializer.register("", List.of("second-destroy"));
            Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
            // The second drain covers work posted by tasks that the first drain waited for.
            drainWorker();
            drainWorker();
            assertTrue("a second destroy dispatched again", !sent(server, "second-destroy"));
        }
    }
}
