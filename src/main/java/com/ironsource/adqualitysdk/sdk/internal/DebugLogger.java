package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Logs, when made, the app the SDK runs in and whether it is a debuggable build.
 */
final class DebugLogger {
    private static final String TAG = "AdQualityDebug";

    DebugLogger(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Logger.log(TAG, context.getPackageName() + (debuggable ? " is a debuggable build" : " is a release build"));
    }
}
