/*
 * Implements AdNetwork for the YASAds SDK. Each getter returns YASAds.class or values built from
 * interned strings that decode produces at runtime. getKeyPair wraps two decoded strings in a
 * Config.KeyPair, and getConfig wraps one in a Holder. decode works under XorDecoderState.lock,
 * using XorDecoderState.prepare to build a buffer whose first four chars act as the key for the
 * rest.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.yahoo.ads.YASAds;

public final class SdkInfoProvider implements AdNetwork {
    private static long cipherKey = 1426259446910659289L;
    private static int branchIndex = 1;
    private static int branchCounter;

    @Override
    public final String getIdentifier() {
        int i = branchCounter + 19;
        branchIndex = i % 128;
        String intern = decode("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern();
        int i2 = branchCounter + 119;
        branchIndex = i2 % 128;
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = branchCounter + 79;
        int i1 = i % 128;
        branchIndex = i1;
        Class<YASAds> cls;
        if ((i % 2 == 0 ? 73 : 4) != 73) {
            cls = YASAds.class;
        } else {
            cls = YASAds.class;
            try {
                int i2 = 25 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        i1 += 9;
        branchCounter = i1 % 128;
        return cls;
    }

    @Override
    public final Config.KeyPair getKeyPair() {
        // The two decoded strings are passed to the KeyPair constructor in this order, so swapping
        // them changes which value is which.
        Config.KeyPair keyPair = new Config.KeyPair(decode("", -TextUtils.indexOf("", '0', 0)).intern(),
                decode("", -TextUtils.lastIndexOf("", '0', 0)).intern());
        int i = branchIndex + 97;
        branchCounter = i % 128;
        return keyPair;
    }

    @Override
    public final AdUnit getConfig() {
        Holder holder = new Holder(decode("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern());
        int i = branchCounter + 87;
        branchIndex = i % 128;
        return holder;
    }

    @Override
    public final String getName() {
        int i = branchIndex + 125;
        branchCounter = i % 128;
        return ((i % 2 != 0 ? 1 : 0) != 0
                ? decode("", 0 - TextUtils.getOffsetBefore("", 1))
                : decode("", TextUtils.getOffsetBefore("", 0) + 1))
                .intern();
    }

    // Decodes an encoded string constant; the first four chars of the prepared buffer act as the key.
    private static String decode(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (XorDecoderState.lock) {
            // The buffer must hold at least four chars: the loop starts at index 4, and the result
            // skips the first four, so a shorter buffer makes the String constructor throw.
            char[] cArr = XorDecoderState.prepare(cipherKey, charArray, i);
            XorDecoderState.index = 4;
            while (XorDecoderState.index < cArr.length) {
                XorDecoderState.offset = XorDecoderState.index - 4;
                // Key chars 0 to 3 are never overwritten because writes start at index 4. Example:
                // index 5 uses cArr[1] and a multiplier of 1, so the mask is cArr[1] ^ cipherKey,
                // keeping the low 16 bits.
                cArr[XorDecoderState.index] = (char) (cArr[XorDecoderState.index] ^ cArr[XorDecoderState.index % 4] ^ XorDecoderState.offset * cipherKey);
                XorDecoderState.index++;
            }
            result = new String(cArr, 4, cArr.length - 4);
        }
        return result;
    }
}
