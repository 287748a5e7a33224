/*
 * Routes WebView callbacks to two clients. Each URL-load decision and each page start and finish
 * goes to the SDK's client ahead of the app's client. Every other callback goes to the app's
 * client alone. When no app client is set, callbacks that have a WebViewClient default fall back
 * to super; the rest do nothing or return null. Both clients are fixed at construction and either
 * may be null. getAppClient lets WebViewHolder unwrap an existing wrapper, so replacing the SDK's
 * client never stacks wrappers.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Set on a WebView in place of the app's client: page starts, finishes and URL loads go to the SDK's client first,
 * then to the app's; a URL load the SDK's client takes is not handed on. Every other event goes to the app's client
 * alone, or gets WebViewClient's own handling where the app set none.
 */
final class WebViewClientWrapper extends WebViewClient {
    /**
     * Null when the WebView had no client; every forwarding method checks it before calling.
     */
    private final WebViewClient appClient;
    /**
     * Null-checked as well, so a wrapper built without an SDK client simply passes page and URL
     * events to the app's client.
     */
    private final WebViewClient bridgeClient;

    /**
     * @param appClient    the client the app had set (null if none)
     * @param bridgeClient the SDK's client
     */
    WebViewClientWrapper(WebViewClient appClient, WebViewClient bridgeClient) {
        this.appClient = appClient;
        this.bridgeClient = bridgeClient;
    }

    /**
     * WebViewHolder reads this when it finds a wrapper already on the WebView, so a new wrapper
     * gets the app's client again rather than the old wrapper.
     */
    final WebViewClient getAppClient() {
        return appClient;
    }

    /**
     * The SDK's client is asked first, and a true answer returns at once, so a URL it takes never
     * reaches the app's client. Otherwise the app's answer decides, and with no app client the
     * result is false, so the WebView loads the URL itself.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (bridgeClient != null && bridgeClient.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        return appClient != null && appClient.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Same order as the String overload, for the request-based callback.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (bridgeClient != null && bridgeClient.shouldOverrideUrlLoading(view, request)) {
            return true;
        }
        return appClient != null && appClient.shouldOverrideUrlLoading(view, request);
    }

    /**
     * The SDK's client sees the start before the app's client, so its page state is updated before
     * the app reacts to the same event.
     */
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (bridgeClient != null) {
            bridgeClient.onPageStarted(view, url, favicon);
        }
        if (appClient != null) {
            appClient.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Same SDK-then-app order as onPageStarted.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        if (bridgeClient != null) {
            bridgeClient.onPageFinished(view, url);
        }
        if (appClient != null) {
            appClient.onPageFinished(view, url);
        }
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        if (appClient != null) {
            appClient.onLoadResource(view, url);
        }
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        if (appClient != null) {
            appClient.onPageCommitVisible(view, url);
        }
    }

    /**
     * Only the app's client may supply a response, and the SDK's client is never asked; null lets
     * the WebView load the resource normally.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return appClient != null ? appClient.shouldInterceptRequest(view, url) : null;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return appClient != null ? appClient.shouldInterceptRequest(view, request) : null;
    }

    /**
     * Without an app client, WebViewClient's default answers the pending messages instead of
     * leaving them unanswered.
     */
    @Override
    public final void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        if (appClient != null) {
            appClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    /**
     * Load errors reach only the app's client; with none set, nothing happens here.
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (appClient != null) {
            appClient.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (appClient != null) {
            appClient.onReceivedError(view, request, error);
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (appClient != null) {
            appClient.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if (appClient != null) {
            appClient.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (appClient != null) {
            appClient.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    /**
     * With no app client, the SSL error gets WebViewClient's default handling, which cancels the
     * load; the SDK's client has no say.
     */
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (appClient != null) {
            appClient.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        if (appClient != null) {
            appClient.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        if (appClient != null) {
            appClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    /**
     * Returns the app client's answer, or else WebViewClient's default; true keeps the key event
     * from the WebView.
     */
    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return appClient != null ? appClient.shouldOverrideKeyEvent(view, event) : super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        if (appClient != null) {
            appClient.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public final void onScaleChanged(WebView view, float oldScale, float newScale) {
        if (appClient != null) {
            appClient.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public final void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        if (appClient != null) {
            appClient.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    /**
     * The app's answer tells the WebView whether the lost renderer was handled; with no app
     * client, the default result applies.
     */
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return appClient != null ? appClient.onRenderProcessGone(view, detail) : super.onRenderProcessGone(view, detail);
    }

    /**
     * Threat hits go only to the app's client, or else to WebViewClient's default response.
     */
    @Override
    public final void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        if (appClient != null) {
            appClient.onSafeBrowsingHit(view, request, threatType, callback);
        } else {
            super.onSafeBrowsingHit(view, request, threatType, callback);
        }
    }
}
