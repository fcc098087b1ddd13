/*
 * Shows the detail screen for one dynamic post: a one-row list for the post itself, a two-page
 * tabbed pager with a comment list and a like list, and a chat input for writing comments or
 * replies. onCreateContent loads the layout, registers on EventBus and calls initData, which reads
 * the UserForm parameter, hands the dynamic id to the presenter and builds both pages. The
 * presenter then calls back through the DynamicDetailView methods to refresh rows, tab counts and
 * like animations. Two fields carry state between steps: replyTarget decides whether a send posts
 * a top-level comment or a reply, and commentPosition carries the row picked in a comment menu to
 * the delete action. Comment changes are broadcast as the integer event 18, which this widget also
 * receives to redraw the post row.
 */
package k.i.w.i.m.dynamicdetail;

import app.dynamic.list.DynamicDetailPresenter;
import app.dynamic.list.DynamicDetailView;
import app.dynamic.list.DynamicListAdapter;
import app.dynamic.list.ItemHolderUtil;

import app.chat.input.ChatInputActions;

import app.model.Record;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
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

import app.ui.adapter.FragmentListAdapter;

import app.chat.view.ChatViewUtils;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.dynamiclist.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.app.util.BaseUtil;

public class KiwiDynamicDetailWidget extends BaseWidget implements DynamicDetailView,
        KiwiDynamicDetailList.CommentListener {
    /**
     * Filled lazily by getPresenter, but the other methods read the field directly, so they rely
     * on getPresenter having run before them.
     */
    public DynamicDetailPresenter presenter;

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public FragmentListAdapter pagerAdapter;
    /**
     * Like page (page type 2, tab index 1), created once in initData; the null checks elsewhere
     * cover calls that arrive before initData has built it or after initData stopped early.
     */
    public KiwiDynamicDetailList likeList;
    /**
     * Comment page (page type 1, tab index 0), created once in initData next to likeList.
     */
    public KiwiDynamicDetailList commentList;

    /**
     * Shows the post itself through DynamicListAdapter; updateLikeState and updateRingState look
     * up its rows by adapter position.
     */
    public RecyclerView recyclerView;
    public DynamicListAdapter adapter;
    public ChatInput2 chatInput;
    /**
     * Comment being answered; null means the next send posts a top-level comment. It is set in
     * replyTo and cleared after a post, after a removal, or when the input panel hides with an
     * empty input.
     */
    public DynamicComment replyTarget;

    /**
     * Row of the comment whose menu is open; -1 means none. onCommentMenu sets it, the
     * dynamic_delete action reads it and removeComment resets it.
     */
    public int commentPosition = -1;

    public AppBarLayout appBar;

    public String dynamicId;
    /**
     * Copied from the form in initData; onAfterCreate opens the input after 500 ms only when it is
     * true.
     */
    public boolean needStartShowSoftInput = false;

    /**
     * One listener shared by the top-left, top-right and comment-tip views; onTopBarClick tells
     * them apart by view id.
     */
    public View.OnClickListener clickListener = view -> onTopBarClick(view);

    public KiwiDynamicDetailWidget(Context context) {
        super(context);
    }

    public KiwiDynamicDetailWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KiwiDynamicDetailWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Selects the comment page with animation, moves the tab highlight to it and collapses the app
     * bar. It does nothing until onCreateContent has found the app bar, and viewPager and
     * tabLayout are found in that same step.
     */
    private void resetToTop() {
        if (appBar != null) {
            viewPager.setCurrentItem(0, true);
            tabLayout.onPageSelected(0);
            appBar.setExpanded(false);
        }

    }

    /**
     * Delayed step of onAfterCreate; it only resets the input's panel state.
     */
    private void showChatInputLater() {
        chatInput.resetPanelState();
    }

    /**
     * Delayed step of replyTo; like showChatInputLater, it only resets the input's panel state.
     */
    private void focusChatInput() {
        chatInput.resetPanelState();
    }

    /**
     * Runs resetToTop after 300 ms; onCommentPosted calls it right after toggling the input
     * panels.
     */
    public void scrollToTopLater() {
        postDelayed(()->{
            resetToTop();
        },300);

    }

    /**
     * Returns the same presenter on every call after the first.
     */
    @Override
    public DynamicDetailPresenter getPresenter() {

        if (presenter == null) {
            presenter = new DynamicDetailPresenter(this);
        }
        return presenter;
    }

    /**
     * Sets up the clicks, pull-to-refresh and input callback, then sets the input's default hint
     * and send-button label and hides its bottom bar and voice button.
     */
    @Override
    public void addViewAction() {
        this.setViewOnClick(R.id.view_top_left,clickListener);
        this.setViewOnClick(R.id.view_top_right,clickListener);
         // The widget itself handles the pull gesture in onRefresh.
         this.smartRefreshLayout.setOnRefreshListener(this);
         chatInput.setCallback(chatInputCallback);
        chatInput.setHint("有爱的评论，说点好听的!");
        chatInput.setShowBottom(false);
        chatInput.setShowVoiceBtn(false);
        chatInput.setBtnText("评论");
        setViewOnClick(R.id.iv_dynamic_comment_tip,clickListener);

    }

    /**
     * Right button opens the follow/report/block menu, left button closes through the finish
     * override, and the tip icon hides the tip and tells the presenter, whose shouldShowCommentTip
     * decides the tip's visibility in onCreateContent.
     */
    private void onTopBarClick(View view){
        if (view.getId() == R.id.view_top_right){
            showTopMenu();
        }else if (view.getId() == R.id.view_top_left){
            finish();
        } else if (view.getId() == R.id.iv_dynamic_comment_tip) {
            setVisibility(R.id.rl_dynamic_comment_tip, View.GONE);
            presenter.markCommentTipShown();
        }
    }

    /**
     * Always starts on the comment page, keeping the tab highlight in step with it.
     */
    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        viewPager.setCurrentItem(0,true);
        tabLayout.onPageSelected(0);
        // The 500 ms delay gives the screen time to lay out before the input is reset to show.
        if (chatInput != null&& needStartShowSoftInput) {
            postDelayed(() -> {
                showChatInputLater();
            }, 500);
        }
    }

    /**
     * Order matters: the layout must be loaded before the views are found, and initData uses
     * viewPager and tabLayout, so they are found first.
     */
    @Override
    public void onCreateContent() {
        this.loadLayout(R.layout.widget_dynamic_detail_kiwi);
        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        chatInput = (ChatInput2) findViewById(R.id.chat_input);
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is enabled; the pages handle their own loading.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initData();
        // Runs even when initData has called finish because the parameter was missing.
        boolean shouldShowCommentTip = presenter.shouldShowCommentTip();
        setVisibility(R.id.rl_dynamic_comment_tip, shouldShowCommentTip);
    }

    /**
     * Builds a four-entry menu whose follow and block labels flip with the author's current state.
     * It reads the dynamic's user, so it expects the dynamic to be loaded.
     */
    public void showTopMenu(){
        List<Record> records = new ArrayList<>();


        records.add(new Record(getString(presenter.getDynamic().getUser().isFollowing()?R.string.cancel_follow:R.string.follow), "change_follow", -1));
        records.add(new Record(getString(R.string.report), "report", -1));

        records.add(new Record(getString(presenter.getDynamic().getUser().isBlacking()?R.string.remove_black_list:R.string.pull_black), "change_black", -1));

        // Label cancle matches no branch in menuListener, so choosing it triggers no action.
        records.add(new Record(getString(R.string.cancel), "cancle", -1));
        CategorySelectDialog categorySelectDialog = new CategorySelectDialog(getActivity(), records);
        categorySelectDialog.setListener(menuListener);
        categorySelectDialog.show();
    }

    /**
     * Shared by all three menus: each Record's label string is matched against these branches, so
     * a menu builder and this listener must use the same label text. Both report and
     * dynamic_report send the post report.
     */
    public CategorySelectDialog.ItemClickListener menuListener = new CategorySelectDialog.ItemClickListener() {
        @Override
        public void onItemClick(int position, Record record) {
            if (TextUtils.equals(record.getLabel(), "report")) {
                presenter.sendDynamicMessage();
            }else if (TextUtils.equals(record.getLabel(), "change_black")) {
                presenter.toggleBlock(presenter.getDynamic().getUser());
            }else if (TextUtils.equals(record.getLabel(), "change_follow")) {
                presenter.toggleFollow(presenter.getDynamic().getUser());
            } else if (TextUtils.equals(record.getLabel(), "look_person_info")) {
                presenter.getRouter().openUserDetail(presenter.getDynamic().getUser().getId());
            }else if (TextUtils.equals(record.getLabel(), "dynamic_reply")) {
                // The extra is the comment that showCommentMenu attached to each of its records.
                DynamicComment target = (DynamicComment) record.getExtra();
                replyTo(target);
            }else if (TextUtils.equals(record.getLabel(), "dynamic_delete")) {
                DynamicComment comment = (DynamicComment) record.getExtra();
                // commentPosition was stored by onCommentMenu just before this menu opened, and
                // it tells the presenter which row to remove.
                presenter.deleteComment(comment.getId(), commentPosition);
            }else if (TextUtils.equals(record.getLabel(), "dynamic_comment_report")) {
                DynamicComment comment = (DynamicComment) record.getExtra();
                presenter.sendCommentMessage(comment);
            }else if (TextUtils.equals(record.getLabel(), "dynamic_report")) {
                presenter.sendDynamicMessage();
            }else if (TextUtils.equals(record.getLabel(), "dynamic_copy")) {
                showToast("复制成功");
                ChatViewUtils.copyToClipboard(presenter.getDynamic().getContent());
            }
        }
    };

    @Override
    public void showContentMenu(String content) {
        List<Record> records = new ArrayList<>();
        records.add(new Record(getString(R.string.copy), "dynamic_copy", -1));

        // Only other users' posts can be reported
        if (presenter.getDynamic().getUser().getId() != presenter.getUser2().getId()) {
            records.add(new Record(getString(R.string.report), "dynamic_report", -1));
        }

        records.add(new Record(getString(R.string.cancel), "cancle", -1));
        CategorySelectDialog categorySelectDialog = new CategorySelectDialog(getActivity(), records);
        categorySelectDialog.setListener(menuListener);
        categorySelectDialog.show();
    }

    @Override
    public void notifyDataSetChanged2() {
        if (likeList != null) {
            likeList.notifyDataSetChanged2();
        }
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        presenter.loadDynamic();
        if (commentList != null) {
            commentList.refreshData();
        }
        if (likeList != null) {
            likeList.refreshData();
        }
    }

    @Override
    public void onCountChanged(int count, int type) {
        TextView tab;
        String typeText;
        // Type 1 is the comment tab, anything else the like tab
        if (type == 1) {
            tab = tabLayout.Zx8(0);
            typeText = "评论";
        } else {
            tab = tabLayout.Zx8(1);
            typeText = "点赞";
        }
        SpannableString spannableString = new SpannableString(typeText + "(" + count + ")");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at either edge.
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayHelper.sp2Px(12.0f)), typeText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tab.setText(spannableString);

    }

    @Override
    public void removeComment(int position) {
        if (commentList != null) {
            commentList.removeComment(position);
        }
        // After a removal, any pending reply is dropped; -1 means no comment is selected.
        replyTarget = null;
        commentPosition = -1;
        chatInput.setHint("有爱的评论，说点好听的!");
        EventBus.getDefault().post(18);
    }

    @Override
    public void onCommentLongPressed(int position) {
        ItemHolderUtil.setItemPosition(this, position);

    }

    @Override
    public void updateLikeState(boolean isLike, int dynamicPosition) {

        if (recyclerView != null) {
            // findViewByPosition returns null for rows not laid out on screen, hence the check
            // below.
            View itemView = recyclerView.getLayoutManager().findViewByPosition(dynamicPosition);
            if (itemView != null) {
                SVGAImageView svgaMask = itemView.findViewById(R.id.svga_like);
                AnsenImageView imageView = itemView.findViewById(R.id.iv_like);
                AnsenTextView textView = itemView.findViewById(R.id.tv_like);
                textView.setText(presenter.getDynamicAt(dynamicPosition).getLike_num());

                imageView.setSelected(false);
                imageView.setVisibility(View.INVISIBLE);

                // The like icon is shown again once the animation has played
                svgaMask.setCallback(new svga.SvgaCallback() {
                    @Override
                    public void onStep(int i, double v) {

                    }

                    @Override
                    public void onFinished() {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setSelected(true);
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }
                });
                // One loop, so onFinished marks the end of a single play.
                svgaMask.setLoops(1);
                svgaMask.loadSource("svag_dynamic_like.svga");


            }
        }
    }

    @Override
    public void updateRingState(boolean isLike, int dynamicPosition) {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            View itemView = recyclerView.getLayoutManager().findViewByPosition(dynamicPosition);
            if (itemView != null) {
                SVGAImageView svgaMask = itemView.findViewById(R.id.svga_accost);
                AnsenTextView textView = itemView.findViewById(R.id.iv_svga_container);

                textView.setSelected(false);

                svgaMask.setCallback(new svga.SvgaCallback() {
                    @Override
                    public void onStep(int i, double v) {

                    }

                    @Override
                    public void onFinished() {
                        textView.setSelected(true);
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }
                });
                svgaMask.setLoops(1);
                svgaMask.loadSource("svag_dynamic_accost.svga");

            }
        }
    }


    @Override
    public void onDynamicDeleted() {
        getActivity().finish();
    }

    @Override
    public void showDynamic(Dynamic dynamic) {
        if (likeList != null) {
            likeList.showDynamic(dynamic);
        }
        if (commentList != null) {
            commentList.showDynamic(dynamic);
        }

    }

    /**
     * Any failure reading or casting the parameter, or a null form, finishes and returns before
     * anything else runs, which leaves recyclerView, adapter and both pages null. Otherwise the
     * presenter starts loading before the list and pages exist, and the pages are created only
     * when missing, so a repeat call keeps the existing fragments.
     */
    public void initData() {
        UserForm form = null;
        try {
            form = (UserForm) getParam();
        } catch (Exception e) {
            finish();
            return;
        } catch (Throwable throwable) {
            finish();
            return;
        }

        if (form == null) {
            finish();
            return;
        }
        this.dynamicId = form.dynamicid;
        this.needStartShowSoftInput = form.isNeedStartShowSofterInput;
        presenter.setDynamicId(this.dynamicId);
        presenter.loadDynamic();


        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // With no item animator, notifyItemChanged in setEmptyState redraws the row without a
        // change animation.
        recyclerView.setItemAnimator(null);
        // One-column grid, so the post appears as a single full-width row.
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 1));
        adapter = new DynamicListAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);

        // Page 1 lists the comments, page 2 the likes
        if (commentList == null) {
            commentList = new KiwiDynamicDetailList();
            commentList.setupPage(1, dynamicId, this);
        }
        if (likeList == null) {
            likeList = new KiwiDynamicDetailList();
            likeList.setupPage(2, dynamicId, this);
        }
        // Fragment order fixes the tab indexes: comments at 0 and likes at 1, which onCountChanged
        // and resetToTop depend on.
        pagerAdapter = new FragmentListAdapter(mActivity.getSupportFragmentManager());
        pagerAdapter.addFragment(commentList, "评论");
        pagerAdapter.addFragment(likeList, "点赞");
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
    }

    // Event 18 is posted whenever the comments of this dynamic change
    @Subscribe
    public void onEventMainThread(Integer action) {
        // Other integer events on the bus are ignored, and nothing happens while the adapter is
        // still null.
        if (action == 18 && adapter != null) {
            presenter.restoreLikeState();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (chatInput != null) {
            try {
                if (chatInput.handleTouch(ev)) {
                    return true;
                }
            } catch (Exception e) {

            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * If the input panel is open, the call only closes it and returns, keeping the old target, so
     * a second call is needed to switch. Otherwise it stores the target, clears the text, resets
     * the panels 300 ms later and sets the hint to 回复@ plus the nickname, or to the default hint
     * for a null target.
     */
    public void replyTo(DynamicComment target) {
        if (chatInput != null && chatInput.isPanelOpen()) {
            chatInput.togglePanels();
            return;
        }
        this.replyTarget = target;
        if (chatInput != null) {
            chatInput.setContent("");
        }
        postDelayed(() -> focusChatInput(), 300);
        // target is null for a top-level comment, so it is checked before reading the nickname.
        if (target != null) {
            chatInput.setHint("回复@" + target.getNickname());
        } else {
            chatInput.setHint("有爱的评论，说点好听的!");
        }

    }

    @Override
    public void onCommentClicked(int commentPosition) {
        replyTo(null);

    }

    /**
     * Most events are forwarded to ChatInputActions with this callback; only the panel-hidden and
     * send events change this widget's state.
     */
    public ChatInput2.InputCallback chatInputCallback = new ChatInput2.InputCallback() {
        @Override
        public void onInputReady() {
            ChatInputActions.showEmojiPanel(this);
        }

        @Override
        public void onImageSelected(EmoticonImage item) {
            ChatInputActions.sendEmoticon(this, item);
        }

        @Override
        public void onTopicClick() {
            ChatInputActions.showMorePanel(this);
        }

        @Override
        public void onCommonWordsClick() {
            ChatInputActions.resetPanels(this);
        }

        @Override
        public void onEmoticonShown() {
            ChatInputActions.closePanels(this);
        }

        @Override
        public void onRedPacketFinished() {
            ChatInputActions.clearInput(this);
        }

        @Override
        public void onUsefulPanelHidden() {
            // The hint returns to the default, but a non-empty draft keeps replyTarget, so sending
            // it still answers that comment.
            chatInput.setHint("有爱的评论，说点好听的!");
            if (chatInput.isInputEmpty()) {
                replyTarget = null;
            }
        }

        @Override
        public void onPanelHidden() {
            ChatInputActions.hideKeyboard(this);
        }

        @Override
        public void onKeyboardShown() {
            ChatInputActions.hideEmojiPanel(this);
        }

        @Override
        public void onTextChanged2(CharSequence s) {
            ChatInputActions.sendText(this, s);
        }

        @Override
        public void onKeyboardHidden() {
            ChatInputActions.openCamera(this);
        }

        @Override
        public void onQuickReplySelected(QuickReply reply) {
            ChatInputActions.sendQuickReply(this, reply);
        }

        @Override
        public void onPanelSwitched(View panelView) {
            ChatInputActions.attachView(this, panelView);
        }

        @Override
        public void onSendMessage(int msgType, String text, String contactCard) {
            // A second send within the fast-click window is dropped.
            if (BaseUtil.isFastDoubleClick()) return;
            if (replyTarget != null) {

                // A reply passes the target's user id and comment id as strings; a top-level
                // comment passes empty strings for both.
                presenter.postComment(String.valueOf(replyTarget.getUser_id()), String.valueOf(replyTarget.getId()), text);
            } else {
                presenter.postComment("", "", text);
            }

            // Only the panels are toggled here; the text, hint and replyTarget are reset in
            // onCommentPosted.
            chatInput.togglePanels();
        }

        @Override
        public void onTopicShown(SVGAImageView svgaImageView) {
            ChatInputActions.showGiftAnimation(this, svgaImageView);
        }
    };

    @Override
    public void finish() {
        presenter.notifyDynamicChanged();
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.notifyDynamicChanged();
        if (likeList != null) {
            likeList.notifyCountChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreateContent.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCommentMenu(DynamicComment comment, int itemPosition) {
        commentPosition = itemPosition;
        showCommentMenu(comment);
    }

    /**
     * Three cases: if the viewer wrote the post and someone else wrote the comment, the menu
     * offers reply and delete; if the viewer wrote the comment, only delete; otherwise reply and
     * report. Cancel is always last, and every record carries the comment as its extra.
     */
    public void showCommentMenu(DynamicComment comment) {
        List<Record> items = new ArrayList<>();
        // The author of the dynamic may reply to and delete other users' comments
        if (presenter.getDynamic() != null && presenter.getDynamic().getUser().getId() == presenter.getUser2().getId()
                && presenter.getUser2().getId() != comment.getUser_id()) {
            items.add(new Record(getString(R.string.dynamic_reply), "dynamic_reply", -1, comment));
            items.add(new Record(getString(R.string.delete), "dynamic_delete", -1, comment));
        } else if (comment.getUser_id() == presenter.getUser2().getId()) {
            items.add(new Record(getString(R.string.delete), "dynamic_delete", -1, comment));
        } else {
            items.add(new Record(getString(R.string.dynamic_reply), "dynamic_reply", -1, comment));
            items.add(new Record(getString(R.string.report), "dynamic_comment_report", -1, comment));
        }
        items.add(new Record(getString(R.string.cancel), "cancle", -1, comment));
        CategorySelectDialog categorySelectDialog = new CategorySelectDialog(getActivity(), items);
        categorySelectDialog.setListener(menuListener);
        categorySelectDialog.show();
    }

    @Override
    public void onCommentReply(DynamicComment comment, int itemPosition) {
        // Tapping your own comment opens a plain top-level comment instead of a reply to
        // yourself.
        if (comment.getUser_id() == presenter.getUser2().getId()) {
            replyTo(null);
        } else {
            replyTo(comment);
        }
    }

    @Override
    public void onCommentPosted(DynamicComment comment) {
        chatInput.setContent("");
        chatInput.setHint("有爱的评论，说点好听的!");
        chatInput.togglePanels();
        scrollToTopLater();
        replyTarget = null;
        if (commentList != null) {
            commentList.onCommentPosted(comment);
        }
        EventBus.getDefault().post(18);
    }


    @Override
    public void setEmptyState(boolean isEmpty, int commentPosition) {
        if (adapter == null) {
            return;
        }
        // -1 and -2 mean no single item, so the whole list is refreshed
        if (commentPosition != -1 && commentPosition != -2) {
            adapter.notifyItemChanged(commentPosition);
        } else {
            adapter.notifyDataSetChanged();
        }

        // A limit of zero or below leaves the input's current length limit as it is.
        if (presenter.getDynamic().getComment_length() > 0) {
            chatInput.setMaxEms(presenter.getDynamic().getComment_length());
        }
        // The menu buttons are only ever shown here, never hidden.
        if (presenter.getUser2().getId() != presenter.getDynamic().getUser().getId()) {
            setVisibility(R.id.view_top_right, View.VISIBLE);
            setVisibility(R.id.iv_top_right, View.VISIBLE);
        }
    }
}
