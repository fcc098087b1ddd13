/*
 * Hosts the audio tag settings page around an AudioTagWidgetKiwi kept in a field. The toolbar back
 * icon does not finish the activity itself; it asks the widget to exit through exitWidget.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.subinfo.audiotag.AudioTagWidgetKiwi;

/**
 * 音频标签设置页面
 */
public class KiwiAudioTagActivity extends BaseActivity {
    @Override
    public void onCreateContent(Bundle state) {
        setContentView(R.layout.activity_kiwi_audio_tag);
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
        setTitle(R.string.title_audio_tag);
    }

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           // A tap before onCreateWidget has run does nothing, since there is no widget to exit
           // yet.
           if (widget != null) {
               widget.exitWidget();
           }
        }
    };

    public AudioTagWidgetKiwi widget;
}
