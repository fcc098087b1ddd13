/*
 * A full-screen confirmation dialog for logging out or cancelling an account. It shows the user's
 * error reason as HTML, and it labels the cancel button according to whether the user can cancel.
 * The close, cancel and confirm buttons share one click listener, which routes each tap by view id
 * to a LogoutListener. The back key and outside touches are turned off, so setListener must be
 * called first: with no listener set, every tap is ignored, even on the close button.
 */
package app.chat.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import click.NormalClickListener;

import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.User;
import com.app.views.HtmlTextView;
import com.bravatro.kiwi.R;

public class LogoutConfirmDialog extends BaseDialog {

    public HtmlTextView contentView;

    public ImageView closeButton;

    public AnsenTextView cancelView;

    public AnsenTextView confirmView;

    public LogoutListener listener;

    public User user;

    public LogoutConfirmDialog(Context context, User user) {
        super(context, R.style.base_dialog);
        initViews(R.layout.dialog_logout_confirm, user);
    }


    public void setListener(LogoutListener listener) {
        this.listener = listener;
    }

    /**
     * The window is stretched to MATCH_PARENT in both directions, so the layout fills the screen.
     * clickListener is already assigned when this runs from the constructor, because field
     * initializers run before the constructor body.
     */
    public final void initViews(int layoutId, User user) {
        setContentView(layoutId);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.user = user;
        contentView = (HtmlTextView) findViewById(R.id.tv_content);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        cancelView = (AnsenTextView) findViewById(R.id.tv_cancel);
        confirmView = (AnsenTextView) findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(clickListener);
        confirmView.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        bindUser(user);
    }

    /**
     * A null user leaves the layout's default texts in place. An empty error reason keeps the
     * layout's own content text.
     */
    public void bindUser(User user) {
        if (user == null) {
            return;
        }
        if (user.isCan_cancellation()) {
            cancelView.setText("立即注销");
        } else {
            cancelView.setText("取消");
        }
        if (!TextUtils.isEmpty(user.getError_reason())) {
            contentView.setHtmlText(user.getError_reason());
        }
    }


    /**
     * Every tap is dropped while listener is null, so the dialog cannot be closed until
     * setListener has been called.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            if (listener == null) {
                return;
            }
            // When can_cancellation is true, the left button reports onCancel and leaves the
            // dialog open, so the listener decides what happens next. Otherwise the button only
            // dismisses the dialog.
            if (view.getId() == R.id.tv_cancel) {
                if (user.isCan_cancellation()) {
                    listener.onCancel();
                } else {
                    dismiss();
                }
            } else if (view.getId() == R.id.tv_confirm) {
                // The listener is notified before dismiss runs, so it can still read the dialog's
                // state.
                listener.onConfirm();
                dismiss();
            } else if (view.getId() == R.id.iv_close) {
                dismiss();
            }
        }
    };

    public interface LogoutListener {

        void onCancel();

        void onConfirm();
    }
}
