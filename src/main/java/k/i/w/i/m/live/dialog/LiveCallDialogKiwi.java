/*
 * Full-screen call dialog that reports answer or hang-up for callerId to a LiveCallListener.
 * Answering leaves the dialog open, while hanging up dismisses it before notifying. The back key
 * and outside taps are disabled, so only the buttons close it.
 */
package k.i.w.i.m.live.dialog;

import app.image.ImagePresenter;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dialog.BaseDialog;

/**
 * Describe：呼叫弹窗
 */

public class LiveCallDialogKiwi extends BaseDialog {
    public TextView cancelButton, confirmButton;
    public LiveCallListener listener;

    /**
     * Set by the caller before the dialog is used, and handed unchanged to the listener; it is
     * null if never set.
     */
    public String callerId;

    public LiveCallDialogKiwi(Context context) {
        super(context, k.i.w.i.m.live.R.style.right_dialog);
        setContentView(k.i.w.i.m.live.R.layout.dialog_live_call_kiwi);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ImagePresenter imagePresenter = new ImagePresenter(k.i.w.i.m.live.R.mipmap.icon_default_avatar_woman);

        cancelButton = (TextView) findViewById(k.i.w.i.m.live.R.id.tv_cancel);
        cancelButton.setOnClickListener(clickListener);
        confirmButton = (TextView) findViewById(k.i.w.i.m.live.R.id.tv_confirm);
        confirmButton.setOnClickListener(clickListener);
        ImageView avatarView = findViewById(k.i.w.i.m.live.R.id.iv_avatar);
        TextView contentView = findViewById(k.i.w.i.m.live.R.id.tv_content);

    }

    /**
     * Branches on the view id: tv_confirm and iv_answer answer, while tv_cancel and iv_hang_up
     * hang up. The constructor attaches this listener only to tv_cancel and tv_confirm.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == k.i.w.i.m.live.R.id.tv_confirm) {
                if (listener != null) {
                    listener.onAnswer(callerId);
                }
            } else if (v.getId() == k.i.w.i.m.live.R.id.tv_cancel) {
                // The dialog is dismissed before onHangUp, so it is already closed when the
                // listener runs.
                dismiss();
                if (listener != null) {
                    listener.onHangUp(callerId);
                }
            } else if (v.getId() == k.i.w.i.m.live.R.id.iv_hang_up) {
                dismiss();
                if (listener != null) {
                    listener.onHangUp(callerId);
                }
            } else if (v.getId() == k.i.w.i.m.live.R.id.iv_answer) {
                if (listener != null) {
                    listener.onAnswer(callerId);
                }
            }
        }
    };

    public interface LiveCallListener {
        void onAnswer(String callerId);

        void onHangUp(String callerId);
    }
}
