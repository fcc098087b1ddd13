/*
 * Hosts the page for adding a common phrase, around a KiwiAddCommonWordsWidget kept in a field.
 * addViewAction wires the toolbar so that save calls widget.saveWord and back calls
 * widget.closeWidget. This class never calls finish itself, so what saving and closing do is left
 * to the widget.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.addcommonwords.KiwiAddCommonWordsWidget;
import k.i.w.i.m.assemble.R;
import click.NormalClickListener;

/**
 * 添加常用语
 */
public class KiwiCommonWordsAddActivity extends BaseActivity {
    @Override
    public void onCreateContent(Bundle state) {
        setContentView(R.layout.activity_kiwi_commonword_add);
        super.onCreateContent(state);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setLeftPic(R.mipmap.icon_back_black, backClickListener);
        setRightText(R.string.save, new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                // Both toolbar actions check widget for null, so taps made before onCreateWidget
                // assigns it are ignored.
                if (widget != null) {
                    widget.saveWord();
                }
            }
        });
        setTitle(R.string.title_commonwords_add);
    }

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (widget != null) {
                widget.closeWidget();
            }
        }
    };

    public KiwiAddCommonWordsWidget widget;
}
