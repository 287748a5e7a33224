/*
 * Wraps a View touch listener: each touch goes to a TouchCallback, then to the wrapped listener,
 * whose result is returned. With no wrapped listener it returns false, and the callback's result
 * is ignored. A throwable from the callback is reported to ErrorReporter with two messages from
 * decode. decode maps each input unit, taken from last to first, through charTable and subtracts
 * charOffset. rethrow lets checked exceptions from decode escape without a throws clause.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerWrapper extends ListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {
    private static int branchCounter;
    private static int branchIndex = 1;
    private static int charOffset = 265;
    /**
     * useBytes is checked first, so while it is true the char and int inputs are never read.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] charTable = {};
    private TouchCallback listener;

    public interface TouchCallback {
        boolean onTouch2(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent);
    }

    public TouchListenerWrapper(View.OnTouchListener onTouchListener, TouchCallback touchCallback) {
        super(onTouchListener);
        this.listener = touchCallback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = branchCounter + 105;
        branchIndex = i % 128;
        try {
            this.listener.onTouch2(this, view, motionEvent);
        } catch (Throwable th) {
            // Both calls pass null for iArr and str, which decode reads only when useBytes is
            // false.
            ErrorReporter.report(decode(null, null, TextUtils.indexOf("", "", 0) + 127, "").intern(),
                    decode(null, null, 126 - TextUtils.indexOf("", '0'), "").intern(), th, false);
        }
        if (getListener() != null) {
            int i2 = branchIndex + 53;
            branchCounter = i2 % 128;
            boolean z;
            if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                z = getListener().onTouch(view, motionEvent);
                try {
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                z = getListener().onTouch(view, motionEvent);
            }
            return z;
        }
        return false;
    }

    // Decodes an encoded string constant by reverse lookup in the char table.
    private static String decode(int[] iArr, String str, int i, String str2) {
        try {
            // getBytes with a charset name declares UnsupportedEncodingException, so the body is
            // wrapped and any throwable goes through rethrow.
            byte[] bytes = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] cArr2 = str != null ? str.toCharArray() : null;
            String result;
            synchronized (TableDecoderState.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (useBytes) {
                    char[] cArr = new char[TableDecoderState.length = bytes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        // i is added to the signed byte to form the table index. Units are read in
                        // reverse: for three bytes, output[0] uses bytes[2] and output[2] uses
                        // bytes[0].
                        cArr[TableDecoderState.index] = (char) (table[bytes[TableDecoderState.length - 1 - TableDecoderState.index] + i] - offset);
                        TableDecoderState.index++;
                    }
                    return new String(cArr);
                }
                if (useChars) {
                    char[] cArr = new char[TableDecoderState.length = cArr2.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        // On the char and int paths, i is subtracted instead of added.
                        cArr[TableDecoderState.index] = (char) (table[cArr2[TableDecoderState.length - 1 - TableDecoderState.index] - i] - offset);
                        TableDecoderState.index++;
                    }
                    return new String(cArr);
                }
                char[] cArr = new char[TableDecoderState.length = iArr.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    cArr[TableDecoderState.index] = (char) (table[iArr[TableDecoderState.length - 1 - TableDecoderState.index] - i] - offset);
                    TableDecoderState.index++;
                }
                result = new String(cArr);
            }
            return result;
        } catch (Throwable th) {
            // The throw keyword is never reached because rethrow always throws, but it lets the
            // method end without a return.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so no runtime check occurs and the original
        // throwable, checked or not, propagates unchanged.
        throw (T) th;
    }
}
