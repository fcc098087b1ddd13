package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import app.analytics.ApiFacade;

import com.bravatro.kiwi.R;
import com.bravatro.kiwi.dialog.LikeDynamicRemindDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.SignedIn;

/**
 * The app's router shows the note on likes over the current screen once per user; its button
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeDynamicRemindTest {

    @Test
    public void showsTheNoteOnceAndItsButtonClosesIt() throws Exception {
        SignedIn.user();
        Activity activity = Robolectric.buildActivity(calls.Host.class).setup().get();
        ApiFacade.getAppHost().showLikeDynamicRemind();
        LikeDynamicRemindDialog dialog = (LikeDynamicRemindDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.tv_content);
        assertEquals(activity.getString(R.string.like_dynamic_remind), text.getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());

        ApiFacade.getAppHost().showLikeDynamicRemind();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
