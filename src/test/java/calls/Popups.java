package calls;

import app.chat.dialog.TipPopupDialog2;
import app.room.popup.RoomPopupController;

import com.app.core.AppStart;
import com.app.model.RuntimeData;
import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientThemesP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.TipPopup;
import com.app.util.Util;

import k.i.w.i.m.assemble.activity.KiwiRedpacketRainActivity;

import testsupport.SignedIn;

/**
 * The app's popup router, RoomPopupController (gifts, red packets, upgrade and medal popups, the
 * free chat card), as AppRouter extends it. AppRouter is not in the build yet: the few popups it
 * adds for this part are done here as it does them (the send form of a red packet always shows,
 * tip popups of no own style go to TipPopupDialog2, the red-packet rain and guard pages open, a
 * thrown ball's dialog shows over SimpleCoreActivity screens).
 */
public class Popups extends RoomPopupController {
    public TipPopupDialog2 popupDialog;

    /** Starts the app against the stand-in server with this router (before anyone signs in). */
    public static Popups start() throws Exception {
        Popups router = new Popups();
        AppStart.start(SignedIn.server(), router);
        return router;
    }

    /** Opens the screen the router has just asked for, with the router's intent. */
    public static <T extends android.app.Activity> T opened(Class<T> type) {
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(
                androidx.test.core.app.ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
    }

    @Override
    public boolean canShowRedPacket(RedPacket redPacket) {
        // the scenes' screens AppRouter checks for the others are not in the build
        return redPacket.isSendRedPacket();
    }

    @Override
    public void showTipPopup(TipPopup tipPopup) {
        showPopupByStyle(tipPopup);
    }

    @Override
    public void showPopupByStyle(TipPopup tipPopup) {
        if (tipPopup != null && Util.isActivityUseable(RuntimeData.getInstance().getCurrentActivity())) {
            popupDialog = new TipPopupDialog2(RuntimeData.getInstance().getCurrentActivity(), tipPopup);
            popupDialog.show();
        }
    }

    @Override
    public void showRedpacketRain(InterAction interAction) {
        openActivityWithForm(KiwiRedpacketRainActivity.class, interAction);
    }

    @Override
    public void showThrowBallInfo(com.app.model.protocol.bean.ThrowBallDialogInfo info) {
        android.app.Activity activity = RuntimeData.getInstance().getCurrentActivity();
        if (null == info || !(activity instanceof com.app.activity.SimpleCoreActivity)) {
            return;
        }
        throwBallDialog = new com.app.dialog.ThrowBallDialog(activity, info);
        throwBallDialog.show();
    }

    public com.app.dialog.ThrowBallDialog throwBallDialog;

    @Override
    public void openGuardPage() {
        openActivityWithoutForm(k.i.w.i.m.assemble.activity.KiwiGuardActivity.class);
    }

    @Override
    public void shareContent(ShareB share) {
    }

    @Override
    public boolean isFirstLaunch() {
        return false;
    }

    @Override
    public void fetchThemes(RequestDataCallback<ClientThemesP> callback) {
    }

    @Override
    public void fetchProtocolUrls(RequestDataCallback<ProtocolUrlListP> callback) {
    }
}
