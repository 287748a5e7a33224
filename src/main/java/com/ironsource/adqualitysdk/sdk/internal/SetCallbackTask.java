/*
 * Queued work that hands a BridgeHost to the AdTask registered under a name, doing nothing if the
 * name is unknown.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class SetCallbackTask extends SafeRunnable {
    private TaskRegistry registry;
    private String taskName;
    private BridgeHost bridge ;
    private boolean enabled ;

    SetCallbackTask(TaskRegistry registry, String taskName, BridgeHost bridge, boolean enabled) {
        this.registry = registry;
        this.taskName = taskName;
        this.bridge = bridge;
        this.enabled = enabled;
    }

    @Override
    public final void execute() {
        // The lookup returns null once RegistryClearTask has set adTasks to null.
        AdTask task = TaskRegistry.access$30300(registry, taskName);
        if (task != null) {
            task.setBridge(bridge);
        }
    }
}
