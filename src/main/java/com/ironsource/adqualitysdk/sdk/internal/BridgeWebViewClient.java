/*
 * Intercepts navigation in a web view for its bridge. URLs that begin with the bridge name are
 * consumed as bridge messages. Other URLs are reported to the owner with a flag saying whether the
 * page changed, judged from the load flags and the first original URL recorded. Page start and
 * finish are forwarded as page-state changes.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BridgeWebViewClient extends WebViewClient
{
    private WebViewBridge owner;
    private boolean pageLoading = false;
    private boolean pageFinished = false;
    private String originalUrl = null;

    BridgeWebViewClient(WebViewBridge owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap icon)
    {
        owner.onPageStateChanged(webView);
        pageLoading = true;
    }

    @Override
    public final void onPageFinished(WebView webView, String url)
    {
        owner.onPageStateChanged(webView);
        pageLoading = false;
        pageFinished = true;
        if (originalUrl == null)
        {
            originalUrl = webView.getOriginalUrl();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url)
    {
        if (handleBridgeUrl(webView, url))
        {
            return true;
        }
        if (originalUrl == null)
        {
            originalUrl = webView.getOriginalUrl();
        }
        // The page-changed flag is computed before the two flags are reset below, so it still
        // reflects the load state left by the previous navigation.
        owner.onUrlChanged(webView, url, isPageChanged(webView));
        pageFinished = true;
        pageLoading = false;
        // When there is no custom client on the holder and the bridge is enabled, the helper's
        // result decides whether the web view loads the URL; otherwise false lets the web view
        // load it.
        if (!hasCustomClient() && owner.enabled)
        {
            return WebViewHelper.openIntentUrl(webView, url);
        }
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request)
    {
        return shouldOverrideUrlLoading(webView, request.getUrl().toString());
    }

    private boolean hasCustomClient()
    {
        ClientHolder holder = owner.webViewHolder.getClientHolder();
        // A client of exactly the platform WebViewClient class counts as no custom client; any
        // subclass counts as custom.
        return holder.getClient() != null && !holder.getClient().getClass().equals(WebViewClient.class);
    }

    private boolean isPageChanged(WebView webView)
    {
        return (pageLoading && pageFinished) ||
                (webView.getOriginalUrl() != null && originalUrl != null && !webView.getOriginalUrl().equals(originalUrl));
    }

    private boolean handleBridgeUrl(WebView webView, String url)
    {
        // Example: with bridge name "b:", the URL "b:ping" passes "ping" to the owner, and
        // returning true keeps the web view from loading it.
        if (url.startsWith(owner.bridgeName))
        {
            originalUrl = webView.getOriginalUrl();
            String message = url.substring(owner.bridgeName.length());
            owner.onBridgeCall(webView, owner.bridgeName, message);
            return true;
        }
        return false;
    }
}
