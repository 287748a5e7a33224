/*
 * Finds the WebViewClient and WebChromeClient currently set on a WebView, and also loads a URL
 * built from an encoded payload and launches intent URIs with their components stripped. Each
 * client comes from the platform getter when the API level, the SDK config and a one-time
 * self-check all allow it. Otherwise it comes from a reflective scan of the WebView's fields. That
 * scan depends on a one-time probe: a throwaway WebView gets known wrapper clients, and the probe
 * records whether each wrapper is held directly by a WebView field or one object deeper. The
 * static flags make every probe and getter check run at most once per process, and later lookups
 * follow the layout the probe recorded.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Never instantiated; every member is static, so all callers share the probe results and cached
 * checks held below.
 */
public final class WebViewHelper {

    /**
     * Multiplier that decodeChars combines with each character's index before XOR-ing it into the
     * output.
     */
    private static long xorKey;
    /**
     * Together with flowState, rewritten on nearly every call as (other counter + constant) % 128,
     * so both stay in 0..127. In most methods their parity only picks between branches doing the
     * same work, but in getWebChromeClient it changes the minimum API level.
     */
    private static int flowSeed = 1;
    /**
     * One of the four 16-bit keys that decodeString mixes into every round.
     */
    private static char teaKey1;
    /**
     * Source characters for decodeChars, read starting from a caller-supplied offset.
     */
    private static char[] cipherData;
    private static char teaKey2;
    private static char teaKey3;
    private static char teaKey0;
    /**
     * Stays true until initProbes makes its single attempt; it is cleared before that attempt, so
     * a failed probe is never retried.
     */
    private static boolean probesPending;
    private static boolean clientCheckPending;
    private static boolean chromeCheckPending;
    /**
     * Cached result of supportsGetWebViewClient, meaningful only once clientCheckPending is false.
     */
    private static boolean clientGetterWorks;
    private static boolean chromeGetterWorks;
    /**
     * Starts as an empty state that reports not done, so findClientField returns null until
     * initProbes replaces it.
     */
    private static ProbeState clientProbe;
    private static ProbeState chromeProbe;
    private static int flowState;

    static {
        // The keys and data must be set before any decode call made by the code below.
        initKeys();
        probesPending = true;
        clientCheckPending = true;
        chromeCheckPending = true;
        clientGetterWorks = false;
        chromeGetterWorks = false;
        clientProbe = new ProbeState();
        chromeProbe = new ProbeState();
        int i = flowSeed + 23;
        flowState = i % 128;
    }

    /**
     * Synchronized on the class; both branches read the same SdkConfig from the AdConfig
     * singleton.
     */
    private static synchronized SdkConfig getConfig() {
        int i = flowState + 47;
        flowSeed = i % 128;
        SdkConfig sdkConfig;
        if (i % 2 == 0) {
            sdkConfig = AdConfig.getInstance().getSdkConfig();
        } else {
            sdkConfig = AdConfig.getInstance().getSdkConfig();
        }
        int i1 = flowSeed + 117;
        flowState = i1 % 128;
        return sdkConfig;
    }

    /**
     * Does nothing for a null view. If the view has a Handler, the URL loads at once; if not, it
     * loads only while getRootView() is non-null.
     */
    public static void loadEncodedUrl(WebView webView, String url) {
        int i = flowSeed + 85;
        int i1 = i % 128;
        flowState = i1;
        if (webView != null) {
            i1 += 89;
            flowSeed = i1 % 128;
            attached: {
                if (i1 % 2 == 0) {
                    Handler handler = webView.getHandler();
                    if (handler != null) {
                        break attached;
                    }
                } else if (webView.getHandler() != null) {
                    break attached;
                }
                int i3 = flowSeed + 73;
                flowState = i3 % 128;
                // Without a handler, only load when the view still has a root
                if (webView.getRootView() == null) {
                    return;
                }
            }
            // The URL is a decoded prefix, then BytesEncoder's encoding of the url bytes in the
            // platform default charset (getBytes() takes no charset), then a decoded suffix.
            webView.loadUrl(new StringBuilder()
                    .append(decodeString("", TextUtils.getTrimmedLength("") + 22).intern())
                    .append(BytesEncoder.encode(url.getBytes()))
                    .append(decodeString("", 4 - (ViewConfiguration.getTouchSlop() >> 8)).intern())
                    .toString());
        }
    }

    /**
     * Returns true once startActivity returns normally. It returns false quietly when the URI
     * cannot be parsed or no activity matches. Any other Throwable, such as the exception from a
     * null webView, is passed to ErrorReporter and also gives false.
     */
    public static boolean openIntentUrl(WebView webView, String url) {
        int i = flowState + 109;
        flowSeed = i % 128;
        Throwable error;
        failed: {
            Context context;
            Intent intent;
            try {
                context = webView.getContext();
                try {
                    // Flag 1 is Intent.URI_INTENT_SCHEME, so "intent:" URIs are parsed into the
                    // full Intent they describe.
                    intent = Intent.parseUri(url, 1);
                } catch (Exception e) {
                    return false;
                }
            } catch (Throwable t) {
                error = t;
                break failed;
            }
            int i2 = flowSeed + 31;
            flowState = i2 % 128;
            boolean odd = i2 % 2 != 0;
            try {
                Intent selector;
                // Strip explicit components so the intent can only reach browsable activities
                if (odd) {
                    intent.addCategory(decodeString("",
                            94 - ViewConfiguration.getKeyRepeatDelay() / 94).intern());
                    intent.setComponent(null);
                    // The selector is cleaned the same way because the system resolves a selector
                    // in place of the main intent, and a component left there would bypass the
                    // stripping above.
                    selector = intent.getSelector();
                    if (selector != null) {
                        selector.addCategory(decodeString("",
                                33 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
                        selector.setComponent(null);
                    }
                } else {
                    intent.addCategory(decodeString("",
                            33 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern());
                    intent.setComponent(null);
                    selector = intent.getSelector();
                    if (selector != null) {
                        selector.addCategory(decodeString("",
                                33 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
                        selector.setComponent(null);
                    }
                }
                // An extra under a decoded key carries the host app's package name to the launched
                // activity.
                intent.putExtra(decodeString("",
                        34 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), context.getPackageName());
                try {
                    // Only ActivityNotFoundException is mapped to a quiet false; any other failure
                    // here falls to the outer catch and is reported.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            } catch (Throwable t) {
                error = t;
                break failed;
            }
            int i4 = flowState + 59;
            flowSeed = i4 % 128;
            return true;
        }
        // Reached only through a "break failed" above; the error is reported and the method
        // answers false instead of throwing.
        ErrorReporter.report(decodeChars(Color.red(0) + 12, ViewConfiguration.getScrollDefaultDelay() >> 16,
                (char) (AndroidCharacter.getMirror('0') + 17899)).intern(),
                decodeString("", 33 - TextUtils.indexOf("", "", 0, 0)).intern(), error, false);
        return false;
    }

    /**
     * The platform getter is used only on API 26+, with the wrapper flag enabled in config, and
     * when the one-time check confirms the getter returns the client that was set. Short-circuit
     * evaluation means the check's throwaway WebView is built only when the first two conditions
     * hold. Otherwise the client is read reflectively.
     */
    public static WebViewClient getWebViewClient(WebView webView) {
        WebViewClient webViewClient;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getConfig().isWrapperEnabled()
                && supportsGetWebViewClient(webView.getContext())) {
            int i = flowSeed + 105;
            flowState = i % 128;
            webViewClient = webView.getWebViewClient();
        } else {
            // A null holder means the probe never completed, no matching field was found, or the
            // lookup threw; all three surface to the caller as a RuntimeException.
            FieldHolder<WebViewClient> holder = findWebViewClientField(webView);
            if (holder == null) {
                throw new RuntimeException(decodeString("",
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 33).intern());
            }
            // The value may still be null when the field exists but no client was set.
            webViewClient = holder.getValue();
        }
        int i = flowState + 75;
        flowSeed = i % 128;
        if (i % 2 == 0) {
        }
        return webViewClient;
    }

    /**
     * Same strategy as getWebViewClient, but gated by the chrome wrapper flag and the chrome
     * getter self-check, with a reflective fallback that throws when no field is found.
     */
    public static WebChromeClient getWebChromeClient(WebView webView) {
        int i = flowState + 15;
        flowSeed = i % 128;
        useField: {
            // Counter parity decides whether API 26 or API 30 is the minimum before the platform
            // getter is tried.
            if (i % 2 != 0 ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.O : Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                int i1 = flowState + 85;
                flowSeed = i1 % 128;
                if (getConfig().isChromeWrapperEnabled()) {
                    int i3 = flowState + 57;
                    flowSeed = i3 % 128;
                    if (i3 % 2 == 0) {
                        boolean supported = supportsGetWebChromeClient(webView.getContext());
                        if (!supported) {
                            break useField;
                        }
                    } else if (!supportsGetWebChromeClient(webView.getContext())) {
                        break useField;
                    }
                    int i4 = flowState + 3;
                    flowSeed = i4 % 128;
                    if (i4 % 2 == 0) {
                        WebChromeClient webChromeClient = webView.getWebChromeClient();
                        return webChromeClient;
                    }
                    return webView.getWebChromeClient();
                }
            }
        }
        FieldHolder<WebChromeClient> holder = findWebChromeClientField(webView);
        if (holder == null) {
            throw new RuntimeException(decodeChars(Color.blue(0) + 35, View.resolveSize(0, 0) + 12,
                    (char) Color.argb(0, 0, 0, 0)).intern());
        }
        return holder.getValue();
    }

    /**
     * Propagates any RuntimeException from getWebViewClient. It is true only if the current client
     * is a WebViewClientWrapper or a subclass of it, and false for a null client.
     */
    public static boolean isWebViewClientWrapped(WebView webView) {
        int i = flowSeed + 35;
        flowState = i % 128;
        boolean wrapped = getWebViewClient(webView) instanceof WebViewClientWrapper;
        int i2 = flowState + 117;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return wrapped;
    }

    /**
     * initProbes runs first, so the first reflective lookup triggers probing with this view's
     * context.
     */
    private static FieldHolder<WebViewClient> findWebViewClientField(WebView webView) {
        int i = flowSeed + 49;
        flowState = i % 128;
        initProbes(webView.getContext());
        FieldHolder<WebViewClient> holder = findClientField(webView, webViewClientFilter(), clientProbe);
        int i2 = flowState + 5;
        flowSeed = i2 % 128;
        return holder;
    }

    /**
     * Shares initProbes with the client lookup, so one throwaway WebView probes both client kinds.
     */
    private static FieldHolder<WebChromeClient> findWebChromeClientField(WebView webView) {
        int i = flowState + 47;
        flowSeed = i % 128;
        FieldHolder<WebChromeClient> holder;
        if (i % 2 != 0) {
            initProbes(webView.getContext());
            holder = findClientField(webView, webChromeClientFilter(), chromeProbe);
        } else {
            initProbes(webView.getContext());
            holder = findClientField(webView, webChromeClientFilter(), chromeProbe);
        }
        int i1 = flowState + 47;
        flowSeed = i1 % 128;
        if (i1 % 2 != 0) {
            return holder;
        }
        return holder;
    }

    /**
     * Builds one throwaway WebView, installs wrappers around empty anonymous clients, then records
     * where each wrapper lands. If anything throws, the error is reported and both ProbeStates
     * stay not done, so every later reflective lookup returns null.
     */
    private static void initProbes(Context context) {
        int i = flowState + 123;
        flowSeed = i % 128;
        if (probesPending) {
            probesPending = false;
            try {
                WebView webView = new WebView(context);
                WebViewClientWrapper webViewClientWrapper = new WebViewClientWrapper(null, new WebViewClient() {
                });
                webView.setWebViewClient(webViewClientWrapper);
                WebChromeClientWrapper webChromeClientWrapper = new WebChromeClientWrapper(null, new WebChromeClient() {
                });
                webView.setWebChromeClient(webChromeClientWrapper);
                // Each probe uses its own exact-type filter, so the layouts of the WebViewClient
                // and WebChromeClient fields are learned independently.
                clientProbe = probe(webView, webViewClientWrapper, webViewClientFilter());
                chromeProbe = probe(webView, webChromeClientWrapper, webChromeClientFilter());
            } catch (Throwable th) {
                float minVolume = AudioTrack.getMinVolume();
                ErrorReporter.report(decodeChars((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12,
                        TextUtils.getOffsetBefore("", 0),
                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 17947)).intern(),
                        decodeString("", 31 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), th, false);
                return;
            }
            int i2 = flowState + 55;
            flowSeed = i2 % 128;
            if (i2 % 2 == 0) {
            }
        }
    }

    // Checks once whether WebView#getWebViewClient returns the client that was set
    private static boolean supportsGetWebViewClient(Context context) {
        // The flag is cleared before the WebView is built, so if construction throws, the
        // exception reaches the caller, clientGetterWorks stays false and the check is never
        // repeated.
        if (clientCheckPending) {
            boolean works = false;
            clientCheckPending = false;
            WebView webView = new WebView(context);
            WebViewClientWrapper webViewClientWrapper = new WebViewClientWrapper(null, new WebViewClient() {
            });
            webView.setWebViewClient(webViewClientWrapper);
            // This is an identity comparison: a getter that returns a copy or another wrapper
            // counts as unsupported.
            if (webViewClientWrapper == webView.getWebViewClient()) {
                works = true;
            } else {
                int i = flowState + 27;
                flowSeed = i % 128;
            }
            clientGetterWorks = works;
        }
        boolean result = clientGetterWorks;
        int i = flowState + 25;
        flowSeed = i % 128;
        return result;
    }

    // Checks once whether WebView#getWebChromeClient returns the client that was set
    private static boolean supportsGetWebChromeClient(Context context) {
        // Same one-shot pattern as the client check; if the WebView constructor throws,
        // chromeGetterWorks keeps its false default for good.
        if (chromeCheckPending) {
            boolean works = false;
            chromeCheckPending = false;
            WebView webView = new WebView(context);
            WebChromeClientWrapper webChromeClientWrapper = new WebChromeClientWrapper(null, new WebChromeClient() {
            });
            webView.setWebChromeClient(webChromeClientWrapper);
            if (webChromeClientWrapper != webView.getWebChromeClient()) {
                int i = flowSeed + 9;
                flowState = i % 128;
            } else {
                int i = flowSeed + 29;
                flowState = i % 128;
                works = true;
            }
            chromeGetterWorks = works;
        }
        return chromeGetterWorks;
    }

    // Finds whether the client is held directly by a WebView field or one object deeper
    private static <T> ProbeState probe(WebView webView, T originalClient, FieldFilter fieldFilter) {
        // A fresh state that is not done; it stays that way if neither scan reaches the original
        // client.
        ProbeState probeState = new ProbeState();
        // The WebView itself is scanned with the client field list and depth from config; the
        // nested scan below uses getChromeFields and getChromeDepth for both client kinds.
        FieldHolder holder = scanWebView(webView, fieldFilter, getConfig().getClientFields(), getConfig().getClientDepth());
        if (holder != null) {
            int i = flowSeed + 81;
            flowState = i % 128;
            Object value = holder.getValue();
            // An identity match means a WebView field holds the wrapper directly; handled records
            // that direct layout.
            if (value == originalClient) {
                probeState.markHandled();
                int i2 = flowState + 31;
                flowSeed = i2 % 128;
                int i3 = i2 % 2;
            } else {
                // The found field holds some other object, so that object's own fields are
                // searched for one of the same type.
                FieldHolder nested = scanObject(value, fieldFilter, getConfig().getChromeFields(), getConfig().getChromeDepth());
                if (nested != null) {
                    int i2 = flowState + 27;
                    flowSeed = i2 % 128;
                    if (i2 % 2 == 0) {
                        Object nestedValue = nested.getValue();
                        if (nestedValue != originalClient) {
                            return probeState;
                        }
                    } else if (nested.getValue() != originalClient) {
                        return probeState;
                    }
                    int i3 = flowState + 95;
                    flowSeed = i3 % 128;
                    if (i3 % 2 == 0) {
                        // Finding the wrapper one level deeper is recorded with markReported,
                        // which findClientField later reads to decide whether to descend.
                        probeState.markReported();
                    } else {
                        probeState.markReported();
                    }
                }
            }
        }
        return probeState;
    }

    /**
     * Returns null until the probe is done. In the direct layout it returns the WebView scan's
     * result unchanged. In the one-level-deeper layout it returns the holder when the value is
     * null or its class exactly equals the field's declared type, and otherwise searches inside
     * that value. Any Throwable is reported and gives null.
     */
    private static <T> FieldHolder<T> findClientField(WebView webView, FieldFilter fieldFilter, ProbeState probeState) {
        int i = flowSeed + 119;
        flowState = i % 128;
        Throwable error;
        failed: {
            try {
                if (!probeState.isDone()) {
                    return null;
                }
            } catch (Throwable th) {
                error = th;
                break failed;
            }
            int i2 = flowState + 115;
            flowSeed = i2 % 128;
            int i3 = i2 % 2;
            FieldHolder holder;
            resolved: {
                try {
                    if (i3 == 0) {
                        holder = scanWebView(webView, fieldFilter, getConfig().getClientFields(), getConfig().getClientDepth());
                        boolean reported = probeState.isReported();
                        if (!reported) {
                            break resolved;
                        }
                    } else {
                        holder = scanWebView(webView, fieldFilter, getConfig().getClientFields(), getConfig().getClientDepth());
                        if (!probeState.isReported()) {
                            break resolved;
                        }
                    }
                    if (holder == null) {
                        break resolved;
                    }
                } catch (Throwable th) {
                    error = th;
                    break failed;
                }
                int i4 = flowSeed + 71;
                flowState = i4 % 128;
                int i5 = i4 % 2;
                try {
                    Object value;
                    if (i5 != 0) {
                        value = holder.getValue();
                        if (value == null) {
                            return holder;
                        }
                    } else {
                        value = holder.getValue();
                        if (value == null) {
                            return holder;
                        }
                    }
                    // Example: a field declared WebViewClient that holds a plain WebViewClient is
                    // returned as is; if it holds a subclass instance, that instance's fields are
                    // scanned instead.
                    if (value.getClass().equals(holder.getField().getType())) {
                        return holder;
                    }
                    // This can be null when nothing inside the value matches; the public getters
                    // then throw.
                    holder = scanObject(value, fieldFilter, getConfig().getChromeFields(), getConfig().getChromeDepth());
                } catch (Throwable th) {
                    error = th;
                    break failed;
                }
            }
            int i4 = flowState + 91;
            flowSeed = i4 % 128;
            if (i4 % 2 == 0) {
            }
            return holder;
        }
        // Reached only from a caught Throwable; the error is reported and null is returned, which
        // the callers treat the same as not found.
        ErrorReporter.report(decodeChars(12 - (Process.myTid() >> 22), Process.myPid() >> 22,
                (char) (View.resolveSize(0, 0) + 17947)).intern(),
                decodeString("", -16777190 - Color.rgb(0, 0, 0)).intern(), error, false);
        return null;
    }

    /**
     * Thin delegate to scan that keeps the WebView type at the call site.
     */
    private static <T> FieldHolder<T> scanWebView(WebView webView, FieldFilter fieldFilter, List<String> excludedFields, int fieldsProviderProbeDepth) {
        int i1 = flowState + 87;
        flowSeed = i1 % 128;
        boolean odd = i1 % 2 != 0;
        FieldHolder<T> holder = scan(webView, fieldFilter, excludedFields, fieldsProviderProbeDepth);
        if (!odd) {
        }
        return holder;
    }

    private static <T> FieldHolder<T> scanObject(T target, FieldFilter fieldFilter, List<String> excludedFields, int fieldsProviderProbeDepth) {
        int i1 = flowState + 67;
        flowSeed = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        FieldHolder<T> holder = scan(target, fieldFilter, excludedFields, fieldsProviderProbeDepth);
        if (i2 == 0) {
        }
        return holder;
    }

    /**
     * Delegates to the ReflectionFacade scanner. For each visited object, the supplied
     * FieldsProvider calls prepare() and then lists that object's class fields through
     * FieldScanner.collect. The same exclusion list is given to both the scanner and the provider.
     */
    private static <T> FieldHolder<T> scan(Object target, FieldFilter fieldFilter, final List<String> excludedFields, int fieldsProviderProbeDepth) {
        FieldHolder holder = ReflectionFacade.getInstance().getScanner().scan(target, fieldFilter, new FieldsProvider() {
            @Override
            public final Field[] provide(Object obj) {
                ReflectionFacade.getInstance().prepare();
                return FieldScanner.collect(obj.getClass(), true, -1, excludedFields);
            }
        }, excludedFields, fieldsProviderProbeDepth);
        int i1 = flowState + 19;
        flowSeed = i1 % 128;
        return holder;
    }

    /**
     * Matches only fields declared exactly as WebViewClient; fields typed as a subclass, an
     * interface or Object are not accepted.
     */
    private static FieldFilter webViewClientFilter() {
        FieldFilter fieldFilter = new FieldFilter() {
            @Override
            public final boolean accept(FieldHolder fieldHolder) {
                return WebViewClient.class.equals(fieldHolder.getField().getType());
            }
        };
        int i = flowSeed + 79;
        flowState = i % 128;
        return fieldFilter;
    }

    /**
     * Exact-type match on WebChromeClient, mirroring webViewClientFilter.
     */
    private static FieldFilter webChromeClientFilter() {
        FieldFilter fieldFilter = new FieldFilter() {
            @Override
            public final boolean accept(FieldHolder fieldHolder) {
                return WebChromeClient.class.equals(fieldHolder.getField().getType());
            }
        };
        int i = flowSeed + 103;
        flowState = i % 128;
        return fieldFilter;
    }

    /**
     * Input is processed in pairs of chars through 16 inverse TEA-style rounds using shifts of 4
     * and 5 and the four keys. The running sum starts at 58224 and drops by 40503 each round. The
     * output keeps min(length, decoded length) chars, so 6 input chars with length 4 decode three
     * pairs and keep the first 4. The shared CharCipher.index is only touched under
     * CharCipher.lock.
     */
    private static String decodeString(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CharCipher.lock) {
            char[] out = new char[chars.length];
            CharCipher.index = 0;
            char[] pair = new char[2];
            while (CharCipher.index < chars.length) {
                pair[0] = chars[CharCipher.index];
                pair[1] = chars[CharCipher.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // The compound -= on a char narrows each result back to 16 bits, so all round
                    // arithmetic wraps modulo 65536 even though sum is an int.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + teaKey0 ^ (pair[0] >>> 5) + teaKey1;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + teaKey2 ^ (pair[1] >>> 5) + teaKey3;
                    sum -= 40503;
                }
                out[CharCipher.index] = pair[0];
                out[CharCipher.index + 1] = pair[1];
                CharCipher.index += 2;
            }
            result = new String(out, 0, Math.min(length, out.length));
        }
        return result;
    }

    /**
     * The length is clamped to the data left after the offset. With 20 data chars, offset 12 and
     * length 12, it becomes min(12, max(0, 8)) = 8; an offset past the end gives 0 and an empty
     * string. Each char is data XOR (index * xorKey) XOR key, narrowed to 16 bits, so only the low
     * bits of the long product matter.
     */
    private static String decodeChars(int length, int offset, char key) {
        String result;
        synchronized (CharDecoder.lock) {
            length = Math.min(length, Math.max(0, cipherData.length - offset));
            char[] out = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                out[CharDecoder.index] = (char) (cipherData[CharDecoder.index + offset]
                        ^ CharDecoder.index * xorKey ^ key);
                CharDecoder.index++;
            }
            result = new String(out);
        }
        return result;
    }

    /**
     * Called from the static initializer and package-visible; every call assigns the same
     * constants.
     */
    static void initKeys() {
        teaKey0 = '\u91e2';
        teaKey3 = '\u1804';
        teaKey1 = '\u2900';
        teaKey2 = '\u423e';
        cipherData = new char[]{};
        xorKey = -3503645522658949291L;
    }

    /**
     * Records which layout the probe found: handled for a client held directly by a WebView field,
     * reported for one held one object deeper. With neither flag set, reflective lookups are
     * disabled.
     */
    static final class ProbeState {
        private boolean handled = false;
        private boolean reported = false;

        private ProbeState() {
        }

        private boolean isHandled() {
            return handled;
        }

        final void markHandled() {
            handled = true;
        }

        final boolean isReported() {
            return reported;
        }

        final void markReported() {
            reported = true;
        }

        /**
         * True once either layout was recorded; findClientField refuses to scan while this is
         * false.
         */
        final boolean isDone() {
            return isHandled() || isReported();
        }
    }
}
