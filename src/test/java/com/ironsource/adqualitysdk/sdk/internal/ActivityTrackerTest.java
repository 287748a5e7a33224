/*
 * Drives activities through their lifecycle with Robolectric and checks the order in which
 * ActivityTracker passes callbacks to a listener, and when it reports foreground and background.
 * The first activity is created before the SDK starts, so the tracker learns of it from the start
 * call. A second activity, a configuration change and an activity left out by name must not change
 * the foreground state. Only stopping the last counted activity sends the app to the background.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import collection.CollectionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {
    /**
     * Each listener callback appends one word; the upper-case words mark the tracker's own
     * foreground and background calls, so they stand apart from the lifecycle steps.
     */
    private final List<String> steps = new ArrayList<>();

    private final ActivityListener recorder = new ActivityListener() {
        public void onActivityCreated(Activity a, Bundle b) { steps.add("created"); }
        public void onActivityStarted(Activity a) { steps.add("started"); }
        public void onActivityResumed(Activity a) { steps.add("resumed"); }
        public void onActivityPaused(Activity a) { steps.add("paused"); }
        public void onActivityStopped(Activity a) { steps.add("stopped"); }
        public void onActivitySaveInstanceState(Activity a, Bundle b) { steps.add("saved"); }
        public void onActivityDestroyed(Activity a) { steps.add("destroyed"); }
        public void onForeground(Activity a) { steps.add("FOREGROUND"); }
        public void onBackground(Activity a) { steps.add("BACKGROUND"); }
    };

    /**
     * Overrides the local class name, the name the tracker uses to leave activities out.
     */
    public static class LeftOutActivity extends Activity {
        @Override
        public String getLocalClassName() {
            return "";
        }
    }

    @Test
    public void followsActivitiesFromTheStartAndTellsForegroundAndBackground() throws Exception {
        // Only created, not started, so the tracker must take it as current from the start call
        // rather than from a callback it saw.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        try (CollectionServer server = SdkTestSupport.start(first.get(), SdkTestSupport.config().build())) {
            ActivityTracker tracker = ActivityTracker.getInstance();
            assertSame("the start's activity is the current one", first.get(), tracker.getCurrentActivity());
            tracker.addListener(recorder);

            first.start().resume();
            // FOREGROUND sits between started and resumed: the tracker reports it on the first
            // start, before the resume callback.
            assertEquals(List.of("started", "FOREGROUND", "resumed"), steps);
            assertTrue(tracker.isInForeground());

            // a second activity neither comes to the foreground again nor sends the app to the background
            steps.clear();
            ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
            assertSame(second.get(), tracker.getCurrentActivity());
            // With the first activity still started, stopping and destroying this one must not
            // send BACKGROUND.
            second.pause().stop().destroy();
            assertFalse(steps.contains("FOREGROUND") || steps.contains("BACKGROUND"));
            assertTrue(steps.containsAll(List.of("created", "started", "resumed", "paused", "stopped", "destroyed")));

            // a configuration change stops and starts the activity: no background, no foreground
            steps.clear();
            Configuration landscape = new Configuration(first.get().getResources().getConfiguration());
            landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
            // Robolectric recreates the activity with a stop and a start around the change, and
            // the tracker must treat that as one continuous foreground.
            first.configurationChange(landscape);
            assertTrue(steps.toString(), steps.contains("stopped") && steps.contains("started"));
            assertFalse(steps.toString(), steps.contains("FOREGROUND") || steps.contains("BACKGROUND"));

            // the activity left out by name (its hidden name is empty here) comes and goes without holding the foreground
            Robolectric.buildActivity(LeftOutActivity.class).setup().pause().stop();

            // the last activity stops: background
            steps.clear();
            // Now the only counted activity stops, so BACKGROUND follows the stop callback and
            // isInForeground turns false.
            first.pause().stop();
            assertEquals(List.of("paused", "stopped", "BACKGROUND"), steps);
            assertFalse(tracker.isInForeground());
        }
    }
}
