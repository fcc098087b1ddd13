/*
 * Hosts the family list screen. It sets the layout with ads and statistics turned off, then finds
 * the widget under id widget, starts it with this activity and returns it from onCreateWidget.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.draviria.family.list.FamilyListPageWidget;

import k.i.w.i.m.assemble.R;

public class KiwiFamilyListPageActivity extends BaseActivity {
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_family_list_page);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        setNeedStatistical(false);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The layout set in onCreateContent must contain R.id.widget. Otherwise findViewById
        // returns null and start throws a NullPointerException.
        FamilyListPageWidget widget= findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
