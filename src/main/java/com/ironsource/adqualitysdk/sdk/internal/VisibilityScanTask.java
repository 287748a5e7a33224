/*
 * Scans an activity's view tree for a tracker. It clears the tracker's shared view list and passes
 * that list to access$30700 with the activity, root view and config values. It adds the root when
 * ViewUtils.protectedByParameters accepts it. It then hands a copy of the list to the tracker,
 * either directly or through a posted NotifyTask.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

final class VisibilityScanTask extends SafeRunnable {
    final VisibilityTracker tracker;
    private Activity activity;
    private View rootView;

    VisibilityScanTask(VisibilityTracker tracker, Activity activity, View rootView) {
        this.tracker = tracker;
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public final void execute() {
        // The list is cleared first so views from an earlier scan are not reported again.
        VisibilityTracker.access$30400(this.tracker).clear();
        VisibilityTracker.access$30700(this.activity, this.rootView, VisibilityTracker.access$30600(this.tracker), VisibilityTracker.TrackerConfig.access$31600(VisibilityTracker.access$30200(this.tracker)), VisibilityTracker.TrackerConfig.access$31700(VisibilityTracker.access$30200(this.tracker)), VisibilityTracker.TrackerConfig.access$31300(VisibilityTracker.access$30200(this.tracker)), VisibilityTracker.access$30400(this.tracker));
        if (ViewUtils.protectedByParameters(this.rootView, VisibilityTracker.access$30600(this.tracker), null, VisibilityTracker.TrackerConfig.access$31700(VisibilityTracker.access$30200(this.tracker)), VisibilityTracker.TrackerConfig.access$31300(VisibilityTracker.access$30200(this.tracker)))) {
            VisibilityTracker.access$30400(this.tracker).add(this.rootView);
        }

        // The list is copied so that a later scan clearing the shared list cannot change what is
        // delivered.
        ArrayList visibleViews = new ArrayList(VisibilityTracker.access$30400(this.tracker));
        // When this flag is set, delivery is deferred to TaskExecutor instead of running within
        // this call.
        if (VisibilityTracker.TrackerConfig.access$30800(VisibilityTracker.access$30200(this.tracker))) {
            TaskExecutor.post(new NotifyTask(this, visibleViews));
        } else {
            VisibilityTracker.access$30500(this.tracker, visibleViews);
        }

    }
}
