package com.ironsource.adqualitysdk.sdk.internal;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * Keeps a WebView (weakly, so a bridge kept for it doesn't keep it alive) and puts the SDK's clients on it in
 * wrappers that keep the clients the app had set. Call on the WebView's (main) thread.
 */
final class WebViewHolder {
    private final WeakReference<WebView> webView;
    private ClientHolder clientHolder;

    WebViewHolder(WebView webView) {
        this.webView = new WeakReference<>(webView);
    }

    /** Puts {@code client} on the WebView, in front of the app's client, which still gets its events. */
    final void setWebViewClient(WebViewClient client) {
        WebView view = webView.get();
        if (view == null) {
            return;
        }
        WebViewClient appClient = WebViewHelper.getWebViewClient(view);
        if (appClient instanceof WebViewClientWrapper) {
            appClient = ((WebViewClientWrapper) appClient).getAppClient();
        }
        clientHolder = new ClientHolder(appClient);
        view.setWebViewClient(new WebViewClientWrapper(appClient, client));
    }

    /** Puts {@code client} on the WebView, in front of the app's chrome client, which still gets its events. */
    final void setChromeClient(WebChromeClient client) {
        WebView view = webView.get();
        if (view == null) {
            return;
        }
        WebChromeClient appClient = WebViewHelper.getWebChromeClient(view);
        if (appClient instanceof WebChromeClientWrapper) {
            appClient = ((WebChromeClientWrapper) appClient).getAppClient();
        }
        view.setWebChromeClient(new WebChromeClientWrapper(appClient, client));
    }

    /** Whether the WebView is still there and the SDK's client was put on it. */
    final boolean isReady() {
        return webView.get() != null && clientHolder != null;
    }

    final WebView getWebView() {
        return webView.get();
    }

    /** The client the app had set when the SDK's client was put on the WebView. */
    final ClientHolder getClientHolder() {
        return clientHolder;
    }
}
