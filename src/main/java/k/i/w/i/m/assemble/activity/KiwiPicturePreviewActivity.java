/*
 * Displays the picture preview screen with a dark status bar. The PicturePreviewWidget found in
 * the layout is started with this activity and is also kept in a public field.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import app.statusbar2.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.bravatro.kiwi.view.PicturePreviewWidget;

import k.i.w.i.m.assemble.R;

/**
 * 图片预览
 */
public class KiwiPicturePreviewActivity extends BaseActivity {

    public PicturePreviewWidget picturePreviewWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Assigned before the base onAfterCreate is called, so the value is already in place while
        // that method runs.
        className = "PreviewActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_preview);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, android.R.color.background_dark, false);
    }

    @Override
    public CoreWidget onCreateWidget() {
        PicturePreviewWidget previewWidget = findViewById(R.id.preview_widget);
        this.picturePreviewWidget = previewWidget;
        previewWidget.start(this);
        return previewWidget;
    }
}
