/*
 * Shows a reward guide popup that can be cancelled by back or an outside touch, with a
 * ChatRewardGuide's title, content, HTML tips and a button whose label comes from the guide.
 * Tapping the button opens the guide's client URL through the app host when the URL is non-empty,
 * then dismisses the dialog.
 */
package app.chat.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.analytics.ApiFacade;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.ChatRewardGuide;
import com.bravatro.kiwi.R;

public class RewardGuideDialog extends BaseDialog {

    public ChatRewardGuide guide;

    public RewardGuideDialog(Context context, ChatRewardGuide chatRewardGuide) {
        // Uses the base_dialog theme by default.
        this(context, R.style.base_dialog, chatRewardGuide);
    }

    public RewardGuideDialog(Context context, int themeResId, ChatRewardGuide chatRewardGuide) {
        super(context, themeResId);
        setContentView(R.layout.dialog_reward_guide);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A null guide dismisses before any view is bound, so guide stays null and the button
        // never gets a listener.
        if (chatRewardGuide == null) {
            dismiss();
            return;
        }
        this.guide = chatRewardGuide;
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        TextView contentView = (TextView) findViewById(R.id.tv_content);
        TextView tipView = (TextView) findViewById(R.id.tv_tip);

        titleView.setText(chatRewardGuide.getTitle());
        contentView.setText(chatRewardGuide.getContent());

        tipView.setText(Html.fromHtml(chatRewardGuide.getTips()));
        TextView keepTalkingView = (TextView) findViewById(R.id.tv_keep_talking);
        keepTalkingView.setText(chatRewardGuide.getButton_content());
        keepTalkingView.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_keep_talking) {
                // An empty URL skips opening, but the dialog still closes.
                if (!TextUtils.isEmpty(guide.getClient_url())) {
                    ApiFacade.getAppHost().openUrl(guide.getClient_url());
                }

                dismiss();
            }
        }
    };

}
