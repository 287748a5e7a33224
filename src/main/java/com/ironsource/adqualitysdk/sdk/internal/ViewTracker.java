/*
 * Keeps a process-wide list of views found by a scan on each frame, and tells listeners which
 * views appeared or disappeared since the previous scan. Adding a listener starts the frame
 * scheduler and registers the scan. It also replays the views already known to the new listener on
 * the main thread. Removing the last listener unregisters the scan.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {
    private static ViewTracker instance;
    private List<View> views         = new ArrayList<>();
    private List<ViewListener> listeners    = new ArrayList<>();
    /**
     * Scratch list used only during a scan, to hold known views that have not yet been found
     * again.
     */
    private List<View> previousViews = new ArrayList<>();

    private FrameTask scanCallback   = new FrameTask()
    {
        @Override
        public final void execute()
        {
            List<View> found = ViewFinder.findViews();
            previousViews.clear();
            previousViews.addAll(views);
            // Example: with known views [A, B] and found views [B, C], C is added and reported and
            // B is struck off. A is left over, then removed and reported.
            for (int i = 0; i < found.size(); i++)
            {
                View view = found.get(i);
                previousViews.remove(view);
                if (!views.contains(view))
                {
                    views.add(view);
                    notifyViewAdded(view);
                }
            }
            // whatever is left was not found in this scan
            for (int i = 0; i < previousViews.size(); i++)
            {
                View view = previousViews.get(i);
                views.remove(view);
                notifyViewRemoved(view);
            }
            previousViews.clear();
        }
    };

    private ViewTracker()
    {

    }

    public static synchronized ViewTracker getInstance()
    {
        if (instance == null)
        {
            instance = new ViewTracker();
        }
        return instance;
    }

    public final void addListener(final ViewListener listener)
    {
        synchronized (this)
        {
            listeners.add(listener);
        }
        final ViewTracker owner = this;
        FrameScheduler.getInstance().start();
        FrameScheduler.getInstance().addListener(scanCallback);
        // The replay runs later on the main thread, so the new listener sees the views known at
        // that time, not at the moment of this call.
        TaskExecutor.postToMain(new SafeRunnable()
        {
            @Override
            public final void execute()
            {
                for (View view : owner.views)
                {
                    listener.onViewAdded(view);
                }
            }
        });
    }

    public final void removeListener(ViewListener listener)
    {
        synchronized (this)
        {
            listeners.remove(listener);
            // Only the scan is detached; the scheduler started in addListener is not stopped here.
            if (listeners.size() == 0)
            {
                FrameScheduler.getInstance().removeListener(scanCallback);
            }
        }
    }

    private synchronized void notifyViewAdded(View view)
    {
        for (ViewListener viewListener : listeners)
        {
            viewListener.onViewAdded(view);
        }
    }

    private synchronized void notifyViewRemoved(View view)
    {
        for (ViewListener viewListener : listeners)
        {
            viewListener.onViewRemoved(view);
        }
    }
}
