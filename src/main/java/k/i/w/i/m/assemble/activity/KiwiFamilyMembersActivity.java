/*
 * Shows the family members screen by setting its layout and then starting the widget found under
 * id widget. Unlike the family list screen, it leaves ads and statistics at the superclass
 * settings.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.draviria.family.members.FamilyMembersWidget;

import k.i.w.i.m.assemble.R;

public class KiwiFamilyMembersActivity extends BaseActivity {
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_family_members);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        FamilyMembersWidget widget= findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
