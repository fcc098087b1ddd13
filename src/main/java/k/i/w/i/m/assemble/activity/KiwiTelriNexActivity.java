package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.telrinex.TelriNexWidgetBear;

/**
 * 速配页
 */
public class KiwiTelriNexActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_speed_dating);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The view with id widget must be a TelriNexWidgetBear; the layout is set before
        // super.onCreateContent so it can be found.
        TelriNexWidgetBear telriNexWidget = findViewById(R.id.widget);
        telriNexWidget.start(this);
        return telriNexWidget;
    }
}
