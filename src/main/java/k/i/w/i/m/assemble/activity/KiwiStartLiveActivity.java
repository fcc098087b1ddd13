/*
 * Hosts a LiveWidgetKiwi on top of LiveBaseActivityKiwi. The widget from the layout is started and
 * kept in a public field. The status bar goes into dark mode after the base content setup.
 * hideKeyboard is fixed to false, while touch dispatch and touch handling pass straight to the
 * base.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.live.live.LiveBaseActivityKiwi;
import k.i.w.i.m.live.live.LiveWidgetKiwi;

/**
 * 开启直播间
 */
public class KiwiStartLiveActivity extends LiveBaseActivityKiwi {

    public LiveWidgetKiwi liveWidget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_start_live);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public CoreWidget onCreateWidget() {
        LiveWidgetKiwi liveWidget = findViewById(R.id.widget_live);
        this.liveWidget = liveWidget;
        liveWidget.start(this);
        return liveWidget;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean hideKeyboard(View v, MotionEvent event) {
        // Always false, for any view or event.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
