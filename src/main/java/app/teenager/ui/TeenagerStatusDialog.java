/*
 * Full-screen dialog about teenager mode that cannot be cancelled. It has two buttons that both
 * dismiss it, and one of them also asks the app host to switch to teenager mode.
 */
package app.teenager.ui;

import app.analytics.ApiFacade;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.dialog.BaseDialog;

import k.i.w.i.m.teenages.R;

/**
 * 青少年状态弹窗
 */
public class TeenagerStatusDialog extends BaseDialog {
    public TextView contentView;

    public TeenagerStatusDialog(Context context, String content) {
        this(context, R.style.base_dialog, content);
    }

    public TeenagerStatusDialog(Context context, int theme, String content) {
        super(context, theme);
        setContentView(R.layout.dialog_teenagers_status_kiwi);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // The back key and outside taps are both disabled, so the dialog closes only through one
        // of its two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        contentView = (TextView)findViewById(R.id.tv_content);
        contentView.setText(R.string.teenagers_dialog_content);
        findViewById(R.id.tv_i_know).setOnClickListener(clickListener);
        findViewById(R.id.tv_goto_teenagers_status).setOnClickListener(clickListener);
    }

    /**
     * Field initializers run after super returns and before the rest of the constructor, so this
     * listener already exists when the constructor attaches it to the buttons.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_i_know) {
                dismiss();
            } else if (id == R.id.tv_goto_teenagers_status) {
                // Dismisses first, so the dialog is already closed when teenager mode opens.
                dismiss();
                ApiFacade.getAppHost().toTeenagerMode();
            }
        }
    };
}
