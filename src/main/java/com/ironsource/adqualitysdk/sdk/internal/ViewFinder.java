package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the views that are on screen in the current activity. Call on the main thread.
 */
final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Returns every shown view in the current activity's window, the decor view first, or an empty list if there is
     * no current activity.
     */
    static List<View> findViews() {
        List<View> views = new ArrayList<>();
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return views;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return views;
        }
        View decorView = window.peekDecorView();
        if (decorView != null) {
            collect(decorView, views);
        }
        return views;
    }

    private static void collect(View view, List<View> views) {
        if (!view.isShown()) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child != null) {
                    collect(child, views);
                }
            }
        }
    }
}
