/*
 * Red packet rain screen. It is shown full screen over a window background set from a
 * ColorDrawable before creation, and its RedpacketRainWidget is started from the layout.
 */
package k.i.w.i.m.assemble.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.ixveto.daldevo.RedpacketRainWidget;

import k.i.w.i.m.assemble.R;

/**
 * 红包雨
 */
public class KiwiRedpacketRainActivity extends BaseActivity {


    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x01000000));
    }

    @Override
    public void setRequestedOrientation() {
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_repacket_rain);
        // Full screen is applied after setContentView but before the base content setup runs.
        StatusBarHelper.fullScreen(this);
        super.onCreateContent(savedInstanceState);
    }


    @Override
    public CoreWidget onCreateWidget() {
        RedpacketRainWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
