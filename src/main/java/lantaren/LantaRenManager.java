package lantaren;

import app.rtc.RtcVideoManager;

/**
 * The family chat's view of its voice room connection: whether the RTC channel is a voice room
 * (inRoom, read from the RTC manager each time the manager is fetched), whether it is joined, and
 * leaving it. Leaving tells the state and disconnect listeners.
 */
public class LantaRenManager {

    public interface StateListener {
        void onStateChanged();
    }

    public interface DisconnectListener {
        void onDisconnected();
    }

    private static final LantaRenManager instance = new LantaRenManager();

    public boolean inRoom;
    public StateListener stateListener;
    public DisconnectListener disconnectListener;

    public static LantaRenManager getInstance() {
        instance.inRoom = RtcVideoManager.getInstance().isInLantaRen();
        return instance;
    }

    public boolean isConnected() {
        return inRoom && RtcVideoManager.getInstance().isJoined();
    }

    public void disconnect() {
        if (!isConnected()) {
            return;
        }
        RtcVideoManager.getInstance().leaveChannel();
        inRoom = false;
        if (disconnectListener != null) {
            disconnectListener.onDisconnected();
        }
        if (stateListener != null) {
            stateListener.onStateChanged();
        }
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setDisconnectListener(DisconnectListener disconnectListener) {
        this.disconnectListener = disconnectListener;
    }
}
