/*
 * Hosts the 我的认证 page in a BaseActivity. onCreateContent sets the layout, and onCreateWidget finds
 * the MyAuthenticationBearWidget with id widget in it and starts it. onAfterCreate gives the page
 * its title and makes the back icon finish it.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.myauthentication.MyAuthenticationBearWidget;
import click.NormalClickListener;

public class MyAuthenticationActivityBearAuth extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Set before the super call, so the value is already in place when the base method runs;
        // the string differs from this class's own name.
        className = "MyAuthenticationActivity";
        super.onAfterCreate(savedInstanceState);
        setTitle("我的认证");
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener(){
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }

    @Override
    public CoreWidget onCreateWidget() {
        // findViewById finds the widget only after the layout from onCreateContent has been set.
        MyAuthenticationBearWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_authentication);
        super.onCreateContent(savedInstanceState);
    }
}
