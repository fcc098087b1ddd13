/*
 * Adds to the base view a callback that receives the family returned by a successful save.
 */
package family;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Family;

public interface FamilyView extends BaseView{

    public void onFamilySaved(Family family);
}
