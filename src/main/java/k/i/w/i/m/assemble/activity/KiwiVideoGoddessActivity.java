/*
 * Shows the video list screen backed by VideoGoddessWidgetKiwi. onCreateWidget finds the widget by
 * id, starts it and returns it, and onAfterCreate sets the title and a back icon that finishes the
 * activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import click.NormalClickListener;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.videogoddess.VideoGoddessWidgetKiwi;

public class KiwiVideoGoddessActivity extends BaseActivity {


    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.video_goddess);
        // Set after super.onAfterCreate. The listener only calls finish, with no result or extra
        // checks.
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_video_goddess);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        VideoGoddessWidgetKiwi widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
