package com.bravatro.assemble.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.model.protocol.bean.TabMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/** C1: the main page opens on the home tab with a tab button per tab; tapping the chat tab shows the chat list. */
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

        for (TabMenu menu : activity.tabMenus) {
            if (MainActivity.TAB_CHAT.equals(menu.getStyle())) {
                activity.tabBar.getChildAt(menu.getIndex()).performClick();
            }
        }
        assertTrue(activity.isChatTabSelected());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_CHAT));
    }
}
