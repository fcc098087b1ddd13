/*
 * Shows the outcome of a real-person verification and drives retries. On creation it takes the
 * RealPersonAuth passed as its parameter, renders it, then hides everything and submits it through
 * the presenter. The view methods showResult, showProgress and showUploadFailed update the screen.
 * Status 1, 0 and anything else select success, waiting or failure styling, and a failure can also
 * show a marker for the part that failed. Up to two server-sent buttons are bound to the confirm
 * and re-camera labels, each carrying its client URL as the view tag. The shared click listener
 * routes on that tag to the avatar picker, the living camera or closing, and picker or camera
 * results come back through onActivityResult and onNewIntent for upload or resubmission.
 */
package k.i.w.i.m.livecertifresult;

import listener.ConfirmDialogListener;
import click.NormalClickListener;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.AvatarTipDialog;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import k.i.w.i.m.livingcertif.R;

import certifresult.LivecertifResultPresenter;
import certifresult.LivecertifResultView;

public class LivecertifResultWidgetBear extends BaseWidget implements LivecertifResultView {

    public ImageView livingView;
    public ImageView avatarView;
    public ImageView resultTipView;
    public LivecertifResultPresenter presenter;
    public ImagePresenter imageLoader;
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            // Both buttons share this handler, and what they do depends only on the client URL
            // stored as their tag by applyButton. Any other URL, including the empty one from
            // showUploadFailed, closes the screen.
            if (id == R.id.tv_confirm || id == R.id.tv_re_camera) {

                String btnUrl = (String) v.getTag();
                if (TextUtils.equals(btnUrl, "app://users/edit_avatar")) {
                    // The avatar tip dialog leads to pickAvatar only when it is confirmed.
                    AvatarTipDialog avatarDialog = new AvatarTipDialog(mActivity);
                    avatarDialog.setListener(new ConfirmDialogListener() {
                        @Override
                        public void confirm(Dialog dialog) {
                            pickAvatar();
                        }
                    });
                    avatarDialog.show();
                } else if (TextUtils.equals(btnUrl, "app://real_person/remake")) {
                    presenter.getRouter().openLivingCamera();
                } else {
                    close();
                }
            }
        }
    };
    public RealPersonAuth auth;
    /**
     * Set by showProgress; while it is true, close() returns without finishing.
     */
    public boolean progressShowing = false;

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.tv_confirm, clickListener);
        setViewOnClick(R.id.tv_re_camera, clickListener);
    }

    public LivecertifResultWidgetBear(Context context) {
        super(context);
    }

    public LivecertifResultWidgetBear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivecertifResultWidgetBear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        // Creates the presenter and the image loader lazily and together; showResult uses
        // imageLoader, so this must have run before any result is shown.
        if (presenter == null) {
            presenter = new LivecertifResultPresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImagePresenter(-1);
        }
        return presenter;
    }

    @Override
    synchronized public void showResult(final RealPersonAuth auth) {
        this.auth = auth;
        imageLoader.displayImageAsync(auth.getAvatar_url(), avatarView);
        imageLoader.displayImageAsync(auth.getReal_person_url(), livingView);

        // Status 1 is styled as success, 0 as waiting, and every other value as failure.
        if (auth.getReal_person_status() == 1) {
            imageLoader.displayResourceOnly(R.mipmap.icon_living_certif_success_tip_kiwi, resultTipView);
            setTextColor(R.id.tv_result_tip, 0xff00b200);
        } else if (auth.getReal_person_status() == 0) {
            imageLoader.displayResourceOnly(R.mipmap.icon_living_certif_wait_tip_kiwi, resultTipView);
            setTextColor(R.id.tv_result_tip, 0xffff7b00);

        } else {
            imageLoader.displayResourceOnly(R.mipmap.icon_living_certif_fail_tip_kiwi, resultTipView);
            setTextColor(R.id.tv_result_tip, 0xfffa1c67);

            // Clears all three failure markers first so only the one named by the fail type shows;
            // an unknown fail type leaves none visible.
            setVisibility(R.id.iv_avatar_res, View.GONE);
            setVisibility(R.id.iv_image_res, View.GONE);
            setVisibility(R.id.iv_result, View.GONE);

            if (TextUtils.equals(auth.getFail_type(), "avatar")) {
                setVisibility(R.id.iv_avatar_res, View.VISIBLE);
            } else if (TextUtils.equals(auth.getFail_type(), "image")) {
                setVisibility(R.id.iv_image_res, View.VISIBLE);
            } else if (TextUtils.equals(auth.getFail_type(), "diff")) { //比对失败了
                setVisibility(R.id.iv_result, View.VISIBLE);
            }
        }

        // The status row appears only with a non-empty description.
        if (!TextUtils.isEmpty(auth.getDescription())) {
            setText(R.id.tv_result_tip, auth.getDescription());
            setVisibility(R.id.ll_status, View.VISIBLE);
        } else {
            setVisibility(R.id.ll_status, View.GONE);
        }

        // The button row starts hidden and applyButton shows it again only if at least one button
        // binds; index 1 goes to the re-camera label and index 0 to confirm.
        setVisibility(R.id.ll_buttons, View.GONE);
        bindButtonAt(R.id.tv_re_camera, 1);
        bindButtonAt(R.id.tv_confirm, 0);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            progressShowing = true;
            setVisibility(R.id.rl_progress_bar, View.VISIBLE);
        } else {
            progressShowing = false;
            setVisibility(R.id.rl_progress_bar, View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with request code 15 are handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 15) {
            List<LocalMedia> list = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia m : list) {
                String photoPath = m.getPath();
                // A cropped path, when present, replaces the original path.
                if (!TextUtils.isEmpty(m.getCutPath())) {
                    photoPath = m.getCutPath();
                }
                // Each selected item hides the current state and is uploaded with the auth's OSS
                // URL and image lists, so auth must already be set.
                hideAllViews();
                presenter.uploadImage(photoPath, auth.getReal_person_oss_url(), auth.getAuth_images(), auth.getAuth_imageKeys());
            }
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        RealPersonAuth auth = (RealPersonAuth) getParam();
        // Without a parameter, nothing is shown or submitted.
        if (auth == null) {
            return;
        }
        this.auth = auth;
        showResult(auth);
        // The rendered result is hidden again at once while the submission runs; the first
        // argument is empty here, whereas onNewIntent passes the new avatar OSS URL in that place.
        hideAllViews();
        presenter.submitAuth("", auth.getReal_person_url());
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_living_result_bear);
        livingView = findViewById(R.id.iv_living);
        avatarView = findViewById(R.id.iv_avatar);
        resultTipView = findViewById(R.id.iv_result_tip);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always consumes the event, even when close() declines to finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            close();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The photo path is read from the app controller's "living_photo" option; without one, the
        // new intent is ignored.
        String photoPath = (String) presenter.getAppController().getObjectOption("living_photo", true);
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }
        hideAllViews();
        // Falls back to an empty avatar URL when no auth was received.
        presenter.submitAuth(auth == null ? "" : auth.getNew_avatar_oss_url(), photoPath);
    }

    public void close() {
        // Closing is blocked while the progress overlay is showing.
        if (progressShowing) {
            return;
        }
        // For a waiting or successful status, a close_prev flag is stored before finishing; a
        // failure finishes without it.
        if (auth != null && (auth.getReal_person_status() == 0 || auth.getReal_person_status() == 1)) {
            presenter.getAppController().putStorage("close_prev", true);
        }

        finish();
    }

    @Override
    public void showUploadFailed() {
        // The local button has an empty client URL, so tapping it falls through to close() in
        // clickListener.
        Button button = new Button();
        button.setContent("我知道了");
        button.setClient_url("");
        button.setStyle("background");
        applyButton(R.id.tv_confirm, button);
        imageLoader.displayResourceOnly(R.mipmap.icon_living_certif_wait_tip_kiwi, resultTipView);
        setTextColor(R.id.tv_result_tip, 0xffff7b00);
        setText(R.id.tv_result_tip, "真人认证照片上传失败，请返回重新再试。");
        setVisibility(R.id.ll_status, View.VISIBLE);
    }

    public void pickAvatar() {
        PictureSelectUtil.selectAvatar();
    }

    //隐藏所有的状态
    public final void hideAllViews() {
        setVisibility(R.id.iv_avatar_res, View.GONE);
        setVisibility(R.id.iv_image_res, View.GONE);
        setVisibility(R.id.iv_result, View.GONE);

        setVisibility(R.id.ll_status, View.GONE);
        setVisibility(R.id.ll_buttons, View.GONE);
        // Both buttons are hidden too, so only the buttons that bind again later reappear.
        setVisibility(R.id.tv_confirm, View.GONE);
        setVisibility(R.id.tv_re_camera, View.GONE);
    }

    public final void applyButton(int resId, Button button) {
        // A null button leaves the view untouched. The "background" style marks the label selected
        // and uses 17 sp, any other style uses 14 sp, and showing any button also shows the row.
        if (button == null) {
            return;
        }
        setVisibility(resId, View.VISIBLE);
        setText(resId, button.getContent());
        findViewById(resId).setTag(button.getClient_url());
        AnsenTextView tv = findViewById(resId);
        tv.setSelected(TextUtils.equals("background", button.getStyle()));
        if (TextUtils.equals("background", button.getStyle())) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        }
        setVisibility(R.id.ll_buttons, View.VISIBLE);
    }

    public final void bindButtonAt(int tvId, int i) {
        if (auth == null) {
            return;
        }
        // Any exception, such as a null list or an index past its end (e.g. index 1 with only one
        // button), hides this label instead; a null entry leaves the label's visibility unchanged.
        try {
            Button btn = auth.getButtons().get(i);
            if (btn != null) {
                applyButton(tvId, btn);
            }
        } catch (Exception e) {
            setVisibility(tvId, View.GONE);
        }
    }

}
