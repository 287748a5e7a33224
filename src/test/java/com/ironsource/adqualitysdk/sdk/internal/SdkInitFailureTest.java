/*
 * Checks that an exception thrown partway through SDK initialization ends in an EXCEPTION_ON_INIT
 * failure on the init listener. Robolectric's @Config sets FailingApplication as the app, so its
 * lifecycle registration throws, and SdkTestSupport.start waits until the listener has recorded a
 * result.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import collection.CollectionServer;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SdkInitFailureTest.FailingApplication.class)
public class SdkInitFailureTest {
    /** An app whose lifecycle registration throws, in the middle of the init sequence. */
    public static class FailingApplication extends Application {
        @Override
        public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
            throw new IllegalStateException("no lifecycle callbacks here");
        }
    }

    @Test
    public void anExceptionInTheSequenceEndsInExceptionOnInit() throws Exception {
        try (CollectionServer server = SdkTestSupport.start()) {
            // initResult holds the error's name, set by the listener that SdkTestSupport.config
            // builds.
            assertEquals(ISAdQualityInitError.EXCEPTION_ON_INIT.name(), SdkTestSupport.initResult);
        }
    }
}
