package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the views of an activity that pass {@link ViewUtils}'s visibility checks and hands the list to a listener.
 */
public final class VisibilityTracker {
    private final TrackerConfig config;
    private final VisibilityListener listener;
    private final List<View> visibleViews = new ArrayList<>();
    private final Rect visibleRect = new Rect();

    public interface VisibilityListener {
        /**
         * Called on the main thread with the views found visible: each view after its visible descendants.
         */
        void onVisibleViews(List<View> views);
    }

    public static final class TrackerConfig {
        private final boolean postResults;
        private final int maxDepth;
        private final float minAlpha;
        private final float minVisibleRatio;

        /**
         * @param postResults     true to hand the list on in a later main-thread task, false to hand it on at once
         * @param maxDepth        how many levels below the root to look into; negative for no limit
         * @param minAlpha        the least alpha (the view's times its parents') that counts as visible
         * @param minVisibleRatio the least part of a view's area (0..1) that must be on screen
         */
        public TrackerConfig(boolean postResults, int maxDepth, float minAlpha, float minVisibleRatio) {
            this.postResults = postResults;
            this.maxDepth = maxDepth;
            this.minAlpha = minAlpha;
            this.minVisibleRatio = minVisibleRatio;
        }

        static boolean access$30800(TrackerConfig config) { return config.postResults; }

        static float access$31300(TrackerConfig config) { return config.minVisibleRatio; }

        static int access$31600(TrackerConfig config) { return config.maxDepth; }

        static float access$31700(TrackerConfig config) { return config.minAlpha; }
    }

    public VisibilityTracker(TrackerConfig config, VisibilityListener listener) {
        this.config = config;
        this.listener = listener;
    }

    /**
     * Scans the activity's window on the main thread.
     */
    public final void scan(Activity activity) {
        TaskExecutor.post(new VisibilityScanTask(this, activity, activity.getWindow().getDecorView()));
    }

    private static void collectVisibleViews(Activity activity, View view, Rect rect, int depth, float minAlpha,
                                            float minVisibleRatio, List<View> out) {
        if (depth == 0 || !(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            collectVisibleViews(activity, child, rect, depth - 1, minAlpha, minVisibleRatio, out);
            if (ViewUtils.protectedByParameters(child, rect, activity, minAlpha, minVisibleRatio)) {
                out.add(child);
            }
        }
    }

    private void notifyVisibleViews(List<View> views) {
        this.listener.onVisibleViews(views);
    }

    static TrackerConfig access$30200(VisibilityTracker tracker) { return tracker.config; }

    static List<View> access$30400(VisibilityTracker tracker) { return tracker.visibleViews; }

    static void access$30500(VisibilityTracker tracker, List<View> views) { tracker.notifyVisibleViews(views); }

    static Rect access$30600(VisibilityTracker tracker) { return tracker.visibleRect; }

    static void access$30700(Activity activity, View view, Rect rect, int depth, float minAlpha, float minVisibleRatio, List<View> out) { collectVisibleViews(activity, view, rect, depth, minAlpha, minVisibleRatio, out); }
}
