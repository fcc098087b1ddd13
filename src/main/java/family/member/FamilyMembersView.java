/*
 * Extends BaseView with the callback that toggles the member screen's empty state.
 */
package family.member;

import app.view.contract.BaseView;

public interface FamilyMembersView extends BaseView {

    void showEmptyState(boolean empty);

}
