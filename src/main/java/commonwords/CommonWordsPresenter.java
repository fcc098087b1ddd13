package commonwords;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.FastWordListP;
import com.app.model.protocol.bean.FastWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's common words page by page into words, which the adapter reads directly, and
 * deletes one on the swipe menu.
 */
public class CommonWordsPresenter extends AppBasePresenter {
    public CommonWordsView view;
    public UserApi userApi;
    public List<FastWord> words;
    public FastWordListP listData;

    public CommonWordsPresenter(CommonWordsView view) {
        this.view = view;
        userApi = ApiFacade.getWishApi();
        words = new ArrayList<>();
        listData = new FastWordListP();
    }

    public RequestDataCallback<FastWordListP> listCallback = new RequestDataCallback<FastWordListP>() {
        @Override
        public void dataCallback(FastWordListP result) {
            if (checkCallbackData(result, true) && result.isErrorNone()) {
                // The stored response still holds no list after a first-page request, so the old
                // words are replaced instead of extended.
                if (listData.getFast_words() == null) {
                    words.clear();
                }
                listData = result;
                if (result.getFast_words() != null) {
                    words.addAll(result.getFast_words());
                }
                view.onListLoaded(true);
            } else {
                if (result != null) {
                    view.showToast(result.getError_reason());
                }
                view.onListLoaded(false);
            }
        }
    };

    public void loadFirstPage() {
        listData.setFast_words(null);
        userApi.saveFastWords(listData, listCallback);
    }

    public void loadNextPage() {
        if (listData.isLastPaged()) {
            view.requestDataFinish();
        } else {
            userApi.saveFastWords(listData, listCallback);
        }
    }

    public FastWordListP getListData() {
        return listData;
    }

    public List<FastWord> getWords() {
        return words;
    }

    /**
     * Null for a position outside the list.
     */
    public FastWord getFastWord(int position) {
        if (position < 0 || position >= words.size()) {
            return null;
        }
        return words.get(position);
    }

    public void selectWord(int position) {
        view.onWordSelected(getFastWord(position));
    }

    public void deleteWord(int position) {
        final FastWord fastWord = getFastWord(position);
        if (fastWord == null) {
            return;
        }
        userApi.deleteFastWord(fastWord.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol result) {
                if (checkCallbackData(result, true)) {
                    if (result.isErrorNone()) {
                        words.remove(fastWord);
                        view.onListLoaded(true);
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
