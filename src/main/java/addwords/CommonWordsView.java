package addwords;

import app.view.contract.BaseView;

/**
 * Screen contract of the add-a-common-word page: it closes once the word is saved.
 */
public interface CommonWordsView extends BaseView {
    void closeView();
}
