/*
 * Forwards two web view signals to the owning bridge: the message of each JavaScript prompt, and a
 * single page-state notification the first time load progress reaches 100.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BridgeChromeClient extends WebChromeClient
{
    private WebViewBridge owner;
    /**
     * Set once and never reset, so later loads that reach 100 percent no longer notify the owner
     * from this client.
     */
    private boolean loadCompleted = false;

    BridgeChromeClient(WebViewBridge owner)
    {
        this.owner = owner;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result)
    {
        owner.onPrompt(webView, message);
        return false;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress)
    {
        if (newProgress == 100 && !loadCompleted)
        {
            loadCompleted = true;
            owner.onPageStateChanged(webView);
        }
    }
}
