package k.i.w.i.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.analytics.UserApi;

import com.app.core.Waits;
import com.app.model.BaseRuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.User;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/**
 * The app as the part's screens see it: the stand-in server, the runtime started as the Application
 * starts it, a user signed in through the app's own SMS login calls (UserApiClient, which stores
 * the session), and the app's router (AppRouter) that opens the part's screens.
 */
public final class ProfileApp {
    private ProfileApp() {
    }

    /** Starts the server and points the runtime KiwiApplication started at it; returns the app's router. */
    public static app.navigation.AppRouter start() throws Exception {
        // The runtime outlives a test in this JVM; no page of an earlier test is in front.
        com.app.model.RuntimeData.getInstance().setCurrentActivity(null);
        testsupport.SignedIn.server();
        // nor is the form of a screen an earlier test had opened but not built taken as this test's
        app.api.AppController.getInstance().getObjectOption("intent_form", true);
        return (app.navigation.AppRouter) ApiFacade.getAppHost();
    }

    /**
     * Activates the device, asks for a code, logs in with it (UserApiClient saves the session) and
     * completes the profile with a nickname, as the login and profile-completion screens do.
     */
    public static User signIn(String mobile, String nickname) throws Exception {
        UserApi api = ApiFacade.getWishApi();
        AtomicReference<GeneralResultP> act = new AtomicReference<>();
        api.activateDevice(new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP result) {
                act.set(result == null ? new GeneralResultP() : result);
            }
        });
        Waits.until(() -> act.get() != null);

        AtomicReference<SmsToken> token = new AtomicReference<>();
        api.requestSmsToken("login", mobile, "86", new RequestDataCallback<SmsToken>() {
            @Override
            public void dataCallback(SmsToken result) {
                token.set(result);
            }
        });
        Waits.until(() -> token.get() != null);

        AtomicReference<User> user = new AtomicReference<>();
        api.loginByMobile(mobile, StandInServer.smsCode(mobile), token.get().getSms_token(), "86",
                new RequestDataCallback<User>() {
                    @Override
                    public void dataCallback(User result) {
                        user.set(result);
                    }
                });
        Waits.until(() -> user.get() != null);
        assertEquals(user.get().getError_reason(), 0, user.get().getError());

        User form = new User();
        form.setNickname(nickname);
        form.setSex(0);
        form.setAge("25");
        AtomicReference<User> done = new AtomicReference<>();
        api.completeProfile(form, null, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User result) {
                done.set(result);
            }
        });
        Waits.until(() -> done.get() != null);
        assertEquals(done.get().getError_reason(), 0, done.get().getError());
        BaseRuntimeData.getInstance().setUser(done.get());
        return done.get();
    }

    /** Makes one of the app's API calls and waits for its reply. */
    public static <T> T call(java.util.function.Consumer<RequestDataCallback<T>> request) throws InterruptedException {
        AtomicReference<T> reply = new AtomicReference<>();
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        request.accept(new RequestDataCallback<T>() {
            @Override
            public void dataCallback(T result) {
                reply.set(result);
                done.set(true);
            }
        });
        Waits.until(done::get);
        return reply.get();
    }

    /** The row view at a position of a list, laid out as on a phone's screen. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        layout(list);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static void layout(androidx.recyclerview.widget.RecyclerView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Runs the main looper until the condition holds (replies come back on OkHttp's threads). */
    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        Waits.until(done);
    }

    /**
     * Runs the main looper until the app's API calls (HTTPCaller's) have all been answered and their
     * replies handled: for a page whose loading shows no change (an empty list loaded empty).
     */
    public static void settled() throws Exception {
        java.lang.reflect.Field client = com.app.model.net.HTTPCaller.class.getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(com.app.model.net.HTTPCaller.Instance())).dispatcher();
        until(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds, creates, starts and resumes a screen from the intent the router fired. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c.get();
    }

    /** A blank page in front, standing for the page that opens a screen. */
    public static Host host() {
        return open(Host.class, new Intent(ApplicationProvider.getApplicationContext(), Host.class));
    }

    public static class Host extends com.app.activity.BaseActivity {
        @Override
        public void onCreateContent(android.os.Bundle savedInstanceState) {
            setContentView(new android.widget.FrameLayout(this));
            super.onCreateContent(savedInstanceState);
        }
    }

    /** In the profile editor, taps the row of a title; returns what it asked to open for its result. */
    public static org.robolectric.shadows.ShadowActivity.IntentForResult tapRow(
            k.i.w.i.m.assemble.activity.KiwiEditInfoActivity page, String title) throws InterruptedException {
        View row = rowView(page, title);
        while (shadowOf(page).getNextStartedActivityForResult() != null) {
            // what was opened for a result before (the editor itself) is not the row's editor
        }
        click(row);
        return shadowOf(page).getNextStartedActivityForResult();
    }

    /** The value the profile editor's row of a title shows. */
    public static String rowText(k.i.w.i.m.assemble.activity.KiwiEditInfoActivity page, String title) throws InterruptedException {
        return ((TextView) rowView(page, title).findViewById(k.i.w.i.m.editinfo.R.id.tv_content)).getText().toString();
    }

    /** The profile editor's row of a title. */
    public static View rowView(k.i.w.i.m.assemble.activity.KiwiEditInfoActivity page, String title) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(k.i.w.i.m.editinfo.R.id.recyclerview);
        int row = rowOf(page, title);
        layout(list);
        list.scrollToPosition(row);
        return row(list, row);
    }

    private static int rowOf(k.i.w.i.m.assemble.activity.KiwiEditInfoActivity page, String title) throws InterruptedException {
        k.i.w.i.m.editinfo.EditInfoWidgetKiwi widget = k.i.w.i.m.assemble.activity.KiwiEditInfoActivity.widgetOf(page);
        int[] row = {-1};
        until(() -> {
            for (int i = 0; widget.presenter.getProfile() != null && i < widget.presenter.getItems().size(); i++) {
                if (title.equals(widget.presenter.getItem(i).getTitle())) row[0] = i;
            }
            return row[0] >= 0;
        });
        return row[0];
    }

    /** Hands an editor's answer to the page that opened it for its result. */
    public static void answer(Activity page, org.robolectric.shadows.ShadowActivity.IntentForResult asked, Activity editor) {
        shadowOf(page).receiveResult(asked.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
    }

    /** The user lets the app use the camera (and storage), as the system's permission dialog would. */
    public static void allowCamera() {
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A small photo on the device, as the picture picker hands it over. */
    public static String photo(String name) throws java.io.IOException {
        java.io.File f = new java.io.File(ApplicationProvider.getApplicationContext().getCacheDir(), name + ".png");
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF5B8DEF);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** The picture picker's answer to the page that opened it for a request code. */
    public static void pick(Activity page, int requestCode, String path) {
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(path);
        java.util.List<com.luck.picture.lib.entity.LocalMedia> list = new java.util.ArrayList<>();
        list.add(media);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(page).getNextStartedActivityForResult();
            assertNotNull("the picker was not opened for " + requestCode, asked);
        } while (asked.requestCode != requestCode);
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(list));
        idle();
    }

    /** In a wheel picker (AndroidPicker's sheet): turns the wheel to an index and taps OK. */
    public static void pickInWheel(android.app.Dialog sheet, int index) throws InterruptedException {
        View root = sheet.getWindow().getDecorView();
        android.widget.NumberPicker wheel = find(root, android.widget.NumberPicker.class, null);
        wheel.setValue(index);
        String ok = root.getContext().getString(android.R.string.ok);
        click(find(root, TextView.class, ok));
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View v, Class<V> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return (V) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                V found = find(g.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next screen the app asked to start (from any activity or the application). */
    public static Intent nextStarted() {
        Intent i = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull("no screen was opened", i);
        return i;
    }

    /** Opens the screen the app asked to start, by the class named in its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openNext(Class<T> expected) throws Exception {
        Intent i = nextStarted();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return open(expected, i);
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast()
                : toastView();
    }

    private static String toastView() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) {
            return null;
        }
        View v = ShadowToast.getLatestToast().getView().findViewById(com.app.core.R.id.txt_toast_message);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    public static String text(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        return ((TextView) v).getText().toString();
    }

    /** Clicks a view, as a finger would: apart from the last click (the app drops double taps). */
    public static void click(Activity a, int id) throws InterruptedException {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        click(v);
    }

    public static void click(View v) throws InterruptedException {
        Thread.sleep(click.NormalClickListener.MIN_CLICK_INTERVAL + 20);
        v.performClick();
        idle();
    }
}
