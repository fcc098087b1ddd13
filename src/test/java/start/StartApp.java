package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;
import com.app.model.RuntimeData;
import com.app.util.SPManager;
import com.bravatro.assemble.activity.LauncherActivity;
import com.bravatro.assemble.activity.MainActivity;
import com.lorlato.tcxl.R;

import java.io.File;
import java.io.FileOutputStream;

import k.i.w.i.m.assemble.activity.InputPhoneLoginActivity;
import k.i.w.i.m.assemble.activity.KiwiLoginActivity;
import k.i.w.i.m.assemble.activity.KiwiPerfectInformationActivity;
import k.i.w.i.m.assemble.activity.KiwiPhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/**
 * The start command (README, "Build and test"): {@code mvn -B test -Dtest=StartApp}. The app starts
 * against the stand-in server, agrees to the privacy policy on the launcher, signs a new number
 * in on the login pages with the SMS code the stand-in sent, fills in the new user's profile and
 * reaches the main page (another user, a top menu and a TV news are on the stand-in); each
 * screen's text is printed, the main page is saved as target/start/main.png once the recommend
 * list shows that other user. Each page is the one
 * the app's router opened, started by its intent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        System.out.println("stand-in server: " + SignedIn.server());
        User other = SignedIn.user(); // someone the recommend list shows, with a top menu and a TV news
        StandInServer.appMenu("home_top_nav", "视频速配", "app://dialogs/fast?type=video", "");
        StandInServer.television(other.getId(), other.getNickname() + "上了头条");
        RuntimeData.getInstance().setLoginStatus(false);
        RuntimeData.getInstance().setShownPrivacyPolicyDialog(false);
        SPManager.getInstance().putBoolean("login_agreement_check", false);

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("launcher, privacy dialog", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.tv_confirm).performClick();
        while (!launcher.isFinishing()) { // the splash stays at least 1.2 s
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }

        Activity login = open(KiwiLoginActivity.class);
        show("login page", login.getWindow().getDecorView());
        tap(login.findViewById(R.id.ll_phone_login));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick(); // agree to the terms

        Activity number = open(InputPhoneLoginActivity.class);
        String mobile = SignedIn.newMobile();
        ((EditText) number.findViewById(R.id.et_phone)).setText(mobile);
        show("number page", number.getWindow().getDecorView());
        tap(number.findViewById(R.id.iv_login_next));

        Activity code = open(KiwiPhoneLoginActivity.class);
        Waits.until(() -> "验证码已发送".equals(SignedIn.toast())); // the page keeps the code's token only then
        ((EditText) code.findViewById(R.id.et_verifiycode)).setText(StandInServer.smsCode(mobile));
        show("code page (the SMS code the stand-in sent)", code.getWindow().getDecorView());
        tap(code.findViewById(R.id.iv_login_next));
        Waits.until(code::isFinishing);

        Activity profile = open(KiwiPerfectInformationActivity.class); // a new number: its profile first
        ((EditText) profile.findViewById(R.id.et_nickname)).setText("小明");
        tap(profile.findViewById(R.id.tv_man));
        show("profile page", profile.getWindow().getDecorView());
        tap(profile.findViewById(R.id.tv_finish));
        Waits.until(profile::isFinishing);

        Activity main = open(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        Screen.text(screen, other.getNickname()); // the recommend list's first page is on screen
        show("main page", screen);
        File png = new File("target/start/main.png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    /** The page the app's router opened next, started by its intent. */
    private static <T extends Activity> T open(Class<T> page) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !page.getName().equals(next.getComponent().getClassName()));
        if (next == null) {
            throw new AssertionError("the app opened no " + page.getSimpleName());
        }
        return Robolectric.buildActivity(page, next).setup().visible().get();
    }

    /** A tap as a user makes it: the app's buttons let one click through per half second. */
    private static void tap(View button) throws InterruptedException {
        Thread.sleep(600);
        button.performClick();
    }

    private static void show(String title, View root) {
        System.out.println("== " + title);
        print(root);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("   " + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
