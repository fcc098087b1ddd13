package familyvoice;

import android.view.View;

import k.i.w.i.m.assemble.activity.KiwiFamilyListPageActivity;
import k.i.w.i.m.assemble.activity.KiwiGalnoRioActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.Tap;

/**
 * The chat tab's family square menu opens the square, which lists the families, the user's own
 * with 进入 (app://family/chats), which opens that family's chat.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FamilyListTest {

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void squareListsTheFamiliesAndEntersTheOwn() throws Exception {
        Screens.start();
        Screens.signIn("13800000092");
        Screens.createFamily("山海家族");
        Screens.signIn("13800000091");
        Screens.createFamily("白露家族");
        Screens.signIn("13800000092");

        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "消息");
        Tap.on(main, "家族广场");
        KiwiFamilyListPageActivity square = Screens.opened(KiwiFamilyListPageActivity.class);
        View page = square.getWindow().getDecorView();
        Screen.text(page, "山海家族");
        Tap.on(page, "进入");
        KiwiGalnoRioActivity chat = Screens.opened(KiwiGalnoRioActivity.class);
        Screen.text(chat.getWindow().getDecorView(), "山海家族");
    }
}
