package k.i.w.i.m.livingcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.app.model.protocol.bean.RealPersonAuth;

import java.util.List;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiLivingCameraActivity;
import k.i.w.i.m.assemble.activity.KiwiLivingCertifActivity;
import k.i.w.i.m.assemble.activity.KiwiLivingCertifResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * The capture page takes the photo when asked: with the frames the camera hands over and the
 * photo it saved, it keeps the frames for the upload, closes and opens the result page with the
 * photo. (The camera itself is the device's: its frames and saved photo are given to the page's
 * camera callback as CameraX would.)
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class LivingCameraTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void photoAndFramesGoToTheResultPage() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000181", "拍照的人");
        ProfileApp.allowCamera();

        // the real-person page's start opens the capture (router.openLivingCamera) for its result
        router.toRealPersonAuth();
        ProfileApp.click(ProfileApp.openNext(KiwiLivingCertifActivity.class), R.id.tv_auth);
        KiwiLivingCameraActivity page = ProfileApp.openNext(KiwiLivingCameraActivity.class);
        LivingCameraWidgetKiwi widget = page.findViewById(R.id.widget);

        ProfileApp.click(page, R.id.tv_take_camera);
        assertTrue(widget.captureRequested);
        Bitmap frame = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        widget.cameraView.getCallback().onBitmap(frame);
        String photo = ProfileApp.photo("face");
        widget.cameraView.getCallback().onSaved(photo);
        widget.cameraView.getCallback().onBitmap(Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888));
        ProfileApp.idle();

        assertTrue(page.isFinishing());
        List<String> frames = widget.presenter.getAppController().getObjectOption("real_person_images", false);
        assertEquals(2, frames.size());
        assertTrue(new java.io.File(frames.get(0)).isFile());
        KiwiLivingCertifResultActivity result = ProfileApp.openNext(KiwiLivingCertifResultActivity.class);
        RealPersonAuth auth = ((k.i.w.i.m.livecertifresult.LivecertifResultWidgetBear) result.findViewById(R.id.widget)).auth;
        assertEquals(photo, auth.getReal_person_url());
    }
}
