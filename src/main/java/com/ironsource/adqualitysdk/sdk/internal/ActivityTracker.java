/*
 * Tracks which activity an app is showing and whether the app is in the foreground, and passes
 * activity lifecycle events on to registered listeners. getInstance lazily picks one of two nested
 * implementations by platform level. On API 14 and above, a tracker registers for Application
 * lifecycle callbacks, keeps a weak reference to the latest activity and a weak map of started
 * activities, and raises foreground when the first one starts and background when the last one
 * stops, unless a configuration change is under way. Below that level, a tracker keeps only the
 * application context and asks ActivityManager for running processes. Every dispatch iterates a
 * snapshot copy of the shared listener set.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Internal tracker to track current activity.
 */
public abstract class ActivityTracker {

    /**
     * Created on the first getInstance call and then reused for the rest of the process.
     */
    private static ActivityTracker instance;
    /**
     * Guarded by this object's monitor through the synchronized add, remove and get methods; being
     * a set, adding the same listener twice keeps a single entry.
     */
    private Set<ActivityListener> listeners;
    /**
     * Written in onActivityStopped and read in onActivityStarted, so an activity recreated by a
     * configuration change produces neither a background nor a foreground dispatch for its
     * stop-then-start pair.
     */
    boolean changingConfig;

    /**
     * Returns a singleton instance of an ActivityTracker.
     *
     * @return ActivityTracker instance.
     */
    public static synchronized ActivityTracker getInstance() {
        // The method is synchronized on the class, so concurrent first calls still create only one
        // instance.
        if (instance == null) {
            // Application.ActivityLifecycleCallbacks is only available from ICE_CREAM_SANDWICH, so
            // older devices get the process-polling tracker instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                instance = new LifecycleTracker();
            } else {
                instance = new LegacyTracker();
            }
        }

        return instance;
    }

    ActivityTracker() {
        listeners = new HashSet<ActivityListener>();
    }

    /**
     * Registers the tracker for an application.
     *
     * @param app       Application context
     * @param activity  Current Activity in the app that is being registered. Can be null if not available.
     */
    public abstract void register(Application app, Activity activity);

    /**
     * Returns the most recently tracked activity, or null if there is none.
     *
     * @return Activity instance.
     */
    public abstract Activity getCurrentActivity();

    /**
     * Returns true if the app is in the foreground.
     *
     * @return true if in foreground.
     */
    public abstract boolean isInForeground();

    /**
     * Adds an activity listener
     */
    public final synchronized void addListener(ActivityListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Removes an activity listener
     */
    public final synchronized void removeListener(ActivityListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Returns a list of all the listeners, if any.
     */
    protected final synchronized List<ActivityListener> getListeners() {
        // Returns a copy so a listener may add or remove listeners while being notified, and so
        // callbacks run without the lock held.
        return new ArrayList<ActivityListener>(listeners);
    }

//==============================
//          LIFECYCLE
//==============================

    static final class LifecycleTracker extends ActivityTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Key characters mixed into every round of this class's decryptString.
         */
        private static char key0 = '\u34c3';
        private static char key1 = '\uc295';
        private static char key2 = '\u09fb';
        private static char key3 = '\u3dd2';
        /**
         * Held weakly so a finished activity can be collected; getCurrentActivity may therefore
         * return null even after an activity was set.
         */
        private WeakReference<Activity> currentActivity;
        private WeakReference<Application> application;
        /**
         * Used as a set of activities between onActivityStarted and onActivityStopped, with the
         * value always true; weak keys let a collected activity drop out of the count.
         */
        private Map<Activity, Boolean> resumedActivities = new WeakHashMap<Activity, Boolean>();

        @Override
        public final void register(Application app, Activity activity) {
            synchronized (this) {
                // Only the first call records the application and registers callbacks, so repeated
                // register calls cannot register twice and double every event.
                if (this.application == null) {
                    this.application = new WeakReference<Application>(app);

                    if (activity != null) {
                        setCurrentActivity(activity);

                        // The monitor is reentrant; it is already held by the enclosing block.
                        synchronized (this) {
                            // mark the given activity as started right away
                            resumedActivities.put(activity, true);
                        }
                    }

                    // Registration happens after seeding, so the callbacks see the supplied
                    // activity already counted as started.
                    app.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            // No register call or lifecycle event yet means there is nothing to return.
            if (null != this.currentActivity) {
                Activity activity = this.currentActivity.get();

                return activity;
            } else {
                return null;
            }
        }


        static final class SetActivityTask implements Runnable {
            private final Activity activity;

            SetActivityTask(Activity activity) {
                this.activity = activity;
            }

            @Override
            public void run() {
            }
        }

        private void setCurrentActivity(Activity activity) {
            currentActivity = new WeakReference<Activity>(activity);

            // The reference is replaced on the calling thread before the task is queued, so
            // getCurrentActivity reflects the change immediately.
            TaskExecutor.execute(new SetActivityTask(activity));
        }

        @Override
        public final synchronized boolean isInForeground() {
            // Foreground means at least one activity is between start and stop; an empty map gives
            // false.
            return (resumedActivities.size() > 0);
        }

        // DELEGATE to listeners:

        @Override

        public final void onActivityResumed(Activity activity) {
            // Any exception from tracking or from a listener is reported here rather than escaping
            // into the framework callback; the other callbacks follow the same pattern.
            try {
                // The resumed activity becomes current, replacing any activity chosen earlier by
                // onActivityCreated or onActivityStarted.
                setCurrentActivity(activity);

                for (ActivityListener listener : getListeners()) {
                    listener.onActivityResumed(activity);
                }

            } catch (Exception e) {
                ErrorReporter.report(decryptString("", TextUtils.getTrimmedLength("") + 30).intern(),
                        decryptString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 26).intern(), e, false);
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            try {
                for (ActivityListener listener : getListeners()) {
                    listener.onActivityPaused(activity);
                }

            } catch (Exception e) {
                ErrorReporter.report(decryptString("", 30 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                        decryptString("", 25 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), e, false);
            }
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            try {
                // Only the first created activity, seen while nothing is tracked, becomes current;
                // notifyAll wakes any thread waiting on the ActivityTracker class monitor for that
                // moment.
                synchronized (ActivityTracker.class) {
                    if (currentActivity == null) {
                        setCurrentActivity(activity);

                        ActivityTracker.class.notifyAll();
                    }
                }

                for (ActivityListener listener : getListeners()) {
                    listener.onActivityCreated(activity, savedInstanceState);
                }

            } catch (Exception e) {
                String tag = decryptString("", View.resolveSize(0, 0) + 30).intern();
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                ErrorReporter.report(tag,
                        decryptString("", 26 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(), e,
                        false);
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            try {
                if (currentActivity == null) // also track a started activity that has not been resumed yet
                {
                    setCurrentActivity(activity);
                }

                // Map changes happen under the same lock that isInForeground and onActivityStopped
                // use.
                synchronized (this) {
                    resumedActivities.put(activity, true);
                }


                for (ActivityListener listener : getListeners()) {
                    listener.onActivityStarted(activity);
                }


                // An activity whose local class name equals the decoded string is still counted as
                // started, but it never triggers a foreground dispatch.
                if (!activity.getLocalClassName().equals(decryptString("", (ViewConfiguration.getPressedStateDuration() >> 16) + 43).intern())) {
                    synchronized (this) {
                        // A size of one means this is the only started activity: A starts (size 1)
                        // and foreground is dispatched; B then starts over A (size 2) and nothing
                        // is dispatched.
                        if (resumedActivities.size() == 1) {
                            if (!changingConfig) {
                                dispatchForeground(activity);
                            }
                        }
                    }
                }

            } catch (Exception e) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                ErrorReporter.report(decryptString("", (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 30).intern(),
                        decryptString("", 26 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), e, false);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            try {
                for (ActivityListener listener : getListeners()) {
                    listener.onActivityStopped(activity);
                }

                // Read before the removal below, so a stop caused by recreation suppresses both
                // this background dispatch and the matching foreground dispatch on the next start.
                changingConfig = activity.isChangingConfigurations();

                int stillResumed = -1;

                synchronized (this) {
                    // Stops for activities never recorded, such as ones started before register,
                    // leave the count untouched.
                    if (resumedActivities.containsKey(activity)) {
                        resumedActivities.remove(activity);
                        if (!activity.getLocalClassName().equals(decryptString("", 43 - Color.red(0)).intern())) {
                            // Example: A and B are started; B stops, leaving size 1, so nothing
                            // happens; A then stops, leaving 0, so background is dispatched.
                            stillResumed = resumedActivities.size();
                        }
                    }
                }

                if (stillResumed >= 0 && stillResumed == 0) { // -1 when the activity was not held or is left out by name
                    if (!changingConfig) {
                        dispatchBackground(activity);
                    }
                }
            } catch (Exception e) {
                ErrorReporter.report(decryptString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30).intern(),
                        decryptString("", Color.rgb(0, 0, 0) + 16777242).intern(), e, false);
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            try {
                for (ActivityListener listener : getListeners()) {
                    listener.onActivitySaveInstanceState(activity, outState);
                }

            } catch (Exception e) {
                ErrorReporter.report(decryptString("", 30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                        decryptString("", (android.os.Process.myTid() >> 22) + 36).intern(), e, false);
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            try {
                for (ActivityListener listener : getListeners()) {
                    listener.onActivityDestroyed(activity);
                }


            } catch (Exception e) {
                ErrorReporter.report(decryptString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 30).intern(),
                        decryptString("", TextUtils.getTrimmedLength("") + 28).intern(), e, false);
            }
        }

        /**
         * Notifies each listener from a snapshot; called only when the last started activity stops
         * outside a configuration change.
         */
        private void dispatchBackground(Activity activity) {
            for (ActivityListener listener : getListeners()) {
                listener.onBackground(activity);
            }
        }

        /**
         * Notifies each listener from a snapshot; called only when the first activity starts
         * outside a configuration change.
         */
        private void dispatchForeground(Activity activity) {
            for (ActivityListener listener : getListeners()) {
                listener.onForeground(activity);
            }
        }

        /**
         * Decodes an encoded string with this class's keys (16 TEA-style rounds per character pair).
         */
        private static String decryptString(String input, int outputLength) {
            // Decodes char pairs: each pair gets 16 rounds in which both chars are reduced by
            // key-mixed values, with sum starting at 58224 and dropping by 40503 per round, all
            // wrapping at 16 bits. The input length must be even because every pass reads two
            // chars. The static CipherState lock serializes callers because CipherState.index is
            // shared.
            char[] inputArray = input != null ? input.toCharArray() : null;
            String output;
            synchronized (CipherState.lock) {
                char[] decoded = new char[inputArray.length];
                CipherState.index = 0;
                char[] block = new char[2];
                while (CipherState.index < inputArray.length) {
                    block[0] = inputArray[CipherState.index];
                    block[1] = inputArray[CipherState.index + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        block[1] -= (block[0] + sum) ^ ((block[0] << 4) + key2) ^ ((block[0] >>> 5) + key3);
                        block[0] -= (block[1] + sum) ^ ((block[1] << 4) + key0) ^ ((block[1] >>> 5) + key1);
                        sum -= 40503;
                    }
                    decoded[CipherState.index] = block[0];
                    decoded[CipherState.index + 1] = block[1];
                    CipherState.index += 2;
                }
                // The result is cut to outputLength, bounded by the decoded length.
                output = new String(decoded, 0, Math.min(outputLength, decoded.length));
            }
            return output;
        }

    }

//===================================
//            LEGACY
//===================================

    static final class LegacyTracker extends ActivityTracker {
        /**
         * Key characters mixed into every round of this class's decryptString.
         */
        private static char key0 = '\u0171';
        private static char key1 = '\u1420';
        private static char key2 = '\u6e4a';
        private static char key3 = '\u5e8e';
        /**
         * Holds the application context rather than an activity, so no activity is kept alive.
         */
        private Context context;

        @Override
        public final synchronized void register(Application application, Activity activity) {
            // The application wins when both are given; if both are null, context keeps its
            // previous value, which is null before any successful call.
            if (application != null) {
                this.context = application.getApplicationContext();

            } else if (activity != null) {
                this.context = activity.getApplicationContext();
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            // This tracker does not follow individual activities, so it has no current activity to
            // report.
            return null;
        }

        @Override
        public final boolean isInForeground() {
            // Depends on register having set context; the system service name comes from
            // decryptString.
            ActivityManager am = (ActivityManager) context.getSystemService(decryptString("", (KeyEvent.getMaxKeyCode() >> 16) + 8).intern());

            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = am.getRunningAppProcesses();

            // A null process list is treated as not in foreground.
            if (runningAppProcessInfos == null) {
                return false;
            }

            String packageName = context.getPackageName();

            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfos) {

                // Only the process whose name equals the package name counts, so a secondary
                // process with a suffixed name never makes this true.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        processInfo.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Decodes an encoded string with this class's keys (16 TEA-style rounds per character pair).
         */
        private static String decryptString(String input, int outputLength) {
            // Uses the same pairwise 16-round decoding as the lifecycle tracker, but with this
            // class's keys and the same shared CipherState lock.
            char[] inputArray = input != null ? input.toCharArray() : null;
            String output;
            synchronized (CipherState.lock) {
                char[] decoded = new char[inputArray.length];
                CipherState.index = 0;
                char[] block = new char[2];
                while (CipherState.index < inputArray.length) {
                    block[0] = inputArray[CipherState.index];
                    block[1] = inputArray[CipherState.index + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        block[1] -= (block[0] + sum) ^ ((block[0] << 4) + key2) ^ ((block[0] >>> 5) + key3);
                        block[0] -= (block[1] + sum) ^ ((block[1] << 4) + key0) ^ ((block[1] >>> 5) + key1);
                        sum -= 40503;
                    }
                    decoded[CipherState.index] = block[0];
                    decoded[CipherState.index + 1] = block[1];
                    CipherState.index += 2;
                }
                output = new String(decoded, 0, outputLength);
            }
            return output;
        }

    }
}
