package calls;

import app.analytics.ApiFacade;

import com.app.core.Waits;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.User;

import java.util.concurrent.atomic.AtomicReference;

/** A call the signed-in user makes through the app's dialog API, answered on the other phone. */
public final class Calling {
    private Calling() {
    }

    public static AgoraDialog answered(User callee, String type) throws Exception {
        AgoraDialog call = new AgoraDialog();
        call.setType(type);
        call.setReceiver(callee);
        AtomicReference<AgoraDialog> made = new AtomicReference<>();
        ApiFacade.getUserApi().sendAgoraDialog(call, new RequestDataCallback<AgoraDialog>() {
            @Override
            public void dataCallback(AgoraDialog result) {
                made.set(result);
            }
        });
        Waits.until(() -> made.get() != null);
        new OtherPhone(callee.getSid()).post("/api/dialogs/response", "id", made.get().getId(), "response_type", "accept");
        return made.get();
    }
}
