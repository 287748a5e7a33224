/*
 * Creates the scheduler's lifecycle callbacks and posts their registration to the main-looper
 * handler.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class FrameSchedulerStartTask extends SafeRunnable {
    final FrameScheduler owner;

    FrameSchedulerStartTask(FrameScheduler scheduler) {
        this.owner = scheduler;
    }

    @Override
    public final void execute() {
        // The null check makes start idempotent: later calls find callbacks set and register
        // nothing.
        if (this.owner.lifecycleCallbacks == null) {
            this.owner.lifecycleCallbacks = new FrameSchedulerActivityCallbacks(this);
            this.owner.handler.post(new FrameSchedulerRegisterTask(this));
        }
    }
}
