/*
 * Shows an exit-confirmation popup that looks up the newest chat-list entry and picks one of two
 * layouts. When there is no entry it uses a plain layout; otherwise it shows that contact's
 * avatar, name, city and age, unread count and a prompt to go read the messages. The finish button
 * calls FinishCallback.onFinish, and the continue button calls onContinue with that contact's user
 * id when a contact exists. Every click handled by the shared listener then dismisses the dialog,
 * and the back key also dismisses it without notifying the callback.
 */
package app.chat.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImagePresenter;
import click.NormalClickListener;

import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ExtInfo;
import com.app.util.BaseUtil;
import com.bravatro.kiwi.R;

public class FinishDialog extends BaseDialog {

    public AnsenTextView finishButton;
    public AnsenTextView continueButton;

    public FinishCallback callback;
    public ImagePresenter imageLoader;
    public ImageView avatarView;
    public TextView nameView;
    public TextView cityAgeView;
    public TextView unreadView;
    public TextView tipView;
    public ChatListDM latestChat;

    public FinishDialog(Context context, FinishCallback callback) {
        super(context, R.style.base_dialog);
        this.callback = callback;
        // The window size is set before setContentView and is not changed again.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Back does not cancel the dialog through the framework, but onKeyDown below dismisses it
        // on a back press.
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        // Any failure while looking up the newest chat is swallowed, which leaves latestChat null
        // so the plain layout is used.
        try {
            latestChat = ChatListDM.findNewestListDm();

        } catch (Exception e) {

        }
        if (latestChat == null) {
            setContentView(R.layout.dialog_finish_normal);
        } else {
            setContentView(R.layout.dialog_finish_have_unread);
            imageLoader = new ImagePresenter(BaseUtil.getDefaultAvatar(latestChat.getSex()));
            avatarView = (ImageView) findViewById(R.id.iv_avatar);
            nameView = (TextView) findViewById(R.id.tv_name);
            tipView = (TextView) findViewById(R.id.tv_tip);
            cityAgeView = (TextView) findViewById(R.id.tv_city_age);
            unreadView = (TextView) findViewById(R.id.tv_unread);
            ExtInfo extInfo = latestChat.getExtInfo();
            // With a city name "X" and age 25 the line reads "X | 25岁"; without a city only "25岁"
            // is shown.
            if (extInfo != null && !TextUtils.isEmpty(extInfo.getCity_name())) {

                cityAgeView.setText(String.format("%s | %s岁", extInfo.getCity_name(), latestChat.getAge()));
            } else {
                cityAgeView.setText(String.format("%s岁", latestChat.getAge()));
            }

            unreadView.setText(latestChat.getUnReadCount() + "");
            // A count of 0 hides the badge, and any positive count shows it.
            unreadView.setVisibility(latestChat.getUnReadCount() > 0 ? View.VISIBLE : View.GONE);
            // Sex 0 selects one form of address for the prompt, and every other value selects the
            // other.
            tipView.setText(String.format("%s发来新消息，去看看？", latestChat.getSex() == 0 ? "小姐姐" : "小哥哥"));
            nameView.setText(latestChat.getName());
            imageLoader.displayImageAsync(latestChat.getAvatar_url(), avatarView);
        }

        // These ids and base_view are looked up after either layout has been set, so both layouts
        // must define them.
        finishButton = (AnsenTextView) findViewById(R.id.tv_finish);
        continueButton = (AnsenTextView) findViewById(R.id.tv_continue);
        findViewById(R.id.base_view).setOnClickListener(clickListener);
        continueButton.setText(latestChat == null ? "我再看看" : "去看看");
        finishButton.setOnClickListener(clickListener);
        continueButton.setOnClickListener(clickListener);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_continue) {
                // When there is no newest chat, continue goes straight to dismiss without calling
                // the callback; a base_view click also only dismisses.
                if (latestChat != null) {
                    callback.onContinue(latestChat.getUserId());
                }

            } else if (id == R.id.tv_finish) {
                callback.onFinish();
            }
            dismiss();
        }

    };

    @Override
    public synchronized void dismiss() {
        // Drops the image loader on close; it is already null when the plain layout was used.
        imageLoader = null;
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            dismiss();
        }
        // Returns false, so the key event is not reported as consumed.
        return false;
    }

    public interface FinishCallback {
        void onFinish();

        void onContinue(int latestUserId);
    }

}
