/*
 * Hands a stored string to the listener of its owning DataStoreReadTask, so the result can be
 * delivered as a SafeRunnable on an executor.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class DataStoreResultTask extends SafeRunnable {
    private DataStoreReadTask owner;
    private String value;

    DataStoreResultTask(DataStoreReadTask task, String value) {
        this.owner = task;
        this.value = value;
    }

    @Override
    public final void execute() {
        this.owner.listener.onResult(this.value);
    }
}
