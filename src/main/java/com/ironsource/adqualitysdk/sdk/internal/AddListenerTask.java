/*
 * Queued work that attaches a data callback to the AdTask registered under a name; if the name is
 * unknown or the registry's map has been cleared to null, nothing happens.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class AddListenerTask extends SafeRunnable {
    private TaskRegistry registry;
    private String taskName;
    private TaskData.TaskDataCallback listener;

    AddListenerTask(TaskRegistry registry,String taskName,TaskData.TaskDataCallback listener) {
        this.registry = registry;
        this.taskName = taskName;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        AdTask task = TaskRegistry.access$30300(registry, taskName);
        if (task != null) {
            task.registerDataCallback(listener);
        }
    }
}
