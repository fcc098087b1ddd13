package home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.assemble.activity.KiwiSayHelloActivity;
import k.i.w.i.m.sayhello.R;
import k.i.w.i.m.sayhello.SayHelloWidgetKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.Screen;
import testsupport.SignedIn;

/** Say hello lists the users I may meet; greeting one opens the greeting dialog for them. */
@RunWith(RobolectricTestRunner.class)
public class SayHelloTest {

    @Test
    public void listsUsersAndOpensTheGreeting() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        ApiFacade.getAppHost().showSayHello();
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        ActivityController<KiwiSayHelloActivity> controller = Robolectric.buildActivity(KiwiSayHelloActivity.class, intent).setup();
        KiwiSayHelloActivity activity = controller.get();
        SayHelloWidgetKiwi widget = activity.findViewById(R.id.widget);

        TextView name = Screen.text(activity.getWindow().getDecorView(), other.getNickname());
        ((View) name.getParent()).findViewById(R.id.tv_say_hello).performClick();
        Waits.until(() -> widget.helloDialog != null && widget.helloDialog.isShowing());
        assertTrue(activity.findViewById(R.id.btn_top_right).getVisibility() == View.VISIBLE);
        controller.pause().stop().destroy();
    }
}
