package app.quickword;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.FastWord;

/**
 * Screen contract of the quick words tab: a page has loaded, or a word was picked to send.
 */
public interface QuickWordView extends BaseView {
    void showEmptyState(boolean hasEmpty);

    void onWordSelected(FastWord currentWord);
}
