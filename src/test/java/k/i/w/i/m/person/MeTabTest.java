package k.i.w.i.m.person;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.analytics.ApiFacade;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiRelationshipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * D2: the main page's "me" tab shows the signed-in user and their counts from the server; the fans
 * count opens the relations page on the fans list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class MeTabTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void meTabShowsMeAndOpensMyFans() throws Exception {
        ProfileApp.start();
        User me = ProfileApp.signIn("13800000101", "我自己");
        ProfileApp.signIn("13800000102", "粉丝甲");
        ProfileApp.<BaseProtocol>call(cb -> ApiFacade.getWishApi().toggleSetting(me.getId(), cb));
        ProfileApp.signIn("13800000101", "我自己");

        ApiFacade.getAppHost().openMain(false, null, null, null); // as the launcher goes on
        MainActivity main = ProfileApp.openNext(MainActivity.class);
        for (TabMenu menu : main.tabMenus) {
            if (MainActivity.TAB_ME.equals(menu.getStyle())) {
                main.tabBar.getChildAt(menu.getIndex()).performClick();
            }
        }
        ProfileApp.idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_ME).getView();
        TextView fans = tab.findViewById(R.id.tv_fans);
        ProfileApp.until(() -> fans.getText().toString().equals("粉丝  1"));
        // the tab loads the profile twice (first showing, resume): both are back before the fans are seen
        ProfileApp.settled();
        assertEquals("我自己", ((TextView) tab.findViewById(R.id.tv_nickname)).getText().toString());
        testsupport.Screen.text(main.getWindow().getDecorView(), "我自己");

        // the new fan is flagged until the fans tab has been seen
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_fans_tip).getVisibility());
        ProfileApp.click(fans);
        KiwiRelationshipActivity relations = ProfileApp.openNext(KiwiRelationshipActivity.class);
        assertEquals(2, relations.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.tv_fans_tip).getVisibility());
    }
}
