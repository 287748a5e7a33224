/*
 * Runs one FrameTask for one frame when the scheduler's handler delivers it.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class FrameSchedulerDispatchTask extends SafeRunnable {
    private FrameTask task;

    FrameSchedulerDispatchTask(FrameTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        this.task.run();
    }
}
