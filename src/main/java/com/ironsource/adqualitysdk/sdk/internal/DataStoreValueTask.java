/*
 * Passes a stored boolean to the listener of its owning DataStoreValidityTask, so the value is
 * delivered when this SafeRunnable runs.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class DataStoreValueTask extends SafeRunnable {
    private DataStoreValidityTask owner;
    private boolean result;

    DataStoreValueTask(DataStoreValidityTask task, boolean result) {
        this.owner = task;
        this.result = result;
    }

    @Override
    public final void execute() {
        this.owner.listener.onValue(this.result);
    }
}
