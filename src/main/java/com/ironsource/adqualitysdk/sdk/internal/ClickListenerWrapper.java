/*
 * Wraps an Android click listener so that each click is handed first to a ClickCallback and then
 * to the listener passed to the superclass constructor, as returned by getListener(). The callback
 * runs inside a try block. Anything it throws is sent to ErrorReporter with two strings from
 * decode, and the click still reaches the wrapped listener afterward. decode builds each string
 * from a keystream while holding LcgDecoderState.lock, because its loop index and current value
 * live in that class's static fields.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.Arrays;

public final class ClickListenerWrapper extends ListenerWrapper<View.OnClickListener> implements View.OnClickListener {
    private static int branchIndex = 1;
    private static int branchCounter;
    private static char charMask;
    private static int intMask;
    private static long cipherKey = -7045049626613246577L;
    /**
     * Set once in the constructor and not null-checked. A null callback throws inside the try
     * block, so the failure is reported rather than propagated.
     */
    private ClickCallback clickCallback;

    public interface ClickCallback {
        void onClick2(ClickListenerWrapper clickListenerWrapper, View view);
    }

    public ClickListenerWrapper(View.OnClickListener onClickListener, ClickCallback clickCallback2) {
        super(onClickListener);
        this.clickCallback = clickCallback2;
    }

    @Override
    public final void onClick(View view) {
        int i = branchIndex + 103;
        branchCounter = i % 128;
        boolean z = i % 2 != 0;
        // Catching here keeps a failing callback from skipping the wrapped listener's onClick
        // below or escaping to the view.
        try {
            if (z) {
                this.clickCallback.onClick2(this, view);
            } else {
                this.clickCallback.onClick2(this, view);
            }
        } catch (Throwable th) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(decode("", "",
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                    (char) TextUtils.getOffsetBefore("", 0), "").intern(),
                    decode("", "", TextUtils.indexOf("", "", 0, 0),
                    (char) (Gravity.getAbsoluteGravity(0, 0) + 16468), "").intern(), th, false);
        }
        // A wrapper built around a null listener only runs the callback.
        if (getListener() != null) {
            getListener().onClick(view);
            int i1 = branchIndex + 125;
            branchCounter = i1 % 128;
        }
    }

    // Decodes an encoded string constant using a keystream from a linear congruential generator.
    private static String decode(String state, String seed, int i, char c, String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        String result;
        synchronized (LcgDecoderState.lock) {
            // Arrays.copyOf pads state and seed with zero chars to at least four, since the loop
            // indexes positions 0 to 3 of both; a null state or seed throws here.
            char[] cArr = Arrays.copyOf(stateChars, Math.max(stateChars.length, 4));
            char[] cArr2 = Arrays.copyOf(seedChars, Math.max(seedChars.length, 4));
            cArr[0] = (char) (c ^ cArr[0]);
            cArr2[2] += (char) i;
            int length = dataChars.length;
            char[] out = new char[length];
            LcgDecoderState.index = 0;
            while (LcgDecoderState.index < length) {
                int i3 = (LcgDecoderState.index + 2) % 4;
                int i4 = (LcgDecoderState.index + 3) % 4;
                // Next state char = (state[k % 4] * 32718 + seed[(k + 2) % 4]) % 65535. Example:
                // at index 0 with state[0] = 1 and seed[2] = 5 this gives (32718 + 5) % 65535 =
                // 32723.
                LcgDecoderState.current = (char) ((cArr[LcgDecoderState.index % 4] * 32718 + cArr2[i3]) % 65535);
                // The carry reads the old state[i4] before the next line overwrites it, so these
                // two steps must stay in this order.
                cArr2[i4] = (char) ((cArr[i4] * 32718 + cArr2[i3]) / 65535);
                cArr[i4] = LcgDecoderState.current;
                int position = LcgDecoderState.index;
                char encoded = dataChars[LcgDecoderState.index];
                // The expression is a long, so the char cast keeps only the low 16 bits of
                // cipherKey and the other terms.
                out[position] = (char) (cArr[i4] ^ encoded ^ cipherKey ^ intMask ^ charMask);
                LcgDecoderState.index++;
            }
            result = new String(out);
        }
        return result;
    }
}
