package com.ironsource.adqualitysdk.sdk.internal;

final class AddListenerTask extends SafeRunnable {
    private TaskRegistry registry;
    private String taskName;
    private TaskData.TaskDataCallback listener;

    AddListenerTask(TaskRegistry at,String s,TaskData.TaskDataCallback l) {
        registry = at;
        taskName = s;
        listener = l;
    }

    @Override
    public final void execute() {
        AdTask task = TaskRegistry.access$30300(registry, taskName);
        if (task != null) {
            task.registerDataCallback(listener);
        }
    }
}
