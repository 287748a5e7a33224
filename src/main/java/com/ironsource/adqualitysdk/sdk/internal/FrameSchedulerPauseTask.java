/*
 * Reached from an activity stop; it posts a FrameSchedulerResetTask for the scheduler instead of
 * clearing the flag directly.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class FrameSchedulerPauseTask extends SafeRunnable {
    private FrameSchedulerActivityCallbacks owner;

    FrameSchedulerPauseTask(FrameSchedulerActivityCallbacks callbacks) {
        this.owner = callbacks;
    }

    @Override
    public final void execute() {
        FrameScheduler scheduler = this.owner.owner.owner;
        TaskExecutor.post(new FrameSchedulerResetTask(scheduler));
    }
}
