/*
 * Probes camera access by opening the default camera and starting a preview, which counts as
 * permitted. Any failure counts as permitted only on devices without a camera. Whenever a camera
 * was opened, it is stopped and released in the finally block.
 */
package permission2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

public class CameraCheck implements PermissionCheck {
  /**
   * A single shared callback with an empty body, so preview frames are discarded.
   */
  public static final Camera.PreviewCallback PREVIEW_CALLBACK = new Camera.PreviewCallback() {
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }
  };
  public Context context;

  public CameraCheck(Context context) {
    this.context = context;
  }

  @Override
  public boolean test() throws Throwable {
    android.hardware.Camera camera = null;
    try {
        camera = android.hardware.Camera.open();
        // Camera.open() returns null when there is no back-facing camera, so this line then throws
        // and the catch decides the result.
        camera.setParameters(camera.getParameters());
        camera.setPreviewCallback(PREVIEW_CALLBACK);
        camera.startPreview();
      return true;
    } catch (Throwable e) {
      // preview failed: only counts as permitted when the device has no camera
      return !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    } finally {
      if (camera != null) {
        camera.stopPreview();
        camera.setPreviewCallback(null);
        camera.release();
      }
    }
  }

}
