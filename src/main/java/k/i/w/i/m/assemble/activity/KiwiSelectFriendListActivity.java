/*
 * Close-friend selection list built on AboutMeBaseActivityKiwi. It has a fixed title and a back
 * arrow that finishes the activity. The SelectFriendListWidgetKiwi from its layout is started with
 * this activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.widget.CoreWidget;

import k.i.w.i.m.aboutme.AboutMeBaseActivityKiwi;
import k.i.w.i.m.assemble.R;
import k.i.w.i.selectfriends.SelectFriendListWidgetKiwi;
import click.NormalClickListener;

/**
 * 密友列表
 */
public class KiwiSelectFriendListActivity extends AboutMeBaseActivityKiwi {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle("密友");
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_select_friend_list);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The cast happens at this assignment, so the view with id widget in
        // activity_kiwi_select_friend_list must be a SelectFriendListWidgetKiwi.
        SelectFriendListWidgetKiwi selectFriendListWidget = findViewById(R.id.widget);
        selectFriendListWidget.start(this);
        return selectFriendListWidget;
    }
}
