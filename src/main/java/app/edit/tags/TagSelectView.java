/*
 * Receives the list position whose tag selection changed after a toggle.
 */
package app.edit.tags;

import app.view.contract.BaseView;

public interface TagSelectView extends BaseView {
    void onTagToggled(int position);
}
