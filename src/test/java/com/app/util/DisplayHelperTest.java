package com.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sizes come from the display's metrics: 2 px per dp on xhdpi, a 360dp wide screen is 720 px. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DisplayHelperTest {

    @Test
    public void dpAndScreenSizeFollowTheDisplayMetrics() {
        assertEquals(20, DisplayHelper.dp2px(10));
        assertEquals(1, DisplayHelper.dp2px(0.5f));
        assertEquals(720, DisplayHelper.getWidthPixels());
        assertEquals(150, DisplayHelper.pxToDp(300f));
    }
}
