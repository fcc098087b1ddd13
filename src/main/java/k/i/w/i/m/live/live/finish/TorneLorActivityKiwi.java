package k.i.w.i.m.live.live.finish;

import android.os.Bundle;

import com.app.activity.BaseActivity;

/**
 * 主播结束直播后的页面
 */
public abstract class TorneLorActivityKiwi extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        className = "FinishLiveActivity";
        super.onAfterCreate(savedInstanceState);
    }
}
