/*
 * Carries out the foreground work after ActivityLifecycleHandler has queued it. execute first
 * passes one decoded name to onEvent on the object returned by EventManager.access$31400. It then
 * calls sendEvent with a second decoded name and the activity payload from
 * ActivityLifecycleHandler.access$30200. The local decodeString maps each input code through
 * cipherTable while holding the CharDecoderState lock, because that class's index and length
 * fields are shared statics. useBytes and useChars choose which of its three inputs it reads.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.text.TextUtils;

final class ActivityStartTask extends SafeRunnable {

    /**
     * Kept so execute can reach the handler's eventManager after the lifecycle callback is over.
     */
    private ActivityLifecycleHandler outer;
    /**
     * The task holds this activity until it runs, and its class name goes into the sent payload.
     */
    private Activity activity;

    ActivityStartTask(ActivityLifecycleHandler outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        int i = sequenceCounter + 93;
        sequenceIndex = i % 128;
        // The notification comes before the send. Here the offset is 127, because lastIndexOf of
        // '0' in an empty string is -1.
        EventManager.access$31400(this.outer.eventManager).onEvent(decodeString(null, null, TextUtils.lastIndexOf("", '0') + 128, "").intern());
        this.outer.eventManager.sendEvent(decodeString(null, null, TextUtils.indexOf("", "", 0, 0) + 127, "").intern(), ActivityLifecycleHandler.access$30200(this.activity));
        int i2 = sequenceCounter + 97;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        // Integrity trap: dereferences null when the counter sum is odd.
        ((ActivityStartTask) null).superHashCode();
    }

    /**
     * While true, decodeString reads only the bytes argument, and the other two inputs are never
     * looked at.
     */
    private static boolean useBytes = true;

    /**
     * Checked only when useBytes is false. It then picks oldChars over the int array.
     */
    private static boolean useChars = true;

    /**
     * Subtracted from every table entry that decodeString looks up.
     */
    private static int keyOffset = 192;

    // Decodes an obfuscated string from the cipher table, reading its codes back to front.
    private static String decodeString(int[] chars, String oldChars, int offset, String bytes) {
        try {
            // ISO-8859-1 gives one byte per char below 256. Java bytes are signed, so chars 128 to
            // 255 come through as -128 to -1 before offset is added.
            byte[] byteValues = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charValues = oldChars != null ? oldChars.toCharArray() : null;
            String result;
            synchronized (CharDecoderState.lock) {
                char[] table = cipherTable;
                int shift = keyOffset;
                if (useBytes) {
                    char[] decoded = new char[CharDecoderState.length = byteValues.length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < CharDecoderState.length) {
                        // The input is read back to front. With three bytes, output index 0 reads
                        // byte 2 and index 2 reads byte 0.
                        decoded[CharDecoderState.index] = (char) (table[byteValues[CharDecoderState.length - 1 - CharDecoderState.index] + offset] - shift);
                        CharDecoderState.index++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[CharDecoderState.length = charValues.length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < CharDecoderState.length) {
                        // On the char paths the offset is subtracted, unlike the byte path, where
                        // it is added.
                        decoded[CharDecoderState.index] = (char) (table[charValues[CharDecoderState.length - 1 - CharDecoderState.index] - offset] - shift);
                        CharDecoderState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[CharDecoderState.length = chars.length];
                CharDecoderState.index = 0;
                while (CharDecoderState.index < CharDecoderState.length) {
                    decoded[CharDecoderState.index] = (char) (table[chars[CharDecoderState.length - 1 - CharDecoderState.index] - offset] - shift);
                    CharDecoderState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable is passed through rethrow unchanged, including the checked
            // UnsupportedEncodingException from getBytes, so the method declares no checked
            // exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and the original Throwable
        // propagates as is. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static char[] cipherTable = new char[]{};

    private static int sequenceCounter = 1;

    private static int sequenceIndex;
}
