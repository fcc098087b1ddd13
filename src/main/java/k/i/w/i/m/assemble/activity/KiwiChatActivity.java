/*
 * Hosts the chat screen. The layout's ChatWidgetBear is started with this activity and returned to
 * the base class, and the status bar is made transparent and switched to dark mode.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.chat.ChatWidgetBear;

public class KiwiChatActivity extends BaseActivity {
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_chat);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent,true);
        StatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public CoreWidget onCreateWidget() {
        ChatWidgetBear widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public boolean hideKeyboard(View v, MotionEvent event) {
        return false;
    }
}
