/*
 * Presenter for a paged medal list and a single-medal dialog, loading both through the UserApi
 * from ApiFacade.getWishApi(). setUrl (or setUserId) should run first, since both list requests
 * and medal lookups use the stored type and userId. List pages accumulate in medals, and
 * listResponse carries the paging state from one request to the next. Results and errors go back
 * to the MedalView.
 */
package app.medal;

import app.image.AppBasePresenter;
import app.view.contract.BaseView;
import app.analytics.ApiFacade;
import app.analytics.UserApi;

import android.os.Handler;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.MedalsListP;
import com.app.model.protocol.bean.ClientUrl;
import com.app.model.protocol.bean.Medals;
import com.module.medal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 勋章presenter
 */
public class MedalPresenter extends AppBasePresenter {
    private MedalView view;
    private List<Medals> medals;
    private UserApi medalModel;
    private MedalsListP listResponse;
  private String userId;
    /**
     * Sent as the list type in every updateMedals call until setUrl replaces it with the whole URL
     * string.
     */
    private String type = "normal";
    public MedalPresenter(MedalView view) {
        this.view = view;
        this.medalModel = ApiFacade.getWishApi();
        medals = new ArrayList<>();
        listResponse = new MedalsListP();
    }

    /**
     * Keeps the full URL as the list type and pulls only the user_id query value out of it as
     * userId.
     */
    public void setUrl(String url) {
        this.type = url;
        ClientUrl clientUrl = new ClientUrl(url);
        this.userId = clientUrl.getQuery("user_id");
    }

    /**
     * The id is sent as a string; the result opens a dialog on success or shows the server's
     * error_reason as a toast.
     */
    public void loadMedal(int id) {
        view.showProgress(R.string.loading, false, true);
        medalModel.loadMedals(userId, String.valueOf(id), new RequestDataCallback<Medals>(false, true, this) {
            @Override
            public void dataCallback(Medals medal) {
                view.requestDataFinish();
                if (MedalPresenter.this.checkCallbackData(medal, true)) {
                    if (medal.isSuccess()) {
                        // Integer.parseInt needs userId to hold decimal digits, for example "1024"
                        // becomes 1024.
                        medal.setUserid(Integer.parseInt(userId));
                        view.showMedalDialog(medal);
                    } else {
                        view.showToast(medal.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Returns null when no medals have loaded yet.
     */
    public Medals getMedal(int position) {
        if (medals != null && medals.size() > 0)
            return medals.get(position);
        return null;
    }

    public MedalsListP getListP() {
        return listResponse;
    }

    /**
     * The new Handler posts to the looper of the calling thread, so the 200 ms delay runs on that
     * thread.
     */
    public void finishLoadingDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }

    /**
     * Clearing the medals in listResponse tells listCallback that this is a first page and that it
     * must drop the accumulated list.
     */
    public void getFirstPage() {
        listResponse.setMedals(null);
        view.showProgress();
        medalModel.updateMedals(type, listResponse, listCallback);
    }

    public void getNextPage() {
        // On the last page no request is sent; the loading state still ends after the short delay.
        if (listResponse.isLastPaged()) {
            finishLoadingDelayed();
        } else {
            medalModel.updateMedals(type, listResponse, listCallback);
        }
    }

    public List<Medals> getMedalList() {
        return medals;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Replaces listResponse with each successful reply, so the next getNextPage continues from the
     * paging data the server returned.
     */
    private RequestDataCallback<MedalsListP> listCallback = new RequestDataCallback<MedalsListP>(false, true, this) {
           @Override
        public void dataCallback(MedalsListP medal) {
            view.requestDataFinish();
            if (MedalPresenter.this.checkCallbackData(medal, true)) {
                if (medal.isSuccess()) {
                    // A null here means getFirstPage reset the state, so older pages are discarded
                    // before adding.
                    if (listResponse.getMedals() == null) {
                        medals.clear();
                    }
                    listResponse = medal;
                    if (medal.getMedals() != null)
                        medals.addAll(medal.getMedals());
                    view.onMedalListLoaded(medal);
                } else {
                    view.showToast(medal.getError_reason());
                }
            }
        }
    };
}
