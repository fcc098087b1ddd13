package app.mvp.base;

/**
 * Adds no members and only narrows app.view.contract.BaseView for this package's presenters.
 */
public interface BaseView extends app.view.contract.BaseView {
}
