/*
 * Screen callbacks FamilyPresenter drives: banners, the family list, the user's own family or its
 * absence, and permission to create one.
 */
package app.family2;

import app.view.contract.BaseView;

import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Family;

import java.util.List;

public interface FamilyActivityView extends BaseView {
    void showBanners(List<Banner> banners);

    void showFamilyList(FamilyListP familyListP);

    void showFamily(Family family);

    void showNoFamily();

    void onCreateFamilyAllowed();
}
