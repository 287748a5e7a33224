/*
 * Tests WebViewBridge, which puts its own WebViewClient and WebChromeClient on a WebView and
 * passes their calls both to listeners and to any clients the app had set. The tests read the
 * installed clients back through Robolectric shadows and call them directly, as a WebView would.
 * Recorder logs listener events as strings, and AppClient logs the app's own client calls, so
 * comparing both lists shows which side received each URL or page event. getInstance is expected
 * to return one bridge per WebView, while WebViewHelper can still find the app's client behind the
 * wrapper.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {
    /**
     * A URL with this prefix counts as a bridge call: at 235, "sdkbridge:" arrives as the sender
     * and the rest, "hello", as the data.
     */
    private static final String BRIDGE = "sdkbridge:";

    private static final class Recorder implements WebViewEventListener {
        final List<String> events = new ArrayList<>();

        @Override public void onPageStateChanged(WebView webView) { events.add("state"); }
        @Override public void onBridgeCall(WebView webView, String sender, String data) { events.add("bridge " + sender + " " + data); }
        @Override public void onUrlChanged(WebView webView, String url, boolean isPageChanged) { events.add("url " + url + " " + isPageChanged); }
        @Override public void onPrompt(WebView webView, String data) { events.add("prompt " + data); }
    }

    private static final class AppClient extends WebViewClient {
        final List<String> events = new ArrayList<>();

        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) { events.add("start " + url); }
        @Override public void onPageFinished(WebView view, String url) { events.add("finish " + url); }
        /**
         * Returning false leaves the load to the WebView, so a wrapper that passes this answer
         * back returns false, as at 256.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) { events.add("override " + url); return false; }
        /**
         * Both overloads log in the same form, so a test sees one "override" entry whichever
         * overload the wrapper calls.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            events.add("override " + request.getUrl());
            return false;
        }
    }

    /**
     * A main-frame GET request carrying the given URL, for the WebResourceRequest overload of
     * shouldOverrideUrlLoading.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void load(WebView webView, String url) {
        webView.loadUrl(url);
        // Runs the work queued on the main looper, so the load's client callbacks have happened
        // before the caller asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBridgeUrlReachesTheListenerAsABridgeCallAndNotTheAppsClient() {
        WebView webView = new WebView(activity);
        AppClient app = new AppClient();
        webView.setWebViewClient(app);
        Recorder listener = new Recorder();
        // true enables the bridge; the listener is added after getInstance has replaced the
        // WebView's client.
        WebViewBridge.getInstance(webView, BRIDGE, true).addListener(listener);

        // The shadow returns the client now installed on the WebView, the bridge's rather than the
        // app's; true means the WebView is not to load the bridge URL.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, BRIDGE + "hello"));

        assertEquals(Collections.singletonList("bridge " + BRIDGE + " hello"), listener.events);
        // The app's client never sees a bridge URL.
        assertTrue(app.events.isEmpty());
    }

    @Test
    public void otherUrlsReachTheListenerAsUrlChangesAndTheAppsClientKeepsItsEvents() {
        WebView webView = new WebView(activity);
        AppClient app = new AppClient();
        webView.setWebViewClient(app);
        Recorder listener = new Recorder();
        WebViewBridge.getInstance(webView, BRIDGE, true).addListener(listener);
        // Makes the shadow run the page-load client callbacks on each later loadUrl, so load()
        // reaches onPageStarted and onPageFinished.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();

        load(webView, "https://example.com/a");
        // started, progress 100, finished
        assertEquals(Arrays.asList("state", "state", "state"), listener.events);
        assertEquals(Arrays.asList("start https://example.com/a", "finish https://example.com/a"), app.events);

        listener.events.clear();
        app.events.clear();
        WebViewClient installed = shadowOf(webView).getWebViewClient();
        // A change of fragment only, from .../a to .../a#next, is reported with isPageChanged
        // false; at 268, .../c after .../b gives true.
        assertFalse(installed.shouldOverrideUrlLoading(webView, request("https://example.com/a#next")));
        assertEquals(Collections.singletonList("url https://example.com/a#next false"), listener.events);
        // handed on to the app's client, not opened by the SDK
        assertEquals(Collections.singletonList("override https://example.com/a#next"), app.events);
        // With an app client present, the URL is left to that client and no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        listener.events.clear();
        load(webView, "https://example.com/b");
        // full progress is told for the first load only
        assertEquals(Arrays.asList("state", "state"), listener.events);
        listener.events.clear();
        installed.shouldOverrideUrlLoading(webView, "https://example.com/c");
        assertEquals(Collections.singletonList("url https://example.com/c true"), listener.events);
    }

    @Test
    public void withoutAnAppClientOnlyAnEnabledBridgeOpensOtherUrlsAsIntents() {
        WebView disabledView = new WebView(activity);
        // false disables the bridge, and no listener is added.
        WebViewBridge.getInstance(disabledView, BRIDGE, false);
        // The disabled bridge returns false, so the WebView loads the URL itself, and it starts
        // nothing.
        assertFalse(shadowOf(disabledView).getWebViewClient().shouldOverrideUrlLoading(disabledView, "https://example.com/x"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        WebView webView = new WebView(activity);
        Recorder listener = new Recorder();
        WebViewBridge.getInstance(webView, BRIDGE, true).addListener(listener);
        // When enabled and no app client is set, the bridge returns true because it has opened the
        // URL itself.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/x"));

        assertEquals(Collections.singletonList("url https://example.com/x false"), listener.events);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/x"), started.getData());
        // No component is set, so the intent is implicit and the system picks the app that handles
        // it.
        assertNull(started.getComponent());
    }

    @Test
    public void promptsReachTheListenerAndStillTheAppsChromeClient() {
        WebView webView = new WebView(activity);
        List<String> appPrompts = new ArrayList<>();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                appPrompts.add(message);
                return true;
            }
        });
        Recorder listener = new Recorder();
        WebViewBridge.getInstance(webView, BRIDGE, true).addListener(listener);

        // The true here is the app's chrome client's answer, passed back by the wrapper.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "https://example.com/", "ping", "", null));

        assertEquals(Collections.singletonList("prompt ping"), listener.events);
        assertEquals(Collections.singletonList("ping"), appPrompts);
    }

    @Test
    public void getWebViewClientFindsTheAppsClientAndBridgingAgainKeepsIt() {
        WebView webView = new WebView(activity);
        AppClient app = new AppClient();
        webView.setWebViewClient(app);
        // Before bridging, the helper returns the app's client itself and reports the client as
        // not wrapped.
        assertSame(app, WebViewHelper.getWebViewClient(webView));
        assertFalse(WebViewHelper.isWebViewClientWrapped(webView));

        WebViewBridge bridge = WebViewBridge.getInstance(webView, BRIDGE, true);
        // A second getInstance on the same WebView returns the bridge already made rather than
        // wrapping its own client.
        assertSame(bridge, WebViewBridge.getInstance(webView, BRIDGE, true));
        assertTrue(WebViewHelper.isWebViewClientWrapped(webView));
        // The bridge's client holds the app's client inside it.
        assertSame(app, bridge.getClient().getClient());

        // Attaching again leaves the installed wrapper pointing at the app's client, not at a
        // previous wrapper.
        bridge.attachClient();
        WebViewClientWrapper wrapper = (WebViewClientWrapper) WebViewHelper.getWebViewClient(webView);
        assertSame(app, wrapper.getAppClient());
        assertSame(app, bridge.getClient().getClient());
    }
}
