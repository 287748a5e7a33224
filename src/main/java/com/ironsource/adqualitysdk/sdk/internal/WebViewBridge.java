/*
 * Gives each web view a single bridge, kept in a static map with weak keys. The bridge installs
 * its own page client and chrome client through a holder. Those clients call back into its four
 * event methods, which fan each event out to the registered listeners. attachClient and
 * attachChromeClient install fresh clients again, whose tracking state starts empty.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewBridge implements WebViewEventListener
{
    String bridgeName;
    boolean enabled;
    WebViewHolder webViewHolder;
    private Set<WebViewEventListener> listeners;
    /**
     * Keyed by web view with weak keys, and shared by every bridge in the process.
     */
    private static Map<WebView, WebViewBridge> instances = new WeakHashMap<>();

    private WebViewBridge(WebView webView, String formatId, boolean enabled)
    {
        listeners = new HashSet<>();
        bridgeName = formatId;
        webViewHolder = new WebViewHolder(webView);
        this.enabled = enabled;
        webViewHolder.setWebViewClient(new BridgeWebViewClient(this));
        webViewHolder.setChromeClient(new BridgeChromeClient(this));
    }

    /**
     * Only the first call for a view uses formatId and enabled; later calls return the existing
     * bridge unchanged, even when passed other arguments.
     */
    public static WebViewBridge getInstance(WebView view, String formatId, boolean enabled)
    {
        WebViewBridge bridge = instances.get(view);
        if (bridge == null)
        {
            bridge = new WebViewBridge(view, formatId, enabled);
            instances.put(view, bridge);
        }
        return bridge;
    }

    public final void attachClient()
    {
        // A new client starts with cleared load flags and no recorded original URL.
        webViewHolder.setWebViewClient(new BridgeWebViewClient(this));
    }

    public final void attachChromeClient()
    {
        webViewHolder.setChromeClient(new BridgeChromeClient(this));
    }

    public final void addListener(WebViewEventListener listener) { listeners.add(listener); }

    public final void removeListener(WebViewEventListener listener) { listeners.remove(listener); }

    public final boolean isReady()
    {
        return webViewHolder.isReady();
    }

    public final WebView getWebView()
    {
        return webViewHolder.getWebView();
    }

    public final ClientHolder getClient()
    {
        return webViewHolder.getClientHolder();
    }

    @Override
    public final void onPageStateChanged(WebView webView)
    {
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without disturbing this loop.
        Set<WebViewEventListener> listeners = new HashSet<>(this.listeners);
        for (WebViewEventListener listener : listeners)
        {
            if (listener != null)
            {
                listener.onPageStateChanged(webView);
            }
        }
    }

    @Override
    public final void onBridgeCall(WebView webView, String sender, String data)
    {
        Set<WebViewEventListener> listeners = new HashSet<>(this.listeners);
        for (WebViewEventListener listener : listeners)
        {
            if (listener != null)
            {
                listener.onBridgeCall(webView, sender, data);
            }
        }
    }

    @Override
    public final void onUrlChanged(WebView webView, String url, boolean isPageChanged)
    {
        Set<WebViewEventListener> listeners = new HashSet<>(this.listeners);
        for (WebViewEventListener listener : listeners)
        {
            if (listener != null)
            {
                listener.onUrlChanged(webView, url, isPageChanged);
            }
        }
    }

    @Override
    public final void onPrompt(WebView webView, String data)
    {
        Set<WebViewEventListener> listeners = new HashSet<>(this.listeners);
        for (WebViewEventListener listener : listeners)
        {
            if (listener != null)
            {
                listener.onPrompt(webView, data);
            }
        }
    }
}
