package k.i.w.i.m.live.live;

import android.os.Bundle;
import android.view.WindowManager;

import com.app.activity.BaseActivity;

/**
 * 主播开播的页面: 开播期间屏幕常亮
 */
public abstract class LiveBaseActivityKiwi extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        className = "StartLiveActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
