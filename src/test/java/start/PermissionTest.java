package start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.app.activity.UserPolicyActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;
import permission.PermissionManager;
import testsupport.SignedIn;

/** Microphone and camera are asked of the system; once granted, the caller goes on. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Test
    public void grantingMicAndCameraLetsTheCallerGoOn() throws Exception {
        SignedIn.server();
        // the helper is shared by the whole run: a request an earlier test left unanswered counts as denied
        PermissionManager.setDenyCount(PermissionHelper.getHelper(), 0);
        PermissionManager.setRetryCount(PermissionHelper.getHelper(), 0);
        UserPolicyActivity activity = Robolectric.buildActivity(UserPolicyActivity.class).setup().get();
        AtomicInteger granted = new AtomicInteger();
        PermissionHelper.getHelper().requestAudioAndCameraChecked(new PermissionCallback() {
            @Override
            public void onForceDenied(int requestCode) {
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<DeniedPermission> denied) {
            }

            @Override
            public void onPermissionsGranted(int requestCode) {
                granted.incrementAndGet();
            }
        });
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, asked);
        assertEquals(0, granted.get());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, granted.get());
    }
}
