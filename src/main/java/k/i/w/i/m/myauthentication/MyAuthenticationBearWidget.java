/*
 * Shows the user's real-person, ID-card and phone-binding verification states and routes taps on
 * each row to the matching verification or binding flow. The presenter is created lazily in
 * getPresenter and asked to reload the user on create, on a new intent and on every resume. It
 * reports each state back through the three show* callbacks, which all funnel into
 * updateAuthStatus. Click handling reads the presenter's cached user, so its decisions reflect the
 * last completed load.
 */
package k.i.w.i.m.myauthentication;

import click.NormalClickListener;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import app.auth2.AuthPresenter;
import app.auth2.AuthView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.livingcertif.R;

/**
 * 认证Widget（视图层，用于显示认证信息）
 */
public class MyAuthenticationBearWidget extends BaseWidget implements AuthView {

    /**
     * Assigned only in getPresenter; the lifecycle methods and click handler dereference it
     * without a null check, so it must exist before they run.
     */
    public AuthPresenter presenter;

    public MyAuthenticationBearWidget(Context context) {
        super(context);
    }

    public MyAuthenticationBearWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAuthenticationBearWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.rl_real_person_container, clickListener);
        setViewOnClick(R.id.rl_real_name_container, clickListener);
        setViewOnClick(R.id.rl_phone_container, clickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if (imagePresenter == null) {
            // Fills the inherited image presenter as well, but the returned presenter is always
            // the AuthPresenter.
            imagePresenter = new ImagePresenter(-1);
        }
        if (presenter == null) {
            presenter = new AuthPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // 获取用户认证信息
        presenter.loadUserInfo();
    }

    @Override
    public void onCreateContent() {
        // 布局文件
        loadLayout(R.layout.widget_my_authentication);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //获取用户信息
        presenter.loadUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取用户信息
        presenter.loadUserInfo();
    }

    /**
     * 更新认证状态
     */
    public final void updateAuthStatus(int type, int status) {
        // The row is picked by type: 2 is the ID-card row, 1 the real-person row, and any other
        // value, including the 0 sent by showMobileBindStatus, the phone row.
        int textViewId, imageViewId;
        if (type == 2) {
            textViewId = R.id.tv_real_name_status;
            imageViewId = R.id.iv_real_name_right;
        } else if (type == 1) {
            textViewId = R.id.tv_real_person_status;
            imageViewId = R.id.iv_real_person_right;
        } else {
            textViewId = R.id.tv_phone_status;
            imageViewId = R.id.iv_phone_right;
        }
        String colorHex;
        String text;
        // Status 0 shows the pending text and 1 the verified text, both hiding the arrow; every
        // other value, such as -1 or 2, shows the unverified text and the arrow, since only those
        // rows still lead somewhere on tap.
        if (status == 0) {
            setVisibility(imageViewId, View.GONE);
            colorHex = "#FF6D26";
            text = "审核中";
        } else if (status == 1) {
            setVisibility(imageViewId, View.GONE);
            colorHex = "#333333";
            text = "已认证";
        } else {
            setVisibility(imageViewId, View.VISIBLE);
            colorHex = "#FE3A56";
            text = "未认证";
        }
        setText(textViewId, text);
        setTextColor(textViewId, Color.parseColor(colorHex));
    }

    /**
     * 监听器
     */
    public NormalClickListener clickListener = new NormalClickListener() {

        @Override
        public void onNormalClick(View v) {
            int viewID = v.getId();
            if (viewID == R.id.rl_real_person_container) {
                //真人认证
                User user = presenter.getUser();
                if (user == null) {
                    return;
                }
                // Statuses -1 and 2 open real-person verification, 0 shows a pending toast, and
                // any other value, such as 1, does nothing.
                if (user.getReal_person_status() == -1 || user.getReal_person_status() == 2) {
                    presenter.getRouter().toRealPersonAuth();
                } else if (user.getReal_person_status() == 0) {
                    showToast("正在审核中");
                }
            } else if (viewID == R.id.rl_real_name_container) {
                //证件认证
                User user = presenter.getUser();
                if (user == null) {
                    return;
                }
                // Checks run in a fixed order: a pending ID card wins over a missing real-person
                // check. For example, an ID-card status of 0 with a real-person status of -1 shows
                // the pending toast and not the prompt to do real-person verification first.
                if (user.getId_card_status() == 0) {
                    showToast("正在审核中");
                    return;
                }
                if (user.getReal_person_status() != 1) {
                    showToast("请先完成真人认证");
                    return;
                }
                // Only -1 or 2 open the ID-card page; an already verified card (1) falls through
                // silently.
                if (user.getId_card_status() == -1 || user.getId_card_status() == 2) {
                    presenter.getRouter().openUrl("app://users/idcard_auth");
                }
            } else if (viewID == R.id.rl_phone_container) {
                //手机绑定
                if (!presenter.getUser2().isIs_bind_mobile()) {
                    presenter.getRouter().toBindPhone();
                }
            }
        }
    };

    @Override
    public void showIdCardStatus(int status) {
        updateAuthStatus(2, status);
    }

    @Override
    public void showMobileBindStatus(int status) {
        updateAuthStatus(0, status);
    }

    @Override
    public void showRealPersonStatus(int status) {
        updateAuthStatus(1, status);
    }
}
