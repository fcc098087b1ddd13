package app.navigation;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.bean.User;

/**
 * Copies a user's latest profile into the local chat row with them, off the calling thread
 * (AppRouter.loadUserInBackground).
 */
public class LoadUserInBackground implements Runnable {
    public final User user;

    /**
     * The router that hands the user over; the copy needs nothing from it.
     */
    public LoadUserInBackground(AppRouter router, User user) {
        this.user = user;
    }

    @Override
    public void run() {
        ChatListDM.updateUserInfo(user);
    }
}
