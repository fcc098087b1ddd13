/*
 * Shows how far the user is toward the video goddess application: the review status of real-person
 * auth, avatar, cover video and album, plus an apply button. On each resume the presenter reloads
 * the user, and onUserLoaded fills the button, the top tip and the four status labels. Tapping a
 * label opens its edit page unless the item is already done or under review. Picked images come
 * back through onActivityResult and are uploaded as the avatar, after which onAvatarUpdated
 * repaints that label.
 */
package k.i.w.i.m.videogoddess;

import app.profile.ProfileView;

import listener.ConfirmDialogListener;
import click.NormalClickListener;

import app.image.BasePresenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.ConfirmDialog;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import k.i.w.i.m.p2pvideo.R;

import app.profile.ProfilePresenter;

public class VideoGoddessWidgetKiwi extends BaseWidget implements ProfileView {

    /**
     * Created lazily in getPresenter; the callbacks below dereference it without a null check.
     */
    public ProfilePresenter presenter;
    public AnsenTextView avatarStatusView;
    public AnsenTextView realAuthStatusView;
    public AnsenTextView coverStatusView;
    /**
     * Stays true until the first onUserLoaded; onResume uses it to choose a reload delay of 0 or
     * 1000 ms.
     */
    public boolean firstLoad = true;
    public AnsenTextView albumStatusView;


    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new ProfilePresenter(this);
        }
        return presenter;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful result for request code 15 is handled; every other result is ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != 15)
            return;
        List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(intent);
        for (LocalMedia media : selectList) {
            String path = media.getPath();
            // The cropped path, when present, is uploaded instead of the original file.
            if (!TextUtils.isEmpty(media.getCutPath())) {
                path = media.getCutPath();
            }
            MLog.i("ansen", "图片路径:" + path);
            // One upload per selected item, so picking three images starts three uploads.
            presenter.uploadAvatar(path);
        }

    }

    public VideoGoddessWidgetKiwi(Context context) {
        super(context);
    }

    public VideoGoddessWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoGoddessWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

    }

    /**
     * Null until the first load; clickListener ignores every tap while it is null.
     */
    public User user;

    @Override
    public void onUserLoaded(User user) {
        this.firstLoad = false;
        this.user = user;
        // Goddess status 0 shows its status text on the button and 1 hides the button. Any other
        // value shows the tip in place of the button when a tip exists, and otherwise shows the
        // button with no tip.
        if (user.getVideo_goddess_status() == 0) {
            setText(R.id.tv_video_goddess, user.getVideo_goddess_status_text());
        } else if (user.getVideo_goddess_status() == 1) {
            setVisibility(R.id.tv_video_goddess, View.GONE);
        } else {
            if (!TextUtils.isEmpty(user.getVideo_goddess_tips())) {
                setVisibility(R.id.tv_video_goddess, View.GONE);
                setVisibility(R.id.tv_top_tip, View.VISIBLE);
                setText(R.id.tv_top_tip, user.getVideo_goddess_tips());
            } else {
                setVisibility(R.id.tv_video_goddess, View.VISIBLE);
                setVisibility(R.id.tv_top_tip, View.GONE);
            }
        }
        applyStatus(user.getReal_person_status(), realAuthStatusView);
        applyStatus(user.getAvatar_status(), avatarStatusView);
        applyStatus(user.getCover_status(), coverStatusView);
        applyStatus(user.getAlbum_status(), albumStatusView);
        // A non-empty tip also opens a dialog; confirming it finishes the screen through
        // alertListener.
        if (!TextUtils.isEmpty(user.getVideo_goddess_tips())) {
            GeneralDialog generalDialog = new GeneralDialog(getContext(), alertListener, user.getVideo_goddess_tips(), "知道了", "");
            generalDialog.show();
        }
    }


    public GeneralDialog.ButtonListener alertListener = new GeneralDialog.ButtonListener() {
        @Override
        public void onConfirm(String s1, String s2) {
            finish();
        }

        @Override
        public void onNegative(String content) {

        }

        @Override
        public void onDismiss(String content) {
            DialogUtils.showSuccess(this, content);
        }
    };

    @Override
    public void onApplySubmitted(BaseProtocol response) {
        if (!TextUtils.isEmpty(response.getError_reason())) {
            showErrorDialog(response.getError_reason());
        }
        // The label is set to under review even when an error dialog was just shown.
        setText(R.id.tv_video_goddess, "审核中");
    }

    /**
     * Confirming this dialog finishes the screen.
     */
    public void showErrorDialog(String msg) {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), msg);
        dialog.setConfirmText(getString(R.string.got_it));
        dialog.setCallback(confirmListener);
        dialog.show();
    }

    public ConfirmDialogListener confirmListener = new ConfirmDialogListener() {
        @Override
        public void confirm(Dialog dialog) {
            finish();
        }
    };

    @Override
    public void addViewAction() {
        // All five views share one listener, which branches on the view id.
        setViewOnClick(R.id.tv_avatar_status, clickListener);
        setViewOnClick(R.id.tv_real_auth_status, clickListener);
        setViewOnClick(R.id.tv_cover_video_status, clickListener);
        setViewOnClick(R.id.tv_album_status, clickListener);
        setViewOnClick(R.id.tv_video_goddess, clickListener);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (null == user) {
                return;
            }
            if (v.getId() == R.id.tv_avatar_status) {
                // A finished avatar (status 1) ignores the tap silently, and any other status
                // opens profile editing.
                if (user.getAvatar_status() == 1) {
                    return;
                }
                presenter.getRuntimeData().openEditInfo(user);
            } else if (v.getId() == R.id.tv_real_auth_status) {
                // checkStatusToast blocks the action when the item is done (1) or under review
                // (0).
                if (checkStatusToast(user.getReal_person_status(), user.getReal_person_status_text()))
                    return;
                presenter.getRuntimeData().toRealPersonAuth();
            } else if (v.getId() == R.id.tv_cover_video_status) {
                if (checkStatusToast(user.getCover_status(), user.getCover_status_text()))
                    return;
                presenter.getRuntimeData().openCoverVideo();
            } else if (v.getId() == R.id.tv_album_status) {
                // The album blocks only on status 1, so an album under review can still be opened.
                if (user.getAlbum_status() == 1) {
                    showToast(user.getAlbum_status_text());
                    return;
                }
                presenter.getRuntimeData().openAlbumPage();
            } else if (v.getId() == R.id.tv_video_goddess) {
                // Reads the presenter's user, not the cached field; status 0 means an application
                // is already pending.
                if (presenter.getUser2().getVideo_goddess_status() == 0) {
                    showToast("已提交审核，正在火速审核中");
                    return;
                }
                presenter.submitGoddessApply();
            }
        }
    };


    @Override
    public void onAvatarUpdated() {
        // Takes the status from the presenter's user, not from the cached user field.
        applyStatus(presenter.getUser2().getAvatar_status(), avatarStatusView);
    }


    @Override
    public void onCreateContent() {

        // The layout must load before these lookups; applyStatus writes to the four views found
        // here.
        loadLayout(R.layout.video_goddess_widget_kiwi);
        avatarStatusView = findViewById(R.id.tv_avatar_status);
        realAuthStatusView = findViewById(R.id.tv_real_auth_status);
        coverStatusView = findViewById(R.id.tv_cover_video_status);
        albumStatusView = findViewById(R.id.tv_album_status);


    }


    @Override
    public void onResume() {
        super.onResume();


        // Reloads on every resume. The first time it runs at once; after a load it waits 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadUserInfo();
            }
        }, firstLoad ? 0L : 1000);

    }

    /**
     * Maps 1 to done, 0 to under review and 2 to review failed, each with its own color. -1 keeps
     * the "未完成" default. Any other value keeps that text but takes the color of status 1. For
     * example, status 3 shows "未完成" in the status-1 color.
     */
    public void applyStatus(int status, AnsenTextView statusView) {
        String statusStr = "未完成";
        int intColor = 0xffff5f97;
        if (status == 1) {
            //通过
            statusStr = "已完成";
            intColor = 0xff999999;
        } else if (status == 0) {
            statusStr = "审核中";
            intColor = 0xffef972c;
        } else if (status == 2) {
            statusStr = "审核失败";
        } else if (status != -1) {
            intColor = 0xff999999;
        }
        statusView.setStrokeColor(intColor);
        statusView.setText(statusStr);
        statusView.setTextColor(intColor);
        statusView.applyShape();
    }

    /**
     * @return true 中断后续操作
     */
    public final boolean checkStatusToast(int status, String msg) {
        if (status == 1) {
            showToast("已完成");
            return true;
        }
        if (status == 0) {
            showToast(msg);
            return true;
        }
        return false;
    }

}
