/*
 * Pairs a JSONObject with an identifier string and turns them into a two-key JSON object. The
 * one-argument constructor draws a random UUID as the identifier. toJson builds a new object on
 * each call and names its keys through decode, which maps codes through a static character table
 * under a shared lock. toJson and the accessors also step two static counters, counter and seed,
 * each kept in 0..127 by a modulo.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.Gravity;
import android.view.KeyEvent;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPayload {
    private JSONObject data;
    private String uuid;

    /**
     * Each payload built here gets its own random UUID string, so payloads with equal data still
     * differ by id.
     */
    JsonPayload(JSONObject data) {
        this(data, UUID.randomUUID().toString());
    }

    JsonPayload(JSONObject data, String uuid) {
        this.data = data;
        this.uuid = uuid;
    }

    /**
     * Both key offsets are 127 minus a platform call; given zero, Gravity.getAbsoluteGravity and
     * KeyEvent.normalizeMetaState both return 0, so the offset is 127. The data object is put by
     * reference.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(decode(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern(), this.data);
        json.put(decode(null, null, 127 - KeyEvent.normalizeMetaState(0) , "").intern(), this.uuid);

        // With counter at 1, seed becomes (1 + 93) % 128 = 94.
        int i = counter + 93;
        seed = i % 128;
        return json;
    }

    public final JSONObject getData() {
        int j = counter + 119;
        seed = j % 128;
        JSONObject result = this.data;
        if (j % 2 != 0) {

            ((JsonPayload) null).superHashCode();
        }
        return result;
    }

    public final String getId() {
        int i = seed + 61;
        counter = i % 128;
        String result = this.uuid;
        if (i % 2 == 0) {

            int u = 77 / 0;
        }
        return result;
    }

    // Looks each code up in the table, from the last code to the first.
    private static String decode(int[] codes, String chars, int offset, String bytes) {
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            // The lock guards CharDecoderState.length and index, static fields shared by every
            // caller.
            synchronized (CharDecoderState.lock) {
                char[] it0 = table;
                int offset0 = shift;
                char[] r0;
                char[] r2;
                char[] r4;
                // enabled is true as declared, so this branch runs: bytes are read as ISO-8859-1,
                // each byte plus offset indexes table, and shift is subtracted; bytes 3 and 5 with
                // offset 127 give table[132] - 47, then table[130] - 47.
                if (enabled) {
                    CharDecoderState.length = byteCodes.length;
                    r2 = new char[CharDecoderState.length];

                    for (CharDecoderState.index = 0; CharDecoderState.index < CharDecoderState.length; ++CharDecoderState.index) {
                        r2[CharDecoderState.index] = (char) (it0[byteCodes[CharDecoderState.length - 1 - CharDecoderState.index] + offset] - offset0);
                    }

                    return new String(r2);
                }
                // The char and int-array branches subtract offset instead of adding it.
                if (flag) {
                    CharDecoderState.length = charCodes.length;
                    r0 = new char[CharDecoderState.length];

                    for (CharDecoderState.index = 0; CharDecoderState.index < CharDecoderState.length; ++CharDecoderState.index) {
                        r0[CharDecoderState.index] = (char) (it0[charCodes[CharDecoderState.length - 1 - CharDecoderState.index] - offset] - offset0);
                    }

                    return new String(r0);
                }
                CharDecoderState.length = codes.length;
                r4 = new char[CharDecoderState.length];

                for (CharDecoderState.index = 0; CharDecoderState.index < CharDecoderState.length; ++CharDecoderState.index) {
                    r4[CharDecoderState.index] = (char) (it0[codes[CharDecoderState.length - 1 - CharDecoderState.index] - offset] - offset0);
                }

                result = new String(r4);
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows whatever failed, checked exceptions included, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site; the return type only lets callers write
     * throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Selects the byte-string branch of decode.
     */
    private static boolean enabled = true;
    private static boolean flag = true;
    /**
     * Subtracted from every character looked up in table.
     */
    private static int shift = 47;


    /**
     * Starting values of the step counters; each accessor adds a constant and reduces modulo 128.
     */
    private static int counter = 1;
    private static int seed = 0;
    private static char[] table = {};
}
