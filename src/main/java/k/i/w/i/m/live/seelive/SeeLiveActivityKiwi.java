/*
 * Abstract base activity for the live room screen: before creation completes it keeps the screen
 * on with a window flag, and it sets className before handing on to the base onAfterCreate.
 */
package k.i.w.i.m.live.seelive;

import android.os.Bundle;
import android.view.WindowManager;

import com.app.activity.BaseActivity;

/**
 * 直播间视图
 */
public abstract class SeeLiveActivityKiwi extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        className = "LiveActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}
