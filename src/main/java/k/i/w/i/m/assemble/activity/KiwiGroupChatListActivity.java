/*
 * Group chat list screen. Ads are switched off in onBeforeCreate and the layout is set in
 * onCreateContent. onAfterCreate adds the title and a back icon that finishes the page, and
 * onCreateWidget starts the list widget under id widget.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import click.NormalClickListener;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.draviria.groupchat.list.GroupChatListWidget;

import k.i.w.i.m.assemble.R;

public class KiwiGroupChatListActivity extends BaseActivity {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.hi_everybody);
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // Ads are turned off right after super.onBeforeCreate, the earliest hook here, ahead of
        // both the layout and the title.
        setShowAd(false);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_group_chat_list);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        GroupChatListWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
