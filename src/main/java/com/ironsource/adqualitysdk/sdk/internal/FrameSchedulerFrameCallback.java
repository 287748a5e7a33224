/*
 * Adapts a SafeRunnable to Choreographer, running it at once through TaskExecutor whenever a frame
 * arrives.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.Choreographer;

final class FrameSchedulerFrameCallback implements Choreographer.FrameCallback {
    private SafeRunnable task;

    FrameSchedulerFrameCallback(SafeRunnable task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long l) {
        TaskExecutor.runNow(this.task);
    }
}
