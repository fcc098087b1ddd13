/*
 * Shows the create screen built on AboutMeBaseActivityKiwi, with a CreateLantaRenWidget taken from
 * the layout and a transparent status bar with dark-mode icons.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.draviria.family.lantaren.CreateLantaRenWidget;

import k.i.w.i.m.aboutme.AboutMeBaseActivityKiwi;
import k.i.w.i.m.assemble.R;

public class KiwiCreateLantaRenActivity extends AboutMeBaseActivityKiwi {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_create_voice_room);
        // The status bar is styled before super.onCreateContent here, whereas several sibling
        // screens style it afterwards.
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
        StatusBarHelper.setStatusBarDarkMode(this);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        CreateLantaRenWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }


}
