/*
 * Hosts the family-management screen, with a literal title string and a back icon that finishes
 * the activity. It starts whichever BaseWidget the layout holds under R.id.widget.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.activity.BaseWidget;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import click.NormalClickListener;

public class KiwiManagementFamilyActivity extends BaseActivity {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // className is set before the superclass call so it is already assigned when
        // super.onAfterCreate runs.
        className = "ManagementFamilyActivity";
        super.onAfterCreate(savedInstanceState);
        this.setTitle("管理家族");
        this.setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_management_family);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Typed as BaseWidget, so any BaseWidget subclass placed in the layout under this id works
        // here.
        BaseWidget widget = this.findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
