/*
 * Keeps one shared set of FrameTask listeners and, while frameScheduled stays true, runs a
 * per-frame loop that posts every listener to a main-looper handler. Adding, removing and starting
 * are all posted through TaskExecutor, so the listener set and the flag change only from those
 * tasks. start registers activity callbacks once, which pause the loop when the app leaves the
 * foreground and resume it on return.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class FrameScheduler {
    private static FrameScheduler instance;
    Set<FrameTask> listeners;
    Handler handler;
    /**
     * True while a loop is running; FrameSchedulerLoopTask checks it each frame and stops when it
     * is false.
     */
    boolean frameScheduled;
    Choreographer.FrameCallback frameCallback;
    ActivityCallbacks lifecycleCallbacks;

    /**
     * Clears the flag so the running loop ends at its next frame; the return value is always
     * false.
     */
    static boolean access$30300(FrameScheduler scheduler) {
        scheduler.frameScheduled = false;
        return false;
    }

    private FrameScheduler() {
        this.listeners = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static synchronized FrameScheduler getInstance() {
        if (instance == null) {
            instance = new FrameScheduler();
        }

        return instance;
    }

    public final synchronized void start() {
        TaskExecutor.post(new FrameSchedulerStartTask(this));
    }

    public final void addListener(FrameTask frame) {
        TaskExecutor.post(new FrameSchedulerAddTask(this, frame));
    }

    public final void removeListener(FrameTask frame) {
        TaskExecutor.post(new FrameSchedulerRemoveTask(this, frame));
    }

    /**
     * Starts a loop only when none runs and at least one listener exists, so repeated calls never
     * start two loops.
     */
    static void access$31000(FrameScheduler scheduler) {
        if (!scheduler.frameScheduled && !new HashSet<>(scheduler.listeners).isEmpty()) {
            scheduler.frameScheduled = true;
            TaskExecutor.post(new FrameSchedulerLoopTask(scheduler));
        }
    }

    /**
     * Returns a copy, so listeners added or removed during dispatch do not disturb the loop's
     * iteration.
     */
    static Set<FrameTask> access$31100(FrameScheduler scheduler) {
        return new HashSet<>(scheduler.listeners);
    }
}
