package com.ironsource.adqualitysdk.sdk.internal;

final class SetCallbackTask extends SafeRunnable {
    private TaskRegistry registry;
    private String taskName;
    private BridgeHost callback ;
    private boolean enabled ;

    SetCallbackTask(TaskRegistry at, String s, BridgeHost ci, boolean e) {
        registry = at;
        taskName = s;
        callback = ci;
        enabled = e;
    }

    @Override
    public final void execute() {
        AdTask task = TaskRegistry.access$30300(registry, taskName);
        if (task != null) {
            task.setBridge(callback);
        }
    }
}
