package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;

/**
 * Hears from {@link ViewTracker} which views came on screen and which left it (on the main thread).
 */
public interface ViewListener {
    void onViewAdded(View view);

    void onViewRemoved(View view);
}
