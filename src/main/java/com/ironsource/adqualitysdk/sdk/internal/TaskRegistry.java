/*
 * Holds AdTasks keyed by ad type name and answers queries about them. The queued tasks in this
 * package reach entries through access$30300. After RegistryClearTask runs, adTasks is null and
 * lookups return null.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TaskRegistry {

    /**
     * Package-visible so RegistryClearTask can clear it and set it to null.
     */
    Map<String, AdTask> adTasks = new HashMap<>();

    public TaskRegistry() {
        new Handler(Looper.getMainLooper());
    }

    final void addTask(String adType) {
        // Adding a name that already exists replaces the earlier task.
        adTasks.put(adType, new AdTask(adType));
    }

    /**
     * Copies the values before iterating so the loop never walks the live map; with no tasks it
     * returns true.
     */
    public final synchronized boolean allDone() {
        ArrayList<AdTask> tmp = new ArrayList<>(adTasks.values());
        for (AdTask at : tmp) {
            if (at.isPending()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null for an unknown name or a cleared registry.
     */
    final String getTaskResult(String adType) {
        AdTask task = adTasks != null ? adTasks.get(adType) : null;
        if (task != null) {
            return task.getResult();
        }
        return null;
    }

    // Looks up a task for the registry's queued operations; null once the registry is cleared.
    static AdTask access$30300(TaskRegistry registry, String adType) {
        Map<String, AdTask> map = registry.adTasks;
        if (map != null) {
            return map.get(adType);
        }
        return null;
    }

    public interface TaskObserver extends java.util.EventListener {
    }
}
