package com.ironsource.adqualitysdk.sdk.internal;

import android.webkit.WebViewClient;

/**
 * The client the app had set on a WebView before a {@link WebViewBridge} put its own there (null if none).
 */
final class ClientHolder {
    private final WebViewClient client;

    ClientHolder(WebViewClient client) {
        this.client = client;
    }

    final WebViewClient getClient() {
        return client;
    }
}
