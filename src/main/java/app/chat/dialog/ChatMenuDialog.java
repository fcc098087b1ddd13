/*
 * Shows a full-width dialog with a chat's avatar and display name, and reports a confirm tap to a
 * caller-supplied listener. The constructor inflates the layout, sizes the window, starts the
 * avatar load and wires both buttons to onClick. Confirm calls the listener and then dismisses;
 * cancel only dismisses.
 */
package app.chat.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImagePresenter;

import com.app.dialog.BaseDialog;
import com.app.dialog.GeneralDialog;
import com.app.model.dao.bean.ChatListDM;
import com.bravatro.kiwi.R;

public class ChatMenuDialog extends BaseDialog implements View.OnClickListener {

    public GeneralDialog.ButtonListener confirmListener;

    public ImagePresenter avatarLoader;

    public ChatMenuDialog(Context context, ChatListDM chatListDM, GeneralDialog.ButtonListener mListener) {
        this(context, R.style.base_dialog, chatListDM, mListener);
    }

    public ChatMenuDialog(Context context, int themeResId, ChatListDM chatListDM, GeneralDialog.ButtonListener mListener) {
        super(context, themeResId);
        setContentView(R.layout.dialog_delete_chat);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Back press and outside taps are both disabled, so the two buttons are the only way to
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        this.confirmListener = mListener;
        avatarLoader = new ImagePresenter(-1);
        ImageView avatar = (ImageView) findViewById(R.id.iv_avatar);
        // The avatar loads asynchronously, so the image can appear after the dialog is already
        // showing.
        avatarLoader.displayImageAsync(chatListDM.getAvatar_url(), avatar);
        ((TextView) findViewById(R.id.tv_name)).setText(chatListDM.getShowName());

        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            if (confirmListener != null) {
                // The listener gets two empty strings and runs before dismiss, while the dialog is
                // still showing.
                confirmListener.onConfirm("", "");
            }
            dismiss();
        }
    }
}
