/*
 * Callback contract through which a presenter hands an updated Family to its screen.
 */
package app.family3;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Family;

public interface FamilyView extends BaseView {

    /**
     * 家族信息改变
     */
    void onFamilyUpdated(Family family);
}
