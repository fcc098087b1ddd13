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

import com.app.core.AppStart;
import com.app.core.Waits;
import com.app.model.form.Form;
import com.app.model.BaseRuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.User;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import k.i.w.i.m.assemble.activity.GeneralSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiAccountSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiBlackListActivity;
import k.i.w.i.m.assemble.activity.KiwiFeedBackActivity;
import k.i.w.i.m.assemble.activity.KiwiLivingCertifResultActivity;
import k.i.w.i.m.assemble.activity.KiwiMonologueActivity;
import k.i.w.i.m.assemble.activity.KiwiNickNameActivity;
import k.i.w.i.m.assemble.activity.KiwiNobleSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiPrivacySettingActivity;
import k.i.w.i.m.assemble.activity.KiwiTeenagersActivity;
import k.i.w.i.m.assemble.activity.KiwiTeenagersPasswordActivity;
import k.i.w.i.m.assemble.activity.KiwiTeenagersStatusActivity;

import standin.server.StandInServer;

/**
 * The app as the part's screens see it: the stand-in server, the runtime started as the Application
 * starts it, a user signed in through the app's own SMS login calls (UserApiClient, which stores
 * the session), and a router that opens the part's screens as the app's AppRouter does.
 */
public final class ProfileApp {
    private ProfileApp() {
    }

    /** Starts the server and the runtime; returns the router. */
    public static Router start() throws Exception {
        Router router = new Router();
        // The runtime outlives a test in this JVM; no page of an earlier test is in front.
        com.app.model.RuntimeData.getInstance().setCurrentActivity(null);
        // The main page (the start part's, not yet in the build) is a blank page here.
        AppStart.start(StandInServer.start(0), router).mainActivity = Host.class;
        return router;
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
        api.fetchUser(mobile, StandInServer.smsCode(mobile), token.get().getSms_token(), "86",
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
        api.updateUserField(form, null, new RequestDataCallback<User>() {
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
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Runs the main looper until the condition holds (replies come back on OkHttp's threads). */
    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        Waits.until(done);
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

    /**
     * A blank page in front, standing for the page that opens a screen for its result (the
     * profile editor, D3, is not yet in the build).
     */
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

    /**
     * The app's router for the part's screens: each method opens its screen as AppRouter (the
     * start part's, not yet in the build) does; the rest is the base router's.
     */
    public static class Router extends AppStart.Router {
        @Override
        public void toNobleSetting() {
            openActivityWithoutForm(KiwiNobleSettingActivity.class);
        }

        @Override
        public void toFeedback() {
            openActivityWithoutForm(KiwiFeedBackActivity.class);
        }

        @Override
        public void toAccountSetting() {
            openActivityWithoutForm(KiwiAccountSettingActivity.class);
        }

        @Override
        public void toPrivacySetting() {
            openActivityWithoutForm(KiwiPrivacySettingActivity.class);
        }

        @Override
        public void toBlacklist() {
            openActivityWithoutForm(KiwiBlackListActivity.class);
        }

        @Override
        public void toGeneralSetting() {
            openActivityWithoutForm(GeneralSettingActivity.class);
        }

        @Override
        public void toTeenagerMode() {
            openActivityWithoutForm(KiwiTeenagersStatusActivity.class);
        }

        @Override
        public void showAuthStatus(RealPersonAuth realPersonAuth) {
            openActivityWithForm(KiwiLivingCertifResultActivity.class, realPersonAuth);
        }

        @Override
        public void showFilter(String requestType) {
            openActivityWithCode(KiwiMonologueActivity.class, requestType, 16);
        }

        @Override
        public void showOptionDialog(UserOptionP userOption, String defaultNick) {
            if (null == userOption) {
                userOption = new UserOptionP();
            }
            userOption.setNickname(defaultNick);
            openActivityWithFormForResult(KiwiNickNameActivity.class, userOption, 17);
        }

        @Override
        public void showRealNameAuth(String authType) {
            if (android.text.TextUtils.equals(authType, "normal_verify")) {
                openActivityWithUrl(k.i.w.i.m.assemble.activity.KiwiRealNameAuthenticationActivity.class, authType);
            } else {
                openActivityWithUrl(k.i.w.i.m.assemble.activity.KiwiAliRealNameAuthActivity.class, "ali_face_verify");
            }
        }

        @Override
        public void openReport(com.app.model.form.UserForm userForm) {
            openActivityWithFormForResult(k.i.w.i.m.assemble.activity.KiwiReportActivity.class, userForm, 34);
        }

        @Override
        public void toRealPersonAuth() {
            openActivityWithoutForm(k.i.w.i.m.assemble.activity.KiwiLivingCertifActivity.class);
        }

        @Override
        public void showMedal() {
            openActivityByRequest(k.i.w.i.m.assemble.activity.KiwiLivingCameraActivity.class, 21);
        }

        @Override
        public void showUpgrade() {
            openActivityWithoutForm(k.i.w.i.m.assemble.activity.MyAuthenticationActivityBearAuth.class);
        }

        @Override
        public void showGuide() {
            openActivityWithoutForm(k.i.w.i.m.assemble.activity.KiwiPermissionSettingActivity.class);
        }

        @Override
        public void openPermissionManager() {
            openActivityWithoutForm(k.i.w.i.m.permissionmanager.SystemPermissionManagerActivityBear.class);
        }

        @Override
        public void showFormResult(Form form) {
            openActivityWithForm(KiwiTeenagersPasswordActivity.class, form);
        }

        @Override
        public void showLoadingMore() {
            openActivityByRequest(k.i.w.i.m.assemble.activity.KiwiOccupationActivity.class, 19);
        }

        @Override
        public void showLogoutPrompt() {
            openActivityByRequest(k.i.w.i.m.assemble.activity.KiwiTagActivity.class, 18);
        }

        @Override
        public void openAlbumPage() {
            openActivityByRequest(k.i.w.i.m.assemble.activity.KiwiMyAlbumActivity.class, 27);
        }

        @Override
        public void showUserBadgeInfo(com.app.model.protocol.bean.User user) {
            openActivityWithForm(k.i.w.i.m.assemble.activity.GiftWallActivity.class, user);
        }

        @Override
        public void openAlbumPreview(app.user.form.AlbumForm albumForm) {
            openActivityWithFormForResult(k.i.w.i.m.assemble.activity.KiwiPicturePreviewActivity.class, albumForm, 25);
        }

        @Override
        public void openVideoGoddess() {
            openActivityWithoutForm(k.i.w.i.m.assemble.activity.KiwiVideoGoddessActivity.class);
        }

        /** The last web page the app asked to open (the web screen is the start part's). */
        public String webPage;

        @Override
        public void openWebPage(String url, boolean login) {
            webPage = url;
        }

        /** The restricted-district page: the other (KiwiAboutMeActivity) is not yet in the build. */
        @Override
        public void toAboutMe() {
            openActivityWithoutForm(k.i.w.i.m.assemble.activity.AboutMeAuthBearActivity.class);
        }

        @Override
        public void openUserDetail(int num) {
            openUserDetail(new com.app.model.form.UserForm(num, "", ""));
        }

        @Override
        public void openUserDetail(com.app.model.form.UserForm form) {
            if (isAuthBlockDistrict()) {
                openActivityWithFormForResult(k.i.w.i.m.assemble.auth.UserDetailActivityBearAuth.class, form, 29);
            } else {
                openActivityWithFormForResult(k.i.w.i.m.assemble.activity.KiwiUserDetailActivity.class, form, 29);
            }
        }

        @Override
        public void showRoomState() {
            openActivityWithoutForm(k.i.w.i.m.assemble.activity.KiwiWatcherTabActivity.class);
        }

        @Override
        public void openEditInfo() {
            if (isAuthBlockDistrict()) {
                openActivityByRequest(k.i.w.i.m.assemble.activity.EditInfoActivityAuthBear.class, 26);
            } else {
                openActivityByRequest(k.i.w.i.m.assemble.activity.KiwiEditInfoActivity.class, 26);
            }
        }

        @Override
        public void showThrowBall() {
            openActivityByRequest(k.i.w.i.m.assemble.activity.KiwiAudioTagActivity.class, 20);
        }

        @Override
        public void openCoverVideo() {
            openActivityWithoutForm(k.i.w.i.m.assemble.activity.KiwiCoverVideoActivity.class);
        }

        @Override
        public void openRelationList(String requestType) {
            openActivityWithUrl(k.i.w.i.m.assemble.activity.KiwiRelationshipActivity.class, requestType);
        }

        @Override
        public void showDialogButton() {
            openActivityWithoutForm(k.i.w.i.m.assemble.activity.KiwiFeeSettingActivity.class);
        }

        @Override
        public void showFinishPage() {
            openActivityWithFlag(KiwiTeenagersActivity.class, true);
        }
    }
}
