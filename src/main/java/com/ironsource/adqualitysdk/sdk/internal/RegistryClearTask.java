/*
 * Empties the registry's task map and then sets it to null, so later lookups through access$30300
 * and getTaskResult return null.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class RegistryClearTask extends SafeRunnable {
    private TaskRegistry registry;

    RegistryClearTask(TaskRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void execute() {
        registry.adTasks.clear();
        registry.adTasks = null;
    }
}
