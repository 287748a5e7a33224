/*
 * Reads the key from the store, then posts a DataStoreResultTask that carries the value, null when
 * none is kept.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class DataStoreReadTask extends SafeRunnable {
    private String key;
    private DataStore store;
    /**
     * Not private, so the result task built from this task can reach the listener.
     */
    final DataStore.ResultListener listener;

    DataStoreReadTask(DataStore store, String key, DataStore.ResultListener listener) {
        this.store = store;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        String value = this.store.read(this.key);
        TaskExecutor.runAsync(new DataStoreResultTask(this, value));
    }
}
