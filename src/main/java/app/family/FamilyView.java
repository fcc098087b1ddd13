/*
 * Screen callbacks the family member presenter calls with list and transfer results.
 */
package app.family;

import app.view.contract.BaseView;

public interface FamilyView extends BaseView {
    void onLeaderTransferred();
    void showMemberDialog(int membersIndex);
    void refreshMembers(int index, boolean isEmpty);

}
