/*
 * Common screen contract extended by most view contracts here. It covers the request lifecycle
 * (start, failure, finish), no-network notices, progress display with cancel options, and toasts
 * by text or resource id.
 */
package app.view.contract;

public interface BaseView {
    void startRequestData();

    void netUnable();

    void netUnablePrompt();

    void requestDataFail(String message);

    void requestDataFinish();

    void showProgress(int messageRes, boolean cancelable, boolean cancelOnTouchOutside);

    void showProgress();

    void hideProgress();

    void showToast(String tip);

    void showToast(int tipRes);
}
