/*
 * Turns activity lifecycle callbacks into queued work: onForeground schedules an ActivityStartTask
 * on TaskExecutor with this handler and the activity, and onBackground does the same with an
 * ActivityStopTask. buildActivityJson builds the payload the start task sends. The start task
 * reaches it through access$30200 and reaches the event manager through the eventManager field.
 * The static sequenceCounter and sequenceIndex fields are read and written by several methods here
 * without any lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityLifecycleHandler implements ActivityFilter {

    /**
     * The scheduled tasks read this field after the callback has returned, so it is final and set
     * once at construction.
     */
    final EventManager eventManager;

    ActivityLifecycleHandler(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    /**
     * Entry point for ActivityStartTask. It returns exactly the object built by buildActivityJson,
     * and the counter updates around that call do not change it.
     */
    static JSONObject access$30200(Activity activity) {
        int i = sequenceIndex + 87;
        sequenceCounter = i % 128;
        JSONObject json = buildActivityJson(activity);
        int i2 = sequenceCounter + 67;
        sequenceIndex = i2 % 128;
        return json;
    }

    @Override
    public final void onForeground(Activity activity) {
        // The callback only queues the task and returns, so the lifecycle thread never waits for
        // the event to be sent.
        TaskExecutor.schedule(new ActivityStartTask(this, activity));
        int i = sequenceIndex + 81;
        sequenceCounter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        // Integrity trap: divides by zero when the counter sum is odd.
        int trap = 83 / 0;
    }

    @Override
    public final void onBackground(Activity activity) {
        // Queued the same way as onForeground, so a quick foreground then background produces two
        // tasks in that order on the executor.
        TaskExecutor.schedule(new ActivityStopTask(this, activity));
        int i = sequenceCounter + 13;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            return;
        }
        // Integrity trap: divides by zero when the counter sum is even.
        int trap = 87 / 0;
    }

    /**
     * A new object is built on every call. If put throws JSONException, the error is logged and
     * the still-empty object is returned, so callers get a non-null JSONObject on both paths.
     */
    static JSONObject buildActivityJson(Activity activity) {
        JSONObject json = new JSONObject();
        try {
            // The value is the runtime class name with its package, such as
            // com.example.MainActivity for that subclass, not the simple name.
            json.put(decodeString("", ExpandableListView.getPackedPositionGroup(0L)).intern(), activity.getClass().getName());
        } catch (JSONException e) {
            Logger.logError(decodeString("", KeyEvent.normalizeMetaState(0)).intern(), decodeString("", ViewConfiguration.getWindowTouchSlop() >> 8).intern());
            return json;
        }
        int i = sequenceIndex + 37;
        sequenceCounter = i % 128;
        return json;
    }

    /**
     * Each decoded character is XORed with this value times its offset from index 4.
     */
    private static long seedValue = -8452438300630053082l;

    // Decodes an obfuscated string; the first four chars hold the key.
    private static String decodeString(String encodedString, int relationship) {
        char[] chars = encodedString != null ? encodedString.toCharArray() : null;
        String result;
        // CipherHolder's index and position are shared static fields, so the whole decode runs
        // under its lock to keep concurrent callers from overwriting each other's loop state.
        synchronized (CipherHolder.lock) {
            char[] decoded = CipherHolder.prepare(seedValue, chars, relationship);
            CipherHolder.index = 4;
            while (CipherHolder.index < decoded.length) {
                CipherHolder.position = CipherHolder.index - 4;
                // The key char cycles with index % 4. For example, index 6 uses decoded[2] and
                // position 2.
                decoded[CipherHolder.index] = (char) (decoded[CipherHolder.index] ^ decoded[CipherHolder.index % 4] ^ CipherHolder.position * seedValue);
                CipherHolder.index++;
            }
            // The first four chars are left out of the result. Math.min and Math.max keep the
            // bounds valid for arrays shorter than four, which then yield an empty string.
            result = new String(decoded, Math.min(4, decoded.length), Math.max(decoded.length - 4, 0));
        }
        return result;
    }

    private static int sequenceCounter;

    private static int sequenceIndex = 1;
}
