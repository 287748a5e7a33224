/*
 * Removes a listener from the scheduler's set; the loop keeps running, with fewer or no listeners,
 * until paused.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class FrameSchedulerRemoveTask extends SafeRunnable {
    private FrameScheduler owner;
    private FrameTask task;

    FrameSchedulerRemoveTask(FrameScheduler scheduler, FrameTask task) {
        this.owner = scheduler;
        this.task = task;
    }

    @Override
    public final void execute() {
        this.owner.listeners.remove(this.task);
    }
}
