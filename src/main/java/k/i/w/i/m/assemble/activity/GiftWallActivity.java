/*
 * Shows the gift wall. The layout's GiftWallWidget is started and returned to the base class, and
 * the status bar is made transparent. addViewAction sets a white title and a gray back icon whose
 * shared listener finishes the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.wall.GiftWallWidget;
import click.NormalClickListener;

public class GiftWallActivity extends BaseActivity{

    public GiftWallWidget widget;
    @Override
    public void onCreateContent(Bundle state) {
        setContentView(R.layout.activity_gift_wall);
        super.onCreateContent(state);
        StatusBarHelper.setStatusBarColor(this, R.color.transparent,true);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }



    /**
     * This field is initialized when the instance is constructed, so it is already non-null when
     * addViewAction passes it to setLeftPic.
     */
    public NormalClickListener backListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            finish();
        }
    };

    @Override
    public void addViewAction() {
        super.addViewAction();

        setTitle("礼物墙");
        setTitleTextColor(Color.parseColor("#ffffff"));
        setLeftPic(R.mipmap.icon_back_gray, backListener);
    }

}
