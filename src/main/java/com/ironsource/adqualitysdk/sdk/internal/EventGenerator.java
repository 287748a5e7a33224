package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the SDK's events with the device's info, keeps them as records until the server accepts them, and tells the
 * event callbacks of each event it makes.
 */
public final class EventGenerator {
    static final String TYPE_KEY = "type";
    private final DeviceInfoBuilder infoBuilder;
    private final Map<String, JsonPayload> records = new LinkedHashMap<>();
    private final List<EventCallback> eventCallbacks = new ArrayList<>();

    EventGenerator(Context context, DeviceInfo deviceInfo) {
        infoBuilder = new DeviceInfoBuilder(context, deviceInfo);
    }

    interface GenerationListener {
        void onEventGenerated(JSONObject event);
    }

    final JSONObject createEvent(JSONObject json, boolean isForeground, boolean trackEvent, boolean trackSession) throws JSONException {
        return infoBuilder.buildInfo(json, trackEvent, trackSession, isForeground);
    }

    /** An event of the given type: the device's info, then the data's entries, which keep their place. */
    final void generate(String type, JSONObject data, boolean isForeground, GenerationListener listener) throws JSONException {
        JSONObject event = createEvent(null, isForeground, true, true);
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            event.put(key, data.get(key));
        }
        event.put(TYPE_KEY, type);
        listener.onEventGenerated(event);
    }

    /** One event that carries the given records' data, made on the worker and handed on on the main thread. */
    final void generateBatch(boolean isForeground, JSONArray rawMessage, GenerationListener listener) {
        TaskExecutor.execute(new EventGenerator$4(this, isForeground, rawMessage, listener));
    }

    final synchronized void addEventCallback(EventCallback callback) {
        eventCallbacks.add(callback);
    }

    /** Tells the event callbacks of a new event, on the main thread. */
    final synchronized void add(JSONObject event) {
        if (!eventCallbacks.isEmpty()) {
            TaskExecutor.post(new ListenerNotifyTask(new ArrayList<>(eventCallbacks), event));
        }
    }

    final synchronized void addRecord(JsonPayload record) {
        records.put(record.getId(), record);
    }

    final synchronized List<JsonPayload> getRecords() {
        return new ArrayList<>(records.values());
    }

    final synchronized void removeEvent(String id) {
        records.remove(id);
    }
}
