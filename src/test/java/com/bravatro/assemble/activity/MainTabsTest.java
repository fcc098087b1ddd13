package com.bravatro.assemble.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.core.Waits;
import com.app.model.protocol.bean.TabMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screen;
import testsupport.SignedIn;

/**
 * The main page opens on the home tab with a tab button per tab; tapping the chat tab shows the
 * chat list. A second main page (the router's fallback, a notification tap) opens while the first lives.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void mainPageOpensWithItsTabs() throws Exception {
        SignedIn.user();
        app.analytics.ApiFacade.getAppHost().openMain(false, null, null, null); // as the launcher goes on
        MainActivity activity = k.i.w.i.m.ProfileApp.openNext(MainActivity.class);
        assertTrue(activity.tabMenus.size() >= 4);
        assertEquals(activity.tabMenus.size(), activity.tabBar.getChildCount());
        assertEquals(MainActivity.TAB_HOME, activity.currentMenu.getStyle());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_HOME));
        assertFalse(activity.isChatTabSelected());

        tapChatTab(activity);
        assertTrue(activity.isChatTabSelected());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_CHAT));
    }

    @Test
    public void aSecondMainPageOpensWhileTheFirstLives() throws Exception {
        SignedIn.user();
        app.analytics.ApiFacade.getAppHost().openMain(false, null, null, null);
        MainActivity first = k.i.w.i.m.ProfileApp.openNext(MainActivity.class);
        tapChatTab(first);

        // a link the router does not know falls back to the main page
        app.analytics.ApiFacade.getAppHost().openUrl("app://no_such_page");
        MainActivity second = k.i.w.i.m.ProfileApp.openNext(MainActivity.class);
        assertTrue(Screen.shows(second.currentMenu.getFragment().getView()));
        tapChatTab(second);
        Waits.until(() -> Screen.shows(second.currentMenu.getFragment().getView())); // laid out as the looper runs
    }

    private static void tapChatTab(MainActivity activity) {
        for (TabMenu menu : activity.tabMenus) {
            if (MainActivity.TAB_CHAT.equals(menu.getStyle())) {
                activity.tabBar.getChildAt(menu.getIndex()).performClick();
            }
        }
    }
}
