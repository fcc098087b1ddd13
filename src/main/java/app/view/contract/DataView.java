/*
 * Reports each data change: refresh or not, content present, and its size.
 */
package app.view.contract;

public interface DataView extends BaseView {
    void dataChange(boolean isRefresh, boolean isHasContent, int contentSize);
}
