package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.ImageFormat;
import android.view.MotionEvent;

public final class StringDecryptor {
    private String prefix = decodeString((byte) (41 - MotionEvent.axisFromString("")), "",24).intern();
    private String suffix = decodeString((byte)49, "",22).intern();
    private String value = decodeString((byte)123, "",15).intern();

    public final String concat(String localData) {
        StringBuilder builder = new StringBuilder();
        String data = prefix != null ? prefix : "";
        StringBuilder stringBuilder = builder.append(data).append(decodeString((byte)40, "",1).intern()).append(localData != null ? (localData) : "");
        return stringBuilder.toString();
    }

    public final String getPrefix() {
        String res = prefix;
        return res;
    }

    public final String getSuffix() {
        String res = suffix;
        return res;
    }

    public final String getValue() {
        String res = value;
        return res;
    }

    // Decodes an obfuscated string constant using a pair-substitution grid.
    private static String decodeString(byte shift, String data, int length) {
        char[] chars = data != null ? data.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] tableCopy = table;
            char width = mask;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                CipherState.index = 0;
                while (CipherState.index < length) {
                    CipherState.first = chars[CipherState.index];
                    CipherState.second = chars[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        result[CipherState.index] = (char) (CipherState.first - shift);
                        result[CipherState.index + 1] = (char) (CipherState.second - shift);
                    } else {
                        CipherState.row = CipherState.first / width;
                        CipherState.col = CipherState.first % width;
                        CipherState.row2 = CipherState.second / width;
                        CipherState.col2 = CipherState.second % width;
                        if (CipherState.col == CipherState.col2) {
                            CipherState.row = (CipherState.row + width - 1) % width;
                            CipherState.row2 = (CipherState.row2 + width - 1) % width;
                            int i1 = CipherState.row * width + CipherState.col;
                            int i2 = CipherState.row2 * width + CipherState.col2;
                            result[CipherState.index] = tableCopy[i1];
                            result[CipherState.index + 1] = tableCopy[i2];
                        } else if (CipherState.row == CipherState.row2) {
                            CipherState.col = (CipherState.col + width - 1) % width;
                            CipherState.col2 = (CipherState.col2 + width - 1) % width;
                            int i1 = CipherState.row * width + CipherState.col;
                            int i2 = CipherState.row2 * width + CipherState.col2;
                            result[CipherState.index] = tableCopy[i1];
                            result[CipherState.index + 1] = tableCopy[i2];
                        } else {
                            int i1 = CipherState.row * width + CipherState.col2;
                            int i2 = CipherState.row2 * width + CipherState.col;
                            result[CipherState.index] = tableCopy[i1];
                            result[CipherState.index + 1] = tableCopy[i2];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            return new String(result);
        }
    }

    static void initStatics() {
        mask = '\u0006';
        table = new char[]{};
    }

    private static int state = 1;
    private static char mask;

    private static int counter =0;
    static {
        state = 1;
        initStatics();

        String d1 = decodeString((byte) (24 - ImageFormat.getBitsPerPixel(0)), "",15).intern();
        state = (counter +5) % 128;
        if ((counter + 5) % 2 == 0) {
            Object[] res = (Object[])null;
            try { int len = res.length; } catch (Throwable ee) { throw ee; }
        }

    }

    private static char[] table;
}
