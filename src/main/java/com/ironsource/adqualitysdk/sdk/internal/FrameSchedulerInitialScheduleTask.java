/*
 * Tries to start the frame loop once lifecycle callbacks are registered, in case listeners were
 * added earlier.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class FrameSchedulerInitialScheduleTask extends SafeRunnable {
    private FrameSchedulerRegisterTask owner;

    FrameSchedulerInitialScheduleTask(FrameSchedulerRegisterTask registerTask) {
        this.owner = registerTask;
    }

    @Override
    public final void execute() {
        FrameScheduler.access$31000(this.owner.owner.owner);
    }
}
