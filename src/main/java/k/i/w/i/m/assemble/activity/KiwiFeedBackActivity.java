/*
 * Feedback screen. It sets a className for the superclass and shows a feedback title with a back
 * icon that finishes the page. It then starts the widget found under id widget with this activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import click.NormalClickListener;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.feedback.FeedBackWidgetKiwi;

public class KiwiFeedBackActivity extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // This is set before super.onAfterCreate, so any read of className during that call
        // already sees this value.
        className = "FeedBackActivity";
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.feedback);
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_feedback);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        FeedBackWidgetKiwi widget= findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
