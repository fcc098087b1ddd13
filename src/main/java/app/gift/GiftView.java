/*
 * View contract for gifts that adds nothing to BaseView.
 */
package app.gift;

import app.view.contract.BaseView;

public interface GiftView extends BaseView {
}
