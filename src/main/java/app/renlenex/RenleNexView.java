/*
 * Callbacks the presenter uses to show a loaded page of users, open a user's detail and confirm a
 * sent greeting.
 */
package app.renlenex;

import app.view.contract.BaseView;

import com.app.model.protocol.UserListP;

public interface RenleNexView extends BaseView {
    void showUserList(UserListP userListP);
    void openUserDetail(int position);
    void showGreetSent(int position, String greet);
    
}
