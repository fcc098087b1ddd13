package app.quickword;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.FastWordListP;
import com.app.model.protocol.bean.FastWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's common words page by page for the chat's quick panel.
 */
public class QuickWordPresenter extends AppBasePresenter {
    public QuickWordView view;
    public UserApi userApi;
    public List<FastWord> words;
    public FastWordListP listData;

    public QuickWordPresenter(QuickWordView view) {
        this.view = view;
        userApi = ApiFacade.getWishApi();
        words = new ArrayList<>();
        listData = new FastWordListP();
    }

    public RequestDataCallback<FastWordListP> listCallback = new RequestDataCallback<FastWordListP>() {
        @Override
        public void dataCallback(FastWordListP result) {
            if (checkCallbackData(result, true)) {
                if (result.isErrorNone()) {
                    // No stored list means a first page: it replaces the words instead of
                    // extending them.
                    if (listData.getFast_words() == null) {
                        words.clear();
                    }
                    listData = result;
                    if (result.getFast_words() != null) {
                        words.addAll(result.getFast_words());
                    }
                } else {
                    view.showToast(result.getError_reason());
                }
            }
            view.showEmptyState(words.isEmpty());
        }
    };

    public void refresh() {
        listData.setFast_words(null);
        userApi.saveFastWords(listData, listCallback);
    }

    public void loadMore() {
        if (listData.isLastPaged()) {
            view.requestDataFinish();
        } else {
            userApi.saveFastWords(listData, listCallback);
        }
    }

    public List<FastWord> getWords() {
        return words;
    }

    /**
     * Null for a position outside the list.
     */
    public FastWord getWord(int position) {
        if (position < 0 || position >= words.size()) {
            return null;
        }
        return words.get(position);
    }

    public void selectWord(int position) {
        FastWord word = getWord(position);
        if (word != null) {
            view.onWordSelected(word);
        }
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
