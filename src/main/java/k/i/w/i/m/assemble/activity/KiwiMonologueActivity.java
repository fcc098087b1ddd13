/*
 * Hosts the monologue editor around a MonologueWidgetKiwi kept in a public field. The back icon
 * and title are set in addViewAction. Pressing back reaches the widget through the static
 * getWidget and asks it to submitResult instead of finishing the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.subinfo.monologue.MonologueWidgetKiwi;

public class KiwiMonologueActivity extends BaseActivity {

    public MonologueWidgetKiwi monologueWidget;

    @Override
    public void addViewAction() {
        super.addViewAction();
        this.setLeftPic(R.mipmap.icon_back_black, backClickListener);
        this.setTitle(R.string.title_monologue);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_monologue);
        super.onCreateContent(savedInstanceState);
    }

    /**
     * Initialized when the instance is constructed, so it already exists when addViewAction passes
     * it to setLeftPic. A tap before onCreateWidget finds no widget and does nothing.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getWidget(KiwiMonologueActivity.this) != null) {
                getWidget(KiwiMonologueActivity.this).submitResult();
            }
        }
    };

    public static MonologueWidgetKiwi getWidget(KiwiMonologueActivity activity) {
        return activity.monologueWidget;
    }

    @Override
    public CoreWidget onCreateWidget() {
        monologueWidget = this.findViewById(R.id.widget);
        monologueWidget.start(this);
        return monologueWidget;
    }

}
