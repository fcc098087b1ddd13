/*
 * Profile screen hosting UserDetailWidgetKiwi. The widget from widget_userdetail is stored in the
 * public field and started, statistics are turned off, and every call to finish first goes through
 * setResultNoFinish.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import app.userdetail.UserDetailWidgetKiwi;

/**
 * Description:个人资料入口
 */
public class KiwiUserDetailActivity extends BaseActivity {

    public UserDetailWidgetKiwi widget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_user_detail);
        super.onCreateContent(savedInstanceState);
        setNeedStatistical(false);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget_userdetail);
        widget.start(this);
        return widget;
    }

    @Override
    public void finish() {
        // Because this runs inside the finish override, any finish call on this activity runs
        // setResultNoFinish before the base finish.
        setResultNoFinish();
        super.finish();
    }

}
