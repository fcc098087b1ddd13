package app.chat.dialog;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.TipPopup;
import com.bravatro.kiwi.R;

import app.analytics.ApiFacade;
import app.image.ImagePresenter;

/**
 * The love tree popup (TipPopup style "love_tree"): the tree's picture, title, HTML content and
 * the popup's buttons; a button opens its client_url, then every click closes the dialog.
 */
public class LoveTreeDialog extends BaseDialog {

    public ImagePresenter imageLoader = new ImagePresenter();

    public LoveTreeDialog(Context context, TipPopup tipPopup) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_love_tree);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        imageLoader.displayImageAsync(tipPopup.getIcon(), (ImageView) findViewById(R.id.iv_love_tree));
        ((TextView) findViewById(R.id.tv_title)).setText(tipPopup.getTitle());
        if (tipPopup.getContent() != null) {
            ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(tipPopup.getContent()));
        }
        findViewById(R.id.iv_close).setOnClickListener(clickListener);

        LinearLayout buttons = findViewById(R.id.ll_buttons);
        if (tipPopup.getButtons() != null) {
            for (Button button : tipPopup.getButtons()) {
                TextView view = new TextView(context);
                view.setText(button.getContent());
                view.setGravity(Gravity.CENTER);
                view.setBackgroundResource(R.drawable.start_button);
                view.setTag(button.getClient_url());
                view.setOnClickListener(clickListener);
                buttons.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof String) {
                ApiFacade.getAppHost().openUrl((String) v.getTag());
            }
            dismiss();
        }
    };
}
