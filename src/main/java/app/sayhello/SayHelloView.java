/*
 * View contract for the greet list: toggles the empty state and shows greeting text for a row.
 */
package app.sayhello;

import app.view.contract.BaseView;

public interface SayHelloView extends BaseView {
    void showEmptyState(boolean isEmpty);

    void showGreet(int position, String greet);
}
