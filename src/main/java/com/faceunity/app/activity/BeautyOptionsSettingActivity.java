/*
 * Shows a full-screen camera preview of the user with a beauty control panel over it. After the
 * back button is wired, camera and audio permissions are requested 300 ms later; once both are
 * confirmed, the RTC video manager starts and a local surface view from the presenter's anchor
 * implementation joins the container, with the panel as its control listener. After a grant,
 * closing takes two steps: finish stops the preview, then engine status 34 ends the activity,
 * while onDestroy saves panel settings and releases the manager.
 */
package com.faceunity.app.activity;

import app.image.BasePresenter;

import app.view.contract.CameraView;

import app.agora.AgoraStatusListener;
import app.agora.Result;
import app.agora.RtcUtil;

import app.rtc.RtcVideoManager;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

import permission2.PermissionChecker;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.activity.BaseActivity;
import com.app.model.RuntimeData;
import app.statusbar2.StatusBarHelper;
import com.faceunity.R;
import com.faceunity.app.iview.IBeautyOptionsSettingView;
import com.faceunity.app.presenter.BeautyOptionsSettingPresenter;
import com.faceunity.ui.BeautyControlView;

import io.agora.rtc.mediaio.IVideoSink;

import java.util.List;

public class BeautyOptionsSettingActivity extends BaseActivity implements IBeautyOptionsSettingView, AgoraStatusListener {
    private SurfaceView localSurfaceview;
    private BeautyControlView beautyControlView;
    private RelativeLayout videoViewContainer;
    private BeautyOptionsSettingPresenter presenter;
    /**
     * Built with no looper argument, so its posts run on the thread that created the activity.
     */
    private Handler handler = new Handler();
    /**
     * Set only after a verified grant; finish reads it to choose between closing at once and
     * waiting for the engine.
     */
    private boolean hasVideoPermission = false;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_beauty_options_setting);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.fullScreen(this, false);
        videoViewContainer = (RelativeLayout) findViewById(R.id.video_view_container);
        beautyControlView = (BeautyControlView) findViewById(R.id.beauty_control_view);
    }

    /**
     * previewSelf and onResume read the presenter field directly, so it must already be built
     * here.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new BeautyOptionsSettingPresenter(this);
        }
        return presenter;
    }

    @Override
    public void addViewAction() {
        findViewById(R.id.iv_title_back).setOnClickListener(onClickListener);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestPermissions();
            }
        }, 300);
    }

    public void requestPermissions() {
        PermissionHelper.getHelper().requestAudioAndCameraChecked(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {

                // A second checker confirms both camera and record-audio are held before anything
                // starts; otherwise a toast asks the user to enable them.
                if (new PermissionChecker().hasAllPermissions(getBaseContext(), "android.permission.CAMERA", "android.permission.RECORD_AUDIO")) {
                    hasVideoPermission = true;
                    startBeauty();
                } else {
                    showToast("请在权限管理中开启相机和录音相关权限！");
                }
            }

            @Override
            public void onForceDenied(int requestCode) {
                // The flag is still false here, so finish closes immediately.
                finish();
            }

            // A plain denial does nothing, leaving the screen without a preview.
            @Override
            public void onPermissionsDenied(int requestCode, final List<DeniedPermission> deniedPermissions) {
            }
        });
    }

    @Override
    public void agoraStatus(int status, int currentTime, String exceptionCode) {
        // Calls super.finish to skip the override, which would stop the preview a second time.
        if (status == 34) {
            super.finish();
        }
    }

    @Override
    public void agoraStatus(int status, int currentTime, String exceptionCode, Result tokenGetResult) {
        RtcUtil.startSession(this, status, currentTime, exceptionCode, tokenGetResult);
    }

    private void startBeauty() {
        // The engine is started with the app-config id before previewSelf creates the view it
        // renders into.
        RtcVideoManager.getInstance().start3(RuntimeData.getInstance().getAppConfig().agoraId, this);
        previewSelf();
    }

    private void previewSelf() {
        CameraView anchorImp = presenter.getAnchorImp();
        localSurfaceview = anchorImp.createLocalSurfaceview();
        // If either the view or the container is null, nothing is attached and no preview appears.
        if (localSurfaceview != null) {
            if (videoViewContainer != null) {
                anchorImp.setOnFUControlListener(beautyControlView);
                videoViewContainer.addView(localSurfaceview);
                // The cast needs the created view to implement IVideoSink, or it throws
                // ClassCastException.
                anchorImp.setFaceunityPreview((IVideoSink) localSurfaceview, 1, false, null, -1, 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CameraView anchorImp = presenter.getAnchorImp();
        // When another app reports holding the camera, the full start path runs again; otherwise
        // only the panel resumes.
        if (anchorImp != null && anchorImp.isCameraUsedByOtherApp()) {
            startBeauty();
        } else {
            beautyControlView.onResume();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch reaching the activity collapses the panel's bottom layout, and the event still
        // goes to super.
        if (beautyControlView.isShown()) beautyControlView.hideBottomLayoutAnimator();
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        // Without a grant the engine was never started, so there is nothing to stop.
        if (!hasVideoPermission) {
            super.finish();
            return;
        }
        // the activity closes once the engine reports status 34 to agoraStatus
        RtcVideoManager.getInstance().setEventCallback(this);
        // The callback is registered first so the stop's status report reaches this activity.
        RtcVideoManager.getInstance().stopPreviewSync(true);
    }

    @Override
    public void onDestroy() {
        // Panel settings are saved before the preview stops and the manager is released.
        if (beautyControlView != null)
            beautyControlView.save();
        RtcVideoManager.getInstance().stopPreview();
        super.onDestroy();
        RtcVideoManager.getInstance().release();
        if (videoViewContainer != null) {
            // Detaches the surface view and drops both references after release.
            videoViewContainer.removeView(localSurfaceview);
            localSurfaceview = null;
            videoViewContainer = null;
        }
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_title_back) {
                finish();
            }
        }
    };
}
