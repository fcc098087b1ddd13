/*
 * Callbacks through which UserProfilePresenter sends loaded profile data, feed pages and action
 * results to the screen.
 */
package app.feed;

import app.view.contract.BaseView;

import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.User;

import java.util.List;

public interface UserProfileView extends BaseView {

    /**
     * Receives the server's status, or -1 when the status request is unsuccessful.
     */
    void showBlockStatus(int status);

    void showFeeds(List<Dynamic> feedList, int total);

    void onFollowChanged(User user);

    void showRingSent();

    void showUser(User user);

    void showAudioLikeNum(String num);

    void showAbilities(AbilitiesP abilities);

    void showGifts ();

    void showGreeting (String msg);

    void refreshUser (User user);
}
