/*
 * Hosts the chat page backed by ChatWidgetBearAuth. The layout is set, the widget with id widget
 * is found and started, and the status bar is made transparent with dark mode.
 */
package k.i.w.i.m.assemble.auth;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;

import f.i.w.i.m.chat.ChatWidgetBearAuth;

import k.i.w.i.m.assemble.R;

public class ChatActivityBearAuth extends BaseActivity {
    @Override
    public CoreWidget onCreateWidget() {
        ChatWidgetBearAuth widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public boolean hideKeyboard(View view, MotionEvent ev) {
        return false;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_bear_auth);
        super.onCreateContent(savedInstanceState);
        // Runs after super.onCreateContent here, the reverse of RankForFamilyActivity's order.
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
        StatusBarHelper.setStatusBarDarkMode(this);
    }
}
