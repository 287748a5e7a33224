/*
 * Reacts to an activity being destroyed by queuing a DestroyTask on TaskExecutor, passing this
 * listener so the task can reach the shared ActivityMonitor.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;

final class ActivityDestroyListener extends ActivityCallbacks {
    final ActivityMonitor monitor;

    ActivityDestroyListener(ActivityMonitor activityMonitor) {
        monitor = activityMonitor;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        TaskExecutor.submit(new DestroyTask(this));
    }
}
