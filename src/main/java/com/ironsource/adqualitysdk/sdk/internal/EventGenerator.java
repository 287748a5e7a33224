/*
 * Builds the SDK's events on top of the device info from DeviceInfoBuilder and keeps the record
 * store that EventManager batches from. generate merges a caller's data and type into a fresh info
 * object and hands it straight to the listener; generateBatch runs BatchTask on the worker, which
 * wraps a JSON array of record data in an info object and posts BatchDeliveryTask to pass it to
 * the listener. Records and callbacks are reached from several threads, so every method touching
 * them is synchronized on the generator.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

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
    /**
     * Written last in generate, so it replaces any type key the data carried.
     */
    static final String TYPE_KEY = "type";
    private final DeviceInfoBuilder infoBuilder;
    /**
     * Keyed by record id in insertion order, so a batch lists records oldest first; a record added
     * again under the same id replaces the old one but keeps its place.
     */
    private final Map<String, JsonPayload> records = new LinkedHashMap<>();
    private final List<EventCallback> eventCallbacks = new ArrayList<>();

    EventGenerator(Context context, DeviceInfo deviceInfo) {
        infoBuilder = new DeviceInfoBuilder(context, deviceInfo);
    }

    interface GenerationListener {
        void onEventGenerated(JSONObject event);
    }

    /**
     * Reorders the flags into buildInfo's order of json, trackEvent, trackSession, isForeground.
     */
    final JSONObject createEvent(JSONObject json, boolean isForeground, boolean trackEvent, boolean trackSession) throws JSONException {
        return infoBuilder.buildInfo(json, trackEvent, trackSession, isForeground);
    }

    /** An event of the given type: the device's info, then the data's entries, which keep their place. */
    final void generate(String type, JSONObject data, boolean isForeground, GenerationListener listener) throws JSONException {
        JSONObject event = createEvent(null, isForeground, true, true);
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // A data key that matches a device-info key overwrites it.
            event.put(key, data.get(key));
        }
        event.put(TYPE_KEY, type);
        listener.onEventGenerated(event);
    }

    /** One event that carries the given records' data, made on the worker and handed on on the main thread. */
    final void generateBatch(boolean isForeground, JSONArray rawMessage, GenerationListener listener) {
        TaskExecutor.execute(new BatchTask(this, isForeground, rawMessage, listener));
    }

    final synchronized void addEventCallback(EventCallback callback) {
        eventCallbacks.add(callback);
    }

    /** Tells the event callbacks of a new event, on the main thread. */
    final synchronized void add(JSONObject event) {
        // The callbacks are copied before posting, so callbacks added later don't see this event,
        // and nothing is posted when there are none.
        if (!eventCallbacks.isEmpty()) {
            TaskExecutor.post(new ListenerNotifyTask(new ArrayList<>(eventCallbacks), event));
        }
    }

    final synchronized void addRecord(JsonPayload record) {
        records.put(record.getId(), record);
    }

    final synchronized List<JsonPayload> getRecords() {
        // Returns a copy, so the caller can iterate while records are added or removed.
        return new ArrayList<>(records.values());
    }

    final synchronized void removeEvent(String id) {
        records.remove(id);
    }

    static final class BatchTask extends SafeRunnable {
        // Counters that drive the opaque branch predicates.
        private static int flowState = 1;
        private static int flowSeed;
        private static int cipherOffset = 129;
        private EventGenerator generator;
        private boolean isForeground;
        private JSONArray rawMessage;
        final GenerationListener listener;

        BatchTask(EventGenerator generator, boolean isForeground, JSONArray rawMessage, GenerationListener listener) {
            this.generator = generator;
            this.isForeground = isForeground;
            this.rawMessage = rawMessage;
            this.listener = listener;
        }

        @Override
        public final void execute() throws Exception {
            int next = flowSeed + 87;
            flowState = next % 128;
            // Both tracking flags are false here, unlike generate, which passes true for both.
            JSONObject createEvent = this.generator.createEvent(null, this.isForeground, false, false);
            try {
                int shift = 239 - TextUtils.getCapsMode("", 0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                // Stores the record data under a key rebuilt by decode, whose arguments come from
                // platform calls on fixed inputs.
                createEvent.put(decode(shift, true, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2,
                        6 - ExpandableListView.getPackedPositionType(0L), "").intern(),
                        this.rawMessage);
                int after = flowSeed + 15;
                flowState = after % 128;
            } catch (JSONException e2) {
                // If the key can't be stored the failure is only logged, and the event still goes
                // on without the record data.
                Logger.log(decode((ViewConfiguration.getScrollBarSize() >> 8) + 232, false, Color.rgb(0, 0, 0) + 16777222,
                        MotionEvent.axisFromString("") + 24,
                        "").intern(),
                        decode(TextUtils.indexOf("", '0', 0, 0) + 228, true, Color.red(0) + 4,
                        24 - View.resolveSizeAndState(0, 0, 0),
                        "").intern(), e2);
            }
            // The listener is not called on the worker; the finished event goes through
            // TaskExecutor.post instead.
            TaskExecutor.post(new BatchDeliveryTask(this, createEvent));
        }

        // Decodes an obfuscated string constant: shifts each char, rotates the array and optionally reverses it.
        private static String decode(int shift, boolean reverse, int rotation, int length, String encoded) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            String result;
            // The length is cut to the encoded string's length and the rotation to that length, so
            // neither can overrun the arrays.
            length = Math.min(length, source.length);
            rotation = Math.min(rotation, length);
            // CipherState's index, temporary and rotation are static, so the lock keeps concurrent
            // decodes apart.
            synchronized (CipherState.lock) {
                char[] chars = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    CipherState.temporary = source[CipherState.index];
                    // Each char c becomes c + shift - cipherOffset in char arithmetic, wrapping
                    // modulo 65536; with shift 140 and offset 129, 'a' (97) becomes 108, 'l'.
                    chars[CipherState.index] = (char) (CipherState.temporary + shift);
                    chars[CipherState.index] -= cipherOffset;
                    CipherState.index++;
                }
                if (rotation > 0) {
                    CipherState.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // A left rotation: with length 5 and rotation 2, positions 0 and 1 move to the
                    // end and the other three to the front.
                    System.arraycopy(copy, 0, chars, length - CipherState.rotation, CipherState.rotation);
                    System.arraycopy(copy, CipherState.rotation, chars, 0, length - CipherState.rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    CipherState.index = 0;
                    while (CipherState.index < length) {
                        reversed[CipherState.index] = chars[length - CipherState.index - 1];
                        CipherState.index++;
                    }
                    chars = reversed;
                }
                result = new String(chars);
            }
            return result;
        }
    }

    /**
     * Carries the finished batch event back to the listener of the BatchTask that made it.
     */
    static final class BatchDeliveryTask extends SafeRunnable {
        private BatchTask owner;
        private JSONObject event;

        BatchDeliveryTask(BatchTask owner, JSONObject event) {
            this.owner = owner;
            this.event = event;
        }

        @Override
        public final void execute() {
            this.owner.listener.onEventGenerated(this.event);
        }
    }
}
