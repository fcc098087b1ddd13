/*
 * Adds no methods, so it is BaseView under its own name.
 */
package app.view.contract;

public interface SimpleView extends BaseView {
}
