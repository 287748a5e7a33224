/*
 * Coordinates event sending: send asks EventGenerator for an event and hands it to EventListener,
 * sendRecords gathers every kept record into one JSON array and has the generator wrap it in a
 * batch event, and batchCallback answers the server's reply by scheduling another round through
 * NetworkRetryCallback. The flags started, stopped and sending and the failure count are volatile,
 * being read and written from callbacks and retries; sending lets only one batch be out at a time.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns what the SDK observes into events, keeps them as records, and sends them in batches to the collection server:
 * records the server accepts are removed; after a failure the batch is sent again later.
 */
public final class EventManager {
    private static final String EVENTS_PATH = "/events";
    private static final long RETRY_DELAY_MILLIS = 10000L;
    private final DeviceInfo deviceInfo;
    /**
     * The foreground state to assume while no activity is current.
     */
    private final boolean startedInForeground;
    private final EventNameListener forwarder;
    private final EventGenerator generator;
    private final TrackingManager tracker;
    private final Handler retryHandler;
    private final List<DataStore.CompletionListener> completionListeners = new ArrayList<>();
    private final ResponseCallback batchCallback = new ResponseCallback() {
        @Override
        public void onResponse(MessageData response) {
            // Clears sending first so the next round isn't turned away; that round runs only if
            // records remain, such as those added while this batch was out.
            sending = false;
            failures = 0;
            if (!generator.getRecords().isEmpty()) {
                new NetworkRetryCallback(EventManager.this, true).onRetry(failures);
            }
        }

        @Override
        public void onError(MessageData response, String message) {
            sending = false;
            // Each failure raises the count handed to onRetry; access$32000 treats any count other
            // than zero as not sending at once.
            failures++;
            new NetworkRetryCallback(EventManager.this, false).onRetry(failures);
        }
    };
    private volatile boolean started;
    private volatile boolean stopped;
    private volatile boolean sending;
    private volatile int failures;

    public EventManager(Context context, DeviceInfo deviceInfo, SdkEnvironment environment, boolean isForeground,
                        String deviceId, EventNameListener forwarder) {
        this.deviceInfo = deviceInfo;
        this.startedInForeground = isForeground;
        this.forwarder = forwarder;
        this.generator = new EventGenerator(context, deviceInfo);
        this.tracker = SdkCore.access$32700(SdkCore.getInstance());
        // Runs on the worker looper; reset and stop cancel everything queued on it with
        // removeCallbacksAndMessages(null).
        this.retryHandler = new Handler(TaskExecutor.getWorkerLooper());
        new ScriptRunner(new ActivityLifecycleHandler(this));
    }

    static List<DataStore.CompletionListener> access$30200(EventManager manager) {
        return manager.completionListeners;
    }

    static TrackingManager access$30300(EventManager manager) {
        return manager.tracker;
    }

    static String access$30400(EventManager manager) {
        return EVENTS_PATH;
    }

    static EventGenerator access$30500(EventManager manager) {
        return manager.generator;
    }

    static EventSender access$30700(EventManager manager) {
        return TrackingManager.access$30200(manager.tracker);
    }

    static long access$30800(EventManager manager) {
        return RETRY_DELAY_MILLIS;
    }

    static void access$31000(EventManager manager) {
        manager.sendRecords();
    }

    static void access$31100(EventManager manager) {
        manager.sending = false;
    }

    static Handler access$31300(EventManager manager) {
        return manager.retryHandler;
    }

    static EventNameListener access$31400(EventManager manager) {
        return manager.forwarder;
    }

    static void access$31800(EventManager manager) {
        // Asks for a round only after start and only while no batch is in flight.
        if (manager.started && !manager.sending) {
            new NetworkRetryCallback(manager, false).onRetry(manager.failures);
        }
    }

    static void access$31900(EventManager manager, JSONObject event, Runnable next) {
        // The event is kept as a record before next runs on the worker.
        manager.generator.addRecord(new JsonPayload(event));
        TaskExecutor.execute(next);
    }

    /** A send goes at once unless the last one failed. */
    static boolean access$32000(EventManager manager, int failures) {
        return failures == 0;
    }

    static EventGenerator access$32200(EventManager manager) {
        return manager.generator;
    }

    public final String getUserId() {
        return deviceInfo.getSessionId();
    }

    final void setEventCallback(EventCallback callback) {
        generator.addEventCallback(callback);
    }

    final synchronized void addCompletionListener(DataStore.CompletionListener listener) {
        completionListeners.add(listener);
    }

    /** Starts sending the records kept so far and those to come. */
    public final void start() {
        // started is set before the first round, since rounds asked for through access$31800 are
        // skipped while it is false.
        started = true;
        new NetworkRetryCallback(this, true).onRetry(failures);
    }

    final boolean isStarted() {
        return started;
    }

    /** Drops the retries planned so far. */
    final void reset() {
        // With the count back at zero, the next round is sent at once under access$32000's rule.
        failures = 0;
        retryHandler.removeCallbacksAndMessages(null);
    }

    /** Stops the SDK's events: none is made or sent after this. */
    final void stop() {
        // Records already kept stay in the generator; stopped makes send drop new events and
        // sendRecords return at once.
        stopped = true;
        retryHandler.removeCallbacksAndMessages(null);
    }

    public final void send(String type, JSONObject data) {
        if (stopped) {
            return;
        }
        try {
            generator.generate(type, data, isForeground(), new EventListener(this));
        } catch (JSONException e) {
            Logger.logError(TrackingManager.access$30400(), e.toString());
        }
    }

    final void sendEvent(String name, JSONObject value) {
        send(name, value);
    }

    private boolean isForeground() {
        // Uses the ActivityTracker's view when an activity is current, else the state given at
        // construction.
        return ActivityTracker.getInstance().getCurrentActivity() != null ? ActivityTracker.getInstance().isInForeground()
                : startedInForeground;
    }

    private void sendRecords() {
        List<JsonPayload> records = generator.getRecords();
        // Returns without sending when stopped, when a batch is already out, or when nothing is
        // kept.
        if (stopped || sending || records.isEmpty()) {
            return;
        }
        // Set before the asynchronous generation, so a second call in the meantime returns at the
        // check above.
        sending = true;
        JSONArray array = new JSONArray();
        for (JsonPayload record : records) {
            array.put(record.getData());
        }
        // The listener gets both the array and the exact record list it came from, together with
        // batchCallback for the server's answer.
        generator.generateBatch(isForeground(), array, new GeneratedEventListener(this, array, records, batchCallback));
    }
}
