package k.i.w.i.m.subinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiEditInfoActivity;
import k.i.w.i.m.assemble.activity.KiwiOccupationActivity;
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
 * The job picker lists the server's occupations with the first one's jobs; picking another
 * occupation shows its jobs, and a job tapped goes back to the profile editor's row.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class OccupationTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void occupationThenJobIsHandedBack() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000031", "职业用户");

        // The profile editor's occupation row leaves its options for the picker, then opens it.
        ProfileApp.host();
        router.openEditInfo();
        KiwiEditInfoActivity editor = ProfileApp.openNext(KiwiEditInfoActivity.class);
        ShadowActivity.IntentForResult asked = ProfileApp.tapRow(editor, "职业");
        assertEquals(19, asked.requestCode);
        KiwiOccupationActivity page = ProfileApp.open(KiwiOccupationActivity.class, asked.intent);
        RecyclerView mains = page.findViewById(R.id.recyclerview_mainjob);
        RecyclerView subs = page.findViewById(R.id.recyclerview_subjob);
        TextView first = ProfileApp.row(mains, 0).findViewById(R.id.tv_job);
        assertEquals("IT互联网", first.getText().toString());
        assertTrue(first.isSelected());
        assertEquals(3, subs.getAdapter().getItemCount());

        ProfileApp.click(ProfileApp.row(mains, 1));
        assertTrue(((TextView) ProfileApp.row(mains, 1).findViewById(R.id.tv_job)).isSelected());
        assertEquals("教练", ((TextView) ProfileApp.row(subs, 1).findViewById(R.id.tv_job)).getText().toString());

        ProfileApp.click(ProfileApp.row(subs, 1));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        ProfileApp.answer(editor, asked, page);
        assertEquals("教练", ProfileApp.rowText(editor, "职业"));
    }
}
