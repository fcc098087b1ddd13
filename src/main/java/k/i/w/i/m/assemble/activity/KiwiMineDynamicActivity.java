/*
 * Hosts the user's dynamic screen. It sets className before the superclass's onAfterCreate, then
 * starts the MineDynamicWidgetBear from its layout and keeps it in a public field.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.minedynamic.MineDynamicWidgetBear;

public class KiwiMineDynamicActivity extends BaseActivity {

    public MineDynamicWidgetBear mineDynamicWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        className = "MineDynamicActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_mine_dynamic);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Unlike the sibling screens, this one looks the widget up as R.id.mine_widget, so the
        // layout must use that id.
        mineDynamicWidget = this.findViewById(R.id.mine_widget);
        mineDynamicWidget.start(this);
        return mineDynamicWidget;
    }

}
