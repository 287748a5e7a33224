/*
 * Adds a listener to the scheduler's set, then tries to start the frame loop.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class FrameSchedulerAddTask extends SafeRunnable {
    private FrameScheduler owner;
    private FrameTask task;

    FrameSchedulerAddTask(FrameScheduler scheduler, FrameTask task) {
        this.owner = scheduler;
        this.task = task;
    }

    @Override
    public final void execute() {
        this.owner.listeners.add(this.task);
        // Needed because an empty set leaves no loop running; the first listener starts one.
        FrameScheduler.access$31000(this.owner);
    }
}
