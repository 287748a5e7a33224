/*
 * Asks the store whether a value is kept under the key and is younger than timeout ms, then posts
 * a DataStoreValueTask with the answer.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class DataStoreValidityTask extends SafeRunnable {
    private String key;
    private DataStore store;
    /**
     * Maximum age in ms. A value saved exactly timeout ms ago counts as stale, because the store
     * compares with a strict less-than.
     */
    private long timeout;

    final DataStore.ValueListener listener;

    DataStoreValidityTask(DataStore store, String key, long timeout, DataStore.ValueListener listener) {
        this.store = store;
        this.key = key;
        this.timeout = timeout;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        boolean result = this.store.isValid(this.key, this.timeout);
        TaskExecutor.runAsync(new DataStoreValueTask(this, result));
    }
}
