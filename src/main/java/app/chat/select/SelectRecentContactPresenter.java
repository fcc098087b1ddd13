/*
 * Loads recent chat contacts page by page, tracks which of them are selected, and shares a live
 * room or family with the selected users. Page results are handled on the main thread: page 1
 * replaces the list, later pages append to it, and an empty page marks the last page. Selection is
 * held twice, as the flag on each contact and as selectedUsers keyed by user id, and
 * toggleSelection brings the map in line with the flag. confirmShare picks a share call from the
 * share type, and both calls report back through the view.
 */
package app.chat.select;

import app.analytics.ApiFacade;
import app.analytics.AppConfigApi;
import app.image.AppBasePresenter;
import app.threadpool.ThreadManager;
import app.view.contract.BaseView;

import android.os.Handler;
import android.os.Looper;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ChatDMListP;
import com.app.model.protocol.bean.ShareParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 联系人
 **/
public class SelectRecentContactPresenter extends AppBasePresenter {
    /**
     * The adapter reads this same list object through getContacts.
     */
    public List<ChatListDM> contacts;
    public SelectRecentContactView view;
    public ShareParam shareParam;
    /**
     * Each response replaces this object, so the next page number is counted from the server's
     * current page.
     */
    public ChatDMListP page;
    /**
     * Keyed by user id, so a user selected twice still has only one entry.
     */
    public HashMap<Integer, ChatListDM> selectedUsers;
    public AppConfigApi chatApi;

    public SelectRecentContactPresenter(SelectRecentContactView view) {
        this.view = view;
        contacts = new ArrayList<>();
        page = new ChatDMListP();
        selectedUsers = new HashMap<>();
        chatApi = ApiFacade.getGiftApi();
    }

    public RequestDataCallback<ChatDMListP> listCallback = new RequestDataCallback<ChatDMListP>(false, true) {
        @Override
        public void dataCallback(ChatDMListP data) {
            // The view is updated and the list the adapter reads is changed on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    view.requestDataFinish();
                    // 清空当前数据
                    if (page.getCurrent_page() == 1) {
                        contacts.clear();
                    }
                    page = data;
                    if (data.getChat_users() != null && !data.getChat_users().isEmpty()) {
                        contacts.addAll(data.getChat_users());
                    } else {
                        // A missing or empty user list sets the total to the current page. For
                        // example, page 3 with no users gives a total of 3, which marks the end.
                        page.setTotal_page(page.getCurrent_page());
                    }
                    // The empty state is judged on the whole list, not on the latest page.
                    view.showEmptyState(contacts.isEmpty());
                }
            });
        }
    };

    // 确认分享
    public void confirmShare() {
        // A null shareParam, or any type other than "live" and "family", does nothing.
        if (shareParam != null) {
            if ("live".equals(shareParam.getType())) {
                shareToLive();
            } else if ("family".equals(shareParam.getType())) {
                shareToFamily();
            }
        }
    }

    /**
     * Joins the selected ids with a comma after each one, for example "12,7,". The order follows
     * HashMap iteration, and an empty selection gives an empty string.
     */
    public final String getSelectedUserIds() {
        StringBuilder sb = new StringBuilder("");
        for (Map.Entry<Integer, ChatListDM> it : selectedUsers.entrySet()) {
            sb.append(it.getKey());
            sb.append(",");
        }
        return sb.toString();
    }

    // 分享给家族
    public void shareToFamily() {
        chatApi.shareFamily(getSelectedUserIds(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol messageProtocol) {
                // Only when this check passes is the server's error_reason shown as a toast, on
                // success as well as on failure. onShareSuccess follows only on success.
                if (SelectRecentContactPresenter.this.checkCallbackData(messageProtocol, true)) {
                    view.showToast(messageProtocol.getError_reason());
                    if (messageProtocol.isSuccess()) {
                        view.onShareSuccess();
                    }
                }
            }
        });
    }

    public List<ChatListDM> getContacts() {
        return contacts;
    }

    public void loadNextPage() {
        // The page number of the last response is raised by one before the request is sent.
        page.setCurrent_page(page.getCurrent_page() + 1);
        ChatListDM.nextPageOnlyUsers(page, listCallback);
    }

    public void onQueryChanged(String query) {
    }

    // 清空选中
    public void clearSelection(boolean notify) {
        for (ChatListDM it : contacts) {
            it.setSelect(false);
        }
        if (selectedUsers != null)
            selectedUsers.clear();
    }

    /**
     * Resets the paging state to page 1 with no users and shows progress. Because the current page
     * is 1, the callback will clear the old rows.
     */
    public void loadFirstPage() {
        page.setTotal_page(1);
        page.setChat_users(null);
        view.showProgress();
        page.setCurrent_page(1);
        ChatListDM.firstPageOnlyUsers(page, listCallback);
    }

    /**
     * Returns null for any position outside the list; the adapter relies on this.
     */
    public ChatListDM getContact(int position) {
        if (contacts != null && position >= 0 && position < contacts.size()) {
            return contacts.get(position);
        }
        return null;
    }

    public int getSelectedCount() {
        if (selectedUsers != null) {
            return selectedUsers.keySet().size();
        }
        return 0;
    }

    /**
     * The contact's flag must already hold the new state. A selected contact is added by user id,
     * an unselected one is removed, and the view is notified each time.
     */
    public void toggleSelection(ChatListDM contact) {
        if (selectedUsers != null && contact != null) {
            if (contact.isSelect()) {
                selectedUsers.put(contact.getUserId(), contact);
            } else {
                selectedUsers.remove(contact.getUserId());
            }
            view.onSelectionChanged();
        }
    }

    public void setShareParam(ShareParam param) {
        this.shareParam = param;
    }

    // 分享给直播间
    public void shareToLive() {
        // Nothing is sent unless the room user id is at least 1.
        if (shareParam != null && shareParam.getRoom_user_id() >= 1) {
            // When getUser2()'s id equals the room user id, the receiver is sent empty. Otherwise
            // it is that id as text, for example 42 becomes "42".
            String receiverId = (getUser2().getId() == shareParam.getRoom_user_id()) ? "" : String.valueOf(shareParam.getRoom_user_id());
            chatApi.shareLiveRoom(getSelectedUserIds(), receiverId, "", new RequestDataCallback<BaseProtocol>() {
                @Override
                public void dataCallback(BaseProtocol messageProtocol) {
                    if (SelectRecentContactPresenter.this.checkCallbackData(messageProtocol, true)) {
                        view.showToast(messageProtocol.getError_reason());
                        if (messageProtocol.isSuccess()) {
                            view.onShareSuccess();
                        }
                    }
                }
            });
        }
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
