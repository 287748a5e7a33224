/*
 * Ends the frame loop only when ActivityTracker reports the app is no longer in the foreground.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class FrameSchedulerResetTask extends SafeRunnable {
    private FrameScheduler owner;

    FrameSchedulerResetTask(FrameScheduler scheduler) {
        this.owner = scheduler;
    }

    @Override
    public final void execute() {
        if (!ActivityTracker.getInstance().isInForeground()) {
            FrameScheduler.access$30300(this.owner);
        }
    }
}
