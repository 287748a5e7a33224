/*
 * Default WebView extraction: passes the view to ViewUtils.extractFromWebView and returns whatever
 * object it yields.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.webkit.WebView;

final class DefaultWebViewExtractor extends WebViewExtractor {
    @Override
    final Object extract(WebView view) {
        return ViewUtils.extractFromWebView(view);
    }
}
