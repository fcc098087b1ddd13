/*
 * Group members screen with two top-bar modes. In normal mode the back icon and the send-gift text
 * are shown. Tapping send gift opens the widget's gift panel and swaps the icon for the left text
 * button; the left control then closes the panel instead of the page. One listener drives both
 * buttons, and view visibility is the only record of which mode is active.
 */
package k.i.w.i.m.assemble.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import click.NormalClickListener;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.draviria.groupchat.members.GroupMembersWidget;

import k.i.w.i.m.assemble.R;

public class KiwiGroupMembersActivity extends BaseActivity {

    /**
     * Stays null until onCreateWidget runs. The top-bar listener dereferences it whenever it
     * switches modes.
     */
    public GroupMembersWidget groupMembersWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.members_list);
        // topBarListener is an instance field initializer, so it is already assigned when
        // onAfterCreate passes it here, even though it is declared further down.
        setLeftPic(R.mipmap.icon_back_black, topBarListener);
        setRightText(R.string.send_gift, topBarListener);
        setRightTextColor(Color.parseColor("#FF6DB2"), 14.0f);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_group_members);
        super.onCreateContent(savedInstanceState);
        setNeedStatistical(false);
        // The inherited top-bar view fields are pointed at this layout's views. The listener's
        // visibility checks and toggles act on these views.
        btnLeft = (TextView) findViewById(R.id.btn_top_left);
        viewLeft = findViewById(R.id.view_top_left);
        ivLeft = (ImageView) findViewById(R.id.iv_top_left);
        btnRight = (TextView) findViewById(R.id.btn_top_right);
        viewRight = findViewById(R.id.view_top_right);
    }

    @Override
    public CoreWidget onCreateWidget() {
        groupMembersWidget = findViewById(R.id.widget);
        groupMembersWidget.start(this);
        return groupMembersWidget;
    }

    // Left: leaves gift mode, or closes the page; right: enters gift mode
    public NormalClickListener topBarListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                if (ivLeft.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    btnLeft.setVisibility(View.GONE);
                    ivLeft.setVisibility(View.VISIBLE);
                    btnRight.setVisibility(View.VISIBLE);
                    groupMembersWidget.setGiftPanelVisible(false);
                }
            } else if (v.getId() == R.id.view_top_right) {
                // This check makes a right-side tap do nothing in gift mode, when btnRight is
                // gone.
                if (btnRight.getVisibility() == View.VISIBLE) {
                    groupMembersWidget.setGiftPanelVisible(true);
                    btnLeft.setVisibility(View.VISIBLE);
                    ivLeft.setVisibility(View.GONE);
                    btnRight.setVisibility(View.GONE);
                }
            }
        }
    };
}
