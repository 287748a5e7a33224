package com.ironsource.adqualitysdk.sdk.internal;

import android.os.Build;
import android.view.Choreographer;

import java.util.Iterator;

final class FrameSchedulerLoopTask extends SafeRunnable {
    private FrameScheduler owner;

    FrameSchedulerLoopTask(FrameScheduler scheduler) {
        this.owner = scheduler;
    }

    @Override
    public final void execute() {
        if (this.owner.frameScheduled) {
            Iterator<FrameTask> iterator = FrameScheduler.access$31100(this.owner).iterator();

            while(iterator.hasNext()) {
                FrameTask task = iterator.next();
                this.owner.handler.post(new FrameSchedulerDispatchTask(task));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (this.owner.frameCallback == null) {
                    this.owner.frameCallback = new FrameSchedulerFrameCallback(this);
                }

                // one loop at a time: a loop that resumed before the paused one saw its pause takes that one's place
                Choreographer.getInstance().removeFrameCallback(this.owner.frameCallback);
                // a 1 ms delay still lands on the next frame, and leaves a host whose clock jumps to each
                // frame at once (Robolectric) with nothing due now, so idling its looper ends
                Choreographer.getInstance().postFrameCallbackDelayed(this.owner.frameCallback, 1L);
            } else {
                TaskExecutor.postDelayed(this, 50L);
            }
        } else {
            this.owner.frameCallback = null;
        }

    }
}
