/*
 * Shows either the comment list or the like list of one dynamic post in a fragment, chosen by
 * comparing commentType with defaultType. setupPage is the entry point: it stores the list type
 * and listener, passes the post id and list type to a DynamicDetailPresenter, and starts the first
 * load. The presenter answers through the DynamicDetailView callbacks below. Those callbacks
 * create the CommentAdapter on the first result, toggle the empty view, refresh the rows and
 * report the current total to the CommentListener through notifyCountChanged.
 */
package k.i.w.i.m.dynamicdetail;

import app.dynamic.list.DynamicDetailPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.dynamic.list.CommentAdapter;
import app.dynamic.list.DynamicDetailView;
import app.dynamic.list.ItemHolderUtil;
import app.image.BasePresenter;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.views.CustomGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import k.i.w.i.m.dynamiclist.R;

public class KiwiDynamicDetailList extends BaseFragment
        implements DynamicDetailView {

    public CommentListener commentListener;
    public RecyclerView recyclerView;
    public DynamicDetailPresenter presenter;
    public CommentAdapter adapter;

    // list type that shows comments; any other type shows likes
    public int defaultType = 1;
    /**
     * Current list type for this fragment instance. It starts equal to defaultType, so the comment
     * list is shown until setupPage sets another type.
     */
    public int commentType = 1;

    public KiwiDynamicDetailList() {
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    /**
     * getPresenter runs first so the presenter exists before the id and list type are set on it.
     * refreshData then requests the matching list.
     */
    public void setupPage(int commentType, String dynamicId, CommentListener listener) {
        getPresenter();
        this.commentType = commentType;
        this.commentListener = listener;
        this.presenter.setDynamicId(dynamicId);
        this.presenter.setCommentListType(commentType);
        refreshData();
    }

    public void refreshData() {

        // Guards callers that reach refreshData before setupPage or getPresenter has created the
        // presenter.
        if (presenter == null) {
            getPresenter();
        }
        if (commentType == defaultType) {
            presenter.refreshComments();
        } else {
            presenter.refreshLikes();
        }
    }



    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dynamic_comment_kiwi);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Pull-to-refresh is turned off and load-more is on, so the refresh layout only ever
        // triggers onLoadMore.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        initRecyclerView();
    }

    @Override
    public void onFragmentVisibleChange(boolean visible) {
        super.onFragmentVisibleChange(visible);

        // The like list reloads each time the fragment becomes visible. The comment list does not
        // reload here; it reloads only through setupPage or notifyDataSetChanged2.
        if (visible && commentType != defaultType) {
            refreshData();
        }
    }

    public void initRecyclerView() {
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(animator);
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 1));
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter)
            presenter = new DynamicDetailPresenter(this);
        return presenter;
    }

    @Override
    public void showDynamic(Dynamic dynamic) {
        getPresenter();
        presenter.setDynamic(dynamic);
    }

    public void loadMore() {
        if (commentType == defaultType) {
            presenter.loadMoreComments();
        } else {
            presenter.loadMoreLikes();
        }
    }

    /**
     * Prefers the count string stored on the post, so a comment_num of "12" reports 12. If there
     * is no post or the string is empty, it falls back to getNum() of the loaded page. A
     * non-numeric string makes Integer.parseInt throw NumberFormatException.
     */
    public void notifyCountChanged() {
        if (commentListener != null) {
            int totalCount = 0;
            if (commentType == defaultType) {
                if (presenter.getDynamic() != null && !TextUtils.isEmpty(presenter.getDynamic().getComment_num()))
                    totalCount = Integer.parseInt(presenter.getDynamic().getComment_num());
                else {
                    totalCount = presenter.getCommentPage().getNum();
                }

            } else {
                if (presenter.getDynamic() != null && !TextUtils.isEmpty(presenter.getDynamic().getLike_num()))
                    totalCount = Integer.parseInt(presenter.getDynamic().getLike_num());
                else
                    totalCount = presenter.getLikePage().getNum();
            }
            commentListener.onCountChanged(totalCount, commentType);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void setEmptyState(boolean isEmpty, int result) {

        setVisibility(R.id.rl_empty, isEmpty);

        // Passes the page's last-page flag to requestDataFinish so that load-more stops once the
        // final page has arrived.
        if (commentType == defaultType) {
            requestDataFinish(presenter.getCommentPage().isLastPaged());
        } else {
            requestDataFinish(presenter.getLikePage().isLastPaged());
        }

        // The adapter is built once, on the first result, and only while getContext() is non-null.
        // If the fragment is detached at that moment, no adapter is set and a later result builds
        // it.
        if (adapter == null) {
            if (getContext() != null) {
                adapter = new CommentAdapter(getContext(), presenter, commentType);
                recyclerView.setAdapter(adapter);
            }
        }

        notifyCountChanged();

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentLongPressed(int position) {
        // Any exception is swallowed, so an out-of-range position from get() has no effect.
        try {
            if (commentListener != null) {
                if (commentType == 1) {
                    commentListener.onCommentMenu(presenter.getCommentList().get(position), position);
                } else {
                    commentListener.onCommentMenu(presenter.getLikeList().get(position), position);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCommentClicked(int position) {
        if (commentListener != null) {
            if (commentType == 1) {
                // Positions outside the list are ignored rather than passed to the listener.
                if (position >= 0 && position < presenter.getCommentList().size())
                    commentListener.onCommentReply(presenter.getCommentList().get(position), position);
            } else {
                if (position >= 0 && position < presenter.getLikeList().size())
                    commentListener.onCommentReply(presenter.getLikeList().get(position), position);
            }
        }
    }

    @Override
    public void onCommentPosted(DynamicComment dynamicComment) {
        if (commentType == defaultType) {
            requestDataFinish(presenter.getCommentPage().isLastPaged());
        } else {
            requestDataFinish(presenter.getLikePage().isLastPaged());
        }

        // A newly posted comment means the list is no longer empty, so the empty view is hidden
        // before the comment is added.
        setVisibility(R.id.rl_empty, false);
        getPresenter();
        presenter.addComment(dynamicComment);
        if (adapter != null)
            adapter.notifyDataSetChanged();

        // Scrolls to the newest entry: with 5 comments in the list, it scrolls to position 4.
        if (presenter.getCommentList().size() > 0) {
            if (recyclerView != null)
                recyclerView.scrollToPosition(presenter.getCommentList().size() - 1);
        }

        notifyCountChanged();
    }

    @Override
    public void notifyDataSetChanged2() {
        // Reloads the current list and reports the count taken from the presenter's present state.
        refreshData();
        notifyCountChanged();
    }

    @Override
    public void onDynamicDeleted() {
        // Each post-level update is passed to ItemHolderUtil together with this fragment.
        ItemHolderUtil.resetItem(this);
    }

    @Override
    public void updateRingState(boolean isRaised, int control_settings) {
        ItemHolderUtil.setItemFlags(this, isRaised, control_settings);
    }

    @Override
    public void updateLikeState(boolean isLiked, int likeCount) {
        ItemHolderUtil.setItemState(this, isLiked, likeCount);
    }

    @Override
    public void showContentMenu(String content) {
        ItemHolderUtil.setItemText(this, content);
    }

    @Override
    public void removeComment(int position) {
        // Out-of-range positions return early. A valid one is removed from the presenter's list,
        // and notifyItemRemoved animates only that row.
        if (position >= presenter.getCommentList().size() || position < 0)
            return;
        presenter.getCommentList().remove(position);
        adapter.notifyItemRemoved(position);

        // The reported total comes from the post's comment_num, not from the list size. Nothing is
        // reported when the post is null.
        if (commentListener != null && presenter.getDynamic() != null)
            commentListener.onCountChanged(Integer.parseInt(presenter.getDynamic().getComment_num()), commentType);
    }

    /**
     * Callbacks to the host. onCountChanged receives the list type along with the total, so the
     * host can tell whether the number is for comments or likes.
     */
    public interface CommentListener {
        public void onCommentMenu(DynamicComment comment, int position);

        void onCommentReply(DynamicComment dynamicComment, int position);

        void onCountChanged(int number, int type);
    }

}
