/*
 * A task that a visibility scan posts to hand its copied view list to the scan's tracker through
 * access$30500 when TaskExecutor runs it.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

final class NotifyTask extends SafeRunnable {
    private VisibilityScanTask scanTask;
    private List views;

    NotifyTask(VisibilityScanTask scanTask, List views) {
        this.scanTask = scanTask;
        this.views = views;
    }

    @Override
    public final void execute() {
        VisibilityTracker.access$30500(this.scanTask.tracker, this.views);
    }
}
