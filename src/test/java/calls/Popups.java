package calls;

import app.analytics.ApiFacade;
import app.navigation.AppRouter;

import testsupport.SignedIn;

/**
 * The app's popup router, AppRouter (RoomPopupController's gifts, red packets, upgrade and medal
 * popups, the free chat card, and its own), as KiwiApplication installed it.
 */
public class Popups {
    /** Points the app at the stand-in server (before anyone signs in); returns the app's router. */
    public static AppRouter start() throws Exception {
        SignedIn.server();
        return (AppRouter) ApiFacade.getAppHost();
    }

    /** Opens the screen the router has just asked for, with the router's intent. */
    public static <T extends android.app.Activity> T opened(Class<T> type) {
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(
                androidx.test.core.app.ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
    }
}
