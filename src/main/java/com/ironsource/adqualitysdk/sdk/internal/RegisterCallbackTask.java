package com.ironsource.adqualitysdk.sdk.internal;

final class RegisterCallbackTask extends SafeRunnable {
    private TaskRegistry registry;
    private String taskName;
    private AdTask.TaskResultCallback callback;

    RegisterCallbackTask(TaskRegistry at, String s, AdTask.TaskResultCallback a) {
        registry = at;
        taskName = s;
        callback = a;
    }

    @Override
    public final void execute() {
        AdTask task = TaskRegistry.access$30300(registry, taskName);
        if (task != null) {
            task.registerResultCallback(callback);
        }
    }
}
