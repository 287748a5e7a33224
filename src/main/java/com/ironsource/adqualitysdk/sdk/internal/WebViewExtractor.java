package com.ironsource.adqualitysdk.sdk.internal;

import android.webkit.WebView;

/**
 * Gets what a WebView holds for the views tracking it.
 */
abstract class WebViewExtractor {

    abstract Object extract(WebView view);
}
