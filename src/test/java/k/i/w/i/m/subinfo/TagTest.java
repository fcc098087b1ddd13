package k.i.w.i.m.subinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.User;

import java.util.Hashtable;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiEditInfoActivity;
import k.i.w.i.m.assemble.activity.KiwiTagActivity;
import k.i.w.i.m.editinfo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

/**
 * The tag picker shows the server's tags of the row's group (sports) with the saved one ticked; a tag past the
 * server's limit is refused with its message, and back hands the chosen tags to the editor's row.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class TagTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void tagsWithinTheLimitAreHandedBack() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000032", "标签用户");
        Hashtable<String, String> mine = new Hashtable<>();
        mine.put("sports", "篮球");
        ProfileApp.<User>call(cb -> ApiFacade.getWishApi().submitUserForm(mine, cb));

        // The profile editor's sports row (holding "篮球") leaves its row and options for the picker.
        ProfileApp.host();
        router.openEditInfo();
        KiwiEditInfoActivity editor = ProfileApp.openNext(KiwiEditInfoActivity.class);
        ShadowActivity.IntentForResult asked = ProfileApp.tapRow(editor, "运动");
        assertEquals(18, asked.requestCode);
        KiwiTagActivity page = ProfileApp.open(KiwiTagActivity.class, asked.intent);
        RecyclerView list = page.findViewById(R.id.recyclerview);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ProfileApp.row(list, 2).findViewById(R.id.iv_check_tag).getVisibility());
        assertEquals(View.INVISIBLE, ProfileApp.row(list, 0).findViewById(R.id.iv_check_tag).getVisibility());

        ProfileApp.click(ProfileApp.row(list, 0));
        ProfileApp.click(ProfileApp.row(list, 1));
        ProfileApp.click(ProfileApp.row(list, 3));
        assertEquals("选中标签不能超过3个", ProfileApp.latestToast());
        assertEquals(View.INVISIBLE, ProfileApp.row(list, 3).findViewById(R.id.iv_check_tag).getVisibility());
        // a tap on a chosen tag frees its place for another
        ProfileApp.click(ProfileApp.row(list, 2));
        ProfileApp.click(ProfileApp.row(list, 3));
        assertEquals(View.VISIBLE, ProfileApp.row(list, 3).findViewById(R.id.iv_check_tag).getVisibility());
        String fourth = ((TextView) ProfileApp.row(list, 3).findViewById(R.id.tv_tag)).getText().toString();

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("跑步,游泳," + fourth, shadowOf(page).getResultIntent().getStringExtra("str"));
        ProfileApp.answer(editor, asked, page);
        assertEquals(3, ((android.view.ViewGroup) ProfileApp.rowView(editor, "运动").findViewById(R.id.tag_grop)).getChildCount());
    }
}
