/*
 * Static methods that each take a BaseView plus, depending on the method, a message, resource id,
 * count or progress options. As written no method reads its arguments or calls into the view, so
 * each call returns with no effect.
 */
package app.view.contract;

public final class ViewHelper {

    /**
     * The progress code and both cancel flags are accepted but not passed on to showProgress.
     */
    public static void showProgressOptions(BaseView baseView, int progressCode, boolean cancelable, boolean cancelOnTouchOutside) {

    }

    public static void showWarning(BaseView horoscopeScoreView, String s) {
    }

    public static void showErrorText(BaseView horoscopeScoreView, String text) {
    }

    public static void onNetUnavailable(BaseView horoscopeScoreView) {
    }

    public static void showDelayToast(BaseView horoscopeScoreView, int resId) {
    }

    public static void dismissLoading(BaseView baseView) {
    }

    public static void showLoadingDialog(BaseView baseView) {
    }

    public static void showRefreshing(BaseView baseView) {
    }

    public static void hideRefreshing(BaseView baseView) {
    }

    public static void showCount(BaseView baseView, int innerItemCount) {
    }

    public static void showEmptyView(BaseView baseView) {
    }

    public static void setProgressState(BaseView horoscopeScoreView, int progressResId, boolean showDelayedProgress) {
    }

}
