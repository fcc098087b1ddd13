package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;

import com.app.model.protocol.ClientConfigP;
import com.bravatro.assemble.activity.MainActivity;

import org.robolectric.Robolectric;

/**
 * The main page of the signed-in user as the launcher goes on to it: the client config loaded, then
 * the router's openMain. A main page keeps its tabs' fragments on the config's tab menus, so each
 * main page here gets a config of its own, not one an earlier test's main page used.
 */
public final class MainPage {
    private MainPage() {
    }

    /** Opens the main page on its first tab (its window's root view is where {@link Tap#on} taps). */
    public static MainActivity open() throws Exception {
        ClientConfigP config = SignedIn.await(cb -> ApiFacade.getGiftApi().getClientConfig(cb));
        ServiceFactory.userApi().putStorage("auth_version", config);
        ApiFacade.getAppHost().openMain(false, null, null, null);
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
            assertNotNull("the main page was not opened", intent);
        } while (!MainActivity.class.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }
}
