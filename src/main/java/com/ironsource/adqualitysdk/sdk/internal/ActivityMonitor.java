package com.ironsource.adqualitysdk.sdk.internal;

/**
 * Tells the {@link SdkInitializer} once, when the first activity is destroyed after the SDK started.
 */
final class ActivityMonitor {
    private final SdkInitializer initializer;
    private boolean pending = true;

    ActivityMonitor(SdkInitializer sdkInitializer) {
        initializer = sdkInitializer;
        ActivityTracker.getInstance().addListener(new ActivityDestroyListener(this));
    }

    static SdkInitializer access$30200(ActivityMonitor monitor) {
        return monitor.initializer;
    }

    static boolean access$30300(ActivityMonitor monitor, boolean value) {
        return monitor.pending = value;
    }

    static boolean access$30500(ActivityMonitor monitor) {
        return monitor.pending;
    }
}
