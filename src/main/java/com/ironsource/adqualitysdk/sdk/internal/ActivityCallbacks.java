/*
 * The class is declared abstract even though every method has a body, so it can only be used
 * through a subclass. For example, a subclass that reacts only to foreground and background
 * overrides just onForeground and onBackground and inherits no-ops for the rest.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.os.Bundle;

/**
 * An {@link ActivityListener} that does nothing: subclasses override the steps they need.
 */
public abstract class ActivityCallbacks implements ActivityListener {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onForeground(Activity activity) {
    }

    @Override
    public void onBackground(Activity activity) {
    }
}
