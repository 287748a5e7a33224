package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;

/**
 * Told by {@link ScriptRunner} (on the main thread) when an activity has stayed paused for 500 ms
 * ({@link #onBackground}) and when the next resume follows that ({@link #onForeground}).
 */
public interface ActivityFilter {

    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
