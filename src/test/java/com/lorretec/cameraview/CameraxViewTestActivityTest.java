package com.lorretec.cameraview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.camera.core.CameraSelector;

import com.app.core.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The camera test screen holds the camera view on the back lens; a capture before a bind does nothing. */
@RunWith(RobolectricTestRunner.class)
public class CameraxViewTestActivityTest {

    @Test
    public void screenShowsTheCameraViewAndCaptureWaitsForTheCamera() {
        AppStart.start("http://127.0.0.1:1", app.analytics.ApiFacade.getAppHost());
        // Created only: the base screen's resume reports to Umeng, whose SDK fails the JVM's verifier.
        CameraxViewTestActivity activity = Robolectric.buildActivity(CameraxViewTestActivity.class).create().get();

        CameraxView cameraView = activity.getCameraView();
        assertNotNull(cameraView.previewView);
        assertEquals(CameraSelector.LENS_FACING_BACK, cameraView.lensFacing);

        activity.captureButton.performClick();

        assertFalse(cameraView.isBound);
        assertNull(cameraView.imageCapture);
    }
}
