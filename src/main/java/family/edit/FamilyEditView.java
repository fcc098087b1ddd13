/*
 * View contract adding one callback that receives the family returned by a successful save.
 */
package family.edit;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Family;

public interface FamilyEditView extends BaseView {
    void showFamily(Family family);
}
