/*
 * Fills in a user's profile: nickname, sex, age, avatar and an optional invitation code.
 * onCreateContent binds the views, getPresenter creates the presenter and image loader, and
 * onAfterCreate copies the runtime user into the presenter and the views, so those steps must come
 * before any click. Clicks and picker callbacks write straight into the presenter's user object,
 * which is the shared state here. submitInfo checks that object, then either saves it or uploads a
 * local avatar first. When the presenter reports the user saved, onUserSaved opens the main
 * activity.
 */
package k.i.w.i.m.perfectinformation;

import click.NormalClickListener;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.GeneralDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.user.UserInfoPresenter;
import app.user.UserInfoView;

public class PerfectInformationWidgetKiwi extends BaseWidget implements UserInfoView {

    public UserInfoPresenter presenter;
    public GeneralDialog sexDialog = null;
    //views
    public ImageView avatarView;
    public EditText nicknameInput;
    public EditText invitationCodeInput;
    public TextView ageText;
    public AnsenTextView manButton;
    public AnsenTextView womanButton;
    public ImagePresenter avatarLoader;

    public PerfectInformationWidgetKiwi(Context context) {
        super(context);
    }

    public PerfectInformationWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PerfectInformationWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sex is checked before the nickname, so a form missing both shows only the sex prompt. A
     * negative sex means none is chosen yet, because the clicks only store 0 or 1.
     */
    public final void submitInfo() {
        String name = nicknameInput.getText().toString().trim();
        int sex = presenter.getUser().getSex();
        if (sex < 0) {
            showToast(R.string.please_check_sex);
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.nickname_not_null);
            return;
        }
        presenter.getUser().setNickname(name);
        // A blank invitation code is skipped rather than stored, so any code already on the user
        // object is kept.
        if (!TextUtils.isEmpty(invitationCodeInput.getText().toString().trim())) {
            presenter.getUser().setInvitation_code(invitationCodeInput.getText().toString().trim());
        }
        // Paths set by onActivityResult are local picker paths, e.g. a cropped file, and take the
        // uploadAvatar branch. A URL already on the user that starts with http or https goes
        // straight to saveUser, and so does a user with no avatar at all.
        if (!TextUtils.isEmpty(presenter.getUser().getAvatar_url())) {
            // 远程地址无需上传，本地图片先上传
            if (presenter.getUser().getAvatar_url().startsWith("http://") || presenter.getUser().getAvatar_url().startsWith("https://")) {
                presenter.saveUser();
            } else {
                presenter.uploadAvatar();
            }
        } else {
            presenter.saveUser();
        }
    }

    @Override
    public void addViewAction() {
        setViewOnClick(avatarView, clickListener);
        setViewOnClick(manButton, clickListener);
        setViewOnClick(womanButton, clickListener);
        setViewOnClick(R.id.tv_select_age, clickListener);
        setViewOnClick(R.id.tv_change_another_one, clickListener);//换一个
        setViewOnClick(R.id.tv_finish, clickListener);//完成
    }

    /**
     * Dispatches by view id. The change-another-one button asks the presenter to load user info
     * again.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_change_another_one) {
                presenter.loadUserInfo();
            } else if (id == R.id.tv_select_age) {
                showAgePicker();
            } else if (id == R.id.iv_avatar) {
                chooseAvatar();
            } else if (id == R.id.tv_finish) {
                submitInfo();
            } else if (id == R.id.tv_man) {
                //已选中，不处理
                if (presenter.getUser().getSex() == 1) {
                    return;
                }
                // The dialog reads the sex stored on the user object, so setSex must stay ahead of
                // showSexConfirmDialog.
                updateSexButtons(1);
                presenter.getUser().setSex(1);
                showSexConfirmDialog();
            } else if (id == R.id.tv_woman) {
                //已选中，不处理
                if (presenter.getUser().getSex() == 0) {
                    return;
                }
                updateSexButtons(0);
                presenter.getUser().setSex(0);
                showSexConfirmDialog();
            }
        }
    };

    public void chooseAvatar() {
        PictureSelectUtil.selectAvatar();
    }

    /**
     * The presenter is created only once, but a new ImagePresenter replaces avatarLoader on every
     * call.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) presenter = new UserInfoPresenter(this);
        avatarLoader = new ImagePresenter(-1);
        return presenter;
    }

    /**
     * An empty nickname is ignored, so the current text stays; otherwise the cursor is moved to
     * the end of the new text.
     */
    @Override
    public void showNickname(String nickname) {
        if (!TextUtils.isEmpty(nickname)) {
            nicknameInput.setText(nickname);
            nicknameInput.setSelection(nicknameInput.getText().toString().length());
        }
    }

    @Override
    public void onUserSaved() {
        // NEW_TASK with CLEAR_TASK starts the main activity in a fresh task, so pressing back does
        // not return to this form; finish then closes the host activity.
        Class intent = presenter.getMainActivity();
        mActivity.goTo(intent,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK

        );
        mActivity.finish();
    }

    /**
     * A stored sex of 1 gives the man text, and any other value gives the woman text. The dialog
     * has no title, a confirm button in the configured colour and an empty second label, and it is
     * kept in sexDialog.
     */
    public final void showSexConfirmDialog() {
        String statusStr;
        if (presenter.getUser().getSex() == 1) {
            statusStr = getString(R.string.perfectinfo_sex_man);
        } else {
            statusStr = getString(R.string.perfectinfo_sex_woman);

        }

        if (getContext() != null) {
            sexDialog = new GeneralDialog(getContext(), null, statusStr, getString(R.string.confirm), "");
            sexDialog.setConfirmColor(getContext().getResources().getColor(R.color.confirm_button_color));
            sexDialog.show();
        }
    }

    /**
     * Handles only a RESULT_OK (-1) answer to request 15. For each selected item the cropped path
     * is preferred over the original one. With several items the avatar URL is set once per item,
     * so the last one wins.
     */
    @Override
    public void onActivityResult(int requestCode, int resultcode, Intent data) {
        if (resultcode == -1 && requestCode == 15) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia media : selectList) {
                String url = media.getPath();
                if (!TextUtils.isEmpty(media.getCutPath())) {
                    url = media.getCutPath();
                }
                MLog.i("corbin", "图片路径:" + url);
                avatarLoader.preloadImage(url, avatarView);
                setText(R.id.tv_upload_avatar_tip,"点击更改头像");
                presenter.getUser().setAvatar_url(url);
            }
        }
    }

    /**
     * Without a runtime user there is nothing to edit, so the screen closes before any view is
     * filled.
     */
    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        User user = BaseRuntimeData.getInstance().getUser();
        if (user == null) {
            finish();
            return;
        }
        presenter.setUser(user);

        nicknameInput.setText(user.getNickname());
        nicknameInput.requestFocus();
        // requestFocus followed by setSelection puts the cursor after the existing nickname.
        nicknameInput.setSelection(nicknameInput.getText().toString().length());
        ageText.setText(user.getAge_text());
        updateSexButtons(user.getSex());
        // The upload hint switches to the change-avatar wording only when an avatar is already
        // set; the placeholder icon is passed to the loader for the image.
        if (!user.getAvatar_url().isEmpty()) {
            setText(R.id.tv_upload_avatar_tip,"点击更改头像");
        }
        avatarLoader.displayImageWithPlaceholder(user.getAvatar_url(), avatarView, R.mipmap.icon_upload_avatar_kiwi);
    }

    @Override
    public void onCreateContent() {
        // Binds every view field the other methods use; the remaining ids are reached through
        // setViewOnClick and setText.
        loadLayout(R.layout.widget_perfect_information_kiwi);
        avatarView = findViewById(R.id.iv_avatar);
        nicknameInput = findViewById(R.id.et_nickname);
        ageText = findViewById(R.id.tv_select_age);
        manButton = findViewById(R.id.tv_man);
        womanButton = findViewById(R.id.tv_woman);
        invitationCodeInput = findViewById(R.id.et_invitation_code);

    }

    /**
     * Only 1 and 0 change the buttons. Any other value, such as a negative unset sex, leaves both
     * buttons as they were.
     */
    public final void updateSexButtons(int sex) {
        if (sex == 1) {
            manButton.setSelected(true,true);
            womanButton.setSelected(false,true);
        } else if (sex == 0) {
            manButton.setSelected(false,true);
            womanButton.setSelected(true,true);
        }
    }

    /**
     * Age strings come from a resource array whose first entry matches age 18. A stored age of
     * "25" preselects index 25 - 18 = 7, and picking index 7 stores "25" back while the label
     * shows the array item.
     */
    public final void showAgePicker() {
        final String[] datas = getResources().getStringArray(R.array.array_age_string);
        List<String> ageList = new ArrayList<>(Arrays.asList(datas));
        SinglePicker<String> picker = new SinglePicker<>(mActivity, ageList);
        // 列表从 18 岁开始
        if (!TextUtils.isEmpty(presenter.getUser().getAge())) {
            picker.setSelectedIndex(Integer.parseInt(presenter.getUser().getAge()) - 18);
        } else {
            picker.setSelectedIndex(0);
        }
        picker.setLineSpaceMultiplier(3);
        picker.setDividerColor(0xffaeaeae);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelVisible(false);
        picker.setSubmitTextColor(0xff0071fb);
        picker.setTextColor(0xff333333);
        picker.setTopLineVisible(true);
        picker.setTopLineColor(0xff999999);
        picker.setDividerConfig(new WheelView.DividerConfig().setThick(1).setColor(0xff999999).setRatio(0));
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                presenter.getUser().setAge("" + (index + 18));
                ageText.setText(item);
            }
        });
        picker.show();
    }
}
