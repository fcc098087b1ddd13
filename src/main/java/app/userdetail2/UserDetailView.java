/*
 * Callbacks UserDetailPresenter drives: the profile after a load or a remark, feeds with their
 * total, feed status (-1 when the check fails), audio likes, the gifts page and follow changes.
 */
package app.userdetail2;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.User;

import java.util.List;

public interface UserDetailView extends BaseView{
    
    void showUserInfo(User user);
    void showUser(User user);
    void setStatus(int status);
    void showFeeds(List<Dynamic> feedList, int total);
    void showGiftsPage();
    void showAudioLikeNum(String likeNum);
    void onFollowStateChanged(User user);
    
}
