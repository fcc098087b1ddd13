/*
 * Password screen for teen mode. onCreateWidget finds the TeenagersPasswordBaseWidgetKiwi with id
 * widget_teenagers_status, keeps it in the public field, starts it and returns it, and the
 * top-left back icon closes the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.teenages.pwd.TeenagersPasswordBaseActivityKiwi;
import k.i.w.i.m.teenages.pwd.TeenagersPasswordBaseWidgetKiwi;

public class KiwiTeenagersPasswordActivity extends TeenagersPasswordBaseActivityKiwi {


    @Override
    public void addViewAction() {
        // Does not call super; only the back icon is installed.
        setLeftPic(R.mipmap.icon_back_black, backClickListener);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_teenagers_password);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget_teenagers_status);
        widget.start(this);
        return widget;
    }

    public TeenagersPasswordBaseWidgetKiwi widget;

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Finishes only for a view whose id is view_top_left; any other view using this
            // listener is ignored.
            if (view.getId() == R.id.view_top_left) {
                finish();
            }
        }
    };
}
