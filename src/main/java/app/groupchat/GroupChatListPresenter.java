/*
 * Keeps the paged list of group chats and opens one when it is tapped. refresh and loadMore both
 * go through refreshGroupList with groupListResponse as the paging state and share loadCallback,
 * which appends each page to groups, the list the adapter reads. onGroupClick asks the server to
 * enter the group and hands a successful reply to the runtime data to open the chat.
 */
package app.groupchat;

import app.analytics.ApiFacade;
import app.analytics.GroupChatApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.os.Handler;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.bean.GroupChat;

import java.util.ArrayList;
import java.util.List;

public class GroupChatListPresenter extends AppBasePresenter {
    public List<GroupChat> groups;
    public GroupChatListView view;
    public GroupChatApi model;
    public GroupChatListP groupListResponse;

    public GroupChatListPresenter(GroupChatListView view) {
        this.view = view;
        model = ApiFacade.getRelationApi();
        groupListResponse = new GroupChatListP();
        groups = new ArrayList<>();
    }

    public void refresh() {
        // Clearing the stored groups marks this load as a fresh start, so loadCallback empties the
        // list before adding the new page.
        groupListResponse.setGroups(null);
        model.refreshGroupList(groupListResponse, "", loadCallback);
    }

    public void loadMore() {
        // On the last page no request is sent; only the view's loading state is ended, after a
        // short delay.
        if (groupListResponse.isLastPaged()) {
            // 最后一页了
            finishRefreshDelayed();
        } else {
            model.refreshGroupList(groupListResponse, "", loadCallback);
        }
    }

    public List<GroupChat> getGroups() {
        return groups;
    }

    public GroupChatListP getPage() {
        return groupListResponse;
    }

    /**
     * 获取指定的群组
     */
    public GroupChat getGroup(int position) {
        return groups.get(position);
    }


    @Override
    public BaseView getIView() {
        return view;
    }

    public void finishRefreshDelayed() {
        // The Handler is tied to the calling thread's looper and runs the finish 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }


    public void onGroupClick(int position){

        GroupChat groupChat = getGroup(position);

        // Opening a group goes through enterGroup with the group id as a string and an empty
        // second argument.
        model.enterGroup(String.valueOf(groupChat.getId()),
                "" ,new RequestDataCallback<GroupChat>() {
            @Override
            public void dataCallback(GroupChat groupChat) {
                if(checkCallbackData(groupChat,true)){
                   if(groupChat.isSuccess()){
                       getRuntimeData().openGroupChat(groupChat);
                   }else{
                       view.showToast(groupChat.getError_reason());
                   }
                }
            }

        });

    }


    public RequestDataCallback<GroupChatListP> loadCallback = new RequestDataCallback<GroupChatListP>() {
        @Override
        public void dataCallback(GroupChatListP groupChatListP) {
            // Loading ends before any check, so the indicator stops on success and on failure
            // alike.
            view.requestDataFinish();
            if (checkCallbackData(groupChatListP, true)) {
                if (groupChatListP.getError() == 0) {
                    // After refresh the old response has null groups, so the list is cleared;
                    // after a loadMore it still holds the previous page, so the new page is
                    // appended.
                    if (groupListResponse.getGroups() == null) {
                        groups.clear();
                    }
                    // The reply becomes the paging state for the next loadMore.
                    groupListResponse = groupChatListP;

                    if (groupListResponse.getGroups() != null) {
                        groups.addAll(groupChatListP.getGroups());
                    }
                    view.setEmptyState(groups.isEmpty());
                } else {
                    view.showToast(groupChatListP.getError_reason());
                }
            }
        }
    };


}
