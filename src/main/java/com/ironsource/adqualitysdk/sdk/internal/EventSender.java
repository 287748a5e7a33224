/*
 * Sends the SDK's messages by HTTP POST and tracks whether sending can happen now: isRunning needs
 * both the running flag, set by start and stop, and the connected flag, updated through
 * access$30200 after the receiver hands each connectivity broadcast to ConnectivityChangeTask on
 * the worker. While that test fails, enqueue holds actions in pending; start marks the sender
 * running and runs them in order.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Posts the SDK's messages to the collection server. It stops while the device has no connection (its receiver,
 * {@link ConnectivityChangeTask}, follows that) and keeps the sends made meanwhile until it starts again.
 * The server's address is the system property {@value #SERVER_URL_PROPERTY} (the maker's address was blanked).
 */
public final class EventSender {
    public static final String SERVER_URL_PROPERTY = "adquality.server.url";
    private static final String TAG = "AdQualityEventSender";
    /**
     * Applies to both the connect and the read, 15 seconds each.
     */
    private static final int TIMEOUT_MILLIS = 15000;
    /**
     * Guarded by this; start empties it.
     */
    private final List<Action> pending = new ArrayList<>();
    private boolean running = true;
    private boolean connected = true;

    EventSender(Context context) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                TaskExecutor.execute(new ConnectivityChangeTask(EventSender.this, intent, receiverContext));
            }
        };
        BroadcastManager.registerSystemReceiver(context, receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    static void access$30200(EventSender sender, boolean connected) {
        sender.connected = connected;
    }

    static String access$30300() {
        return TAG;
    }

    /**
     * False when there is no ConnectivityManager or no active network, as well as when the active
     * one isn't connected.
     */
    static boolean access$30400(EventSender sender, Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public final void start() {
        List<Action> actions;
        // The pending actions are taken and cleared under the lock but run after it is released,
        // so an action that calls back into the sender does not run while holding it.
        synchronized (this) {
            running = true;
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Action action : actions) {
            action.run();
        }
    }

    public final synchronized void stop() {
        running = false;
    }

    final synchronized boolean isRunning() {
        return running && connected;
    }

    /** Keeps the action for the next start while the sender is stopped. */
    final synchronized void enqueue(Action action) {
        // While running, the action is neither kept nor run here.
        if (!isRunning()) {
            pending.add(action);
        }
    }

    final String buildUrl(String path) {
        // The path is appended to the property's value.
        return System.getProperty(SERVER_URL_PROPERTY, "") + path;
    }

    /** Posts the message's JSON to its address; the answer holds the status code and the body. */
    final MessageData post(MessageData message) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(message.getInfo().getMessage()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(message.getJson().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above are read from the error stream, which may be null, in which
            // case the body is left as it was set.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = "";
            if (in != null) {
                try (InputStream stream = in) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Copies in 4096-byte chunks until read returns -1 at end of stream.
                    for (int read; (read = stream.read(buffer)) != -1; ) {
                        bytes.write(buffer, 0, read);
                    }
                    body = bytes.toString("UTF-8");
                }
            }
            // The answer keeps the request's JSON and adds the code, the body and the time of
            // receipt in milliseconds.
            return new MessageData(message.getJson(), code, body, System.currentTimeMillis());
        } finally {
            // Disconnects even when writing or reading throws.
            connection.disconnect();
        }
    }
}
