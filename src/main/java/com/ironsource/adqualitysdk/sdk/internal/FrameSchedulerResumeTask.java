/*
 * Reached from an activity start; it restarts the frame loop if listeners exist and none runs.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class FrameSchedulerResumeTask extends SafeRunnable {
    private FrameSchedulerActivityCallbacks owner;

    FrameSchedulerResumeTask(FrameSchedulerActivityCallbacks callbacks) {
        this.owner = callbacks;
    }

    @Override
    public final void execute() {
        FrameScheduler.access$31000(this.owner.owner.owner);
    }
}
