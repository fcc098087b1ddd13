/*
 * Declares the view contract that PermissionGuidePresenter fills with the guide's image URLs.
 */
package app.permission;

import app.view.contract.BaseView;

public interface PermissionGuideView extends BaseView {

    void showImages(String[] images);

}
