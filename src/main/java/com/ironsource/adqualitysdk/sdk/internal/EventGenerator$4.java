package com.ironsource.adqualitysdk.sdk.internal;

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

final class EventGenerator$4 extends SafeRunnable {
    // Counters that drive the opaque branch predicates.
    private static int flowState = 1;
    private static int flowSeed;
    private static int cipherOffset = 129;
    private EventGenerator this$0;
    private boolean val$isForeground;
    private JSONArray val$rawMessage;
    final EventGenerator.GenerationListener val$listener;

    EventGenerator$4(EventGenerator eventGenerator, boolean isForeground, JSONArray rawMessage, EventGenerator.GenerationListener generationListener) {
        this.this$0 = eventGenerator;
        this.val$isForeground = isForeground;
        this.val$rawMessage = rawMessage;
        this.val$listener = generationListener;
    }

    @Override
    public final void execute() throws Exception {
        int next = flowSeed + 87;
        flowState = next % 128;
        int parity = next % 2;
        JSONObject createEvent = this.this$0.createEvent(null, this.val$isForeground, false, false);
        try {
            int shift = 239 - TextUtils.getCapsMode("", 0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            createEvent.put(decode(shift, true, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2,
                    6 - ExpandableListView.getPackedPositionType(0L), "").intern(),
                    this.val$rawMessage);
            int after = flowSeed + 15;
            flowState = after % 128;
            int afterParity = after % 2;
        } catch (JSONException e2) {
            Logger.log(decode((ViewConfiguration.getScrollBarSize() >> 8) + 232, false, Color.rgb(0, 0, 0) + 16777222,
                    MotionEvent.axisFromString("") + 24,
                    "").intern(),
                    decode(TextUtils.indexOf("", '0', 0, 0) + 228, true, Color.red(0) + 4,
                    24 - View.resolveSizeAndState(0, 0, 0),
                    "").intern(), e2);
        }
        TaskExecutor.post(new EventGenerator$4$1(this, createEvent));
    }

    // Decodes an obfuscated string constant: shifts each char, rotates the array and optionally reverses it.
    private static String decode(int shift, boolean reverse, int rotation, int length, String encoded) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        length = Math.min(length, source.length);
        rotation = Math.min(rotation, length);
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                CipherState.temporary = source[CipherState.index];
                chars[CipherState.index] = (char) (CipherState.temporary + shift);
                chars[CipherState.index] -= cipherOffset;
                CipherState.index++;
            }
            if (rotation > 0) {
                CipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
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
