/*
 * Registers the scheduler's lifecycle callbacks with ActivityTracker, then posts the initial loop
 * start, so pause and resume events are already observed when the loop begins.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class FrameSchedulerRegisterTask extends SafeRunnable {
    final FrameSchedulerStartTask owner;

    FrameSchedulerRegisterTask(FrameSchedulerStartTask startTask) {
        this.owner = startTask;
    }

    @Override
    public final void execute() {
        ActivityTracker.getInstance().addListener(this.owner.owner.lifecycleCallbacks);
        TaskExecutor.post(new FrameSchedulerInitialScheduleTask(this));
    }
}
