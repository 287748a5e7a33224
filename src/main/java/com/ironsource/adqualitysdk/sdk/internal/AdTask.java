package com.ironsource.adqualitysdk.sdk.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The task of bringing up one network's bridge: pending until it gets its bridge or an outcome.
 */
final class AdTask {
    private final String name;
    private final List<TaskResultCallback> resultCallbacks = new ArrayList<>();
    private BridgeHost bridge;
    private TaskData.TaskDataCallback outcome;

    AdTask(String name) {
        this.name = name;
    }

    final synchronized boolean isPending() {
        return bridge == null && outcome == null;
    }

    // The outcome's name once the task has one, else the version its bridge runs with; null while pending.
    final synchronized String getResult() {
        if (outcome != null) {
            return outcome.name();
        }
        return bridge != null ? bridge.getVersion() : null;
    }

    final synchronized BridgeHost getBridge() {
        return bridge;
    }

    final void setBridge(BridgeHost bridgeHost) {
        synchronized (this) {
            bridge = bridgeHost;
        }
        notifyResult();
    }

    final void registerDataCallback(TaskData.TaskDataCallback taskDataCallback) {
        synchronized (this) {
            outcome = taskDataCallback;
        }
        notifyResult();
    }

    // The callback is told the result once the task is done, at once if it already is.
    final void registerResultCallback(TaskResultCallback callback) {
        synchronized (this) {
            if (isPending()) {
                resultCallbacks.add(callback);
                return;
            }
        }
        callback.onResult(name, getResult());
    }

    private void notifyResult() {
        List<TaskResultCallback> callbacks;
        synchronized (this) {
            callbacks = new ArrayList<>(resultCallbacks);
            resultCallbacks.clear();
        }
        String result = getResult();
        for (TaskResultCallback callback : callbacks) {
            callback.onResult(name, result);
        }
    }

    interface TaskResultCallback {
        void onResult(String name, String result);
    }
}
