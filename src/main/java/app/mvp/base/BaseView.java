package app.mvp.base;

/**
 * Adds no members and only narrows contract.BaseView for this package's presenters.
 */
public interface BaseView extends contract.BaseView {
}
