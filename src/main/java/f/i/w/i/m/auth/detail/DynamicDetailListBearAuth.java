/*
 * Shows the comment list or the like list of one dynamic post inside a fragment, with
 * DynamicDetailPresenter holding the data and the paging and CommentAdapter drawing the rows.
 * currentType picks which list is loaded, paged, counted and used for taps. setupPage gives the
 * presenter its dynamic id and tab type and then starts the first load. Results come back through
 * the DynamicDetailView callbacks, which end the load-more state, show or hide the empty view,
 * create the adapter and pass the count, menu and reply events to the host through
 * CommentListener.
 */
package f.i.w.i.m.auth.detail;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.dynamic2.CommentAdapter;
import app.dynamic2.DynamicDetailPresenter;
import app.dynamic2.DynamicDetailView;
import app.dynamic2.DynamicViewActions;

import app.image.BasePresenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.views.CustomGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import f.i.w.i.m.auth.R;

public class DynamicDetailListBearAuth extends BaseFragment implements DynamicDetailView {

    /**
     * Created on first need by getPresenter, so several methods call that first to make sure it
     * exists before the lifecycle has run.
     */
    public DynamicDetailPresenter presenter;

    public RecyclerView recyclerView;

    public CommentAdapter adapter;

    public CommentListener listener;

    /**
     * 评论对应的类型
     */
    public int commentType = 1;

    /**
     * 当前正显示的 Tab，包括评论和赞
     */
    public int currentType = commentType;

    public DynamicDetailListBearAuth() {
    }

    /**
     * Must run before the first load, since loadData and loadMore both depend on the dynamic id
     * and tab type it sets here.
     */
    public void setupPage(int type, String dynamicId, CommentListener listener) {
        getPresenter();
        currentType = type;
        this.listener = listener;
        presenter.setDynamicId(dynamicId);
        presenter.setTabType(type);

        loadData();
    }

    public void loadData() {
        if (presenter == null) getPresenter();
        // currentType chooses the request: the comment tab refreshes comments and any other value
        // refreshes likes.
        if (currentType == commentType) {
            presenter.refreshComments();
        } else {
            presenter.refreshLikes();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Only the like tab reloads each time it becomes visible; the comment tab keeps its list
        // and is loaded by setupPage.
        if (isVisible && currentType != commentType) loadData();
    }

    /**
     * 报告评论或赞的数量给上层
     */
    public void reportCount() {
        if (listener != null) {
            int n;
            if (currentType == commentType) {
                // Prefers the total count string on the dynamic, so comment_num "12" reports 12.
                // Without it, the count falls back to the number the loaded comment page holds.
                if (presenter.getDynamicInfo() != null && !TextUtils.isEmpty(presenter.getDynamicInfo().getComment_num())) {
                    n = Integer.parseInt(presenter.getDynamicInfo().getComment_num());
                } else {
                    n = presenter.getCommentPage().getNum();
                }
            } else {
                if (presenter.getDynamicInfo() != null && !TextUtils.isEmpty(presenter.getDynamicInfo().getLike_num())) {
                    n = Integer.parseInt(presenter.getDynamicInfo().getLike_num());
                } else {
                    n = presenter.getLikePage().getNum();
                }
            }
            listener.onCountChanged(n, currentType);
        }
    }

    public void initRecycler() {
        final DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(animator);
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 1));
    }

    @Override
    public void onCommentLongPressed(int position) {
        try {
            if (listener != null) {
                // Uses the literal 1, not commentType, to choose between the top and hot comment
                // lists. An out-of-range position ends in the empty catch, so no menu appears.
                if (currentType == 1)
                    listener.onCommentMenu(presenter.getTopCommentList().get(position), position);
                else
                    listener.onCommentMenu(presenter.getHotCommentList().get(position), position);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCommentClicked(int position) {
        if (listener != null) {
            if (currentType == 1) {
                // Checks the position against the chosen list first, so a stale or negative index
                // does nothing instead of throwing.
                if (position < 0 || position >= presenter.getTopCommentList().size()) return;
                listener.onCommentReply(presenter.getTopCommentList().get(position), position);
            } else {
                if (position < 0 || position >= presenter.getHotCommentList().size()) return;
                listener.onCommentReply(presenter.getHotCommentList().get(position), position);
            }
        }
    }

    @Override
    public void showContentMenu(String message) {
        DynamicViewActions.showMessage(this, message);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dynamic_comment_bear_auth);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off and only load-more is on; the load-more gesture reaches loadMore
        // through onLoadMore.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        initRecycler();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null)
            presenter = new DynamicDetailPresenter(this);

        return presenter;
    }

    @Override
    public void onCommentSent(DynamicComment comment) {
        if (currentType == commentType) {
            // Ends the pending load-more state using the page of the current tab, because a sent
            // comment can arrive while a page request is still open.
            requestDataFinish(presenter.getCommentPage().isLastPaged());
        } else {
            requestDataFinish(presenter.getLikePage().isLastPaged());
        }
        setVisibility(R.id.rl_empty, false);
        getPresenter();
        // Adds the comment through the presenter, then redraws the whole list and scrolls to the
        // last entry of the top comment list.
        presenter.addComment(comment);
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (presenter.getTopCommentList().size() > 0) {
            if (recyclerView != null)
                recyclerView.scrollToPosition(presenter.getTopCommentList().size() - 1);
        }
        reportCount();
    }

    @Override
    public void onLikeUpdated() {
        loadData();
        reportCount();
    }

    @Override
    public void notifyLikeChanged(boolean isLike, int position) {
        DynamicViewActions.notifyLikeChanged(this, isLike, position);
    }

    @Override
    public void showDynamic(Dynamic dynamic) {
        getPresenter();
        presenter.updateCurrentDynamic(dynamic);
    }

    @Override
    public void onDynamicDeleted() {
        DynamicViewActions.notifyRefresh(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadMore();
    }

    public void loadMore() {
        if (currentType == commentType) {
            presenter.loadMoreComments();
        } else {
            presenter.loadMoreLikes();
        }
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public void removeComment(int position) {
        // The bounds check stops the removal of a row that is no longer in the list. The count
        // sent afterwards is the dynamic's comment_num, not the list size.
        if (position < presenter.getTopCommentList().size() && position >= 0) {
            presenter.getTopCommentList().remove(position);
            adapter.notifyItemRemoved(position);
            if (listener != null && presenter.getDynamicInfo() != null) listener.onCountChanged(Integer.parseInt(presenter.getDynamicInfo().getComment_num()), currentType);
        }
    }

    @Override
    public void setEmptyState(boolean isVisible, int type) {
        setVisibility(R.id.rl_empty, isVisible);
        if (currentType == commentType) {
            requestDataFinish(presenter.getCommentPage().isLastPaged());
        } else {
            requestDataFinish(presenter.getLikePage().isLastPaged());
        }
        // The adapter is built only once, on the first result, and only while the fragment has a
        // context. It keeps the currentType of that moment.
        if (adapter == null && getContext() != null) {
            adapter = new CommentAdapter(getContext(), this.presenter, currentType);
            recyclerView.setAdapter(adapter);
        }
        reportCount();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Callbacks to the host screen for a long press, a tap to reply and changes in the count of
     * the shown tab.
     */
    public interface CommentListener {

        void onCommentMenu(DynamicComment comment, int index);

        void onCommentReply(DynamicComment comment, int index);

        void onCountChanged(int count, int type);
    }
}
