package com.ironsource.adqualitysdk.sdk.internal;

import java.util.Collections;
import java.util.List;

/**
 * How {@link WebViewHelper} finds the clients set on a WebView: through the WebView's own getters where they answer,
 * otherwise by scanning fields (names to leave out, and how many objects deep to look).
 */
public final class SdkConfig {
    private final boolean wrapperEnabled;
    private final boolean chromeWrapperEnabled;
    private final List<String> clientFields;
    private final int clientDepth;
    private final List<String> chromeFields;
    private final int chromeDepth;

    public SdkConfig() {
        wrapperEnabled = true;
        chromeWrapperEnabled = true;
        clientFields = Collections.emptyList();
        // WebView -> its provider -> the provider's client adapter -> the client
        clientDepth = 3;
        chromeFields = Collections.emptyList();
        // A wrapper around the client, and one object inside it
        chromeDepth = 2;
    }

    /** Whether WebView#getWebViewClient may be used (API 26+). */
    final boolean isWrapperEnabled() {
        return wrapperEnabled;
    }

    /** Whether WebView#getWebChromeClient may be used (API 26+). */
    final boolean isChromeWrapperEnabled() {
        return chromeWrapperEnabled;
    }

    /** Names of fields left out when scanning a WebView. */
    final List<String> getClientFields() {
        return clientFields;
    }

    /** How many objects deep a WebView is scanned. */
    final int getClientDepth() {
        return clientDepth;
    }

    /** Names of fields left out when scanning inside a client found on a WebView. */
    final List<String> getChromeFields() {
        return chromeFields;
    }

    /** How many objects deep a client found on a WebView is scanned. */
    final int getChromeDepth() {
        return chromeDepth;
    }
}
