/*
 * Hosts the full-screen play widget. It sets the video play layout and switches the status bar to
 * dark mode. It then starts the widget found under id video_play_widget and keeps it in a public
 * field.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.fullscreenplay.KiwiFullScreenPlayWidget;

public class KiwiFullScreenPlayActivity extends BaseActivity {
    public KiwiFullScreenPlayWidget fullScreenPlayWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        className = "FullScreenPlayActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_video_play);
        super.onCreateContent(savedInstanceState);
        // This runs after both setContentView and the superclass hook, so the status bar change is
        // the last step of the content setup.
        StatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public CoreWidget onCreateWidget() {
        fullScreenPlayWidget=findViewById(R.id.video_play_widget);
        fullScreenPlayWidget.start(this);
        return fullScreenPlayWidget;
    }
}
