package com.ironsource.adqualitysdk.sdk.internal;

import android.util.Base64;

/**
 * Base64 (standard alphabet, padded, on one line) for data put into a URL that a page decodes.
 */
final class BytesEncoder {

    private BytesEncoder() {
    }

    static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
