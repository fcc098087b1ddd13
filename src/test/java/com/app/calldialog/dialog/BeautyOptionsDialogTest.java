package com.app.calldialog.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import app.rtc.RtcVideoManager;

import calls.Host;

import com.app.calldialog.R;
import com.app.util.SPManager;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/** The in-call beauty panel shows its three settings; the slider edits the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class BeautyOptionsDialogTest {
    @After
    public void releaseRtc() {
        RtcVideoManager.getInstance().release(); // its worker has no engine (the build's app id is blank): none left for later tests
    }

    @Test
    public void whiteningTabTakesTheSlider() throws Exception {
        SignedIn.server();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BeautyOptionsDialog dialog = new BeautyOptionsDialog(host);
        dialog.show();

        RecyclerView tabs = dialog.findViewById(R.id.recycleview_tab);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        assertEquals(3, tabs.getChildCount());
        tabs.getChildAt(1).performClick();

        IndicatorSeekBar slider = dialog.findViewById(R.id.seekbar);
        assertEquals(100, slider.getProgress());
        // the user drags the slider to 60
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 60, true);
        assertEquals(60, SPManager.getInstance().getInt("lightening", 100));
        assertEquals(100, SPManager.getInstance().getInt("smoothness", 100));
    }
}
