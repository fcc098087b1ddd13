/*
 * Hosts FinishSeeLiveWidgetKiwi. It sets a layout, then finds the widget under id
 * widget_finish_see_live, starts it and keeps it in a public field.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.live.seelive.finish.FinishSeeLiveWidgetKiwi;

public class KiwiFinishSeeLiveActivity extends BaseActivity {
   /**
    * Stays null until onCreateWidget runs. After that it points at the started widget, so any code
    * holding this activity can reach it.
    */
   public FinishSeeLiveWidgetKiwi finishSeeLiveWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        className = "FinishSeeLiveActivity";
        super.onAfterCreate(savedInstanceState);

    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_finsh_see_live);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        finishSeeLiveWidget = findViewById(R.id.widget_finish_see_live);
        finishSeeLiveWidget.start(this);
        return finishSeeLiveWidget;
    }
}
