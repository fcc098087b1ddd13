/*
 * Group chat screen. It sets its layout, turns ads off, makes the status bar transparent and dark,
 * and starts the GroupChatWidget found under id widget.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.draviria.groupchat.chat.GroupChatWidget;

import k.i.w.i.m.assemble.R;

public class KiwiGroupChatActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_group_chat);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
        StatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public CoreWidget onCreateWidget() {
        GroupChatWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    /**
     * This returns false for every view and event, overriding whatever the superclass would decide
     * for this check on this screen.
     */
    @Override
    public boolean hideKeyboard(View v, MotionEvent ev) {
        return false;
    }
}
