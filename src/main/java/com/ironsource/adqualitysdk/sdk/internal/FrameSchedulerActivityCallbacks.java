package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;

final class FrameSchedulerActivityCallbacks extends ActivityCallbacks {
    final FrameSchedulerStartTask owner;

    FrameSchedulerActivityCallbacks(FrameSchedulerStartTask startTask) {
        this.owner = startTask;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // at once: an activity that starts in the same turn (a relaunch) must resume after this pause, not before
        TaskExecutor.runNow(new FrameSchedulerPauseTask(this));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        TaskExecutor.post(new FrameSchedulerResumeTask(this));
    }
}
