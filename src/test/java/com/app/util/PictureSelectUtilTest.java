package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.app.model.RuntimeData;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The picker opens on the current activity under the request code the screens' onActivityResult reads (15). */
@RunWith(RobolectricTestRunner.class)
public class PictureSelectUtilTest {

    @Test
    public void selectImageOpensThePickerForCode15() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        RuntimeData.getInstance().setCurrentActivity(activity);

        PictureSelectUtil.selectImage(3, false, false);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(15, started.requestCode);
        assertEquals(PictureSelectorActivity.class.getName(), started.intent.getComponent().getClassName());
    }
}
