/*
 * A teen-mode status screen. It shows on or off depending on whether a password is stored in
 * SPManager under a key built from the current user's id. onAfterCreate reads that stored value to
 * pick the icon, texts and the selected state of the switch. The click listener reads the same key
 * to decide whether the password dialog opens in set or verify mode, and the edit button always
 * opens edit mode. The presenter is created lazily in getPresenter and must exist before
 * onAfterCreate or any click, since both read the user through it.
 */
package k.i.w.i.m.teenages.status;

import app.teenager.ui.TeenagerBaseView;
import app.teenager.ui.TeenagerPresenter;
import app.teenager.ui.TeenagerView;

import click.NormalClickListener;

import app.view.contract.BaseView;

import teenagerdialog.TeenagerDialogParams;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.BaseWidget;
import com.app.util.SPManager;

import k.i.w.i.m.teenages.R;

/**
 * 青少年模式
 */
public class TeenagersStatusBaseWidgetKiwi extends BaseWidget implements TeenagerView {
    /**
     * This is set in setWidgetView by casting the host, so a host that is not a TeenagerBaseView
     * fails there with a ClassCastException.
     */
    public TeenagerBaseView hostView;
    public TeenagerPresenter presenter;
    public TextView statusText, switchText, editPwdText;
    public ImageView statusImage;

    public TeenagersStatusBaseWidgetKiwi(Context context) {
        super(context);
    }

    public TeenagersStatusBaseWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeenagersStatusBaseWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.teenagers_status_widget_kiwi);
        statusImage = findViewById(R.id.iv_teenagers_status);
        statusText = findViewById(R.id.tv_teenagers_status);
        switchText = findViewById(R.id.tv_teenagers_status_switch);
        editPwdText = findViewById(R.id.tv_edit_pwd);
    }

    @Override
    public void addViewAction() {
        switchText.setOnClickListener(clickListener);
        editPwdText.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_teenagers_status_switch) {
                TeenagerDialogParams params = new TeenagerDialogParams();
                // The key is the user id with a fixed suffix, so each user has a separate password
                // slot. It must match the key built in onAfterCreate.
                String key = presenter.getUser2().getId() + "teenages_pwd_key";
                String pwd = SPManager.getInstance().getString(key);
                // No stored password means teen mode is off, so the dialog asks for a new
                // password. Otherwise it must verify the current one before switching.
                if (TextUtils.isEmpty(pwd)) {
                    params.setType(TeenagerDialogParams.TYPE_SET_PWD);
                } else {
                    params.setType(TeenagerDialogParams.TYPE_VERIFY_PWD);
                }
                presenter.getRouter().openTeenagersPassword(params);
            } else if (v.getId() == R.id.tv_edit_pwd) {
                // The edit option is only visible while a password exists, because onAfterCreate
                // hides it otherwise.
                TeenagerDialogParams params = new TeenagerDialogParams();
                params.setType(TeenagerDialogParams.TYPE_EDIT_PWD);
                presenter.getRouter().openTeenagersPassword(params);
            }
        }
    };

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        String key = presenter.getUser2().getId() + "teenages_pwd_key";
        String pwd = SPManager.getInstance().getString(key);
        // An empty or missing value means teen mode is off. For example, user 42 with nothing
        // stored under "42teenages_pwd_key" gets the off icon, the open label and a hidden edit
        // button.
        if (TextUtils.isEmpty(pwd)) {
            statusImage.setImageResource(R.mipmap.icon_teenagers_status_no_kiwi);
            statusText.setText(R.string.teenagers_status_no);
            switchText.setText(R.string.teenagers_status_open);
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // between the two states.
            editPwdText.setVisibility(View.INVISIBLE);
            // The selected state mirrors the mode, so a selector background on the switch can
            // style on and off differently.
            switchText.setSelected(false);
        } else {
            statusImage.setImageResource(R.mipmap.icon_teenagers_status_yes_kiwi);
            statusText.setText(R.string.teenagers_status_yes);
            switchText.setText(R.string.teenagers_status_close);
            editPwdText.setVisibility(View.VISIBLE);
            switchText.setSelected(true);
        }
    }

    @Override
    public void setWidgetView(BaseView hostView) {
        super.setWidgetView(hostView);
        this.hostView = (TeenagerBaseView) hostView;
    }

    @Override
    public TeenagerPresenter getPresenter() {
        // The presenter is built only on the first call and reused after that.
        if (presenter == null)
            presenter = new TeenagerPresenter(this);
        return presenter;
    }
}
