/*
 * Keeps a paged list of users for a RenleNexView and greets a chosen user. refresh and loadMore
 * both send userListP to pageUserList with the shared userListCallback, and the callback appends
 * each page to users, which the adapter reads directly. greetUser shows progress and asks
 * checkGreet for the user at that position, then reports the default greeting or an error to the
 * view.
 */
package app.renlenex;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.UserApi;

import app.image.AppBasePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.GreetCheck;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class RenleNexPresenter extends AppBasePresenter {

    public RenleNexView view;
    /**
     * Holds users gathered across pages. getUsers hands out this same instance, so it is cleared
     * and appended in place and never reassigned.
     */
    public List<User> users;

    /**
     * Each successful response replaces this object, so it carries the paging state into the next
     * request.
     */
    public UserListP userListP;//记录userlist协议，主要是可以单独获取pager
    public UserApi dataService;

    public RenleNexPresenter(RenleNexView view) {
        this.view = view;
        userListP = new UserListP();
        users = new ArrayList<>();
        dataService = ApiFacade.getWishApi();
    }
    
    public void refresh(){
        // Null users marks the next response as a first page, which makes the callback clear the
        // old list before appending.
        userListP.setUsers(null);
        dataService.pageUserList(0,userListP, userListCallback);
    }
    
    public void loadMore(){
        // When the last response was the final page, only the loading state is ended and no
        // request is sent.
        if (userListP.isLastPaged()) {
            view.requestDataFinish();
            return;
        }
        dataService.pageUserList(0,userListP, userListCallback);
    }

    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>() {
        @Override
        public void dataCallback(UserListP result) {
            // The loading state ends before any check, so it also stops when a response fails.
            view.requestDataFinish();
            if (!checkCallbackData(result, true))
                return;
            if (result.getError() == 0) {
                // first page: drop the previously loaded users
                if (userListP.getUsers() == null) {
                    users.clear();
                }
                // After a first page, userListP.getUsers() is no longer null, so later pages
                // append instead of clearing.
                userListP = result;
                if (result.getUsers() != null)
                    users.addAll(result.getUsers());
                view.showUserList(result);
            } else
                view.showToast(result.getError_reason());
        }
    };

    public List<User> getUsers(){
        return users;
    }

    public UserListP getUserList() {
        return userListP;
    }

    public void greetUser(int position){
        view.showProgress();
        sendGreet(position);
    }
    
    /**
     * List.get throws for a position outside 0 to size-1; it does not return null.
     */
    public User getUser(int position){
        return users.get(position);
    }
    
    @Override
    public BaseView getIView() {
        return view;
    }

    public void showUserDetail(int position) {
        view.openUserDetail(position);
    }


    public void sendGreet(final int position){
        final User user = getUser(position);
        if (user == null){
            return;
        }
    	// The check is sent with type "visitor" and the user's id as a string. On success, the
    	// view gets the position and the greeting text from the response.
    	dataService.checkGreet("visitor",
                String.valueOf(user.getId()),new RequestDataCallback<GreetCheck>() {
            @Override
            public void dataCallback(GreetCheck greetCheck) {
                // Ends the progress that greetUser started, whether or not the check succeeds.
                view.requestDataFinish();
                if (!checkCallbackData(greetCheck, true))
                    return;
                if (greetCheck.isSuccess()) {
                    view.showGreetSent(position, greetCheck.getDefault_greet());
                } else
                    view.showToast(greetCheck.getError_reason());
            }
        });
    }

}
