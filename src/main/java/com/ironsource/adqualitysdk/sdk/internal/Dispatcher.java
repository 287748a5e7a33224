package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the SDK's short reports (a type and a message) to the collection server. Reports made before the config is
 * ready wait until {@link AdConfig} runs this dispatcher as one of its tasks.
 */
public final class Dispatcher implements Runnable {
    /**
     * JSON field names of the body: the dispatcher id and the report text.
     */
    static final String ID_KEY = "dispatcherId";
    static final String MESSAGE_KEY = "message";
    private final TrackingManager tracker;
    private final String dispatcherId;
    /**
     * Holds type, message and callback triples, in arrival order, while ready is false; guarded by
     * this.
     */
    private final List<Object[]> waiting = new ArrayList<>();
    private boolean ready;

    Dispatcher(Context context, TrackingManager tracker, String dispatcherId) {
        this.tracker = tracker;
        this.dispatcherId = dispatcherId;
    }

    @Override
    public final void run() {
        List<Object[]> reports;
        synchronized (this) {
            ready = true;
            // Copies and clears under the lock, then sends outside it, so a slow send never holds
            // the lock. Since ready is already true, a report sent during the replay goes out
            // directly and may go before older waiting ones.
            reports = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Object[] report : reports) {
            send((String) report[0], (String) report[1], (ResponseCallback) report[2]);
        }
    }

    public final void send(String type, String message, ResponseCallback callback) {
        synchronized (this) {
            // Checked under the lock that run takes. A report is therefore either waiting before
            // run copies the list, or sent directly, never left behind.
            if (!ready) {
                waiting.add(new Object[]{type, message, callback});
                return;
            }
        }
        try {
            JSONObject json = new JSONObject();
            json.put(ID_KEY, dispatcherId);
            json.put(MESSAGE_KEY, message);
            // The type becomes the URL path; type "x" gives "/x".
            tracker.send(TrackingManager.access$30200(tracker).buildUrl("/" + type), json, callback);
        } catch (JSONException e) {
            // On a JSON failure only a log is written; the callback is not called.
            Logger.logError(TrackingManager.access$30400(), e.toString());
        }
    }
}
