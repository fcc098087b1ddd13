package com.app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Per-user switches are kept apart by the logged-in user id that login stores as "user_id". */
@RunWith(RobolectricTestRunner.class)
public class SPManagerTest {

    @Test
    public void userSwitchesBelongToTheUserLoggedIn() {
        SPManager sp = SPManager.getInstance(ApplicationProvider.getApplicationContext());
        sp.putString("user_id", "7");
        sp.putUserIdBoolean("SHOW_TOPIC_GUIDE", false);
        assertFalse(sp.getUserIdBoolean("SHOW_TOPIC_GUIDE", true));

        sp.putString("user_id", "8");
        assertTrue(sp.getUserIdBoolean("SHOW_TOPIC_GUIDE", true));

        sp.putString("user_id", "7");
        assertFalse(sp.getUserIdBoolean("SHOW_TOPIC_GUIDE", true));
    }
}
