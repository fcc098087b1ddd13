package liveevent;

import app.live.room2.LiveRoomListener;

/**
 * 持有当前正在开播的直播间界面
 */
public class LiveEventManager {
    private static LiveEventManager instance;

    private LiveRoomListener listener;

    public static LiveEventManager getInstance() {
        if (instance == null) {
            instance = new LiveEventManager();
        }
        return instance;
    }

    public void setListener(LiveRoomListener listener) {
        this.listener = listener;
    }
}
