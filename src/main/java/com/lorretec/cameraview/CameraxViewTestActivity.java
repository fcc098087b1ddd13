/*
 * Test screen that places a CameraxView on the back lens and starts it after camera permission is
 * granted. It wires a button to takePhoto and releases the view when the activity is destroyed. If
 * permission is denied, the preview never starts, because the denial callbacks do nothing.
 */
package com.lorretec.cameraview;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.camera.core.CameraSelector;

import com.app.activity.BaseActivity;

import java.util.List;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

/**
 * 测试
 */
public final class CameraxViewTestActivity extends BaseActivity {
    public CameraxView cameraView;
    public Button captureButton;

    public final CameraxView getCameraView() {
        return cameraView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置布局，申请相机权限后启动预览，并绑定拍照按钮
     */
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The content view must be set before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.activity_camerax_view_test);
        super.onCreateContent(savedInstanceState);

        cameraView = (CameraxView) findViewById(R.id.camera_x_view);
        if (cameraView != null) {
            // The lens must be chosen before startCamera, since bindCamera reads it once at bind
            // time.
            cameraView.setLensFacing(CameraSelector.LENS_FACING_BACK);
        }


        //获取权限
        PermissionHelper.getHelper().requestCamera(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestType) {
                CameraxView cameraView = getCameraView();
                if (cameraView != null) {
                    // The activity serves as lifecycle owner, so CameraX starts and stops the
                    // bound use cases with it.
                    cameraView.startCamera(CameraxViewTestActivity.this);
                }
            }

            @Override
            public void onPermissionsDenied(int requestType, List<DeniedPermission> deniedPermissions) {
            }

            @Override
            public void onForceDenied(int type) {
            }
        }, true);

        captureButton = (Button) findViewById(R.id.bt_capture);
        if (captureButton != null) {
            captureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CameraxView cameraView = getCameraView();
                    if (cameraView != null) {
                        // A tap before binding finishes does nothing, because takePhoto returns
                        // while imageCapture is null.
                        cameraView.takePhoto();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraView != null) {
            // Shuts down the view's executor; the use cases unbind through the activity's
            // lifecycle.
            cameraView.release();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
