/*
 * Drives a paged list of feed items for the user held in runtime data at construction. refresh and
 * loadMore both send listData through saveDynamicList to the shared listCallback, which merges
 * each returned page into dynamics and asks the view to redraw. listData also serves as the paging
 * cursor, since each successful response replaces it. Like, ring, delete and detail actions
 * address items by their index in dynamics, and every reply arrives later, so most callbacks
 * recheck that index against the list's current size. openDetail stores the index in position so
 * reloadDynamic can later refetch just that item and swap it in.
 */
package dynamic.list;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.BaseRuntimeData;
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

public class DynamicPresenter extends AppBasePresenter {
    /**
     * Read once in the constructor; refresh does nothing while it is null, but loadMore
     * dereferences it, so loadMore needs a user to have been present at construction.
     */
    public User currentUser;
    public DynamicView view;

    /**
     * 动态列表
     */
    public DynamicListP listData = new DynamicListP();
    /**
     * Items from every page loaded since the last refresh; the view reads this same list through
     * getDynamicList, and only listCallback clears it.
     */
    public List<Dynamic> dynamics = new ArrayList<Dynamic>();

    public UserApi apiClient;

    public DynamicPresenter(DynamicView view) {
        this.view = view;
        this.apiClient = ApiFacade.getWishApi();
        currentUser = BaseRuntimeData.getInstance().getUser();
    }

    //==============================动态列表=======================================


    public int position = -1; //当前position


    /**
     * Calls getId on getDynamic's result, which is null for an index outside the list, so the
     * caller must pass a valid row; the index stays stored until a reloadDynamic reply succeeds.
     */
    public void openDetail(int position, boolean secretlySee) {
        this.position = position;
        UserForm form = new UserForm(getDynamic(position).getId(), secretlySee);
        getRuntimeData().openDynamicDetail(form);
    }

    public List<Dynamic> getDynamicList() {
        return dynamics;
    }


    /**
     * Shared by refresh and loadMore. Example: refresh clears listData's feeds, so a reply with 10
     * feeds empties dynamics and adds 10; loadMore sends that reply object back, and the next
     * reply's 10 feeds are appended, giving 20 items.
     */
    public RequestDataCallback<DynamicListP> listCallback = new RequestDataCallback<DynamicListP>(false, true) {
        @Override
        public void dataCallback(DynamicListP object) {
            super.dataCallback(object);
            // Called before any check so the view's loading state ends even when the reply is
            // rejected or reports failure.
            view.requestDataFinish();
            if (checkCallbackData(object, false)) {
                if (object.isSuccess()) {
                    // A null feeds list on the request object is the marker refresh sets; loadMore
                    // sends the previous reply instead, so later pages are appended whenever that
                    // reply carried feeds.
                    if (listData.getFeeds() == null)//标记为刷新
                    {
                        dynamics.clear();
                    }
                    // Keeping the reply itself means the next loadMore sends back whatever paging
                    // fields the server returned, including the isLastPaged flag that loadMore
                    // checks.
                    listData = object;

                    if (object.getFeeds() != null)
                        dynamics.addAll(object.getFeeds());

                    // -1 marks a whole-list update rather than a single row, the same value
                    // deleteDynamic passes.
                    view.updateList(dynamics.isEmpty(), -1);
                } else {
                    view.showToast(object.getError_reason());
                }
            }
        }
    };

    /**
     * 我的动态列表数据
     */
    public DynamicListP getListData() {
        return listData;
    }

    /**
     * 点赞动态
     * 用于外面调用
     */
    public void likeDynamicAt(int position) {
        // Skips indexes outside the list, so a stale row number sends no request.
        Dynamic dynamic = getDynamic(position);
        if (dynamic == null) {
            return;
        }
        likeDynamic(position, dynamic.getId());
    }

    /**
     * 点赞
     * 上面的like方法实际调用
     */
    public void likeDynamic(final int position, String dynamicId) {
        // saveDynamic gets the item as it stands before the like reply is applied.
        saveDynamic(getDynamic(position));
        ApiFacade.getWishApi()
                .likeDynamic(
                        dynamicId,
                        "from_dynamic",
                        new RequestDataCallback<Like>() {
                            @Override
                            public void dataCallback(Like object) {
                                if (checkCallbackData(object, false)) {
                                    if (object.isSuccess()) {
                                        // position is the index captured when the request was
                                        // sent; if the list changed in between, applyLikeResult
                                        // drops it only when it is now out of range.
                                        applyLikeResult(true, object, position);
                                    } else {
                                        view.showToast(object.getError_reason());
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * 重新加载指定index的item
     */
    public void reloadDynamic() {
        // Uses the position stored by openDetail. Does nothing when none is pending (-1) or when
        // the list has since shrunk.
        if (position < 0 || position >= dynamics.size()) {
            return;
        }
        // The reply handler reads the position field again when it runs, not the value checked
        // here.
        apiClient.loadDynamicDetail(dynamics.get(position).getId(), new RequestDataCallback<Dynamic>() {

            @Override
            public void dataCallback(Dynamic commentInfo) {
                if (checkCallbackData(commentInfo, true)) {
                    if (commentInfo.isSuccess()) {
                        // Rechecked because a refresh or delete may have shrunk dynamics while the
                        // request was in flight.
                        if (position >= 0 && dynamics.size() > 0 && position < dynamics.size()) {
                            dynamics.set(position, commentInfo);
                            view.updateList(dynamics.isEmpty(), position);
                        }
                        // Cleared after any successful reply, even when the row was out of range,
                        // so a second reloadDynamic does nothing until openDetail sets a new
                        // index; a failed reply keeps it.
                        position = -1;
                    } else {
                        view.showToast((commentInfo.getError_reason()));
                    }
                }
            }

        });
    }

    /**
     * 设置点赞状态
     */
    public void applyLikeResult(boolean isLike, Like data, int position) {

        Dynamic dynamic = getDynamic(position);

        if (dynamic == null) {
            return;
        }
        // The count comes from the server's Like reply rather than a local increment, so the row
        // shows the server's figure.
        dynamic.setLike_num(data.getLike_num());
        dynamic.setIs_like(isLike);
        view.updateLikeState(true, position);
    }

    /**
     * Bounds-checked lookup: for a list of 3, indexes 0 to 2 return items, while -1 (no stored
     * position) or 3 return null.
     */
    public Dynamic getDynamic(int position) {
        if (position < dynamics.size() && position >= 0)
            return dynamics.get(position);
        else
            return null;
    }


    /**
     * For each loaded item, looks up a cached copy under the key userId_itemId, e.g. user 7 and
     * item 42 give "7_42", and copies its like flag, like count, comment count and ring flag onto
     * the list item. Items with no cached copy keep their values, and the view is not notified
     * here.
     */
    public void restoreLikeState() {
        for (Dynamic dynamic : dynamics) {
            String k = getUser2().getId() + "_" + dynamic.getId();
            Dynamic temp = getRuntimeData().getCachedDynamic(k);
            if (temp != null) {
                dynamic.setIs_like(temp.isIs_like());
                dynamic.setLike_num(temp.getLike_num());
                dynamic.setComment_num(temp.getComment_num());
                dynamic.setIs_ringed(temp.isIs_ringed());
            }
        }
    }

    /**
     * 响铃
     */
    public void ringFeed(int position) {
        Dynamic dynamic = getDynamic(position);
        // The ring request is sent for the item's author id, so items without a user are skipped.
        if (dynamic == null || dynamic.getUser() == null) {
            return;
        }
        User user = dynamic.getUser();
        //存储当前动态
        saveDynamic(dynamic);
        apiClient.fetchRingList("feed", user.getId(), new RequestDataCallback<Ring>() {

            @Override
            public void dataCallback(Ring ring) {
                if (checkCallbackData(ring, true)) {
                    if (ring.isSuccess()) {
                        view.showToast(ring.getError_reason());

                    } else {
                        view.showToast(ring.getError_reason());
                    }
                }
            }
        });
    }


    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * Clearing feeds marks the next listCallback reply as a refresh, so dynamics is emptied before
     * the first page is added.
     */
    public void refresh() {
        if (currentUser == null) return;
        listData.setFeeds(null);
        listData.setUserId(currentUser.getId());
        view.showProgress();
        apiClient.saveDynamicList("", listData, listCallback);
    }


    public void loadMore() {
        // At the last page no request is sent and the view is only told that loading finished.
        if (listData.isLastPaged()) {
            view.requestDataFinish();
        } else {
            listData.setUserId(currentUser.getId());
            apiClient.saveDynamicList("", listData, listCallback);
        }
    }

    /**
     * Index stored by openDetail, or -1 when none is pending.
     */
    public int currentPosition() {
        return position;
    }


    /**
     * 删除动态
     */
    public void deleteDynamic(String feed_id, final int position) {
        // An error_code of 0 counts as success; the final position is the index captured when the
        // delete was requested.
        apiClient.deleteDynamic(feed_id, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol commentInfoP) {
                if (checkCallbackData(commentInfoP, true)) {
                    if (commentInfoP.getError_code() == 0) {
                        view.showToast((commentInfoP.getError_reason()));
                        try {
                            // The removal is wrapped so an index that no longer fits the list,
                            // e.g. after a refresh, is ignored instead of throwing; the view is
                            // updated either way.
                            getDynamicList().remove(position);
                        } catch (Exception e) {
                        }
                        view.updateList(false, -1);
                    } else {
                        view.showToast((commentInfoP.getError_reason()));
                    }
                }
            }
        });
    }

}
