/*
 * Shows a paged list of notices in a RecyclerView and lets the user reply to a comment through a
 * chat input bar. NoticeListPresenter, created lazily in getPresenter, loads pages through refresh
 * and loadMore. It calls back into this view: showEmptyState when data arrives, onCommentSelected
 * to open the bar with a reply hint, onCommentSent to clear and hide it, and setRingState to
 * animate one row. Back, scrolling the list or a finished send each hide the bar again.
 */
package k.i.w.i.m.dynamicnotify;

import app.dynamic.notice.NoticeAdapter;
import app.dynamic.notice.NoticeListPresenter;
import app.dynamic.notice.NoticeListView;

import app.image.BasePresenter;

import app.chat.input.ChatInputActions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.chatinput.ChatInput2;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.model.protocol.bean.QuickReply;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;

import k.i.w.i.m.dynamiclist.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import svga.SvgaCallback;

import com.app.util.BaseUtil;

public class KiwiDynamicNotifyWidget extends BaseWidget implements NoticeListView {

    public RecyclerView recyclerView;
    public NoticeAdapter adapter;
    public ChatInput2 chatInput;

    /**
     * Created on the first getPresenter call and reused afterwards; onAfterCreate, the refresh
     * callbacks and the send callback use it without a null check, so it must exist before they
     * run.
     */
    public NoticeListPresenter presenter;

    public KiwiDynamicNotifyWidget(Context context) {
        super(context);
    }

    public KiwiDynamicNotifyWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KiwiDynamicNotifyWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only onSendMessage has logic of its own; each other callback passes itself and its argument
     * to a ChatInputActions method.
     */
    public ChatInput2.InputCallback chatInputListener = new ChatInput2.InputCallback(){
        @Override
        public void onSendMessage(int type, String inputText, String emoticon) {
            // Rapid repeat taps are dropped so one press cannot post twice. With no selected
            // comment the send is ignored, and type and emoticon are not used.
            if (BaseUtil.isFastDoubleClick()) return;
            if (presenter.getSelectedComment() != null) {
                presenter.sendComment(inputText);
            }
        }

        @Override
        public void onPanelSwitched(View view) {
            ChatInputActions.attachView(this, view);
        }
        @Override
        public void onRedPacketFinished() {
            ChatInputActions.showEmojiPanel(this);
        }

        @Override
        public void onQuickReplySelected(QuickReply quickReply) {
            ChatInputActions.sendQuickReply(this, quickReply);
        }

        @Override
        public void onImageSelected(EmoticonImage image) {
            ChatInputActions.sendEmoticon(this, image);
        }

        @Override
        public void onCommonWordsClick() {
            ChatInputActions.resetPanels(this);
        }

        @Override
        public void onUsefulPanelHidden() {
            ChatInputActions.openAlbum(this);
        }

        @Override
        public void onKeyboardHidden() {
            ChatInputActions.openCamera(this);
        }

        @Override
        public void onInputReady() {
            ChatInputActions.prepareInput(this);
        }

        @Override
        public void onTopicClick() {
            ChatInputActions.showMorePanel(this);
        }

        @Override
        public void onTopicShown(SVGAImageView svgImageView) {
            ChatInputActions.showGiftAnimation(this, svgImageView);
        }

        @Override
        public void onKeyboardShown() {
            ChatInputActions.clearInput(this);
        }

        @Override
        public void onPanelHidden() {
            ChatInputActions.hideKeyboard(this);
        }

        @Override
        public void onTextChanged2(CharSequence s) {
            ChatInputActions.sendText(this, s);
        }

        @Override
        public void onEmoticonShown() {
            ChatInputActions.closePanels(this);
        }
    };

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_dynamic_notify_kiwi);
        chatInput = findViewById(R.id.chat_input);
        // smartRefreshLayout is not declared in this class, so it is a field inherited from
        // BaseWidget.
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // Must follow loadLayout, since initRecyclerView looks up the list by id.
        initRecyclerView();
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        chatInput.setCallback(chatInputListener);
        // Default hint, which onCommentSelected replaces with a reply-to-nickname hint.
        chatInput.setHint("有爱的评论，说点好听的!");
        chatInput.setShowBottom(false);
        chatInput.setShowVoiceBtn(false);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new NoticeListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Loads the first page right after creation, using the presenter built by getPresenter.
        presenter.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // Paging state goes to requestDataFinish before the adapter is redrawn, carrying whether
        // the list data reports its last page; isEmpty sets the visibility of tv_empty.
        requestDataFinish(presenter.getListData().isLastPaged());
        setVisibility(R.id.tv_empty, isEmpty);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentSelected() {
        // The panel state resets each time a comment is picked; the hint changes only while a
        // comment is selected, becoming the reply prefix followed by that comment's nickname.
        chatInput.setVisibility(VISIBLE);
        chatInput.resetPanelState();
        if (presenter.getSelectedComment() != null) {
            chatInput.setHint("回复@" + presenter.getSelectedComment().getNickname());
        }
    }

    @Override
    public void onCommentSent() {
        // Text is cleared first so the next opening starts empty, then the keyboard closes before
        // the bar is hidden.
        chatInput.setContent("");
        chatInput.hideKeyboardDefault();
        chatInput.setVisibility(GONE);
    }

    @Override
    public void setRingState(boolean isRing, int position) {
        // findViewByPosition returns null for a row that is not laid out, for example one scrolled
        // off screen, and then no animation plays.
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            View clickView = recyclerView.getLayoutManager().findViewByPosition(position);
            if (clickView == null) {
                return;
            }
            final SVGAImageView svgaImageView = clickView.findViewById(R.id.svga_accost);
            AnsenTextView tvSvgaContainer = clickView.findViewById(R.id.tv_svga_container);
            if (tvSvgaContainer == null) {
                MLog.d("ansen", "DynamicNotifyWidget accosting tvSvgaContainer==null");
                return;
            }
            final AnsenTextView finalTvSvgaContainer = tvSvgaContainer;
            // The container stays deselected while the animation runs and is selected again only
            // in onFinished; setLoops(1) makes the animation play once.
            tvSvgaContainer.setSelected(false);
            svgaImageView.setCallback(new SvgaCallback() {
                @Override
                public void onFinished() {
                    finalTvSvgaContainer.setSelected(true);
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onStep(int frame, double percentage) {

                }

                @Override
                public void onRepeat() {

                }
            });
            svgaImageView.setLoops(1);
            svgaImageView.loadSource("svag_dynamic_accost.svga");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the open comment input instead of leaving the screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only while the bar is visible; otherwise the key goes on to
            // BaseWidget.
            if (chatInput != null && chatInput.getVisibility() == VISIBLE) {
                chatInput.hideKeyboardDefault();
                chatInput.setVisibility(GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    
    public final void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the presenter field as it is at this moment, so getPresenter must
        // already have run for it to be non-null.
        adapter = new NoticeAdapter(getContext(),presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hide the comment input once the list starts scrolling
                if (newState != RecyclerView.SCROLL_STATE_IDLE &&
                        chatInput != null && chatInput.getVisibility() == VISIBLE) {
                    // Dragging and settling both count as scrolling here; the keyboard closes
                    // before the bar hides, in the same order as in onKeyDown.
                    chatInput.hideKeyboardDefault();
                    chatInput.setVisibility(GONE);
                }
            }
        });
    }
}
