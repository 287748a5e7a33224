/*
 * Expression node holding just a name. evaluate qualifies the name with a decoded constant through
 * NameUtils.qualify and returns whatever the bridge's scope resolves it to. toString returns the
 * bare name, while equals and hashCode compare by exact class and name. decryptString decodes its
 * constants pair by pair under CharCipher.lock, using the four key chars.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;

public final class EmptyResult extends AdResult {
    private static int counter;
    private String name;
    private static int seed = 1;
    /**
     * Four 16-bit key words for decryptString: keyA and keyB adjust the first char of each pair,
     * and keyC and keyD adjust the second.
     */
    private static char keyA = 12171;
    private static char keyB = 58473;
    private static char keyC = 14433;
    private static char keyD = 62518;

    public EmptyResult(String name, ParseContext parseContext) {
        super(parseContext);
        // Interning lets equal names share one instance, but equals still compares by content.
        this.name = StringInterner.intern(name);
    }

    @Override
    public final ValueWrapper evaluate(EventDispatcher eventDispatcher, JsBridge jsBridge) {
        // The scope lookup uses the qualified name, not the bare name that toString shows.
        ValueWrapper valueWrapper = new ValueWrapper(jsBridge.getScope().resolve(NameUtils.qualify(this.name, decryptString("", View.combineMeasuredStates(0, 0) + 6).intern())));
        int i = seed + 25;
        counter = i % 128;
        if ((i % 2 != 0 ? 20 : 90) == 90) {
            return valueWrapper;
        }
        try {
            int i2 = 45 / 0;
            return valueWrapper;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String toString() {
        int i = counter + 69;
        int i2 = seed = i % 128;
        String str = this.name;
        int i4 = i2 + 1;
        counter = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) == 1) {
            return str;
        }
        try {
            int i5 = 53 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        int i = seed + 41;
        counter = i % 128;
        if ((this == obj ? 8 : 14) != 14) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            int i3 = seed + 89;
            counter = i3 % 128;
            return false;
        }
        EmptyResult emptyResult = (EmptyResult) obj;
        String str = this.name;
        // Names are compared null-safely: two null names are equal, and a null name against a
        // non-null name is not.
        if ((str != null ? 10 : 67) != 10) {
            if (emptyResult.name != null) {
                return false;
            }
            int i5 = seed + 79;
            counter = i5 % 128;
            return true;
        }
        int i7 = counter + 71;
        seed = i7 % 128;
        int z = i7 % 2 == 0 ? 47 : 92;
        boolean equals = str.equals(emptyResult.name);
        if (z != 92) {
            try {
                int i8 = 62 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        int i = seed + 85;
        counter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            String str = this.name;
            int i2;
            try {
                int i3 = 47 / 0;
                i2 = str != null ? 61 : 52;
            } catch (Throwable th) {
                throw th;
            }
            if (i2 == 52) {
                return 0;
            }
        } else if ((this.name == null ? '#' : 't') == '#') {
            return 0;
        }
        // The hash is the name's own hash, or 0 for a null name, which keeps it consistent with
        // equals.
        int hashCode = this.name.hashCode();
        int i4 = seed + 83;
        counter = i4 % 128;
        return hashCode;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // CharCipher.index is shared static state, so the decode holds CharCipher.lock.
        synchronized (CharCipher.lock) {
            char[] cArr = new char[charArray.length];
            CharCipher.index = 0;
            char[] cArr2 = new char[2];
            // Two chars are decoded per pass, so the input length must be even; an odd length
            // makes charArray[index + 1] throw.
            while (CharCipher.index < charArray.length) {
                cArr2[0] = charArray[CharCipher.index];
                cArr2[1] = charArray[CharCipher.index + 1];
                int i2 = 58224;
                // Sixteen rounds undo the second char and then the first. Each step subtracts a
                // mix of the other char, shifted left by 4 and right by 5, with the key words and
                // a round sum that starts at 58224 and drops by 40503 each round.
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr2[1] = (char) (cArr2[1] - (((keyC + (cArr2[0] << 4)) ^ (cArr2[0] + i2)) ^ (keyD + (cArr2[0] >>> 5))));
                    cArr2[0] = (char) (cArr2[0] - (((keyA + (cArr2[1] << 4)) ^ (cArr2[1] + i2)) ^ (keyB + (cArr2[1] >>> 5))));
                    i2 -= 40503;
                }
                cArr[CharCipher.index] = cArr2[0];
                cArr[CharCipher.index + 1] = cArr2[1];
                CharCipher.index += 2;
            }
            // Output is cut to the requested length i or to the decoded length, whichever is
            // smaller.
            return new String(cArr, 0, Math.min(i, cArr.length));
        }
    }
}
