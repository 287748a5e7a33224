/*
 * A single process-wide instance holds the application context. Intents go to the app's
 * LocalBroadcastManager only after register has bound it, and a static helper registers receivers,
 * not exported from API 33 on.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Sends the SDK's broadcasts inside the app, through the app's local broadcast manager.
 */
public final class BroadcastManager {
    /**
     * Made on the first getInstance call; contexts passed later are ignored.
     */
    private static BroadcastManager instance;
    private final Context context;
    private LocalBroadcastManager localManager;

    private BroadcastManager(Context context) {
        // Keeps the application context, so the long-lived instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    /** Registers a receiver of the system's broadcasts, which no other app sends. */
    static void registerSystemReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up take an export flag; older levels use the two-argument call.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public final synchronized void register() {
        localManager = LocalBroadcastManager.getInstance(context);
    }

    public final synchronized void sendBroadcast(Intent intent) {
        // Null until register runs, so earlier intents are dropped, not queued.
        if (localManager != null) {
            localManager.sendBroadcast(intent);
        }
    }
}
