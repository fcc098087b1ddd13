/*
 * Hosts the 家族榜 family ranking page. The layout is set with a transparent, dark-mode status bar,
 * and the RankForFamilyWidget with id widget is found, kept in a public field and started.
 * addViewAction gives the title bar its title and a back icon.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;

import z.y.c.family.widget.RankForFamilyWidget;
import click.NormalClickListener;

/**
 * 家族排行
 */
public class RankForFamilyActivity extends BaseActivity {

    public RankForFamilyWidget widget;

    /**
     * One shared listener; any click it receives finishes the activity, whatever the view.
     */
    public NormalClickListener backClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            finish();
        }
    };

    @Override
    public void addViewAction() {
        super.addViewAction();

        setTitle("家族榜");
        // Uses the field listener, so the back icon closes the page.
        setLeftPic(R.mipmap.icon_back_black, backClickListener);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        className = "RankForFamilyActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rank_for_family);
        // The status bar styling comes after setContentView and before the super call.
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
        StatusBarHelper.setStatusBarDarkMode(this);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public boolean hideKeyboard(View view, MotionEvent ev) {
        return false;
    }

}
