/*
 * Holds the paged feed list for one target user and the network callbacks that fill and change it,
 * and reports every change to a PlayerStateListener view. refresh clears the feeds on the stored
 * request object and sends it. loadMore resends that object unless it is on its last page.
 * listCallback replaces the stored page object and appends its feeds to dynamics. Like, ring and
 * delete requests update an item in place or remove it, then tell the view by position. Both
 * refresh and loadMore copy targetUserId into the request, so it is set before either is called.
 */
package app.dynamic.adapter2;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class DynamicListPresenter extends AppBasePresenter {
    public UserApi api;
    public PlayerStateListener view;
    public int targetUserId;

    public RequestDataCallback<DynamicListP> listCallback = new RequestDataCallback<DynamicListP>(false, true, this) {

        @Override
        public void dataCallback(DynamicListP dynamicList) {
            super.dataCallback(dynamicList);
            // Runs on every response, before any check, so the loading indicator ends whatever the
            // result.
            view.requestDataFinish();
            if (DynamicListPresenter.this.checkCallbackData(dynamicList, true)) {
                if (dynamicList.getError() == 0) {
                    // A null feed list on the stored request marks a refresh, and the list is
                    // cleared. On loadMore the stored object still holds the previous page's
                    // feeds, so the new page is appended. Trace: refresh, then clear, then add
                    // page 1; loadMore, then page 1's feeds are non-null, then page 2 is appended.
                    if (DynamicListPresenter.this.dynamicList.getFeeds() == null) {
                        DynamicListPresenter.this.dynamics.clear();
                    }

                    // The response becomes the next request, carrying its paging state into
                    // loadMore.
                    DynamicListPresenter.this.dynamicList = dynamicList;
                    if (dynamicList.getFeeds() != null) {
                        List<Dynamic> newFeeds = dynamicList.getFeeds();
                        DynamicListPresenter.this.dynamics.addAll(newFeeds);
                    }
                    DynamicListPresenter.this.view.onDataChanged(DynamicListPresenter.this.dynamics.isEmpty(), -1);
                } else {
                    view.showToast(dynamicList.getError_reason());
                }
            }

        }
    };
    public DynamicListP dynamicList = new DynamicListP();
    public List<Dynamic> dynamics = new ArrayList<>();

    public DynamicListPresenter(PlayerStateListener view) {
        this.view = view;
        api = ApiFacade.getWishApi();

    }

    /**
     * On success it marks the user as ringed and tells the view. The response's error_reason is
     * shown as a toast whether or not error_code is 0.
     */
    public void ringUser(int position) {
        Dynamic dynamic = getDynamicAt(position);
        if (dynamic == null) return;
        final User user = dynamic.getUser();
        if (user == null) return;
        saveDynamic(dynamic);
        api.fetchRingByType("feed", user.getId(), dynamic.getId(), new RequestDataCallback<Ring>() {
            @Override
            public void dataCallback(Ring ringP) {
                if (DynamicListPresenter.this.checkCallbackData(ringP, true)) {
                    if (ringP.getError_code() == 0) {
                        user.setIs_ringed(true);
                        view.updateRingState(true, position);
                    }
                    view.showToast(ringP.getError_reason());
                }
            }
        });
    }

    public void loadMore() {
        // On the last page no request is sent, but the view is still told loading finished, so its
        // indicator stops.
        if (dynamicList.isLastPaged()) {
            view.requestDataFinish();
        } else {
            dynamicList.setUserId(targetUserId);
            api.saveDynamicList("/api/feeds/user", dynamicList, listCallback);
        }
    }

    /**
     * Returns the live list that the adapter counts and binds. Changes to it show only after
     * onDataChanged.
     */
    public List<Dynamic> getDynamics() {
        return dynamics;
    }

    /**
     * Any successful response calls applyLikeResult with true, so this path only marks items as
     * liked. The like count is taken from the server.
     */
    public void likeDynamic(int position, String id) {
        saveDynamic(getDynamicAt(position));
        api.likeDynamic(id, "from_dynamic", new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(Like likeP) {
                if (DynamicListPresenter.this.checkCallbackData(likeP, false)) {
                    if (likeP.getError_code() == 0) {
                        applyLikeResult(true, likeP, position);
                    } else {
                        DynamicListPresenter.this.view.showToast(likeP.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Looks the item up again by position when the response arrives, and returns quietly if that
     * index is now out of range.
     */
    public void applyLikeResult(boolean isLike, Like likeP, int position) {
        Dynamic dynamic = getDynamicAt(position);
        if (dynamic == null) return;

        dynamic.setLike_num(likeP.getLike_num());
        dynamic.setIs_like(isLike);

        this.view.updateLikeState(true, position);
    }

    public void deleteDynamic(String id, int position) {
        api.deleteDynamic(id, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol dynamicListP) {
                if (DynamicListPresenter.this.checkCallbackData(dynamicListP, true)) {
                    // On success the item is removed by its original index. Any exception from
                    // remove, such as an out-of-range index, is caught and ignored. The view is
                    // then refreshed with the empty flag passed as false.
                    if (dynamicListP.getError_code() == 0) {
                        view.showToast(dynamicListP.getError_reason());
                        try {
                            getDynamics().remove(position);
                        } catch (Exception e) {
                        }
                        view.onDataChanged(false, -1);
                    } else {
                        view.showToast(dynamicListP.getError_reason());
                    }
                }

            }
        });
    }

    public DynamicListP getDynamicList() {
        return dynamicList;
    }


    /**
     * Ignores positions outside the list before starting the request.
     */
    public void likeAt(int i) {
        Dynamic dynamic = getDynamicAt(i);
        if (dynamic == null) {
            return;
        }
        likeDynamic(i, dynamic.getId());
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * Copies the cached interaction state (is_like/like_num/comment_num/is_ringed)
     * into the current dynamics list.
     */
    public void mergeLocalStates() {
        for (Dynamic dynamic : dynamics) {
            // The cache key joins the viewer id and the dynamic id with an underscore. For
            // example, viewer 12 and dynamic "34" give "12_34".
            String localKey = getUser2().getId() + "_" + dynamic.getId();
            Dynamic localDynamic = getRuntimeData().getCachedDynamic(localKey);
            if (localDynamic != null) {
                dynamic.setIs_like(localDynamic.isIs_like());
                dynamic.setLike_num(localDynamic.getLike_num());
                dynamic.setComment_num(localDynamic.getComment_num());
                dynamic.setIs_ringed(localDynamic.isIs_ringed());
            }
        }
    }

    /**
     * Returns null for any index outside 0..size-1, including NO_POSITION (-1). Callers rely on
     * this instead of catching exceptions.
     */
    public Dynamic getDynamicAt(int index) {
        if (index >= dynamics.size() || index < 0) {
            return null;
        }
        return dynamics.get(index);
    }

    public void refresh() {
        // Clearing the feeds here is what makes listCallback discard the old list when the first
        // page returns.
        dynamicList.setFeeds(null);
        dynamicList.setUserId(targetUserId);
        view.showProgress();
        api.saveDynamicList("/api/feeds/user", dynamicList, listCallback);
    }

    /**
     * Hands a UserForm built from the dynamic at the given position to the runtime data.
     *
     * @param position item index
     * @param secretlySee flag passed to the form
     */
    public void openDetail(int position, boolean secretlySee) {
        // The detail form carries only the dynamic's id and the secretlySee flag.
        Dynamic dynamic = getDynamicAt(position);
        UserForm userForm = new UserForm(dynamic.getId(), secretlySee);
        getRuntimeData().openDynamicDetail(userForm);
    }
}
