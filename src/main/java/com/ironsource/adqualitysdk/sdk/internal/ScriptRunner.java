/*
 * Detects the app moving to background and back, using activity lifecycle callbacks registered
 * with the shared tracker at construction. A pause posts a task on the main looper that runs after
 * 500 ms. Any other lifecycle event within that window cancels it, such as the next activity
 * starting or resuming. If the task does run, the resumed flag is set and the listener gets
 * onBackground; the next resume clears the flag and reports onForeground. release cancels pending
 * tasks and unregisters the callbacks.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ScriptRunner
{
    ActivityFilter listener;
    /**
     * True once the delayed task has reported background, and stays true until the next resume
     * reports foreground.
     */
    boolean resumed      = false;
    private Handler handler;
    private ActivityListener lifecycleCallbacks;

    public ScriptRunner(ActivityFilter listener)
    {
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
        final ScriptRunner owner = this;
        lifecycleCallbacks = new ActivityCallbacks()
        {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle)
            {
                owner.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity activity)
            {
                owner.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityResumed(Activity activity)
            {
                if (owner.resumed)
                {
                    owner.resumed = false;
                    if (owner.listener != null)
                    {
                        owner.listener.onForeground(activity);
                    }
                }
                // Clearing the handler here also cancels a pause task still pending, so a quick
                // switch between activities reports nothing.
                owner.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(Activity activity)
            {
                owner.handler.postDelayed(new DelayedResumeTask(owner, activity), 500L);
            }

            @Override
            public final void onActivityStopped(Activity activity)
            {
                owner.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle outState)
            {
                owner.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityDestroyed(Activity activity)
            {
                owner.handler.removeCallbacksAndMessages(null);
            }
        };
        ActivityTracker.getInstance().addListener(lifecycleCallbacks);
    }

    public final void release()
    {
        handler.removeCallbacksAndMessages(null);
        if (lifecycleCallbacks != null)
        {
            ActivityTracker.getInstance().removeListener(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }
}
