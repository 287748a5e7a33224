/*
 * Sends a user segment to EventManager as a JSON payload. report chooses the event name's decode
 * argument by the parity of a static counter. toJson starts from the segment's custom data and
 * adds each standard field only when it differs from its unset marker: empty text, -1, -1.0, 0 or
 * null. Keys come from decodeString, which maps characters through the static table under
 * CharDecoderState.lock. The counter and state fields are read and written without a lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentReporter {

    /**
     * Destination for every reported segment; it is set once in the constructor.
     */
    private final EventManager gateway;

    public SegmentReporter(EventManager eventManager) {
        gateway = eventManager;
    }

    public final void report(ISAdQualitySegment segment) throws UnsupportedEncodingException {
        // The parity of counter + 111 picks the branch, and state keeps the sum modulo 128. With
        // counter 0, i is 111, which is odd, so the ternary yields 87 and the else branch runs.
        int i = counter + 111;
        state = i % 128;
        if ((i % 2 == 0 ? 8 : 87) != 87) {
            gateway.send(decodeString(null, null, AndroidCharacter.getMirror('O') * 125, "").intern(), toJson(segment));
        } else {
            gateway.send(decodeString(null, null, AndroidCharacter.getMirror('0') + 79, "").intern(), toJson(segment));
        }
    }

    private static JSONObject toJson(ISAdQualitySegment segment) throws UnsupportedEncodingException {
        // A standard field put below replaces any custom entry under the same key.
        JSONObject jsonObject = new JSONObject(segment.getCustomData());
        try {
            if (!TextUtils.isEmpty(segment.getName())) {
                jsonObject.put(decodeString(null, null, (ViewConfiguration.getTouchSlop() >> 8) + 127, "").intern(), segment.getName());
            }

            // An age of -1 marks it as unset, so the age is omitted.
            if ((segment.getAge() != -1 ? 64: 11)==64) {
                jsonObject.put(decodeString(null, null, android.os.Process.getGidForName("") + 128, "").intern(), segment.getAge());
            }

            if (!TextUtils.isEmpty(segment.getGender())) {
                // The parity of counter + 67 chooses which expression supplies the gender key's
                // decode offset.
                int i = counter + 67;
                state = i % 128;
                if (i % 2 == 0) {
                    jsonObject.put(decodeString(null, null,View.MeasureSpec.getMode(1) + 86, "").intern(), segment.getGender());
                } else
                    jsonObject.put(decodeString(null, null,127-View.MeasureSpec.getMode(0), "").intern(), segment.getGender());
            }

            // A level of -1 means unset; only state is updated here, and a single key expression
            // is used.
            if (segment.getLevel() != -1) {
                state = (counter + 71) % 128;
                jsonObject.put(decodeString(null, null,127-KeyEvent.normalizeMetaState(0), "").intern(), segment.getLevel());
            }

            // A null holder means the paying status is unknown; otherwise the value from get() is
            // written.
            if (segment.getIsPaying() != null) {
                jsonObject.put(decodeString(null, null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, "").intern(), segment.getIsPaying().get());
            }

            // A total of -1.0 means unset. The parity of state + 11 selects the key expression,
            // and counter is then overwritten with (state + 95) % 128.
            if (segment.getInAppPurchasesTotal() != -1.0) {
                int i = state + 11;
                counter = i % 128;
                if (i % 2 == 0) {
                    jsonObject.put(decodeString(null, null,127+View.MeasureSpec.getSize(0), "").intern(), segment.getInAppPurchasesTotal());
                } else {
                    jsonObject.put(decodeString(null, null,80*View.MeasureSpec.getSize(0), "").intern(), segment.getInAppPurchasesTotal());
                }
                counter = (state + 95) % 128;
            }

            // A creation date of 0 means unset, so the date is omitted.
            if ((segment.getUserCreationDate() != 0L ? 10: 56)!=56) {
                jsonObject.put(decodeString(null, null, 126 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern(), segment.getUserCreationDate());
            }
        } catch (JSONException ignored) {
        }
        // The object is returned even when a put threw JSONException; any fields after the failing
        // one are missing.
        return jsonObject;
    }

    // Decodes an obfuscated string constant through a lookup table, reading the source backwards.
    private static String decodeString(int[] indexes, String charData, int offset, String byteData) throws UnsupportedEncodingException { byte[] bytes = byteData != null ? byteData.getBytes("ISO-8859-1") : null; char[] chars = charData != null ? charData.toCharArray() : null; synchronized (CharDecoderState.lock) { char[] tableCopy = table; int keyCopy = key; if (useIndexTable) { char[] result = new char[CharDecoderState.length = bytes.length]; CharDecoderState.index = 0; while (CharDecoderState.index < CharDecoderState.length) { result[CharDecoderState.index] = (char) (tableCopy[bytes[CharDecoderState.length - 1 - CharDecoderState.index] + offset] - keyCopy); CharDecoderState.index++; } return new String(result); } else if (useCharTable) { char[] result = new char[CharDecoderState.length = chars.length]; CharDecoderState.index = 0; while (CharDecoderState.index < CharDecoderState.length) { result[CharDecoderState.index] = (char) (tableCopy[(int) chars[CharDecoderState.length - 1 - CharDecoderState.index] - offset] - keyCopy); CharDecoderState.index++; } return new String(result); } else { char[] result = new char[CharDecoderState.length = indexes.length]; CharDecoderState.index = 0; while (CharDecoderState.index < CharDecoderState.length) { result[CharDecoderState.index] = (char) (tableCopy[indexes[CharDecoderState.length - 1 - CharDecoderState.index] - offset] - keyCopy); CharDecoderState.index++; } return new String(result); } } }

    /**
     * Holds sums taken modulo 128, so it stays in the range 0 to 127.
     */
    private static int state = 1;
    /**
     * decodeString indexes this table with each source value shifted by offset, then subtracts key
     * from the entry it finds.
     */
    private static char[] table = {};
    /**
     * Subtracted from every table entry that decodeString looks up.
     */
    private static int key = 147;
    /**
     * Checked only after useIndexTable, so this path runs only when useIndexTable is false;
     * nothing in this class changes either flag.
     */
    private static boolean useCharTable=true;
    private static boolean useIndexTable=true;
    /**
     * Parity source for key choices; it is updated from state in toJson.
     */
    private static int counter = 0;
}
