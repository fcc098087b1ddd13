/*
 * Adds no members to BaseView; it is the view type that ChatViewWrapper holds.
 */
package app.wrapper;

import app.view.contract.BaseView;

public interface WrappedView extends BaseView {
}
