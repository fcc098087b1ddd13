/*
 * A marker interface that adds no methods to BaseView.
 */
package app.base;

public interface SimpleView extends app.view.contract.BaseView {


}
