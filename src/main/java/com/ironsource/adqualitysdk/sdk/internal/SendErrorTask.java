/*
 * Reports a failed message to its callback. When run, execute takes the code from the message's
 * info (-1 when there is no message), puts a decoded text in front of it, and passes the message
 * and that text to onError. decode works in XorDecoderState's shared static fields while holding
 * its lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.Gravity;

final class SendErrorTask extends SafeRunnable {
    private static int index;
    private static int counter = 1;
    /**
     * Mixed into every character that decode rewrites, scaled by that character's offset.
     */
    private static long key = -6739240528225850315L;
    private MessageData message;
    private ResponseCallback callback;

    SendErrorTask(MessageData message, ResponseCallback callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final void execute() throws Exception {
        int i = index;
        int i1 = i + 113;
        int i2 = counter = i1 % 128;
        boolean hasMessage;
        if (i1 % 2 == 0) {
            MessageData current = message;
            int length = ((Object[]) null).length;
            hasMessage = current != null;
        } else {
            hasMessage = message != null;
        }
        int code;
        if (hasMessage) {
            i += 121;
            counter = i % 128;
            int i4 = i % 2;
            code = message.getInfo().getCode();
        } else {
            // With no message there is no info to read, so -1 marks the missing code.
            code = -1;
            int i4 = i2 + 79;
            index = i4 % 128;
        }
        // The interned decoded text comes first and the code is appended as decimal digits. For
        // example, code 7 gives that text followed by "7".
        callback.onError(message,
                new StringBuilder()
                        .append(decode("", 1 - Gravity.getAbsoluteGravity(0, 0)).intern())
                        .append(code)
                        .toString());
    }

    // XOR-decodes an obfuscated string; the first four chars of the expanded buffer act as the key block.
    private static String decode(String source, int length) {
        char[] chars = source != null ? source.toCharArray() : null;
        // position and offset are shared static fields, so the lock stops two decodes from moving
        // them at the same time.
        synchronized (XorDecoderState.lock) {
            char[] buffer = XorDecoderState.expand(key, chars, length);
            XorDecoderState.position = 4;
            while (XorDecoderState.position < buffer.length) {
                XorDecoderState.offset = XorDecoderState.position - 4;
                // Each character past the first four is XORed with key-block char position % 4 and
                // with offset * key, cut to 16 bits. For example, position 5 uses block char 1 and
                // 1 * key.
                buffer[XorDecoderState.position] = (char) (buffer[XorDecoderState.position]
                        ^ buffer[XorDecoderState.position % 4]
                        ^ XorDecoderState.offset * key);
                XorDecoderState.position++;
            }
            // The four key-block characters are left out of the result.
            return new String(buffer, 4, buffer.length - 4);
        }
    }
}
