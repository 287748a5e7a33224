package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the views that take part in a gesture and, on a long press, hands the index of the pressed one on.
 */
final class ViewGestureHandler {
    private final List<View> views;

    ViewGestureHandler(List<View> views) {
        this.views = new ArrayList<>(views);
    }

    /**
     * Looks the pressed view up on the main thread and gives its index (-1 if absent) to the listener there.
     */
    final void onLongPress(ItemListener listener) {
        TaskExecutor.post(new LongPressTask(this, listener));
    }

    private View findViewByTag(String tag) {
        for (View view : this.views) {
            if (tag.equals(view.getTag())) {
                return view;
            }
        }
        return null;
    }

    static View access$30300(ViewGestureHandler handler, String tag) { return handler.findViewByTag(tag); }

    static List<View> access$30500(ViewGestureHandler handler) { return handler.views; }
}
