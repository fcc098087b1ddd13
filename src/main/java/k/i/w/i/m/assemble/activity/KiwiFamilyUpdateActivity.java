/*
 * Hosts the family update screen. onAfterCreate sets a className, onCreateContent sets the layout
 * before the superclass hook runs, and onCreateWidget starts the widget found under id widget and
 * returns it.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.draviria.family.update.UpdateFamilyWidget;

import k.i.w.i.m.assemble.R;

public class KiwiFamilyUpdateActivity extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // This is assigned after super.onAfterCreate returns, so any read of className inside that
        // call still sees the earlier value.
        className = "FamilyUpdateActivity";
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_family_update);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        UpdateFamilyWidget widget= findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
