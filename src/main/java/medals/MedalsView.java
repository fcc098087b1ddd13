/*
 * View contract that adds displaying a loaded medal list.
 */
package medals;

import app.view.contract.BaseView;

import com.app.model.protocol.MedalsListP;

public interface MedalsView extends BaseView {
    void showMedals(MedalsListP p);
}
