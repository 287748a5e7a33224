/*
 * Both clients may be null, and every method checks before it calls. Only the progress and prompt
 * methods consult bridgeClient. Void events with no app client are dropped, except
 * onExceededDatabaseQuota and onPermissionRequest, which fall back to super. The boolean methods
 * return false when there is no app client, which lets the WebView do its default, except
 * onJsTimeout and onConsoleMessage(ConsoleMessage), which return super's result. getAppClient
 * gives back the client that was wrapped.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * Set on a WebView in place of the app's chrome client: progress and JS prompts go to the SDK's client first, then
 * to the app's (a prompt the SDK's client takes is not handed on). Every other event goes to the app's client alone,
 * or gets WebChromeClient's own handling where the app set none.
 */
final class WebChromeClientWrapper extends WebChromeClient {
    /**
     * Null when the app had set no chrome client.
     */
    private final WebChromeClient appClient;
    /**
     * Also checked for null before each use.
     */
    private final WebChromeClient bridgeClient;

    /**
     * @param appClient    the chrome client the app had set (null if none)
     * @param bridgeClient the SDK's chrome client
     */
    WebChromeClientWrapper(WebChromeClient appClient, WebChromeClient bridgeClient) {
        this.appClient = appClient;
        this.bridgeClient = bridgeClient;
    }

    final WebChromeClient getAppClient() {
        return appClient;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // The SDK's client sees each progress value before the app's client does.
        if (bridgeClient != null) {
            bridgeClient.onProgressChanged(view, newProgress);
        }
        if (appClient != null) {
            appClient.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The && stops the app's client from being asked once the SDK's client returns true. For
        // example, the bridge returns false and appClient is null: the result is false, so the
        // WebView shows its own prompt.
        if (bridgeClient != null && bridgeClient.onJsPrompt(view, url, message, defaultValue, result)) {
            return true;
        }
        return appClient != null && appClient.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        if (appClient != null) {
            appClient.onReceivedTitle(view, title);
        }
    }

    @Override
    public final void onReceivedIcon(WebView view, Bitmap icon) {
        if (appClient != null) {
            appClient.onReceivedIcon(view, icon);
        }
    }

    @Override
    public final void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (appClient != null) {
            appClient.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        if (appClient != null) {
            appClient.onShowCustomView(view, callback);
        }
    }

    @Override
    public final void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        if (appClient != null) {
            appClient.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @Override
    public final void onHideCustomView() {
        if (appClient != null) {
            appClient.onHideCustomView();
        }
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // With no app client this returns false, so no new window is made and resultMsg is not
        // sent.
        return appClient != null && appClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public final void onRequestFocus(WebView view) {
        if (appClient != null) {
            appClient.onRequestFocus(view);
        }
    }

    @Override
    public final void onCloseWindow(WebView window) {
        if (appClient != null) {
            appClient.onCloseWindow(window);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // False without an app client lets the WebView show its default alert.
        return appClient != null && appClient.onJsAlert(view, url, message, result);
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return appClient != null && appClient.onJsConfirm(view, url, message, result);
    }

    @Override
    public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return appClient != null && appClient.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
                                              long estimatedDatabaseSize, long totalQuota,
                                              WebStorage.QuotaUpdater quotaUpdater) {
        if (appClient != null) {
            appClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota,
                    quotaUpdater);
        } else {
            // One of the few void events that falls back to WebChromeClient's own handling when no
            // app client exists.
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota,
                    quotaUpdater);
        }
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (appClient != null) {
            appClient.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        if (appClient != null) {
            appClient.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        if (appClient != null) {
            appClient.onPermissionRequest(request);
        } else {
            // With no app client, WebChromeClient's default handling is used.
            super.onPermissionRequest(request);
        }
    }

    @Override
    public final void onPermissionRequestCanceled(PermissionRequest request) {
        if (appClient != null) {
            appClient.onPermissionRequestCanceled(request);
        }
    }

    @Override
    public final boolean onJsTimeout() {
        // With no app client, WebChromeClient's default result is returned, not false.
        return appClient != null ? appClient.onJsTimeout() : super.onJsTimeout();
    }

    @Override
    public final void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if (appClient != null) {
            appClient.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return appClient != null ? appClient.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        // With no app client, no poster Bitmap is supplied.
        return appClient != null ? appClient.getDefaultVideoPoster() : null;
    }

    @Override
    public final View getVideoLoadingProgressView() {
        return appClient != null ? appClient.getVideoLoadingProgressView() : null;
    }

    @Override
    public final void getVisitedHistory(ValueCallback<String[]> callback) {
        if (appClient != null) {
            // With no app client, the callback is never called.
            appClient.getVisitedHistory(callback);
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                           FileChooserParams fileChooserParams) {
        // False with no app client means default handling, and filePathCallback is not kept.
        return appClient != null && appClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
