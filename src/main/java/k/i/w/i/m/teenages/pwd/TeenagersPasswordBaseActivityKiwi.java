/*
 * Hosts the teenager-mode password screen. It turns ads off before creation and sets className
 * before the base onAfterCreate runs. It implements TeenagerBaseView, the type the password widget
 * casts its host view to.
 */
package k.i.w.i.m.teenages.pwd;

import android.os.Bundle;

import com.app.activity.BaseActivity;

import app.teenager.ui.TeenagerBaseView;

public class TeenagersPasswordBaseActivityKiwi extends BaseActivity implements TeenagerBaseView {



    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        this.setShowAd(false);

    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        className = "TeenagersPasswordActivity";
        super.onAfterCreate(savedInstanceState);
    }



}
