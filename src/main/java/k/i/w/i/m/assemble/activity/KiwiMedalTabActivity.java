/*
 * Hosts the medal screen on top of AboutMeBaseActivityKiwi. It extends that class only to supply
 * its own layout and to start the BaseWidget found there as the screen's CoreWidget.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseWidget;
import com.app.widget.CoreWidget;

import k.i.w.i.m.aboutme.AboutMeBaseActivityKiwi;
import k.i.w.i.m.assemble.R;

public class KiwiMedalTabActivity extends AboutMeBaseActivityKiwi {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_medal);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        BaseWidget widget = this.findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

}
