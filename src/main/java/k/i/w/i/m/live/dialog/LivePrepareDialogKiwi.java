/*
 * Runs the full-screen pre-broadcast screen for an anchor: it loads room info through
 * LiveRoomPresenter, checks camera and microphone permission, starts the RTC engine and shows a
 * local camera preview, then counts down and submits a face check before opening the live room.
 * The presenter calls back into the LiveRoomView methods here: showFaceAttributes starts the
 * permission and preview chain, and showRoom or showRoomError ends the countdown path. The
 * liveStarted flag is shared with dismiss, which releases the RTC engine only when no live room
 * was opened.
 */
package k.i.w.i.m.live.dialog;

import app.agora.AgoraStatusListener;
import app.agora.Result;
import app.agora.RtcUtil;
import app.agora.view.AgoraDialogListener;
import click.NormalClickListener;
import app.image.BasePresenter;
import app.live.dialog.LiveRoomPresenter;
import app.live.dialog.LiveRoomView;
import app.plugin.PluginManager;
import app.rtc.RtcVideoManager;
import permission2.PermissionChecker;
import app.videocall.CallDialogManager;
import app.view.contract.CameraView;
import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

import android.Manifest;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dialog.BaseDialog;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Room;
import com.app.plugin.PluginB;
import com.faceunity.ui.BeautyControlView;

import io.agora.rtc.mediaio.IVideoSink;

import java.util.List;

import k.i.w.i.m.live.R;

public class LivePrepareDialogKiwi extends BaseDialog implements LiveRoomView, AgoraStatusListener, AgoraDialogListener {
    public View optionsLayout;
    public View prepareLiveButton, closeButton;
    public View beautyButton;
    public SurfaceView localVideoView;
    public BeautyControlView beautyControlView;
    public TextView countDownText;
    public RelativeLayout videoContainer;
    public Context context;
    public GeneralDialog noticeDialog;
    /**
     * Set to true only by showRoom, just before closing, so that dismiss keeps the RTC engine
     * running for the live room that was just opened.
     */
    public boolean liveStarted = false;
    public LiveRoomPresenter presenter;
    /**
     * One listener serves the close, beauty and prepare buttons and tells them apart by view id.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            if (view.getId() == R.id.iv_close) {
                closeView();
            } else if (view.getId() == R.id.ll_beauty) {
                optionsLayout.setVisibility(View.GONE);
                // The beauty panel is shown only when the presenter has a beauty camera view;
                // otherwise the options row is simply hidden.
                if (presenter.getAnchorImp() != null) {
                    beautyControlView.setVisibility(View.VISIBLE);
                }
            } else if (view.getId() == R.id.ll_prepare_live) {
                // Clicks are blocked during the countdown, and showRoomError makes the button
                // clickable again if the room request fails.
                prepareLiveButton.setClickable(false);
                startCountDown();
            }
        }
    };

    public LivePrepareDialogKiwi(Context context) {
        this(context, R.style.bottom_dialog);
    }

    public LivePrepareDialogKiwi(Context context, int theme) {
        super(context, theme);
        new GeneralDialog.ButtonListener() {
            @Override
            public void onConfirm(String type, String content) {
                if (!TextUtils.isEmpty(type)) {
                    presenter.getRouter().openUrl(type);
                }
                dismiss();
            }

            @Override
            public void onNegative(String type) {
                dismiss();
            }

            @Override
            public void onDismiss(String type) {
                DialogUtils.showSuccess(this, type);
            }
        };
        // The layout fills the whole window with no dimming, and the dialog cannot be cancelled by
        // the back key or an outside touch, so it closes only through close, closeView or the
        // dialog listeners.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_prepare_kiwi, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.dimAmount = 0f;
        window.setAttributes(attributes);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.context = context;
        initViews();
        // Registers this dialog as the call interceptor; dismiss clears it again, so the two must
        // stay paired.
        CallDialogManager.getInstance().setCallInterceptor(this);
        presenter.loadRoomInfo();
    }


    /**
     * Looks up the views, wires the shared click listener, and shows the beauty controls only when
     * a beauty camera view exists.
     */
    public final void initViews() {
        closeButton = findViewById(R.id.iv_close);
        optionsLayout = findViewById(R.id.ll_options);
        beautyButton = findViewById(R.id.ll_beauty);
        prepareLiveButton = findViewById(R.id.ll_prepare_live);
        countDownText = findViewById(R.id.tv_count_down_timer);
        closeButton.setOnClickListener(clickListener);
        beautyButton.setOnClickListener(clickListener);
        prepareLiveButton.setOnClickListener(clickListener);
        beautyControlView = findViewById(R.id.beauty_control_view);
        if (presenter.getAnchorImp() != null) {
            beautyControlView.onResume();
            beautyButton.setVisibility(View.VISIBLE);
        } else {
            beautyControlView.setVisibility(View.GONE);
            beautyButton.setVisibility(View.GONE);
        }
        videoContainer = findViewById(R.id.video_view_container);
        // Close and prepare start disabled and are enabled again after 3000 ms. Close is
        // re-enabled only if the dialog is still showing at that time.
        closeButton.setEnabled(false);
        prepareLiveButton.setEnabled(false);
        closeButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closeButton != null && isShowing()) {
                    closeButton.setEnabled(true);
                }
                if (prepareLiveButton != null) {
                    prepareLiveButton.setEnabled(true);
                }
            }
        }, 3000);
    }

    @Override
    public BasePresenter getPresenter() {
        // Creates the presenter lazily the first time it is asked for, and returns the same
        // instance on later calls.
        if (presenter == null) {
            presenter = new LiveRoomPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showRoom(Room room) {
        // Sets liveStarted before close(), so that dismiss skips release() and the live room keeps
        // the engine.
        presenter.getRouter().openStartLive(room);
        liveStarted = true;
        close();
    }

    @Override
    public void showRoomError(Room room) {
        if (prepareLiveButton != null) {
            prepareLiveButton.setClickable(true);
        }
        if (countDownText != null) {
            countDownText.setVisibility(View.GONE);
        }
    }

    public void close() {
        dismiss();
    }


    @Override
    public void showFaceAttributes(String faceAttributes) {
        // A face-attributes result from the presenter is the point where the permission check, and
        // through it the preview, begins.
        checkCameraPermission();
    }

    @Override
    public synchronized void dismiss() {
        // The preview always stops. The engine is released only when the dialog closes without
        // going live, for example through the close button or a denied permission.
        RtcVideoManager.getInstance().stopPreview();
        if (!liveStarted) {
            RtcVideoManager.getInstance().release();
        }
        CallDialogManager.getInstance().setCallInterceptor(null);
        super.dismiss();
        // The container is cleared after super.dismiss() and the surface reference is dropped, so
        // a later setupPreview adds a new view.
        if (videoContainer != null) {
            videoContainer.removeAllViews();
            localVideoView = null;
        }

    }

    /**
     * Starts only once the plugin is ready. If it is not, a progress indicator is shown and the
     * callback calls startLive again when a non-null plugin arrives, unless the dialog has been
     * dismissed by then. A null plugin leaves the progress showing.
     */
    public final void startLive() {
        boolean isLoaded = PluginManager.getInstance().isPluginReady(new RequestDataCallback<PluginB>() {
            @Override
            public void dataCallback(PluginB responseInfo) {
                if (isDismissed()) {
                    return;
                }
                if (responseInfo != null) {
                    startLive();
                }
            }
        });
        if (!isLoaded) {
            showProgress();
        } else {
            hideProgress();
            // The engine is started before setupPreview, because the preview path without a beauty
            // camera view creates its renderer through the same manager.
            RtcVideoManager.getInstance().startWithProfile(RuntimeData.getInstance().getAppConfig().agoraId, 1, this);
            setupPreview();
        }
    }

    /**
     * Builds the preview on one of two paths. With a beauty camera view, its surface is used and
     * passed back as an IVideoSink for the beauty pipeline. Without one, the RTC renderer view is
     * used. When no surface is returned, nothing is added.
     */
    public final void setupPreview() {
        CameraView cameraView = presenter.getAnchorImp();
        if (cameraView != null) {
            localVideoView = cameraView.createLocalSurfaceview();
        } else {
            localVideoView = RtcVideoManager.getInstance().createRendererView();
        }
        if (localVideoView == null) {
            return;
        }
        if (cameraView != null) {
            cameraView.switchFacingFont();
            cameraView.setOnFUControlListener(beautyControlView);
            videoContainer.addView(localVideoView);
            cameraView.setFaceunityPreview((IVideoSink) localVideoView, 1, false, null, -1, 0);
        } else {
            videoContainer.addView(localVideoView);
            RtcVideoManager.getInstance().setupLocalPreview(localVideoView, 1, false);
        }


    }

    /**
     * Used by the access-denied prompt. Confirm closes this dialog, while cancel asks the
     * presenter to close the request instead.
     */
    public GeneralDialog.ButtonListener dialogListener = new GeneralDialog.ButtonListener() {
        @Override
        public void onConfirm(String type, String content) {
            dismiss();
        }

        @Override
        public void onNegative(String type) {
            presenter.requestClose();
        }

        @Override
        public void onDismiss(String type) {
            DialogUtils.showSuccess(this, type);
        }
    };

    public void checkCameraPermission() {
        PermissionHelper.getHelper().requestAudioAndCameraChecked(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                // Permissions are checked again with a second checker before startLive runs. If
                // they are still missing, a toast asks the user to turn on camera and recording
                // permissions in the permission settings.
                if (new PermissionChecker().hasAllPermissions(getContext(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                    System.out.println("zhangsan  真的有权限");
                    startLive();
                } else {
                    showToast("请在权限管理中开启相机和录音相关权限！");
                }
            }

            @Override
            public void onForceDenied(int requestCode) {
                // A forced denial closes the dialog. Because liveStarted is still false, this also
                // releases the engine.
                dismiss();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<DeniedPermission> result) {

            }
        });

    }

    @Override
    public void showAccessDenied(String content) {
        // Shows a two-button prompt with the given content; its buttons are handled by
        // dialogListener.
        GeneralDialog confirmDialog = new GeneralDialog(context, content, "", dialogListener);
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelColor(getContext().getResources().getColor(R.color.other_color));
        confirmDialog.setConfirmText("确定");
        confirmDialog.setConfirmColor(-6994946);
        confirmDialog.setViewVisibility(R.id.tv_title, 0);
        confirmDialog.show();
    }

    @Override
    public void showLiveNotice(Room room) {
        if (room == null) {
            return;
        }
        // The notice dialog is created once and reused; later calls only replace its HTML content.
        if (noticeDialog == null) {
            noticeDialog = new GeneralDialog(context, R.layout.dialog_live_notice_kiwi, room.getLive_notice(), null);
        } else {
            noticeDialog.setContentHtml(room.getLive_notice());
        }
        noticeDialog.show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch while the beauty panel is open hides the panel and brings the options row back.
        // The event is still passed on to the base class.
        if (beautyControlView.getVisibility() == View.VISIBLE) {
            beautyControlView.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.VISIBLE);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDialogSelected(AgoraDialog data) {

    }

    @Override
    public void agoraStatus(int callType, int channelType, String toUserId) {

    }

    @Override
    public void agoraStatus(int callType, int channelType, String toUserId, Result result) {
        // Only the four-argument status callback forwards to RtcUtil.startSession; the
        // three-argument callback does nothing.
        RtcUtil.startSession(this, callType, channelType, toUserId, result);
    }

    @Override
    public void closeView() {
        // Tells the presenter to leave the room before the dialog closes and releases its
        // resources.
        presenter.leaveRoom();
        dismiss();
    }

    public void startCountDown() {
        // Runs for 3000 ms with 1000 ms ticks. Each tick shows the whole seconds left, using
        // integer division: a remaining time of 2400 ms shows 2.
        CountDownTimer timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                countDownText.setVisibility(View.VISIBLE);
                countDownText.setText(String.valueOf(l / 1000));
            }

            @Override
            public void onFinish() {
                // If the dialog was closed during the countdown, the face check is skipped.
                if (isDismissed()) {
                    return;
                }
                presenter.submitFaceCheck();
            }
        };
        timer.start();
    }
}
