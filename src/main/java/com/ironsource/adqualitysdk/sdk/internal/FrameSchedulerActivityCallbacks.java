/*
 * Turns activity lifecycle events into scheduler tasks: a stop posts FrameSchedulerPauseTask and a
 * start posts FrameSchedulerResumeTask.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;

final class FrameSchedulerActivityCallbacks extends ActivityCallbacks {
    final FrameSchedulerStartTask owner;

    FrameSchedulerActivityCallbacks(FrameSchedulerStartTask startTask) {
        this.owner = startTask;
    }

    /**
     * Pausing is conditional; the reset task it leads to clears the loop flag only if no activity
     * remains in the foreground.
     */
    @Override
    public final void onActivityStopped(Activity activity) {
        TaskExecutor.post(new FrameSchedulerPauseTask(this));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        TaskExecutor.post(new FrameSchedulerResumeTask(this));
    }
}
