package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.os.Bundle;

/**
 * Told by {@link ActivityTracker} of every lifecycle step of the app's activities (on the main thread), and of the
 * app coming to the foreground (its first activity started) or going to the background (its last activity stopped,
 * not for a configuration change).
 */
public interface ActivityListener {

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);

    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
