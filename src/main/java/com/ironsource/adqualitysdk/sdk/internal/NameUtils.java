package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;

public final class NameUtils {
    private NameUtils() {
    }

    // The name under the given namespace ("namespace.name"); the name itself when there is no namespace.
    public static String qualify(String name, String namespace) {
        if (TextUtils.isEmpty(namespace)) {
            return name;
        }
        return namespace + "." + name;
    }
}
