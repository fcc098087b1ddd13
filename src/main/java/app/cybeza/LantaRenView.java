/*
 * Callback that receives the bean of a newly created room.
 */
package app.cybeza;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.FamilyLantaRenP;

public interface LantaRenView extends BaseView {
    public void onRoomCreated(FamilyLantaRenP p);
}
