/*
 * Runs a front-camera capture for real-person verification. On create it loads the layout, goes
 * full screen, hooks cameraCallback into the CameraxView and requests camera permission; the
 * camera starts only once permission is granted. The take button sets captureRequested and asks
 * the view for a photo. The callback keeps one frame from before the save and one from after it,
 * then writes both as rotated, mirrored JPEGs. It stores their paths under "real_person_images",
 * closes, and routes to the auth status screen with a RealPersonAuth. photoSaved, captureRequested
 * and the two bitmaps are shared flags that make this sequence run at most once.
 */
package k.i.w.i.m.livingcamera;

import click.NormalClickListener;

import app.image.BasePresenter;

import app.presenter.base.BaseListPresenter;
import app.presenter.base.BaseListView;

import capture.CaptureCallback;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lorretec.cameraview.CameraxView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.util.FileUtil;
import com.app.util.MLog;
import app.statusbar2.StatusBarHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.livingcertif.R;

public class LivingCameraWidgetKiwi extends BaseWidget implements BaseListView {
    public CameraxView cameraView;
    public BaseListPresenter presenter;
    public boolean photoSaved = false;
    public boolean captureRequested = false;
    /**
     * Filled by onSaved; it starts as "", so buildRealPersonAuth logs whether the save path ever
     * arrived.
     */
    public String livingPhotoUrl = "";
    public Bitmap firstPhoto;
    public Bitmap secondPhoto;

    public CaptureCallback cameraCallback = new CaptureCallback() {

        // The first frame arrives after a capture request, the second one after the photo is saved
        @Override
        public void onBitmap(Bitmap bmp) {
            // A frame that comes before the capture request, or after firstPhoto is set but before
            // the save, is dropped.
            if (!photoSaved && captureRequested && firstPhoto == null) {
                firstPhoto = bmp;
            } else if (photoSaved && secondPhoto == null && firstPhoto != null) {
                secondPhoto = bmp;
                List<String> urlList = new ArrayList<>();
                // saveBitmapToFile returns "" when saving fails, so the stored list can hold empty
                // entries.
                urlList.add(saveBitmapToFile(firstPhoto));
                urlList.add(saveBitmapToFile(secondPhoto));
                presenter.getAppController().putStorage("real_person_images", urlList);
                LivingCameraWidgetKiwi.this.finish();
                // buildRealPersonAuth reads livingPhotoUrl, which onSaved set before this branch
                // became reachable.
                presenter.getRouter().showAuthStatus(buildRealPersonAuth());
            }
        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onSaved(String path) {
            // Setting photoSaved both opens the second-frame branch in onBitmap and makes later
            // takePhoto calls return early.
            photoSaved = true;
            presenter.getAppController().putStorage("living_photo", path);
            livingPhotoUrl = path;
        }
    };


    @Override
    public void onDestroy() {
        // The camera is released on destroy only; CameraX stops and restarts it with the
        // activity's lifecycle it is bound to, so a pause keeps its analyzer and executor.
        if (cameraView != null) {
            cameraView.release();
        }
        super.onDestroy();
    }

    public final RealPersonAuth buildRealPersonAuth() {
        RealPersonAuth realPersonAuth = new RealPersonAuth();
        realPersonAuth.setAvatar_url(presenter.getUser2().getAvatar_url());
        realPersonAuth.setReal_person_url(livingPhotoUrl);
        MLog.i("realpersonauth", "真人认证拍照 livingPhotoUrl.isEmpty() " + TextUtils.isEmpty(livingPhotoUrl));
        return realPersonAuth;
    }

    /**
     * Returns the absolute path of the written JPEG, or "" for a null bitmap or an IOException.
     * The bitmap is rotated by 270 degrees, which swaps its sides (640x480 becomes 480x640), and
     * is then flipped left to right by a scale of -1 on x.
     */
    public static String saveBitmapToFile(Bitmap inbmp) {
        if (null == inbmp) return "";
        String dirPath = FileUtil.getImageCachePath();

        Matrix matrix = new Matrix();
        matrix.setRotate(270f);
        Bitmap bitmap = Bitmap.createBitmap(
                inbmp,
                0,
                0,
                inbmp.getWidth(),
                inbmp.getHeight(),
                matrix,
                true);

        Matrix matrix2 = new Matrix();
        matrix2.setScale(-1, 1);
        bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                matrix2,
                true);

        File file;
        // The file name comes from the current time in milliseconds, under the image cache
        // directory.
        String fileName = System.currentTimeMillis() + ".jpg";
        try {
            file = new File(dirPath + "/" + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(file);

            // 格式为 JPEG
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();
            out.close();
        } catch (IOException e) {
            MLog.e("tag", "saveBitmap: " + e.getMessage());
            return "";
        }

        MLog.i("tag", "saveBitmap success: " + file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    public LivingCameraWidgetKiwi(Context context) {
        super(context);
    }

    public LivingCameraWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivingCameraWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.tv_take_camera, clickListener);
        setViewOnClick(R.id.tv_cancel, clickListener);
    }

    public PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onPermissionsGranted(int requestCode) {
            // The camera is started only here, once permission is granted.
            cameraView.startCamera(getActivity());
            MLog.e("robin", "cameraview onPermissionsGranted");
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<DeniedPermission> permissions) {

        }

        @Override
        public void onForceDenied(int requestCode) {
            // A permanent denial closes the screen; a plain denial does nothing.
            LivingCameraWidgetKiwi.this.finish();
        }
    };

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_take_camera) {
                try {
                    // Any exception from the capture is logged and swallowed, so the screen stays
                    // open.
                    takePhoto();
                } catch (Exception e) {
                    MLog.e("mara", " take_camera Exception " + e.toString());
                }
            } else if (v.getId() == R.id.tv_cancel) {
                LivingCameraWidgetKiwi.this.finish();
            }
        }
    };

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new BaseListPresenter(this);
        }
        return presenter;
    }


    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_living_camera_bear);
        StatusBarHelper.fullScreen(mActivity);
        cameraView = findViewById(R.id.cameraview);
        cameraView.setCallback(cameraCallback);
        cameraView.setMirrorFront(true);
        PermissionHelper.getHelper().requestCamera(permissionCallback, true);
    }


    public final void takePhoto() {
        // Taps after the save are ignored. Before it, each tap asks for another capture, but
        // onBitmap keeps only the first frame.
        if (photoSaved) {
            return;
        }
        captureRequested = true;
        cameraView.takePhoto();
    }

}
