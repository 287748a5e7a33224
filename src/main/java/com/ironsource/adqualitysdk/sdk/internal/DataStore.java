package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the SDK's values on the device (a SharedPreferences file named from the store id and name), each with the
 * time it was saved. {@link #read} and {@link #isValid(String, long)} answer at once; {@link #get} and
 * {@link #isValid(String, long, ValueListener)} read on the SDK's worker and answer on the main thread.
 */
public final class DataStore {
    // Each value and its saved time (ms) are kept beside each other under these prefixes of its key.
    private static final String VALUE_PREFIX = "value:";
    private static final String TIME_PREFIX = "time:";
    private final SharedPreferences preferences;

    public DataStore(Context context, String storeId, String name) {
        this.preferences = context.getSharedPreferences(storeId + name, Context.MODE_PRIVATE);
    }

    /** The value kept under the key, or null if there is none. */
    public final String read(String key) {
        return preferences.getString(VALUE_PREFIX + key, null);
    }

    /** Whether a value is kept under the key and was saved less than maxAgeMs ago. */
    public final boolean isValid(String key, long maxAgeMs) {
        if (read(key) == null) {
            return false;
        }
        long savedAt = preferences.getLong(TIME_PREFIX + key, 0L);
        return System.currentTimeMillis() - savedAt < maxAgeMs;
    }

    /** Keeps the value under the key, with the time now. */
    public final void save(String key, String value) {
        preferences.edit()
                .putString(VALUE_PREFIX + key, value)
                .putLong(TIME_PREFIX + key, System.currentTimeMillis())
                .commit();
    }

    /** Hands the value under the key (or null) to the listener, on the main thread. */
    public final void get(String key, ResultListener listener) {
        TaskExecutor.execute(new DataStoreReadTask(this, key, listener));
    }

    /** Hands the listener, on the main thread, whether the value under the key was saved less than maxAgeMs ago. */
    public final void isValid(String key, long maxAgeMs, ValueListener listener) {
        TaskExecutor.execute(new DataStoreValidityTask(this, key, maxAgeMs, listener));
    }

    public interface ResultListener {
        void onResult(String value);
    }

    public interface ValueListener {
        void onValue(boolean valid);
    }

    public interface CompletionListener {
        void onComplete();
    }
}
