/*
 * A task whose body is empty; its constructor keeps nothing.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class DataStoreCompletionTask extends SafeRunnable {
    DataStoreCompletionTask(DataStore.CompletionListener listener) {
    }

    @Override
    public final void execute() {
    }
}
