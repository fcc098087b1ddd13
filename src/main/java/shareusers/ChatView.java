package shareusers;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of a tab of users to share with: pages the users of the tab's URL, keeps who is
 * picked, and shares the family or live room of the share param with them.
 */
public class ChatView extends AppBasePresenter {
    public ShareSelectView view;
    public String url;
    public ShareParam shareParam;
    public List<User> users = new ArrayList<>();
    public UserListP page = new UserListP();
    public boolean selectMode;

    public ChatView(ShareSelectView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void loadUrl(String url) {
        this.url = url;
    }

    public void setShareParam(ShareParam shareParam) {
        this.shareParam = shareParam;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public List<User> getUsers() {
        return users;
    }

    public User getUser(int position) {
        return position >= 0 && position < users.size() ? users.get(position) : null;
    }

    public void refreshUsers() {
        load(1);
    }

    public void loadMoreUsers() {
        load(page.getCurrent_page() + 1);
    }

    private void load(final int pageNo) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("page", String.valueOf(pageNo)));
        String full = HTTPCaller.checkRequest(RuntimeData.getInstance().getURL(url), params, false, HTTPCaller.Instance());
        HTTPCaller.Instance().get(UserListP.class, full, new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(UserListP p) {
                if (checkCallbackData(p, true) && p.isSuccess()) {
                    if (pageNo == 1) {
                        users.clear();
                    }
                    page = p;
                    if (p.getUsers() != null) {
                        users.addAll(p.getUsers());
                    }
                }
                view.showUserList(users.isEmpty());
            }
        });
    }

    public int getSelectedCount() {
        int count = 0;
        for (User user : users) {
            if (user.isSelect()) {
                count++;
            }
        }
        return count;
    }

    /** A tap on a user: in select mode it toggles the pick, else it shares with that user alone. */
    public void onUserClick(User user) {
        if (selectMode) {
            user.setSelect(!user.isSelect());
            view.submitSelectedUsers();
        } else {
            share(String.valueOf(user.getId()));
        }
    }

    public void submitUsers() {
        StringBuilder ids = new StringBuilder();
        for (User user : users) {
            if (user.isSelect()) {
                ids.append(ids.length() == 0 ? "" : ",").append(user.getId());
            }
        }
        share(ids.toString());
    }

    private void share(String userIds) {
        if (shareParam == null || TextUtils.isEmpty(userIds)) {
            return;
        }
        RequestDataCallback<BaseProtocol> callback = new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (checkCallbackData(p, true)) {
                    view.showToast(p.getError_reason());
                    if (p.isSuccess()) {
                        view.finishDelayed();
                    }
                }
            }
        };
        if ("live".equals(shareParam.getType())) {
            String receiverId = getUser2().getId() == shareParam.getRoom_user_id() ? "" : String.valueOf(shareParam.getRoom_user_id());
            ApiFacade.getGiftApi().shareLiveRoom(userIds, receiverId, "", callback);
        } else if ("family".equals(shareParam.getType())) {
            ApiFacade.getGiftApi().shareFamily(userIds, callback);
        }
    }
}
