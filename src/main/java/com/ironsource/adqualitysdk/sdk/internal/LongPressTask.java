/*
 * Looks up a decoded key's position in a list held by a ViewGestureHandler and posts an
 * IndexedTask that reports it to the listener's onRetry. execute also advances the static index
 * counter from offset.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;

final class LongPressTask extends SafeRunnable {
    final ItemListener listener;

    private ViewGestureHandler handler;

    LongPressTask(ViewGestureHandler handler, ItemListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // indexOf gives -1 when the key is absent, and that -1 is still posted.
        int resolvedIndex = ViewGestureHandler.access$30500(this.handler)
                .indexOf(ViewGestureHandler.access$30300(this.handler,
                decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 1, TextUtils.getOffsetBefore("", 0),
                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 33998)).intern()));
        TaskExecutor.post(new IndexedTask(this, resolvedIndex));
        int next = offset + 51;
        index = next % 128;
    }

    private static int offset = 1;
    private static long key3 = -506473783427077535L;

    private static int index;
    private static char[] lookupTable = {'\u84e4'};

    // Decodes an obfuscated string from lookupTable using the given length, start offset and mask.
    private static String decodeString(int length, int start, char mask) {
        // Holding CharDecoder.lock keeps concurrent calls from sharing the static
        // CharDecoder.index loop counter.
        synchronized (CharDecoder.lock) {
            char[] result = new char[length];

            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                // Each char is XORed with its position times key3 and the mask; the cast keeps the
                // low 16 bits.
                result[CharDecoder.index] = (char) (lookupTable[CharDecoder.index + start] ^ (CharDecoder.index * key3) ^ mask);
                CharDecoder.index++;
            }
            return new String(result);
        }
    }

}
