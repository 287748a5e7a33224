package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import collection.CollectionServer;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the SDK against the stand-in server, and waits for what the SDK does on its threads. */
final class SdkTestSupport {
    static volatile String initResult;

    private SdkTestSupport() {
    }

    /** Lets the main looper's clock run, 100 ms a step, until the condition holds or 20 s have passed. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static ISAdQualityConfig.Builder config() {
        return new ISAdQualityConfig.Builder().setUserId("test-user").setAdQualityInitListener(new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                initResult = "success";
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                initResult = error.name();
            }
        });
    }

    /** Starts a stand-in server, points the SDK at it and starts the SDK with the given context and config. */
    static CollectionServer start(Context context, ISAdQualityConfig config) throws Exception {
        return start(CollectionServer.start(), context, config);
    }

    /** Points the SDK at the given stand-in server and starts the SDK with the given context and config. */
    static CollectionServer start(CollectionServer server, Context context, ISAdQualityConfig config) throws Exception {
        System.setProperty(EventSender.SERVER_URL_PROPERTY, server.getAddress());
        IronSourceAdQuality.getInstance().initialize(context, "test-app-key", config);
        await("the init result", () -> initResult != null);
        return server;
    }

    static CollectionServer start() throws Exception {
        return start(RuntimeEnvironment.getApplication(), config().build());
    }
}
