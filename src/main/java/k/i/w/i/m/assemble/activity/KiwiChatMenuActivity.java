/*
 * Hosts the chat menu screen. The layout's ChatMenuWidgetBear is started and returned to the base
 * class, and addViewAction attaches a back icon whose listener finishes the activity. No title is
 * set here.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.chatmenu.ChatMenuWidgetBear;
import click.NormalClickListener;

public class KiwiChatMenuActivity extends BaseActivity {
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_chat_menu);
       super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        ChatMenuWidgetBear widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setLeftPic(R.mipmap.icon_back_black, backListener);
    }

    /**
     * As a field initializer, this listener exists before addViewAction reads it.
     */
    public NormalClickListener backListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            finish();
        }
    };
}
