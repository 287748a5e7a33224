package com.ironsource.adqualitysdk.sdk.internal;

/**
 * Runs a {@link TrackingManager}'s sends on the SDK's worker thread.
 */
final class TaskRunner {
    private TaskRunner() {
    }

    static void run(final MessageSender sender, final ResponseCallback callback, final TrackingManager.ResultFactory resultFactory) {
        TaskExecutor.execute(new SafeRunnable() {
            @Override
            public void execute() {
                sender.send(callback, resultFactory);
            }
        });
    }
}
