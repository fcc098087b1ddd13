package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.bravatro.kiwi.R;
import com.bravatro.kiwi.dialog.LikeDynamicRemindDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** F10: the note on likes shows its text over the current screen and its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class LikeDynamicRemindTest {

    @Test
    public void showsTheNoteAndItsButtonClosesIt() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // what AppRouter.showLikeDynamicRemind does with the current activity
        LikeDynamicRemindDialog dialog = new LikeDynamicRemindDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.tv_content);
        assertEquals(activity.getString(R.string.like_dynamic_remind), text.getText().toString());

        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
    }
}
