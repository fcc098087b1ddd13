/*
 * Hosts the profile-completion widget on a screen with a transparent status bar. onCreateWidget
 * finds the widget and starts it. addViewAction and onBackPressed are both overridden with empty
 * bodies, so the base class's versions never run and the back key does nothing.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.perfectinformation.PerfectInformationWidgetKiwi;

/**
 * 完善个人信息
 */
public class KiwiPerfectInformationActivity extends BaseActivity {

    public PerfectInformationWidgetKiwi perfectInfoWidget = null;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_perfectinformation);
        super.onCreateContent(savedInstanceState);
        //完善个人信息页面 添加透明状态栏
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Kept in a field initialised to null until the base class calls this method.
        perfectInfoWidget = findViewById(R.id.widget);
        perfectInfoWidget.start(this);
        return perfectInfoWidget;
    }

    @Override
    public void addViewAction() {
    }

    /**
     * 重写此方法，为禁止返回键
     */
    @Override
    public void onBackPressed() {

    }
}
