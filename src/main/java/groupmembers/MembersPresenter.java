package groupmembers;

import app.analytics.ApiFacade;
import app.analytics.GroupChatApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one sex's members of a group page by page and keeps which of them are picked for a gift.
 */
public class MembersPresenter extends AppBasePresenter {
    public MembersView view;
    public GroupChatApi groupChatApi;
    public List<User> members;
    public List<String> selectedIds;
    public UserListP pageInfo;
    public boolean allSelected;
    public int groupId;
    public String sex;

    public MembersPresenter(MembersView view) {
        this.view = view;
        groupChatApi = ApiFacade.getRelationApi();
        members = new ArrayList<>();
        selectedIds = new ArrayList<>();
        pageInfo = new UserListP();
    }

    public void init(int groupId, String sex) {
        this.groupId = groupId;
        this.sex = sex;
    }

    public RequestDataCallback<UserListP> listCallback = new RequestDataCallback<UserListP>() {
        @Override
        public void dataCallback(UserListP result) {
            if (checkCallbackData(result, true)) {
                if (result.isErrorNone()) {
                    // A first page replaces the members; later pages extend them.
                    if (pageInfo.getUsers() == null) {
                        members.clear();
                    }
                    pageInfo = result;
                    if (result.getUsers() != null) {
                        members.addAll(result.getUsers());
                        // Select-all takes in the members of each new page too.
                        if (allSelected) {
                            selectAll();
                        }
                    }
                } else {
                    view.showToast(result.getError_reason());
                }
            }
            view.onDataLoaded(members.isEmpty());
        }
    };

    public void loadData() {
        pageInfo.setUsers(null);
        groupChatApi.getGroupMembers(String.valueOf(groupId), sex, pageInfo, listCallback);
    }

    public void loadMore() {
        if (pageInfo.isLastPaged()) {
            view.requestDataFinish();
        } else {
            groupChatApi.getGroupMembers(String.valueOf(groupId), sex, pageInfo, listCallback);
        }
    }

    public UserListP getPageInfo() {
        return pageInfo;
    }

    public String getSex() {
        return sex;
    }

    public List<User> getMembers() {
        return members;
    }

    public User getMember(int position) {
        if (position < 0 || position >= members.size()) {
            return null;
        }
        return members.get(position);
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    public boolean isSelected(User user) {
        return selectedIds.contains(String.valueOf(user.getId()));
    }

    public void selectAll() {
        for (User user : members) {
            if (!isSelected(user)) {
                selectedIds.add(String.valueOf(user.getId()));
            }
        }
    }

    /**
     * Picks or unpicks one member; unpicking anyone ends select-all.
     */
    public void toggleSelected(int position) {
        User user = getMember(position);
        if (user == null) {
            return;
        }
        String id = String.valueOf(user.getId());
        if (selectedIds.remove(id)) {
            if (allSelected) {
                allSelected = false;
                view.resetSelectAll();
            }
        } else {
            selectedIds.add(id);
        }
        view.onSelectionChanged();
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
