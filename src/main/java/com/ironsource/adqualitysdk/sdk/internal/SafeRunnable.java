/*
 * Subclasses put their work in execute(), and run() catches any Throwable from it, hands it to
 * reportError and returns, so no failure escapes run(). reportError passes the class name, the
 * throwable and strings produced by decode to ErrorReporter and Logger. decode builds each string
 * under a shared lock, using the static cipherKey and a seed.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

public abstract class SafeRunnable implements Runnable {
    private static int rollingIndex;
    private static long cipherKey = -2010124079686354875L;
    private static int rollingCounter = 1;

    public abstract void execute() throws Exception;

    // Runs execute() and reports any throwable instead of propagating it.
    @Override
    public final void run() {
        int i = rollingIndex + 119;
        rollingCounter = i % 128;
        try {
            execute();
        } catch (Throwable th) {
            // A failure inside reportError is swallowed as well, so a failing reporter cannot
            // throw out of run().
            try {
                reportError(th);
            } catch (Throwable unused) {
            }
            return;
        }
        int i2 = rollingCounter + 69;
        rollingIndex = i2 % 128;
    }

    public void reportError(Throwable th) {
        ErrorReporter.report(decode("", 1 - Drawable.resolveOpacity(0, 0)).intern(),
                decode("", 1 - View.resolveSize(0, 0)).intern() + getClass().getName(),
                decode("", AndroidCharacter.getMirror('0') - 47).intern() + getClass().getName()
                        + decode("", AndroidCharacter.getMirror('0') - 47).intern(),
                th);
        Logger.log(decode("", TextUtils.getTrimmedLength("") + 1).intern(),
                decode("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern() + getClass().getName());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        Logger.log(decode("", (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 1).intern(),
                decode("", -TextUtils.lastIndexOf("", '0')).intern(), th);
        int i3 = rollingCounter + 121;
        rollingIndex = i3 % 128;
    }

    /**
     * The output comes from the array XorCipherState.prepare returns for the key, input and seed.
     * Its first four chars act as a key block: each later char is XORed with the block char at
     * index % 4 and with its offset past index 4 times cipherKey, cast to char. The four block
     * chars are left out of the result.
     */
    private static String decode(String str, int seed) {
        char[] cArr = str != null ? str.toCharArray() : null;
        String result;
        synchronized (XorCipherState.lock) {
            char[] chars = XorCipherState.prepare(cipherKey, cArr, seed);
            XorCipherState.index = 4;
            while (XorCipherState.index < chars.length) {
                XorCipherState.offset = XorCipherState.index - 4;
                chars[XorCipherState.index] = (char) (chars[XorCipherState.index] ^ chars[XorCipherState.index % 4]
                        ^ XorCipherState.offset * cipherKey);
                XorCipherState.index++;
            }
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }
}
