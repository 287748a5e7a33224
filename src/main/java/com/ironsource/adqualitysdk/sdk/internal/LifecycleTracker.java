package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts the {@link ActivityTracker} for the app, keeps count of what it sees, and adds that to the device info.
 * The JSON keys were hidden strings in the build: they stay empty.
 */
final class LifecycleTracker {
    private static final String KEY_STARTED = "";
    private static final String KEY_STOPPED = "";
    private static final String KEY_BROADCASTS = "";
    private static final String KEY_FOREGROUND_TIME = "";
    private static final String KEY_BACKGROUND_TIME = "";
    private static final String KEY_IN_FOREGROUND = "";
    private static final String KEY_FOREGROUND_FLAG = "";
    private static final String KEY_LINK = "";
    private static final String KEY_LABEL = "";

    private static Counter counter;
    private static volatile int broadcastsReceived;

    private LifecycleTracker() {
    }

    /**
     * Tracks the app's activities from the given (current) one on.
     */
    static void track(Activity activity) {
        ActivityTracker.getInstance().register(activity.getApplication(), activity);
        startCounting();
    }

    /**
     * Tracks the app's activities, before any is known.
     */
    static void init(Application application) {
        ActivityTracker.getInstance().register(application, null);
        startCounting();
    }

    private static synchronized void startCounting() {
        if (counter == null) {
            counter = new Counter();
            ActivityTracker.getInstance().addListener(counter);
        }
    }

    /**
     * Takes a broadcast the SDK received.
     */
    static void onReceived(Intent intent) {
        broadcastsReceived++;
    }

    /**
     * Returns the class name of the current activity, or null if none is known.
     */
    static String getValue() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        return activity != null ? activity.getClass().getName() : null;
    }

    static void addStates(Context context, JSONObject json) throws JSONException {
        json.put(KEY_IN_FOREGROUND, ActivityTracker.getInstance().isInForeground());
    }

    static void addFlags(Context context, JSONObject json, boolean isForeground) throws JSONException {
        json.put(KEY_FOREGROUND_FLAG, isForeground);
    }

    static void addTimes(JSONObject json) throws JSONException {
        Counter c = counter;
        if (c != null) {
            json.put(KEY_FOREGROUND_TIME, c.foregroundTime);
            json.put(KEY_BACKGROUND_TIME, c.backgroundTime);
        }
    }

    static void addCounters(JSONObject json) throws JSONException {
        Counter c = counter;
        if (c != null) {
            json.put(KEY_STARTED, c.started);
            json.put(KEY_STOPPED, c.stopped);
        }
        json.put(KEY_BROADCASTS, broadcastsReceived);
    }

    /**
     * Adds the link (intent data) the current activity was opened with, if any.
     */
    static void addLinks(Context context, JSONObject json) throws JSONException {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null && activity.getIntent() != null) {
            json.putOpt(KEY_LINK, activity.getIntent().getDataString());
        }
    }

    /**
     * Adds the label (title) of the current activity, if any.
     */
    static void addLabels(JSONObject json) throws JSONException {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null && activity.getTitle() != null) {
            json.put(KEY_LABEL, activity.getTitle().toString());
        }
    }

    /**
     * Counts activity starts and stops and keeps the times (ms) the app last came to the foreground and went to the
     * background. Told on the main thread, read on the SDK's thread.
     */
    static final class Counter extends ActivityCallbacks {
        volatile int started;
        volatile int stopped;
        volatile long foregroundTime;
        volatile long backgroundTime;

        @Override
        public final void onActivityStarted(Activity activity) {
            started++;
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            stopped++;
        }

        @Override
        public final void onForeground(Activity activity) {
            foregroundTime = System.currentTimeMillis();
        }

        @Override
        public final void onBackground(Activity activity) {
            backgroundTime = System.currentTimeMillis();
        }
    }
}
