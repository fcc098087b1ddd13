/*
 * The view receives the top three families and the remaining families separately.
 */
package app.family.rank;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Family;

import java.util.List;

public interface FamilyRankView extends BaseView {

    void showRankings(List<Family> firstPage, List<Family> remainingFamilies);
}
