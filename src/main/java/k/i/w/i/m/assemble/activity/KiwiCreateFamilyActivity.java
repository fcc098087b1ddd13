/*
 * Shows the create-family screen: the layout's CreateFamilyWidget is started and returned as the
 * screen widget. After creation, the title comes from a string resource, and the back icon closes
 * the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.draviria.family.create.CreateFamilyWidget;

import k.i.w.i.m.assemble.R;
import click.NormalClickListener;

public class KiwiCreateFamilyActivity extends BaseActivity {



    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout must exist before onCreateWidget looks up R.id.widget.
        setContentView(R.layout.activity_kiwi_create_family);
        super.onCreateContent(savedInstanceState);

    }

    @Override
    public CoreWidget onCreateWidget() {
        CreateFamilyWidget createFamilyWidget = findViewById(R.id.widget);
        createFamilyWidget.start(this);
        return createFamilyWidget;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // The title is read from the create_family resource rather than written inline.
        setTitle(getString(R.string.create_family));
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }


}
