/*
 * Creates two Handlers lazily: one on a single HandlerThread started on first use, and one on the
 * main looper. execute, schedule, submit, postTask and runTask all post to the worker; post,
 * runAsync and postToMain post to the main thread; the two delayed methods post with a delay.
 * Tasks posted to one Handler from one thread run in order. runNow runs the task on the caller's
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs the SDK's tasks: on its one worker thread, or on the main thread.
 */
public final class TaskExecutor {
    private static Handler worker;
    private static Handler main;

    private TaskExecutor() {
    }

    /**
     * Synchronized so that concurrent first calls start only one worker thread.
     */
    private static synchronized Handler worker() {
        if (worker == null) {
            HandlerThread thread = new HandlerThread("AdQualitySdkWorker");
            thread.start();
            worker = new Handler(thread.getLooper());
        }
        return worker;
    }

    /**
     * Synchronized for the same reason, so only one main-thread Handler is created.
     */
    private static synchronized Handler main() {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }

    /** The worker's looper, for a handler whose own tasks can be dropped without dropping the others'. */
    static Looper getWorkerLooper() {
        return worker().getLooper();
    }

    public static void execute(Runnable task) {
        worker().post(task);
    }

    public static void schedule(Runnable task) {
        worker().post(task);
    }

    public static void submit(Runnable task) {
        worker().post(task);
    }

    public static void postTask(Runnable task) {
        worker().post(task);
    }

    public static void runTask(Runnable task) {
        worker().post(task);
    }

    public static void postTaskDelayed(Runnable task, long delayMillis) {
        worker().postDelayed(task, delayMillis);
    }

    public static void post(Runnable task) {
        main().post(task);
    }

    public static void runAsync(Runnable task) {
        main().post(task);
    }

    public static void postToMain(Runnable task) {
        main().post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        main().postDelayed(task, delayMillis);
    }

    public static void runNow(Runnable task) {
        // Runs synchronously; any exception from the task reaches the caller.
        task.run();
    }
}
