/*
 * Say-hello screen built on SayHelloBaseActivityKiwi, titled with the encounter string and closed
 * by a back arrow. It starts the SayHelloWidgetKiwi from its layout. Each setHintText call turns
 * the top-right header button into a visible hint label.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.sayhello.SayHelloBaseActivityKiwi;
import k.i.w.i.m.sayhello.SayHelloWidgetKiwi;
import click.NormalClickListener;

/**
 * 打招呼
 */
public class KiwiSayHelloActivity extends SayHelloBaseActivityKiwi {

    @Override
    public void setHintText(SpannableString hintText) {
        // btnRight may still be null on the first call, so it is looked up by id btn_top_right,
        // and later calls reuse it. Each call replaces the text and makes the button visible, even
        // if it was hidden before.
        if (btnRight == null) {
            btnRight = (TextView) findViewById(R.id.btn_top_right);
        }
        btnRight.setText(hintText);
        btnRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.encounter);
        setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_say_hello);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        SayHelloWidgetKiwi sayHelloWidget = findViewById(R.id.widget);
        sayHelloWidget.start(this);
        return sayHelloWidget;
    }
}
