/*
 * Shows system messages through a SystemChatWidgetBear started from its layout, and overrides
 * hideKeyboard to return false for every view and event.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.chat.SystemChatWidgetBear;

/**
 * 系统消息
 */
public class KiwiSystemChatActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_system_chat);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The widget is found in activity_kiwi_system_chat, so setContentView in onCreateContent
        // must already have run before this lookup.
        SystemChatWidgetBear systemChatWidget = findViewById(R.id.widget);
        systemChatWidget.start(this);
        return systemChatWidget;
    }

    @Override
    public boolean hideKeyboard(View v, MotionEvent event) {
        return false;
    }
}
