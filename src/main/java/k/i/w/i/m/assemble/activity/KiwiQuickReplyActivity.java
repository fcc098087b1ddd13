/*
 * Quick voice screen whose top-left button and back key both call the no-argument setResult
 * instead of finish, so leaving by either route goes through that step. The plain BaseWidget in
 * the layout is started with this activity and returned as its widget.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.activity.BaseWidget;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import click.NormalClickListener;

/**
 * 快捷语音
 */
public class KiwiQuickReplyActivity extends BaseActivity {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        className = "QuickReplyActivity";
        super.onAfterCreate(savedInstanceState);
        setTitle("快捷语音");
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                setResult();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_quick_reply);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        BaseWidget baseWidget = findViewById(R.id.widget);
        baseWidget.start(this);
        return baseWidget;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press runs setResult and then still falls through to super.onKeyDown, so the
        // default back handling happens after it; other keys go straight to the base.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult();
        }
        return super.onKeyDown(keyCode, event);
    }
}
