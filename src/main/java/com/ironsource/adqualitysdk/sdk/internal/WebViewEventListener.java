package com.ironsource.adqualitysdk.sdk.internal;

import android.webkit.WebView;

/**
 * Told by a {@link WebViewBridge} of what happens in its WebView.
 */
public interface WebViewEventListener {

    /** A page started or finished loading, or its progress reached 100. */
    void onPageStateChanged(WebView webView);

    /** The page loaded a URL that begins with the bridge name {@code sender}; {@code data} is the rest of it. */
    void onBridgeCall(WebView webView, String sender, String data);

    /** The page is going to another URL; {@code isPageChanged} tells whether the page itself changed. */
    void onUrlChanged(WebView webView, String url, boolean isPageChanged);

    /** The page asked for a JS prompt with the message {@code data}. */
    void onPrompt(WebView webView, String data);
}
