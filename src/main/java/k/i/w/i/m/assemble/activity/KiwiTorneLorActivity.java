/*
 * Builds on TorneLorActivityKiwi by setting the finish-live layout. It then finds the widget under
 * id widget_finish_live, starts it and keeps it in the public torneLorWidget field, which stays
 * null until onCreateWidget runs.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.live.live.finish.TorneLorActivityKiwi;
import k.i.w.i.m.live.live.finish.TorneLorWidgetKiwi;

public class KiwiTorneLorActivity extends TorneLorActivityKiwi{
    public TorneLorWidgetKiwi torneLorWidget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_finish_live);
        super.onCreateContent(savedInstanceState);

    }

    @Override
    public CoreWidget onCreateWidget() {
        torneLorWidget=findViewById(R.id.widget_finish_live);
        torneLorWidget.start(this);
        return torneLorWidget;
    }
}
