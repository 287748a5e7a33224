/*
 * Reports an HTTP status outside 200 to 299 to the owning listener's onError. The message is a
 * decoded prefix, then the status code, a decoded separator and the response body, joined in that
 * order into one string. decodeString XORs cipherTable entries with seedValue times the position
 * and with a key char. It holds the CharDecoder lock because that class's index field is shared.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class ErrorTask extends SafeRunnable {

    private SendCallback outer;
    private MessageData response;
    /**
     * The status that failed SendCallback's 200 to 299 test, 403 included.
     */
    private int code;
    private String body;

    ErrorTask(SendCallback outer, MessageData response, int code, String body) {
        this.outer = outer;
        this.response = response;
        this.code = code;
        this.body = body;
    }

    @Override
    public final void execute() {
        this.outer.owner.listener.onError(this.response, decodeString(52 + TextUtils.indexOf("", '0', 0, 0), ViewConfiguration.getMaximumDrawingCacheSize() >> 24, (char) (26618 - Color.red(0))).intern() + this.code + decodeString(1 - (ViewConfiguration.getPressedStateDuration() >> 16), 51 - ExpandableListView.getPackedPositionGroup(0L), (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern() + this.body);
        int i = sequenceCounter + 23;
        sequenceIndex = i % 128;
    }

    private static char[] cipherTable = new char[]{};

    // Decodes an obfuscated string from the cipher table.
    private static String decodeString(int length, int offset, char key) {
        String result;
        // Caps the request at the table size. For example, asking for 52 chars from a 40-entry
        // table gives at most 40.
        length = Math.min(length, cipherTable.length);
        synchronized (CharDecoder.lock) {
            char[] chars = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                // The long XOR result is narrowed to char, which keeps only its low 16 bits.
                chars[CharDecoder.index] = (char) (cipherTable[CharDecoder.index + offset] ^ CharDecoder.index * seedValue ^ key);
                CharDecoder.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    private static long seedValue = 1979297650945342848l;

    private static int sequenceCounter;

    private static int sequenceIndex = 1;
}
