package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;

/**
 * Checks on views. Call on the main thread.
 */
final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Returns true if the view is shown, at least {@code minAlpha} opaque (its alpha times its parents') and at least
     * {@code minVisibleRatio} of its area is on screen; when an activity is given, the view must also be in that
     * activity's window.
     *
     * @param rect receives the view's visible part in window coordinates
     */
    static boolean protectedByParameters(View view, Rect rect, Activity activity, float minAlpha,
                                         float minVisibleRatio) {
        if (view == null || !view.isShown()) {
            return false;
        }
        if (activity != null && (activity.getWindow() == null
                || view.getRootView() != activity.getWindow().peekDecorView())) {
            return false;
        }
        if (effectiveAlpha(view) < minAlpha) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        if (area <= 0L || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long visibleArea = (long) rect.width() * rect.height();
        return (float) visibleArea / area >= minVisibleRatio;
    }

    /**
     * Returns the address of the page the WebView shows (null before it has loaded one).
     */
    static Object extractFromWebView(WebView webView) {
        return webView.getUrl();
    }

    private static float effectiveAlpha(View view) {
        float alpha = view.getAlpha();
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            alpha *= ((View) parent).getAlpha();
            parent = parent.getParent();
        }
        return alpha;
    }
}
