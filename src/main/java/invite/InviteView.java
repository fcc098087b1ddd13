package invite;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.LiveFight;

/**
 * The list of live rooms a host may invite to a PK fight, and the result of an invitation.
 */
public interface InviteView extends BaseView {
    void setEmptyVisible(boolean empty);

    void onDataEmpty();

    void showInfoDialog(String msg);

    void onFightSelected(LiveFight fight);
}
