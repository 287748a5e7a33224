/*
 * Runs after an activity is destroyed. If ActivityMonitor.access$30500 reports true for the
 * monitor, it builds a string with decodeString, dispatches it through the monitor's dispatcher,
 * and then passes false to access$30300. decodeString reads the static data array, or shortData
 * when data is null. It holds ChainDecoderState.lock because its cursor and running character live
 * in shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class DestroyTask extends SafeRunnable {
    private static int lengthOffset = 1;
    private static int indexBase = 309754210;
    private static int charBase = 1820712783;
    private static byte[] data = {};
    private static short[] shortData;
    private ActivityDestroyListener outer;

    DestroyTask(ActivityDestroyListener outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() throws Exception {
        if (ActivityMonitor.access$30500(outer.monitor)) {
            // The arguments are computed from platform calls at run time, and intern() makes equal
            // results share one String instance.
            ActivityMonitor.access$30200(outer.monitor).dispatch(decodeString(
                    (ViewConfiguration.getPressedStateDuration() >> 16) - 2,
                    KeyEvent.normalizeMetaState(0) - 1820712674,
                    (byte) (Color.rgb(0, 0, 0) + 16777216),
                    (short) (-125 - TextUtils.lastIndexOf("", '0')),
                    -309754211 - TextUtils.lastIndexOf("", '0')).intern());
            // This runs only after dispatch returns, so an exception from dispatch leaves this
            // call unmade.
            ActivityMonitor.access$30300(outer.monitor, false);
        }
    }

    // Decodes an obfuscated string constant by chaining each character onto the previous one.
    private static String decodeString(int lengthDelta, int charOffset, byte key, short adjust, int indexOffset) {
        String result;
        synchronized (ChainDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int offset = DestroyTask.lengthOffset;
            int length = lengthDelta + offset;
            // A computed length of -1 means the real length is read from the source element at
            // indexBase + indexOffset instead.
            boolean lengthFromData = length == -1;
            if (lengthFromData) {
                byte[] bytes = data;
                if (bytes != null) {
                    // An index outside data gives length 0, so the method returns an empty string.
                    length = indexBase + indexOffset < bytes.length ? (byte) (bytes[indexBase + indexOffset] + offset) : 0;
                } else {
                    length = (short) (shortData[indexBase + indexOffset] + offset);
                }
            }
            // Zero or negative lengths skip decoding entirely and yield an empty string.
            if (length > 0) {
                // Decoding walks backwards from the last source element. For example, with
                // indexBase + indexOffset = 10 and length 4, position starts at 12 and reads 12,
                // 11 and 10. When the length came from the table, position starts at 13 and reads
                // 13, 12 and 11, skipping element 10, which held the length.
                ChainDecoderState.position = indexOffset + length - 2 + indexBase + (lengthFromData ? 1 : 0);
                ChainDecoderState.key = key;
                // The first character comes straight from charOffset + charBase without any table
                // read.
                ChainDecoderState.current = (char) (charOffset + charBase);
                builder.append(ChainDecoderState.current);
                ChainDecoderState.previous = ChainDecoderState.current;
                ChainDecoderState.count = 1;
                while (ChainDecoderState.count < length) {
                    byte[] bytes = data;
                    if (bytes != null) {
                        byte b = bytes[ChainDecoderState.position--];
                        // Each character is the previous one plus (source + adjust) XOR key, so
                        // every character depends on all the earlier ones.
                        ChainDecoderState.current = (char) (ChainDecoderState.previous
                                + ((byte) (b + adjust) ^ ChainDecoderState.key));
                    } else {
                        short s = shortData[ChainDecoderState.position--];
                        ChainDecoderState.current = (char) (ChainDecoderState.previous
                                + ((short) (s + adjust) ^ ChainDecoderState.key));
                    }
                    builder.append(ChainDecoderState.current);
                    ChainDecoderState.previous = ChainDecoderState.current;
                    ChainDecoderState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
