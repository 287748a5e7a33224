package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;

/**
 * Tells the event listener and sends the stop event, with the activity's class name, through the EventManager.
 */
final class ActivityStopTask extends SafeRunnable {
    // the event's name was a hidden string in the build: it stays empty
    private static final String EVENT_NAME = "";

    private ActivityLifecycleHandler outer;
    private Activity activity;

    ActivityStopTask(ActivityLifecycleHandler outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        EventManager.access$31400(this.outer.eventManager).onEvent(EVENT_NAME);
        this.outer.eventManager.sendEvent(EVENT_NAME, ActivityLifecycleHandler.access$30200(this.activity));
    }
}
