package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's settings, kept in the {@link DataStore} under {@value #SETTINGS_KEY}. Once they are applied, the tasks
 * given to {@link #addTask} run and the observers are told. At init they are also asked of the collection server
 * ({@value #SETTINGS_PATH}): settings it accepts to give take the place of those kept, and the observers are told
 * again if they changed.
 */
public final class AdConfig {
    static final String SETTINGS_KEY = "settings";
    static final String DISABLED_NETWORKS_KEY = "disabledNetworks";
    static final String DELAY_KEY = "networkDelayMillis";
    static final String SETTINGS_PATH = "/settings";
    private static final AdConfig INSTANCE = new AdConfig();
    private final List<Runnable> tasks = new ArrayList<>();
    private final List<ConfigObserver> observers = new ArrayList<>();
    private final SdkConfig sdkConfig = new SdkConfig();
    private JSONObject settings = new JSONObject();
    private boolean ready;

    private AdConfig() {
    }

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    final void init(Context context, TrackingManager tracker, SdkEnvironment environment, ConfigObserver observer, DataStore store) {
        String saved = store.read(SETTINGS_KEY);
        JSONObject loaded = new JSONObject();
        if (!TextUtils.isEmpty(saved)) {
            try {
                loaded = new JSONObject(saved);
            } catch (JSONException e) {
                Logger.logError(TrackingManager.access$30400(), e.toString());
            }
        }
        List<Runnable> waiting;
        synchronized (this) {
            settings = loaded;
            ready = true;
            observers.add(observer);
            waiting = new ArrayList<>(tasks);
            tasks.clear();
        }
        observer.run();
        for (Runnable task : waiting) {
            TaskExecutor.execute(task);
        }
        tracker.send(TrackingManager.access$30200(tracker).buildUrl(SETTINGS_PATH), new JSONObject(), new ResponseCallback() {
            @Override
            public void onResponse(MessageData response) {
                if (response.getInfo().getCode() / 100 == 2) {
                    apply(store, response.getInfo().getMessage());
                }
            }

            @Override
            public void onError(MessageData response, String message) {
                Logger.logError(TrackingManager.access$30400(), message);
            }
        });
    }

    // Keeps and applies settings the server gave, and tells the observers if they changed.
    private void apply(DataStore store, String given) {
        List<ConfigObserver> told;
        try {
            JSONObject applied = new JSONObject(given);
            synchronized (this) {
                if (applied.toString().equals(settings.toString())) {
                    return;
                }
                store.save(SETTINGS_KEY, given);
                settings = applied;
                told = new ArrayList<>(observers);
            }
        } catch (JSONException e) {
            Logger.logError(TrackingManager.access$30400(), e.toString());
            return;
        }
        for (ConfigObserver observer : told) {
            observer.run();
        }
    }

    final synchronized void addTask(Runnable task) {
        if (ready) {
            TaskExecutor.execute(task);
        } else {
            tasks.add(task);
        }
    }

    final synchronized void addListener(ConfigObserver observer) {
        observers.add(observer);
    }

    final SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    final synchronized JSONObject getSettings() {
        return settings;
    }

    /** A network is enabled unless the settings list it as disabled. */
    final synchronized boolean isEnabled(String key, String deviceId) {
        JSONArray disabled = settings.optJSONArray(DISABLED_NETWORKS_KEY);
        for (int i = 0; disabled != null && i < disabled.length(); i++) {
            if (disabled.optString(i).equals(key)) {
                return false;
            }
        }
        return true;
    }

    final synchronized long getDelay() {
        return settings.optLong(DELAY_KEY, 0L);
    }
}
