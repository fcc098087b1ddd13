/*
 * Live viewing screen built on SeeLiveActivityKiwi. It starts the SeeLiveWidgetKiwi from its
 * layout and keeps it in a field, so refreshLive can make it exit the room. Touch dispatch and
 * touch handling go straight to the base, while hideKeyboard is fixed to false.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.live.seelive.SeeLiveActivityKiwi;
import k.i.w.i.m.live.seelive.SeeLiveWidgetKiwi;

/**
 * 看直播
 */
public class KiwiSeeLiveActivity extends SeeLiveActivityKiwi {

    public SeeLiveWidgetKiwi seeLiveWidget;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean hideKeyboard(View v, MotionEvent event) {
        // Returns false for every view and event, whatever the base version would decide.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_see_live);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        SeeLiveWidgetKiwi seeLiveWidget = findViewById(R.id.widget_see_live);
        this.seeLiveWidget = seeLiveWidget;
        seeLiveWidget.start(this);
        return seeLiveWidget;
    }

    public void refreshLive() {
        // Does nothing until onCreateWidget has stored the widget.
        if (null != seeLiveWidget) {
            seeLiveWidget.exitRoomManually();
        }
    }
}
