package k.i.w.i.m.assemble.activity;

import static org.junit.Assert.assertEquals;

import android.widget.RelativeLayout;

import com.app.core.AppStart;
import com.app.util.DisplayHelper;

import k.i.w.i.m.assemble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** W12: the scratch screen shows its three tabs, and a tap on its text lays the guide overlays out. */
@RunWith(RobolectricTestRunner.class)
public class KiwiTestActivityTest {

    @Test
    public void tapOnTheTextShowsTheGuide() {
        AppStart.start("http://127.0.0.1:1", app.analytics.ApiFacade.getAppHost());
        // Created only: the base screen's resume reports to Umeng, whose SDK fails the JVM's verifier.
        KiwiTestActivity activity = Robolectric.buildActivity(KiwiTestActivity.class).create().get();
        assertEquals(3, activity.tabLayout.getChildCount());
        assertEquals(0, activity.guideView.getChildCount());

        activity.findViewById(R.id.tv_text).performClick();

        assertEquals(5, activity.guideView.getChildCount());
        RelativeLayout.LayoutParams title = (RelativeLayout.LayoutParams) activity.guideView.getChildAt(1).getLayoutParams();
        assertEquals(DisplayHelper.dp2px(44), title.topMargin);
        assertEquals(DisplayHelper.dp2px(300), title.width);
    }
}
