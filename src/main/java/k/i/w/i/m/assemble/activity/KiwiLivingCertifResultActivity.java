/*
 * Hosts the living-certification result screen around a LivecertifResultWidgetBear kept in a
 * public field. onCreateWidget stores and starts the widget. The back icon reaches the widget
 * through the static getWidget and closes it, rather than finishing the activity itself. Showing
 * and hiding progress go straight to the base class, while cancelProgress is overridden to do
 * nothing.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.livecertifresult.LivecertifResultWidgetBear;
import click.NormalClickListener;

public class KiwiLivingCertifResultActivity extends BaseActivity {
    /**
     * Null until onCreateWidget runs, which is why the back handler checks it first.
     */
    public LivecertifResultWidgetBear resultWidget;

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        this.setShowAd(false);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        this.setTitle(R.string.living_certif);
        this.setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                // Before the widget exists, a tap does nothing; otherwise closing the screen is
                // left to the widget.
                if (getWidget(KiwiLivingCertifResultActivity.this) != null) {
                    getWidget(KiwiLivingCertifResultActivity.this).close();
                }
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_living_result);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        resultWidget = this.findViewById(R.id.widget);
        resultWidget.start(this);
        return resultWidget;
    }

    /**
     * A plain accessor over resultWidget, so it returns null for an activity whose widget has not
     * been created yet.
     */
    public static LivecertifResultWidgetBear getWidget(KiwiLivingCertifResultActivity activity) {
        return activity.resultWidget;
    }

    @Override
    public void showProgress(String message, boolean cancelable, boolean cancelTouchOut) {
        super.showProgress(message, cancelable, cancelTouchOut);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    /**
     * 不执行任何操作
     */
    @Override
    public void cancelProgress() {
    }
}
