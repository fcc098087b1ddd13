/*
 * Loads pages of family decorations for one category into a list that grows with each page, which
 * the adapter reads directly. refresh marks the held response as having no decorations, and the
 * shared callback takes that null as the signal to clear the list before adding the new page.
 * loadMore skips the clear and appends; if the held response reports the last page, it only ends
 * the loading state after a short delay. Each successful reply replaces the held response, which
 * is the object loadMore checks next time.
 */
package app.family.frame;

import android.os.Handler;

import app.analytics.ApiFacade;
import app.analytics.FamilyApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.FamilyDecorateP;
import com.app.model.protocol.FamilyDecorateP.Decorate;

import java.util.ArrayList;
import java.util.List;

public class SelectFramePresenter extends AppBasePresenter {
    public SelectFrameView view;
    public FamilyApi requestManager;
    public int page;
    public String category;
    public List<Decorate> decorates;
    public FamilyDecorateP response;
    public SelectFramePresenter(SelectFrameView view) {
        this.view = view;
        decorates = new ArrayList<FamilyDecorateP.Decorate>();
        response = new FamilyDecorateP();
        requestManager = ApiFacade.getFamilyApi();
    }

    /**
     * Returns null instead of throwing for a bad index, e.g. index 5 on a list of 5 items.
     */
    public Decorate getDecorate(int index) {
        if (decorates != null && index >= 0 && index < decorates.size()) {
            return decorates.get(index);
        }
        return null;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void loadMore() {
        if (response.isLastPaged()) {
            finishLoadDelayed();
        } else {
            // The page field is not advanced here; callers choose the page through setPage.
            requestManager.fetchFamilyDecorates(page,category,response, decorateCallback);
        }

    }
    public List<Decorate> getDecorateList(){
        return decorates;
    }

    public FamilyDecorateP getResponse() {
        return response;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void refresh() {

        // A null decorate list is the marker the callback checks to clear the old items; without
        // it, a refresh would append to stale entries.
        response.setDecorates(null);
        view.showProgress();
        requestManager.fetchFamilyDecorates(page,category,response,decorateCallback);
    }

    /**
     * Shared by refresh and loadMore; which of the two ran is told apart only by the held
     * response's decorate list.
     */
    public RequestDataCallback<FamilyDecorateP> decorateCallback = new RequestDataCallback<FamilyDecorateP>(false, true) {

        @Override
        public void dataCallback(FamilyDecorateP response) {
            // This runs before any check on the reply, so the loading indicator ends for every
            // reply that reaches this method.
            view.requestDataFinish();
            if(checkCallbackData(response,true)){
                if(response.getError()==0){
                    // The old held response must be tested before the next line replaces it with
                    // the new reply.
                    if(SelectFramePresenter.this.response.getDecorates()==null){
                        decorates.clear();
                    }
                    SelectFramePresenter.this.response = response;
                    if(response.getDecorates()!=null){
                        decorates.addAll(response.getDecorates());
                    }
                    // Emptiness is judged on the whole accumulated list, not on this page alone.
                    view.updateEmptyState(decorates.isEmpty(), -1);
                }else {
                    view.showToast(response.getError_reason());
                }
            }
        }
    };

    public void finishLoadDelayed() {
        // Handler() binds to the calling thread's Looper, so loadMore must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        },200);

    }

    public String getCategory() {
        return category;
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
