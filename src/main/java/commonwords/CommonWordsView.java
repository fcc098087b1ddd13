package commonwords;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.FastWord;

/**
 * Screen contract of the common words list: a page has loaded, or a word was picked.
 */
public interface CommonWordsView extends BaseView {
    void onListLoaded(boolean isSuccess);

    void onWordSelected(FastWord fastWord);
}
