/*
 * Base node for two-operand expressions. It stores a left and a right AdResult operand, and each
 * subclass supplies the operator text through getOperator. Subclasses such as
 * NumericBinaryExpression add evaluation by reading the operands through getLeft and getRight.
 * toString renders the left operand, a decoded separator, the operator, the separator again and
 * the right operand. equals and hashCode compare by exact runtime class and then by both operands,
 * with null operands allowed. The separator comes from decryptString, which works on the shared
 * CipherCore fields and so runs under CipherCore.lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public abstract class BinaryExpression extends AdResult {
    private static int counter = 1;
    /**
     * Round-key table for decryptString. It is cloned on each call, and any block that gets
     * decoded reads entries 0 through 17, so a non-empty table needs at least 18 entries.
     */
    private static int[] keys = new int[0];
    private static int seed;
    private AdResult left;
    private AdResult right;

    /**
     * Text that toString places between the two operands. It plays no part in equals or hashCode,
     * which use the runtime class instead.
     */
    public abstract String getOperator();

    /**
     * Operands are stored as given and may be null; equals and hashCode handle null on either
     * side.
     */
    public BinaryExpression(AdResult adResult, AdResult adResult2, ParseContext parseContext) {
        super(parseContext);
        this.left = adResult;
        this.right = adResult2;
    }

    public final AdResult getLeft() {
        int i = seed + 101;
        counter = i % 128;
        AdResult adResult;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            adResult = this.left;
            try {
                ((BinaryExpression) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            adResult = this.left;
        }
        int i2 = counter + 3;
        seed = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) == 1) {
            return adResult;
        }
        try {
            int i3 = 93 / 0;
            return adResult;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final AdResult getRight() {
        int i = seed;
        int i2 = i + 11;
        counter = i2 % 128;
        AdResult adResult = this.right;
        int i4 = i + 59;
        counter = i4 % 128;
        return adResult;
    }

    @Override
    public String toString() {
        // The same encoded constant is decoded on both sides, so the operator is framed by
        // identical separators. Each operand appears through its own toString, and a null operand
        // appends the text null.
        String sb = new StringBuilder().append(this.left).append(decryptString(new int[]{1093892438, -1714861045}, TextUtils.indexOf("", "", 0) + 1).intern()).append(getOperator()).append(decryptString(new int[]{1093892438, -1714861045}, 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()).append(this.right).toString();
        int i = seed + 67;
        counter = i % 128;
        if ((i % 2 == 0 ? '^' : '.') != '^') {
            return sb;
        }
        try {
            int length = ((Object[]) null).length;
            return sb;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public boolean equals(Object obj) {
        int i = 1;
        if ((this == obj ? 24 : '\\') == 24) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps two subclasses apart even when
        // their operands match, for example two nodes with different operators over the same
        // operands.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BinaryExpression binaryExpression = (BinaryExpression) obj;
        AdResult adResult = this.left;
        // Left operands are compared null-safely: both null counts as a match, and one null
        // against a non-null operand is a mismatch.
        if (adResult != null) {
            if (!adResult.equals(binaryExpression.left)) {
                return false;
            }
        } else if (binaryExpression.left != null) {
            return false;
        }
        AdResult adResult2 = this.right;
        if (adResult2 != null) {
            int i2 = counter + 85;
            seed = i2 % 128;
            if (i2 % 2 == 0) {
                i = 0;
            }
            boolean equals = adResult2.equals(binaryExpression.right);
            if (i != 0) {
                try {
                    ((BinaryExpression) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return equals;
        } else if (binaryExpression.right == null) {
            return true;
        } else {
            int i3 = counter + 3;
            seed = i3 % 128;
            return false;
        }
    }

    @Override
    public int hashCode() {
        int i = seed;
        int i2 = i + 79;
        counter = i2 % 128;
        int i3 = 0;
        int i4;
        if (i2 % 2 == 0) {
            AdResult adResult = this.left;
            int i5;
            try {
                int length = ((Object[]) null).length;
                i5 = adResult != null ? 0 : 1;
            } catch (Throwable th) {
                throw th;
            }
            if (i5 == 1) {
                i4 = 0;
                AdResult adResult2 = this.right;
                return (i4 * 31) + ((adResult2 != null ? 56 : 57) != 57 ? adResult2.hashCode() : i3);
            }
        } else if ((this.left != null ? 63 : 17) != 63) {
            // A null left operand contributes 0, so the result is just the right operand's hash,
            // or 0 if that is null too.
            i4 = 0;
            AdResult adResult2 = this.right;
            return (i4 * 31) + ((adResult2 != null ? 56 : 57) != 57 ? adResult2.hashCode() : i3);
        }
        i += 9;
        counter = i % 128;
        if (i % 2 == 0) {
            i4 = this.left.hashCode();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            i4 = this.left.hashCode();
        }
        AdResult adResult3 = this.right;
        // The hash is the left hash times 31 plus the right hash, with 0 for a null side; for a
        // left hash of 3 and a right hash of 5 the result is 3*31+5 = 98.
        return (i4 * 31) + ((adResult3 != null ? 56 : 57) != 57 ? adResult3.hashCode() : i3);
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(int[] iArr, int i) {
        String str;
        // CipherCore.index, left and right are shared static fields, so the whole decode holds the
        // lock to keep concurrent callers from overwriting each other's working state.
        synchronized (CipherCore.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[(iArr.length << 1)];
            // This is a working copy of the key table and is the array handed to rotateKeys, so
            // keys itself is never passed to it.
            int[] iArr2 = keys.clone();
            CipherCore.index = 0;
            // Each pass decodes one 64-bit block taken from two consecutive ints, so the input
            // length is expected to be even. The loop stops at the shorter of the input and the
            // key table.
            while (CipherCore.index < Math.min(iArr.length, keys.length)) {
                // Splitting each int into high and low 16-bit chars and then recombining them
                // yields the same two 32-bit halves, left and right.
                cArr[0] = (char) (iArr[CipherCore.index] >> 16);
                cArr[1] = (char) iArr[CipherCore.index];
                cArr[2] = (char) (iArr[CipherCore.index + 1] >> 16);
                cArr[3] = (char) iArr[CipherCore.index + 1];
                CipherCore.left = (cArr[0] << 16) + cArr[1];
                CipherCore.right = (cArr[2] << 16) + cArr[3];
                CipherCore.rotateKeys(iArr2);
                // Sixteen rounds run here: each XORs left with the next round key, mixes it into
                // right, and then swaps the halves.
                for (int i2 = 0; i2 < 16; i2++) {
                    CipherCore.right = CipherCore.mix(CipherCore.left ^= iArr2[i2]) ^ CipherCore.right;
                    int i3 = CipherCore.right;
                    CipherCore.right = CipherCore.left;
                    CipherCore.left = i3;
                }
                // The swap from the last round is undone before the final key words 16 and 17 are
                // XORed in.
                int i4 = CipherCore.right;
                CipherCore.right = CipherCore.left;
                CipherCore.left = i4;
                CipherCore.right ^= iArr2[16];
                CipherCore.left ^= iArr2[17];
                cArr[0] = (char) (CipherCore.left >>> 16);
                cArr[1] = (char) CipherCore.left;
                cArr[2] = (char) (CipherCore.right >>> 16);
                cArr[3] = (char) CipherCore.right;
                CipherCore.rotateKeys(iArr2);
                // Block index i writes its four chars starting at offset 2*i. Because index steps
                // by 2, each block lands four chars after the previous one; for example, index 2
                // fills chars 4 to 7.
                cArr2[CipherCore.index << 1] = cArr[0];
                cArr2[(CipherCore.index << 1) + 1] = cArr[1];
                cArr2[(CipherCore.index << 1) + 2] = cArr[2];
                cArr2[(CipherCore.index << 1) + 3] = cArr[3];
                CipherCore.index += 2;
            }
            // The result is cut to the requested length i or to the number of chars decoded,
            // whichever is smaller.
            str = new String(cArr2, 0, Math.min(i, CipherCore.index << 1));
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
