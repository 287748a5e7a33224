/*
 * Runs after the delay posted when an activity pauses: it marks the runner as gone to background
 * and tells its listener, passing the paused activity.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;

final class DelayedResumeTask extends SafeRunnable
{
    private ScriptRunner owner;
    private Activity activity;

    DelayedResumeTask(ScriptRunner owner, Activity activity)
    {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute()
    {
        owner.resumed = true;
        if (owner.listener != null)
        {
            owner.listener.onBackground(activity);
        }
    }
}
