/*
 * Queued work that registers a result callback on the AdTask named by taskName; the callback is
 * dropped silently if the name is unknown or the registry's map has been cleared.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class RegisterCallbackTask extends SafeRunnable {
    private TaskRegistry registry;
    private String taskName;
    private AdTask.TaskResultCallback callback;

    RegisterCallbackTask(TaskRegistry registry, String taskName, AdTask.TaskResultCallback callback) {
        this.registry = registry;
        this.taskName = taskName;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        AdTask task = TaskRegistry.access$30300(registry, taskName);
        if (task != null) {
            task.registerResultCallback(callback);
        }
    }
}
