/*
 * Forwards every broadcast it receives to LifecycleTracker.onReceived, which adds one to the count
 * of broadcasts received.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LifecycleReceiver extends BroadcastReceiver {
    LifecycleReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LifecycleTracker.onReceived(intent);
    }
}
