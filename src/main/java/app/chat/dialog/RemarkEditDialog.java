/*
 * Shows a dialog for editing the remark on a user, prefilled with the user's avatar, nickname and
 * current remark, and passes the outcome to an optional RemarkListener. Cancel and close both
 * report cancel and then dismiss. Confirm hands over the typed text and leaves dismissing to the
 * listener. Showing the dialog schedules the soft keyboard for the remark field a moment later.
 */
package app.chat.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImagePresenter;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

public class RemarkEditDialog extends BaseDialog {
    private TextView titleView;
    private TextView cancelView;
    private TextView confirmView;
    private ImageView avatarView;
    private ImageView closeView;
    private EditText remarkInput;
    private ImagePresenter avatarLoader;

    /**
     * Optional; each click checks it for null, so the dialog works without one.
     */
    private RemarkListener listener;

    public void setListener(RemarkListener listener) {
        this.listener = listener;
    }

    public RemarkEditDialog(Context context, User user) {
        this(context, R.style.base_dialog, user);
    }

    /**
     * user must be non-null, since its avatar, nickname and remark fill the views right away.
     */
    public RemarkEditDialog(Context context, int themeResId, User user) {
        super(context, themeResId);
        setContentView(R.layout.dialog_edit_remark);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        setCancelable(false);
        // Neither the back key nor an outside touch closes it; only the buttons do.
        setCanceledOnTouchOutside(false);

        titleView = (TextView) findViewById(R.id.tv_name);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        closeView = (ImageView) findViewById(R.id.iv_close);
        remarkInput = (EditText) findViewById(R.id.et_remark);

        cancelView.setOnClickListener(clickListener);
        confirmView.setOnClickListener(clickListener);
        closeView.setOnClickListener(clickListener);

        avatarLoader = new ImagePresenter(R.mipmap.icon_default_avatar);
        avatarLoader.displayImageOnly(user.getAvatar_url(), avatarView);
        titleView.setText(user.getNickname());
        if (!TextUtils.isEmpty(user.getRemark())) {
            remarkInput.setText(user.getRemark());
            // Places the cursor after the existing remark so typing appends to it.
            remarkInput.setSelection(remarkInput.getText().length());
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_cancel) {
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
            // The ids differ, so at most one of the cancel and close branches runs for a click.
            if (v.getId() == R.id.iv_close) {
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            } else if (v.getId() == R.id.tv_confirm) {
                // The raw text goes to the listener unchecked, so an empty remark can be sent; the
                // dialog does not dismiss here.
                String remark = remarkInput.getText().toString();
                if (listener != null) {
                    listener.onRemarkConfirmed(remark);
                }
            }
        }
    };


    @Override
    public synchronized void dismiss() {
        if (null != avatarLoader) {
            // Drops the avatar loader reference, which only the constructor uses.
            avatarLoader = null;
        }
        super.dismiss();
    }

    /**
     * 展示键盘
     */
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; then no keyboard is requested.
        if (imm == null) return;
        imm.showSoftInput(remarkInput, 0);
    }

    @Override
    public synchronized void show() {
        super.show();

        if (remarkInput == null) return;
        // The keyboard request waits 200 ms after show, giving the window time to appear before
        // the EditText asks for input.
        remarkInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 200);
    }

    public interface RemarkListener {
        void onRemarkConfirmed(String remark);

        void cancel();
    }
}
