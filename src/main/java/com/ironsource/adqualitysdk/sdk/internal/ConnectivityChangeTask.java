package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

final class ConnectivityChangeTask extends SafeRunnable {
    final EventSender owner;
    private Intent intent;
    private Context context;

    ConnectivityChangeTask(EventSender eventSender, Intent intent, Context context) {
        this.owner = eventSender;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        try {
            if (this.intent.getAction().equals(decode(true, new int[0], "").intern())) {
                int i1 = sequence + 71;
                sequenceIndex = i1 % 128;
                if (i1 % 2 == 0) {
                    Logger.log(EventSender.access$30300(), decode(false, new int[0], "").intern());
                } else {
                    Logger.log(EventSender.access$30300(), decode(true, new int[0], "").intern());
                }
                if (!this.intent.getBooleanExtra(decode(false, new int[0], "").intern(), false)) {
                    if (EventSender.access$30400(this.owner, this.context)) {
                        TaskExecutor.runAsync(new EventSenderStartTask(this));
                    } else {
                        TaskExecutor.runAsync(new EventSenderStopTask(this));
                    }
                } else {

                    Logger.log(EventSender.access$30300(), decode(true, new int[0], "").intern());
                    TaskExecutor.runAsync(new EventSenderHaltTask(this));
                    int i3 = sequenceIndex + 13;
                    sequence = i3 % 128;
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(EventSender.access$30300(), decode(true, new int[0], null).intern(), e, false);
        }

    }


    // params: table offset, length, subtracted value, rotation
    private static String decode(boolean reverse, int[] params, String mask) throws UnsupportedEncodingException {
        byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
        String result;
        params = Arrays.copyOf(params, Math.max(params.length, 4));
        synchronized (CipherState2.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (maskBytes != null) {
                char[] unmasked = new char[length];
                char previous = '\u0000';
                for (CipherState2.index = 0; CipherState2.index < length; ++CipherState2.index) {
                    if (maskBytes[CipherState2.index] == 1) {
                        unmasked[CipherState2.index] = (char) ((chars[CipherState2.index] << 1) + 1 - previous);
                    } else {
                        unmasked[CipherState2.index] = (char) ((chars[CipherState2.index] << 1) - previous);
                    }

                    previous = unmasked[CipherState2.index];
                }

                chars = unmasked;
            }

            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }

            if (reverse) {
                char[] reversed = new char[length];

                for (CipherState2.index = 0; CipherState2.index < length; ++CipherState2.index) {
                    reversed[CipherState2.index] = chars[length - CipherState2.index - 1];
                }

                chars = reversed;
            }

            if (shift > 0) {
                for (CipherState2.index = 0; CipherState2.index < length; ++CipherState2.index) {
                    chars[CipherState2.index] = (char) (chars[CipherState2.index] - params[2]);
                }
            }

            result = new String(chars);
        }
        return result;
    }

    private static int sequence = 1;
    private static int sequenceIndex = 0;
    private static char[] table = {};
}
