/*
 * Shows the friend-permission settings screen. The header gets a fixed title and a back arrow that
 * finishes the activity. The PermissionSettingWidget found under id widget is started with this
 * activity as its host and returned as the screen's widget.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.draviria.permissionset.PermissionSettingWidget;

import k.i.w.i.m.assemble.R;
import click.NormalClickListener;

/**
 * 权限设置页Activity
 */
public class KiwiPermissionSettingActivity extends BaseActivity {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle("交友权限设置");
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // onCreateWidget finds the widget by id in this content view, so the layout has to be in
        // place before that lookup runs.
        setContentView(R.layout.activity_kiwi_permission_setting);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        PermissionSettingWidget permissionSettingWidget = findViewById(R.id.widget);
        permissionSettingWidget.start(this);
        return permissionSettingWidget;
    }
}
