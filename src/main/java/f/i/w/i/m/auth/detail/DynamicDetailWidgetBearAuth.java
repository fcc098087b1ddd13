/*
 * Runs the detail screen for one dynamic post: a header list that shows the post, a two-page pager
 * with the comment list and the like list, and a bottom input for writing comments or replies. The
 * presenter holds the post and the current user. This widget reacts to the presenter's callbacks
 * and forwards them to the two DynamicDetailListBearAuth pages, which call back through the
 * CommentListener methods. The fields replyTarget and replyPosition carry state from the comment
 * menu to the input and the send step. onCreateContent registers with EventBus and calls initData,
 * which builds the adapters and pages; onDestroy unregisters.
 */
package f.i.w.i.m.auth.detail;

import app.chat.input.ChatInputActions;

import app.chat.view.ChatViewUtils;

import app.dynamic2.DynamicAdapter;
import app.dynamic2.DynamicDetailPresenter;
import app.dynamic2.DynamicDetailView;
import app.dynamic2.DynamicViewActions;

import app.model.Record;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braletia.chatinput.ChatInput2;
import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.CategorySelectDialog;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.model.protocol.bean.QuickReply;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.views.CustomGridLayoutManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import f.i.w.i.m.auth.R;

import app.ui.adapter.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import svga.SvgaCallback;

import com.app.util.BaseUtil;

public class DynamicDetailWidgetBearAuth extends BaseWidget implements DynamicDetailView, DynamicDetailListBearAuth.CommentListener {
    /**
     * Header adapter backed by the presenter. It is null until initData succeeds, and
     * setEmptyState and the event handler do nothing while it is null.
     */
    public DynamicAdapter adapter;
    public AppBarLayout appBarLayout;
    public ChatInput2 chatInput;
    public String dynamicId;
    /**
     * Page 2 of the pager, set up with type 2, holding the likes.
     */
    public DynamicDetailListBearAuth likeList;
    public DynamicDetailPresenter presenter;
    public FragmentListAdapter pagerAdapter;
    public RecyclerView recyclerView;
    /**
     * Comment being replied to; null means a top-level comment. It is cleared after a send, after
     * a removal, or when the panel hides with empty input.
     */
    public DynamicComment replyTarget;
    public SlidingTabLayout tabLayout;
    /**
     * Page 1 of the pager, set up with type 1, holding the comments.
     */
    public DynamicDetailListBearAuth commentList;
    public ViewPager viewPager;
    /**
     * List position saved by onCommentMenu for a later delete; -1 means no position and is
     * restored by removeComment.
     */
    public int replyPosition = -1;
    /**
     * Copied from the UserForm in initData and read in onAfterCreate to decide whether to open the
     * input shortly after start.
     */
    public boolean needShowSoftInput = false;

    public DynamicDetailWidgetBearAuth(Context context) {
        super(context);
    }

    public DynamicDetailWidgetBearAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicDetailWidgetBearAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEmptyState(boolean is_empty, int num) {
        if (this.adapter == null) {
            return;
        }
        if (num == -1 || num == -2) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.notifyItemChanged(num);
        }
        if (this.presenter.getDynamicInfo().getComment_length() > 0) {
            this.chatInput.setMaxEms(this.presenter.getDynamicInfo().getComment_length());
        }
        if (this.presenter.getUser2().getId() != this.presenter.getDynamicInfo().getUser().getId()) {
            setVisibility(R.id.view_top_right, View.VISIBLE);
            setVisibility(R.id.iv_top_right, View.VISIBLE);
        }
    }

    @Override
    public void removeComment(int position) {
        DynamicDetailListBearAuth dynamicDetailListBearAuth = this.commentList;
        if (dynamicDetailListBearAuth != null) {
            dynamicDetailListBearAuth.removeComment(position);
        }
        this.replyTarget = null;
        this.replyPosition = -1;
        this.chatInput.setHint("有爱的评论，说点好听的!");
        EventBus.getDefault().post(18);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (this.smartRefreshLayout != null) {
            this.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onCommentLongPressed(int position) {
        DynamicViewActions.notifyEmptyState(this, position);
    }

    @Override
    public void onCommentClicked(int position) {
        replyTo(null);
    }

    @Override
    public void onLikeUpdated() {
        DynamicDetailListBearAuth dynamicDetailListBearAuth = this.likeList;
        if (dynamicDetailListBearAuth != null) {
            dynamicDetailListBearAuth.onLikeUpdated();
        }
    }

    @Override
    public void showDynamic(Dynamic dynamic) {
        DynamicDetailListBearAuth dynamicDetailListBearAuth = this.likeList;
        if (dynamicDetailListBearAuth != null) {
            dynamicDetailListBearAuth.showDynamic(dynamic);
        }
        DynamicDetailListBearAuth dynamicDetailListBearAuth2 = this.commentList;
        if (dynamicDetailListBearAuth2 != null) {
            dynamicDetailListBearAuth2.showDynamic(dynamic);
        }
    }

    @Override
    public void onCommentMenu(final DynamicComment comment, int position) {
        this.replyPosition = position;
        showCommentMenu(comment);
    }

    @Override
    public void onCommentReply(DynamicComment comment, int position) {
        // A tap on your own comment opens a plain comment instead of a reply to yourself.
        if (comment.getUser_id() == this.presenter.getUser2().getId()) {
            replyTo(null);
        } else {
            replyTo(comment);
        }
    }

    @Override
    public void onCountChanged(int count, int type) {
        TextView titleView;
        String text;
        if (type == 1) {
            titleView = this.tabLayout.getTitleView(0);
            text = "评论";
        } else {
            titleView = this.tabLayout.getTitleView(1);
            text = "点赞";
        }
        SpannableString spanText = new SpannableString(text + "(" + count + ")");
        spanText.setSpan(new AbsoluteSizeSpan(DisplayHelper.sp2Px(12.0f)), text.length(), spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(spanText);
    }

    @Override
    public void onCommentSent(DynamicComment comment) {
        this.chatInput.setContent("");
        this.chatInput.setHint("有爱的评论，说点好听的!");
        this.chatInput.togglePanels();
        scheduleCollapseAppBar();
        this.replyTarget = null;
        DynamicDetailListBearAuth dynamicDetailListBearAuth = this.commentList;
        if (dynamicDetailListBearAuth != null) {
            dynamicDetailListBearAuth.onCommentSent(comment);
        }
        EventBus.getDefault().post(18);
    }

    /**
     * Runs collapseAppBar after a 300 ms delay on this view's message queue.
     */
    public void scheduleCollapseAppBar() {
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                DynamicDetailWidgetBearAuth.this.collapseAppBar();
            }
        }, 300L);
    }

    /**
     * Switches to page 0, the comments, and collapses the app bar. Calling
     * tabLayout.onPageSelected keeps the tab indicator in step with the pager. The guard checks
     * only appBarLayout.
     */
    private void collapseAppBar() {
        if (this.appBarLayout != null) {
            this.viewPager.setCurrentItem(0, true);
            this.tabLayout.onPageSelected(0);
            this.appBarLayout.setExpanded(false);
        }
    }

    @Override
    public void notifyLikeChanged(boolean isLike, int position) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        View view = recyclerView.getLayoutManager().findViewByPosition(position);
        if (view != null) {
            final SVGAImageView svgaImage = (SVGAImageView) view.findViewById(R.id.svga_like);
            final AnsenImageView ivImage = (AnsenImageView) view.findViewById(R.id.iv_like);
            AnsenTextView tv_like = (AnsenTextView) view.findViewById(R.id.tv_like);
            tv_like.setText(this.presenter.getDynamicAt(position).getLike_num());
            // Deselects the icon first so the selected state appears only after the animation
            // ends.
            ivImage.setSelected(false);
            // The static icon is hidden while the one-loop SVGA plays, then
            // shown selected once it finishes. The "svag" spelling in the asset name must match
            // the file as it stands.
            ivImage.setVisibility(View.INVISIBLE);
            svgaImage.setCallback(new SvgaCallback() {
                @Override
                public void onStep(int i, double v) {
                }

                @Override
                public void onFinished() {
                    ivImage.setVisibility(View.VISIBLE);
                    ivImage.setSelected(true);
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onRepeat() {
                }
            });
            svgaImage.setLoops(1);
            svgaImage.loadSource("svag_dynamic_like.svga");
        }
    }

    @Override
    public void onDynamicDeleted() {
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.presenter.notifyDynamicChanged();
        DynamicDetailListBearAuth dynamicDetailListBearAuth = this.likeList;
        if (dynamicDetailListBearAuth != null) {
            dynamicDetailListBearAuth.reportCount();
        }
    }

    @Override
    public DynamicDetailPresenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = new DynamicDetailPresenter(this);
        }
        return this.presenter;
    }

    @Override
    public void showContentMenu(String message) {
        List<Record> data = new ArrayList<>();
        data.add(new Record(getString(R.string.copy), "dynamic_copy", -1));
        if (this.presenter.getDynamicInfo().getUser().getId() != this.presenter.getUser2().getId()) {
            data.add(new Record(getString(R.string.report), "dynamic_report", -1));
        }
        data.add(new Record(getString(R.string.cancel), "cancle", -1));
        CategorySelectDialog dialog = new CategorySelectDialog(getActivity(), data);
        dialog.setListener(this.menuListener);
        dialog.show();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        this.viewPager.setCurrentItem(0, true);
        this.tabLayout.onPageSelected(0);
        if (this.chatInput != null && this.needShowSoftInput) {
            postDelayed(new Runnable() {
                @Override
                public final void run() {
                    DynamicDetailWidgetBearAuth.this.showInputOnResume();
                }
            }, 500L);
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_dynamic_detail_bear_auth);
        this.tabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.chatInput = (ChatInput2) findViewById(R.id.chat_input);
        this.appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        this.smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        this.smartRefreshLayout.setEnableRefresh(true);
        this.smartRefreshLayout.setEnableLoadMore(false);
        EventBus.getDefault().register(this);
        // Must run before shouldShowCommentTip below, because initData sets the dynamic id and loads
        // the detail.
        initData();
        boolean showCommentTip = this.presenter.shouldShowCommentTip();
        setVisibility(R.id.rl_dynamic_comment_tip, showCommentTip);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.presenter.loadDynamicDetail();
        DynamicDetailListBearAuth dynamicDetailListBearAuth = this.commentList;
        if (dynamicDetailListBearAuth != null) {
            dynamicDetailListBearAuth.loadData();
        }
        DynamicDetailListBearAuth dynamicDetailListBearAuth2 = this.likeList;
        if (dynamicDetailListBearAuth2 != null) {
            dynamicDetailListBearAuth2.loadData();
        }
    }

    // Event code 18 asks the header item to reload its state
    @Subscribe
    public void onEventMainThread(Integer msg) {
        if (msg.intValue() == 18 && this.adapter != null) {
            this.presenter.refreshDynamicState();
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void onViewClick(View view) {
        // Reached through clickListener for the three view ids wired in addViewAction.
        if (view.getId() == R.id.view_top_right) {
            showTopMenu();
        } else if (view.getId() == R.id.view_top_left) {
            finish();
        } else if (view.getId() == R.id.iv_dynamic_comment_tip) {
            // The tip is also marked as shown, so it does not come back on later visits.
            setVisibility(R.id.rl_dynamic_comment_tip, View.GONE);
            this.presenter.markCommentTipShown();
        }
    }

    public void showTopMenu() {
        // The labels follow the current state: unfollow when already following, and
        // remove-from-blacklist when already blacklisted. menuListener acts on change_follow,
        // report and change_black.
        List<Record> data = new ArrayList<>();
        data.add(new Record(getString(this.presenter.getDynamicInfo().getUser().isFollowing() ? R.string.cancel_follow : R.string.follow), "change_follow", -1));
        data.add(new Record(getString(R.string.report), "report", -1));
        data.add(new Record(getString(this.presenter.getDynamicInfo().getUser().isBlacking() ? R.string.remove_black_list : R.string.pull_black), "change_black", -1));
        data.add(new Record(getString(R.string.cancel), "cancle", -1));
        CategorySelectDialog dialog = new CategorySelectDialog(getActivity(), data);
        dialog.setListener(this.menuListener);
        dialog.show();
    }

    public void initData() {
        // Any failure to read the parameter as a UserForm, or a null form, closes the screen and
        // returns before the presenter, list or pages are set up, leaving adapter, commentList and
        // likeList null.
        UserForm param;
        try {
            param = (UserForm) getParam();
        } catch (Exception e) {
            finish();
            return;
        } catch (Throwable th) {
            finish();
            return;
        }
        if (param == null) {
            finish();
            return;
        }
        this.dynamicId = param.dynamicid;
        this.needShowSoftInput = param.isNeedStartShowSofterInput;
        // The presenter needs the id before loadDynamicDetail can fetch the post.
        this.presenter.setDynamicId(this.dynamicId);
        this.presenter.loadDynamicDetail();
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // With no item animator, notifyItemChanged in setEmptyState redraws rows without change
        // animations.
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 1));
        this.adapter = new DynamicAdapter(getContext(), this.presenter);
        this.recyclerView.setAdapter(this.adapter);
        // Each page is created only once. The type passed to setupPage, 1 for comments and 2 for
        // likes, is the same type later reported back through onCountChanged.
        if (this.commentList == null) {
            this.commentList = new DynamicDetailListBearAuth();
            this.commentList.setupPage(1, this.dynamicId, this);
        }
        if (this.likeList == null) {
            this.likeList = new DynamicDetailListBearAuth();
            this.likeList.setupPage(2, this.dynamicId, this);
        }
        this.pagerAdapter = new FragmentListAdapter(this.mActivity.getSupportFragmentManager());
        // Comments are added first and likes second. This order matches tab index 0 and 1 in
        // onCountChanged and page 0 in collapseAppBar.
        this.pagerAdapter.addFragment(this.commentList, "评论");
        this.pagerAdapter.addFragment(this.likeList, "点赞");
        this.viewPager.setAdapter(this.pagerAdapter);
        // A limit of 2 keeps both pages alive while the other one is shown.
        this.viewPager.setOffscreenPageLimit(2);
        this.tabLayout.setViewPager(this.viewPager);
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.view_top_left, this.clickListener);
        setViewOnClick(R.id.view_top_right, this.clickListener);
        this.smartRefreshLayout.setOnRefreshListener(this);
        this.chatInput.setCallback(this.inputListener);
        this.chatInput.setHint("有爱的评论，说点好听的!");
        this.chatInput.setShowBottom(false);
        this.chatInput.setShowVoiceBtn(false);
        this.chatInput.setBtnText("评论");
        setViewOnClick(R.id.iv_dynamic_comment_tip, this.clickListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.chatInput != null) {
            try {
                if (this.chatInput.handleTouch(ev)) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        this.presenter.notifyDynamicChanged();
        super.finish();
    }

    /**
     * If a panel is open, this call only closes it and returns, leaving replyTarget unchanged; a
     * second call then opens the input. Otherwise it stores the target, clears the text and opens
     * the input after 300 ms. The hint becomes the reply prefix plus the nickname, or the default
     * hint when comment is null.
     */
    public void replyTo(DynamicComment comment) {
        ChatInput2 chatInput2 = this.chatInput;
        if (chatInput2 != null && chatInput2.isPanelOpen()) {
            this.chatInput.togglePanels();
            return;
        }
        this.replyTarget = comment;
        ChatInput2 chatInput22 = this.chatInput;
        if (chatInput22 != null) {
            chatInput22.setContent("");
        }
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                DynamicDetailWidgetBearAuth.this.showInput();
            }
        }, 300L);
        if (comment != null) {
            this.chatInput.setHint("回复@" + comment.getNickname());
        } else {
            this.chatInput.setHint("有爱的评论，说点好听的!");
        }
    }

    /**
     * Used by replyTo's delayed open.
     */
    private void showInput() {
        this.chatInput.resetPanelState();
    }

    /**
     * Used by the delayed open in onAfterCreate.
     */
    private void showInputOnResume() {
        this.chatInput.resetPanelState();
    }

    /**
     * There are three cases. If the viewer is the post's author and someone else wrote the
     * comment, the menu offers reply and delete. If the viewer wrote the comment, it offers delete
     * only. Otherwise it offers reply and report. Each Record carries the comment as its extra so
     * that menuListener can read it back.
     */
    public void showCommentMenu(final DynamicComment comment) {
        List<Record> data = new ArrayList<>();
        if (this.presenter.getDynamicInfo() != null && this.presenter.getDynamicInfo().getUser().getId() == this.presenter.getUser2().getId() && this.presenter.getUser2().getId() != comment.getUser_id()) {
            data.add(new Record(getString(R.string.dynamic_reply), "dynamic_reply", -1, comment));
            data.add(new Record(getString(R.string.delete), "dynamic_delete", -1, comment));
        } else if (comment.getUser_id() == this.presenter.getUser2().getId()) {
            data.add(new Record(getString(R.string.delete), "dynamic_delete", -1, comment));
        } else {
            data.add(new Record(getString(R.string.dynamic_reply), "dynamic_reply", -1, comment));
            data.add(new Record(getString(R.string.report), "dynamic_comment_report", -1, comment));
        }
        data.add(new Record(getString(R.string.cancel), "cancle", -1, comment));
        CategorySelectDialog dialog = new CategorySelectDialog(getActivity(), data);
        dialog.setListener(this.menuListener);
        dialog.show();
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            DynamicDetailWidgetBearAuth.this.onViewClick(view);
        }
    };
    /**
     * Dispatches on the record label. Both report from the top menu and dynamic_report from the
     * content menu call sendFeedUserForm. dynamic_comment_report goes to shareComment. cancle and
     * any unmatched label reach a bare return and do nothing.
     */
    public CategorySelectDialog.ItemClickListener menuListener = new CategorySelectDialog.ItemClickListener() {
        @Override
        public void onItemClick(int position, Record data) {
            if (!TextUtils.equals(data.getLabel(), "report")) {
                if (TextUtils.equals(data.getLabel(), "change_black")) {
                    DynamicDetailWidgetBearAuth.this.presenter.toggleBlacklist(DynamicDetailWidgetBearAuth.this.presenter.getDynamicInfo().getUser());
                    return;
                }
                if (TextUtils.equals(data.getLabel(), "change_follow")) {
                    DynamicDetailWidgetBearAuth.this.presenter.toggleFollow(DynamicDetailWidgetBearAuth.this.presenter.getDynamicInfo().getUser());
                    return;
                }
                if (TextUtils.equals(data.getLabel(), "look_person_info")) {
                    DynamicDetailWidgetBearAuth.this.presenter.getRouter().openUserDetail(DynamicDetailWidgetBearAuth.this.presenter.getDynamicInfo().getUser().getId());
                    return;
                }
                if (TextUtils.equals(data.getLabel(), "dynamic_reply")) {
                    DynamicComment commentData = (DynamicComment) data.getExtra();
                    DynamicDetailWidgetBearAuth.this.replyTo(commentData);
                    return;
                } else if (TextUtils.equals(data.getLabel(), "dynamic_delete")) {
                    DynamicComment commentData2 = (DynamicComment) data.getExtra();
                    // Uses the position saved by onCommentMenu. This is -1 when the menu was
                    // opened without a click, or after a reset.
                    DynamicDetailWidgetBearAuth.this.presenter.loadCommentDetail(commentData2.getId(), DynamicDetailWidgetBearAuth.this.replyPosition);
                    return;
                } else if (TextUtils.equals(data.getLabel(), "dynamic_comment_report")) {
                    DynamicComment commentData3 = (DynamicComment) data.getExtra();
                    DynamicDetailWidgetBearAuth.this.presenter.shareComment(commentData3);
                    return;
                } else {
                    if (TextUtils.equals(data.getLabel(), "dynamic_report")) {
                        DynamicDetailWidgetBearAuth.this.presenter.sendFeedUserForm();
                        return;
                    }
                    if (TextUtils.equals(data.getLabel(), "dynamic_copy")) {
                        // The toast is shown before the post content is copied to the clipboard.
                        DynamicDetailWidgetBearAuth.this.showToast("复制成功");
                        ChatViewUtils.copyToClipboard(DynamicDetailWidgetBearAuth.this.presenter.getDynamicInfo().getContent());
                        return;
                    }
                    return;
                }
            }
            DynamicDetailWidgetBearAuth.this.presenter.sendFeedUserForm();
        }
    };
    /**
     * Most callbacks forward to ChatInputActions. Inside this anonymous class, this is the
     * callback object, not the widget.
     */
    public ChatInput2.InputCallback inputListener = new ChatInput2.InputCallback() {
        @Override
        public void onQuickReplySelected(QuickReply reply) {
            ChatInputActions.sendQuickReply(this, reply);
        }

        @Override
        public void onInputReady() {
            ChatInputActions.showEmojiPanel(this);
        }

        @Override
        public void onKeyboardShown() {
            ChatInputActions.hideEmojiPanel(this);
        }

        @Override
        public void onPanelHidden() {
            ChatInputActions.hideKeyboard(this);
        }

        @Override
        public void onCommonWordsClick() {
            ChatInputActions.resetPanels(this);
        }

        @Override
        public void onSendMessage(int type, String content, String extra) {
            if (BaseUtil.isFastDoubleClick()) {
                return;
            }
            if (DynamicDetailWidgetBearAuth.this.replyTarget != null) {
                DynamicDetailWidgetBearAuth.this.presenter.sendComment(String.valueOf(DynamicDetailWidgetBearAuth.this.replyTarget.getUser_id()), String.valueOf(DynamicDetailWidgetBearAuth.this.replyTarget.getId()), content);
            } else {
                DynamicDetailWidgetBearAuth.this.presenter.sendComment("", "", content);
            }
            DynamicDetailWidgetBearAuth.this.chatInput.togglePanels();
        }

        @Override
        public void onKeyboardHidden() {
            ChatInputActions.openCamera(this);
        }

        @Override
        public void onImageSelected(EmoticonImage emoticonImage) {
            ChatInputActions.sendEmoticon(this, emoticonImage);
        }

        @Override
        public void onPanelSwitched(View view) {
            ChatInputActions.attachView(this, view);
        }

        @Override
        public void onTextChanged2(CharSequence s) {
            ChatInputActions.sendText(this, s);
        }

        @Override
        public void onTopicShown(SVGAImageView svgaImage) {
            ChatInputActions.showGiftAnimation(this, svgaImage);
        }

        @Override
        public void onRedPacketFinished() {
            ChatInputActions.clearInput(this);
        }

        @Override
        public void onUsefulPanelHidden() {
            DynamicDetailWidgetBearAuth.this.chatInput.setHint("有爱的评论，说点好听的!");
            if (DynamicDetailWidgetBearAuth.this.chatInput.isInputEmpty()) {
                DynamicDetailWidgetBearAuth.this.replyTarget = null;
            }
        }

        @Override
        public void onTopicClick() {
            ChatInputActions.showMorePanel(this);
        }

        @Override
        public void onEmoticonShown() {
            ChatInputActions.showPanel(this);
        }
    };
}
