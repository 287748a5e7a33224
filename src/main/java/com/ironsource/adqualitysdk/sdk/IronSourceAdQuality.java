/*
 * An eagerly created singleton that forwards start and segment calls to the internal SdkCore
 * singleton, adding no checks of its own. It also reports a fixed version string.
 */
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.internal.SdkCore;

/**
 * The SDK's public entry: an app starts it here, with a context or an activity.
 */
public final class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0.0";
    private static final IronSourceAdQuality INSTANCE = new IronSourceAdQuality();

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return INSTANCE;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * Passes all three arguments on unchanged, so any checking of them is left to SdkCore.
     */
    public void initialize(Context context, String appKey, ISAdQualityConfig config) {
        SdkCore.getInstance().initialize(context, appKey, config);
    }

    public void setSegment(ISAdQualitySegment segment) {
        SdkCore.getInstance().setSegment(segment);
    }
}
