/*
 * Shows a full-screen card popup filled from an InterAction: an HTML title, a sub-title, content,
 * a tip and an icon image loaded asynchronously. The popup cannot be cancelled by back or an
 * outside touch, and the get button is the only view given a click listener; that listener simply
 * dismisses the dialog.
 */
package app.chat.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImagePresenter;
import click.NormalClickListener;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.InterAction;
import com.bravatro.kiwi.R;

public class FreeChatCardDialog extends BaseDialog {
    public ImagePresenter imageLoader;

    public FreeChatCardDialog(Context context, InterAction interAction) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_free_chat_card);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        imageLoader = new ImagePresenter();
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        TextView subTitleView = (TextView) findViewById(R.id.tv_sub_title);
        ImageView chatCardView = (ImageView) findViewById(R.id.iv_chat_card);
        TextView contentView = (TextView) findViewById(R.id.tv_content);
        TextView tipView = (TextView) findViewById(R.id.tv_tip);

        // An empty or null title becomes "", so Html.fromHtml always receives a string; the other
        // fields are set exactly as given.
        String title = TextUtils.isEmpty(interAction.getTitle()) ? "" : interAction.getTitle();
        titleView.setText(Html.fromHtml(title));
        subTitleView.setText(interAction.getSub_title());
        contentView.setText(interAction.getContent());
        tipView.setText(interAction.getTip());
        imageLoader.displayImageAsync(interAction.getIcon_url(), chatCardView);
        bindClick(findViewById(R.id.tv_get), closeClickListener);
    }

    /**
     * Acts only on the get button's id; any other view using this listener is ignored.
     */
    public NormalClickListener closeClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_get) {
                dismiss();
            }
        }
    };


}
