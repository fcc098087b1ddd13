/*
 * A topic detail screen. onCreateContent reads the PritaDex passed as the widget parameter, builds
 * a collapsing header and a feed list, and closes when no topic was given. The feed is loaded,
 * refreshed and paged through PritaDexFeedPresenter using the topic id. The presenter answers
 * through the view callbacks: onListChanged ends the refresh state and redraws rows, onRingResult
 * and onLikeResult play one-shot SVGA animations on visible rows, showPritaDex fills the header,
 * and showMoreMenu opens a follow, report and blacklist menu. getPresenter also creates
 * imageLoader, so it must run before onCreateContent builds the adapter and before showPritaDex
 * loads images. The dynamic field holds the post whose menu is open so that menuListener can act
 * on it.
 */
package k.i.w.i.m.topic_square;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import click.NormalClickListener;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import svga.SvgaCallback;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.braletia.shape.AnsenView;
import com.app.activity.BaseWidget;
import com.app.dialog.CategorySelectDialog;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.PritaDex;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.google.android.material.appbar.AppBarLayout;

import app.model.Record;
import app.topic.feed.PritaDexAdapter;
import app.topic.feed.PritaDexFeedPresenter;
import app.topic.feed.PritaDexView;
import app.user.form.RingPopupForm;
import helper.TabFragmentHelper;

import java.util.ArrayList;
import java.util.List;

public class PritaDexDetailsWidget extends BaseWidget implements PritaDexView {

    public RecyclerView recyclerView;

    public PritaDexAdapter adapter;
    public PritaDexFeedPresenter presenter;

    public ConstraintLayout enterSquareLayout;
    public ImageView titleBackView, secondBackView, avatarView;
    public TextView contentText, titleNameText, personNumText, pushTopicText;
    public AnsenView topicBgView;
    public AnsenImageView topicBgImage;
    public AppBarLayout appBarLayout;
    public PritaDex pritaDex;
    public View titleTopLayout, titleBar;
    public Dynamic dynamic;

    public final NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Both the expanded-header back button and the collapsed-title back button close the
            // screen.
            if (v.getId() == R.id.iv_title_back || v.getId() == R.id.iv_second_back) {
                finish();
            } else if (v.getId() == R.id.cl_enter_square) {
                // The topic list is opened and this screen is finished, so pressing back from the
                // list does not return here.
                presenter.getRouter().openTopicList();
                finish();
            } else if (v.getId() == R.id.push_the_topic) {
                // 跳转到发送动态
                RingPopupForm ringPopupForm = new RingPopupForm();
                // The create-post form is prefilled with this topic's id and name, so the new post
                // is filed under the current topic.
                ringPopupForm.setRingType(pritaDex.getId());
                ringPopupForm.setLabel(pritaDex.getName());

                presenter.getRouter().openCreateDynamic(ringPopupForm);
            }
        }
    };

    public PritaDexDetailsWidget(Context context) {
        super(context);
    }

    public PritaDexDetailsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PritaDexDetailsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImagePresenter imageLoader;

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new PritaDexFeedPresenter(this);
        }
        if (imageLoader == null) {
            // The image loader is created together with the presenter, so showPritaDex depends
            // on getPresenter having been called.
            imageLoader = new ImagePresenter(-1);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        postDelayedInit();
        // The feed is loaded only when a topic was received, since every request is keyed by its
        // id.
        if (pritaDex != null) {
            presenter.reloadFeeds(pritaDex.getId());
        }
    }

    public void postDelayedInit() {
        postDelayed(() -> delayedInit(), 300L);
    }


    private void delayedInit() {

    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_topic_square_kiwi);
        try {
            // A parameter of the wrong type throws here. The stack trace is printed and pritaDex
            // stays null, so the check below closes the screen.
            pritaDex = (PritaDex) getParam();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a topic there is nothing to show, so the screen is closed.
        if (pritaDex == null) {
            finish();
        }
        smartRefreshLayout = findViewById(R.id.topic_refresh_layout);
        // With load-more enabled, scrolling to the end calls onLoadMore, which requests the next
        // page for this topic.
        smartRefreshLayout.setEnableLoadMore(true);

        titleTopLayout = findViewById(R.id.rl_title_top);
        topicBgImage = findViewById(R.id.iv_topic_bg);
        topicBgView = findViewById(R.id.view_topic_bg);
        titleBar = findViewById(R.id.rl_title);
        titleBackView = findViewById(R.id.iv_title_back);
        secondBackView = findViewById(R.id.iv_second_back);
        avatarView = findViewById(R.id.iv_avatar);
        titleNameText = findViewById(R.id.tv_title_name);
        personNumText = findViewById(R.id.title_person_num);
        enterSquareLayout = findViewById(R.id.cl_enter_square);
        contentText = findViewById(R.id.tv_topic_content);
        pushTopicText = findViewById(R.id.push_the_topic);

        appBarLayout = findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(offsetListener);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds the presenter reference passed here, so getPresenter must already have
        // created it.
        adapter = new PritaDexAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1), 0, 0));
        TabFragmentHelper.getInstance().attach(getActivity(), titleTopLayout);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(titleBackView, clickListener);
        setViewOnClick(enterSquareLayout, clickListener);
        setViewOnClick(secondBackView, clickListener);
        setViewOnClick(pushTopicText, clickListener);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Paging is keyed by the topic id, so pritaDex must be set before the user scrolls to the
        // end.
        presenter.loadMore(pritaDex.getId());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);

        presenter.reloadFeeds(pritaDex.getId());
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void requestDataFinish(boolean isLastPage) {
        // The no-argument base version runs first, then both refresh and load-more are closed.
        // When isLastPage is true the footer shows no more data and further load-more calls stop.
        super.requestDataFinish();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (isLastPage) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onListChanged(boolean empty, int position) {
        // The refresh indicators are stopped before the adapter check, so they end even if no
        // adapter is attached yet.
        requestDataFinish(presenter.getFeedsList().isLastPaged());
        setVisibility(R.id.rl_empty, empty);
        if (adapter == null) {
            return;
        }
        // -1 and -2 are treated as whole-list changes. Any other value redraws one row, so
        // position 3 calls notifyItemChanged(3).
        if (position == -1 || position == -2) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onRingResult(boolean isSuccess, int position) {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        // findViewByPosition returns null for rows that are not laid out, so off-screen rows get
        // no animation.
        View view = recyclerView.getLayoutManager().findViewByPosition(position);
        if (view != null) {
            SVGAImageView svga = view.findViewById(R.id.svga_accost);
            AnsenTextView svgaContainer = view.findViewById(R.id.iv_svga_container);
            if (svgaContainer == null) {
                MLog.d("ansen", "svgaContainer==null");
                return;
            }
            // The container is deselected while the animation plays and selected again in
            // onFinished, so the selected state appears only after playback.
            svgaContainer.setSelected(false);
            svga.setCallback(new SvgaCallback() {
                @Override
                public void onFinished() {
                    svgaContainer.setSelected(true);
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onRepeat() {
                }

                @Override
                public void onStep(int frame, double percentage) {
                }
            });

            // One loop, so onFinished fires after a single playback and restores the container.
            svga.setLoops(1);
            svga.loadSource("svag_dynamic_accost.svga");
        }
    }


    @Override
    public void onLikeResult(boolean isSuccess, int position) {
        if (recyclerView != null) {
            View view = recyclerView.getLayoutManager().findViewByPosition(position);
            if (view != null) {
                SVGAImageView svgaLike = view.findViewById(R.id.svga_like);
                AnsenImageView likeIcon = view.findViewById(R.id.iv_like);
                AnsenTextView likeCountTextView = view.findViewById(R.id.tv_like);
                // The count text comes from the presenter's copy of the post at this position, so
                // the presenter must already hold the updated like number.
                likeCountTextView.setText(presenter.getDynamic(position).getLike_num());
                likeIcon.setSelected(false);
                // The static icon is hidden so the SVGA plays in its place. onFinished shows it
                // again in the selected state.
                likeIcon.setVisibility(INVISIBLE);
                svgaLike.setCallback(new SvgaCallback() {
                    @Override
                    public void onFinished() {
                        likeIcon.setVisibility(VISIBLE);
                        likeIcon.setSelected(true);
                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }
                });

                svgaLike.setLoops(1);
                svgaLike.loadSource("svag_dynamic_like.svga");
            }

        }
    }

    @Override
    public void showMoreMenu(Dynamic dynamic) {
        // The post is kept so that menuListener, which runs later on a dialog click, knows which
        // post and author to act on.
        this.dynamic = dynamic;
        List<Record> itemList = new ArrayList<>();
        // Each label reflects the author's current follow or blacklist state, and the second
        // Record field is the key menuListener matches on.
        itemList.add(new Record(getString(dynamic.getUser().isFollowing() ? R.string.cancel_follow : R.string.follow), "change_follow", -1));
        itemList.add(new Record(getString(R.string.report), "report", -1));
        itemList.add(new Record(getString(dynamic.getUser().isBlacking() ? R.string.remove_black_list : R.string.pull_black), "change_black", -1));
        // The "cancle" key matches no branch in menuListener, so choosing it triggers no action.
        itemList.add(new Record(getString(R.string.cancel), "cancle", -1));
        CategorySelectDialog dialog = new CategorySelectDialog(getActivity(), itemList);
        dialog.setListener(menuListener);
        dialog.show();
    }

    @Override
    public void showPritaDex(PritaDex pritaDex) {
        // A null topic leaves the header unchanged.
        if (pritaDex == null)
            return;
        // 初始化
        if (!TextUtils.isEmpty(pritaDex.getImage())) {
            imageLoader.displayImageAsync(pritaDex.getImage(), avatarView);
        }
        if (!TextUtils.isEmpty(pritaDex.getName())) {
            titleNameText.setText(pritaDex.getName());
            // The collapsed title bar shows the same name as the header, so both stay in step.
            TextView titleText = findViewById(R.id.tv_nick_name);
            titleText.setText(pritaDex.getName());
        }
        if (!TextUtils.isEmpty(pritaDex.getDescribe())) {
            contentText.setText(pritaDex.getDescribe());
        }
        setVisibility(pushTopicText, pritaDex.isIs_show_join_talk());
        if (!TextUtils.isEmpty(pritaDex.getUser_amount())) {
            // The count string is inserted as is, so a user amount of "12" shows as 参与人数12人.
            personNumText.setText(String.format("参与人数%s人", pritaDex.getUser_amount()));
        }
        // 背景
        if (topicBgImage != null && !TextUtils.isEmpty(pritaDex.getBg_image())) {
            imageLoader.displayImageAsync(pritaDex.getBg_image(), topicBgImage);
        } else if (topicBgView != null && !TextUtils.isEmpty(pritaDex.getStart_bg_color()) && !TextUtils.isEmpty(pritaDex.getEnd_bg_color())) {
            topicBgView.setStartColor(Color.parseColor(pritaDex.getStart_bg_color()));// 设置渐变开始颜色
            topicBgView.setEndColor(Color.parseColor(pritaDex.getEnd_bg_color()));// 设置渐变结束颜色
            topicBgView.applyShape();

            // The image view is hidden so the gradient view behind it is visible.
            topicBgImage.setVisibility(GONE);
        } else if (topicBgImage != null && !TextUtils.isEmpty(pritaDex.getBg_url())) {
            imageLoader.displayImageAsync(pritaDex.getBg_url(), topicBgImage);
        }
    }

    public CategorySelectDialog.ItemClickListener menuListener = new CategorySelectDialog.ItemClickListener() {
        @Override
        public void onItemClick(int position, Record record) {
            if (TextUtils.equals(record.getLabel(), "report")) {
                // A report sends the post id and the author's id as a string.
                presenter.submitForm(dynamic.getId(), "" + dynamic.getUser().getId());
            } else if (TextUtils.equals(record.getLabel(), "change_black")) {
                presenter.toggleBlacklist(dynamic.getUser());
            } else if (TextUtils.equals(record.getLabel(), "change_follow")) {
                presenter.toggleFollow(dynamic.getUser());
            } else if (TextUtils.equals(record.getLabel(), "look_person_info")) {
                presenter.getRouter().openUserDetail(dynamic.getUser().getId());
            }
        }
    };

    /**
     * 设置页面滑动偏移时
     */
    public final AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            //verticalOffset滑动范围是0——>-(头布局高度+toolbar高度)滑动过程中会不断调用到这里
            float alphaPercent = ((float) Math.abs(verticalOffset)) / appBarLayout.getTotalScrollRange();
            // 这里verticalOffset所谓负数表示的是屏幕第一个元素上移后的偏移量
            if (verticalOffset < -305) {
                // The compact title bar appears only after the header has scrolled more than 305
                // pixels, then fades in using the same alpha.
                setVisibility(titleBar, VISIBLE);
                titleBar.setAlpha(alphaPercent);
                findViewById(R.id.tv_nick_name).setAlpha(alphaPercent);
                findViewById(R.id.iv_second_back).setAlpha(alphaPercent);
            } else {
                setVisibility(titleBar, GONE);
            }

        }
    };

    public void resetScrollToTop() {
        int itemSize = presenter.getDynamicList().size();
        // Nothing is reset when the feed is empty.
        if (recyclerView != null && itemSize > 0) {
            // This cast assumes the app bar sits directly in a CoordinatorLayout. Other parent
            // params would throw ClassCastException.
            CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = p.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
                recyclerView.scrollToPosition(0);
                if (titleBar != null && titleBar.getVisibility() == VISIBLE) {
                    titleBar.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // The screen is first scrolled back to the expanded header, then autoRefresh shows the
        // refresh animation and triggers the refresh listener, which reaches
        // onRefresh(RefreshLayout) and reloads the feed.
        if (smartRefreshLayout != null) {
            resetScrollToTop();
            smartRefreshLayout.autoRefresh();
        }
    }
}
