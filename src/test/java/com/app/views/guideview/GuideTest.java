package com.app.views.guideview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import app.guide.anchor.GuideCenterAligner;
import app.guideview.TargetBounds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide covers the window, cuts out the target (padding included) and goes away on dismiss. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void guideHighlightsTheTargetAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        View target = new View(activity);
        content.addView(target, new FrameLayout.LayoutParams(100, 40));
        activity.setContentView(content);
        target.layout(0, 0, 100, 40);

        GuideBuilder builder = new GuideBuilder(activity);
        builder.highlightPadding = 8;
        builder.addLayoutForView(target, new GuideCenterAligner(android.R.layout.simple_list_item_1, android.R.id.text1));
        builder.showNow();

        assertSame(builder.decorView, builder.guideView.getParent());
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        TargetBounds bounds = builder.highlightInfos.get(0);
        assertEquals(ShapeType.Rectangle, bounds.anchorView);
        assertEquals(location[0] - 8, bounds.right);
        assertEquals(location[1] - 8, bounds.top);
        assertEquals(116, bounds.bottom);
        assertEquals(56, bounds.left);
        assertSame(builder.guideView, builder.layouts.get(0).guideView.getParent());

        builder.guideView.next();
        assertNull(builder.guideView.getParent());
    }

    @Test
    public void circleTakesTheLargerSideAndCentresVertically() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View target = new View(activity);
        activity.setContentView(target, new FrameLayout.LayoutParams(100, 40));
        target.layout(0, 0, 100, 40);
        target.setTag(target.getId(), ShapeType.Circle);
        GuideBuilder builder = new GuideBuilder(activity);
        builder.highlightPadding = 8;

        TargetBounds bounds = builder.buildInfo(target);
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        assertEquals(116, bounds.bottom);
        assertEquals(116, bounds.left);
        // the circle's centre sits on the view's centre line
        assertEquals(location[1] + 20, bounds.top + bounds.bottom / 2);
    }
}
