/*
 * View contract for the member screen: showing or hiding the empty state, and the finishAuthorize
 * signal.
 */
package family.member2;

import app.view.contract.BaseView;

public interface FamilyMemberView extends BaseView {
    void showEmptyState(boolean isEmpty);
    void finishAuthorize();
}
