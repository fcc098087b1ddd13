/*
 * Tag-picking screen whose title and back action come from a TagWidgetKiwi. onCreateWidget stores
 * and starts the widget, onAfterCreate copies the widget's tag title into the title bar, and the
 * back icon asks the widget to confirm the selection instead of closing the screen itself.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.subinfo.tag.TagWidgetKiwi;

public class KiwiTagActivity extends BaseActivity {

    public TagWidgetKiwi widget;

    @Override
    public void addViewAction() {
        super.addViewAction();
        // Replaces the default back icon after the base setup, using backClickListener.
        setLeftPic(R.mipmap.icon_back_black, backClickListener);
    }


    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Guards against the widget field not being assigned when the base onAfterCreate returns,
        // in which case the title is left unchanged.
        if (widget != null) {
            setTitle(widget.getTagTitle());
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_tag);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    /**
     * Does not call finish; whether the screen closes is left to confirmSelection.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (widget != null) {
                widget.confirmSelection();
            }
        }
    };
}
