/*
 * Tests VisibilityTracker's scan of an activity's window. It builds a small tree with a shown
 * view, an invisible one, a view inside a faded parent and a mostly off-screen one, then checks
 * the list the tracker hands to its callback. Each scan builds a new tracker with the given depth
 * limit and waits until the callback has produced its list.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class VisibilityTrackerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout content = activity.findViewById(android.R.id.content);

    private View add(ViewGroup parent) {
        View view = new View(activity);
        // A fixed 100 by 100 size gives the off-screen check at 134 known numbers.
        parent.addView(view, new FrameLayout.LayoutParams(100, 100));
        return view;
    }

    private List<View> scan(int maxDepth) throws InterruptedException {
        AtomicReference<List<View>> found = new AtomicReference<>();
        // found::set keeps the list passed to the callback, and await polls until it is non-null.
        new VisibilityTracker(new VisibilityTracker.TrackerConfig(true, maxDepth, 0.5f, 0.5f), found::set).scan(activity);
        SdkTestSupport.await("the visible views", () -> found.get() != null);
        return found.get();
    }

    @Test
    public void listsTheViewsOnScreenAndLeavesOutTheOthers() throws Exception {
        View shown = add(content);
        View hidden = add(content);
        hidden.setVisibility(View.INVISIBLE);
        FrameLayout faded = new FrameLayout(activity);
        // inFaded keeps its own alpha of 1, so its exclusion at 141 comes only from this parent's
        // 0.4.
        faded.setAlpha(0.4f);
        content.addView(faded);
        View inFaded = add(faded);
        View mostlyOffScreen = add(content);
        // Puts the view's left edge 40 px inside content's right edge, so 40 of its 100 px width
        // is on screen: 40%, less than half.
        mostlyOffScreen.setTranslationX(content.getWidth() - 40);
        // Waits until the new views have been laid out, so that sizes and positions are real when
        // the scan runs.
        SdkTestSupport.await("the layout", () -> shown.getWidth() == 100);

        List<View> visible = scan(-1);
        assertTrue(visible.contains(shown));
        assertTrue("the views it sits in", visible.contains(content) && visible.contains(content.getRootView()));
        assertFalse(visible.contains(hidden));
        assertFalse("too transparent with its parent's alpha", visible.contains(inFaded));
        assertFalse("less than half on screen", visible.contains(mostlyOffScreen));
        // Children are listed before the views that hold them, so shown must come before content.
        assertTrue("a view comes after its visible children", visible.indexOf(shown) < visible.indexOf(content));

        // no deeper than maxDepth levels below the window's root
        assertEquals(List.of(content.getRootView()), scan(0));
        // shown lies more than two levels below the window's root, so a limit of 2 leaves it out.
        assertFalse(scan(2).contains(shown));
    }
}
