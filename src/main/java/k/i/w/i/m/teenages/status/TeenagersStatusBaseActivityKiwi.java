/*
 * A host activity for the teen-mode status widget that turns off ads before creation and sets its
 * class name before the base setup runs.
 */
package k.i.w.i.m.teenages.status;

import app.teenager.ui.TeenagerBaseView;

import android.os.Bundle;

import com.app.activity.BaseActivity;

public class TeenagersStatusBaseActivityKiwi extends BaseActivity implements TeenagerBaseView {
    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        setShowAd(false);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // This is assigned before super so the value is already set while the base method runs.
        className = "TeenagersStatusActivity";
        super.onAfterCreate(savedInstanceState);
    }
}
