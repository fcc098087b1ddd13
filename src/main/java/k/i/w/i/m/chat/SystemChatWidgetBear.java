/*
 * Shows a system chat screen: a message list fed by a ChatPresenter, and a chat input bar that
 * stays visible only for one chat id. onCreateContent builds the views. onAfterCreate then reads
 * the id parameter, opens the chat, attaches the adapter and starts loading messages and the peer
 * user. Presenter callbacks such as refreshList, refreshMessages and notifyMessagesInserted redraw
 * the list. Every scroll to the end goes through postScrollDelayed, which keeps at most one
 * pending scroll message in scrollHandler. Input, voice recording and menu events are turned into
 * typing notices and send calls on the presenter, and onDestroy drops the pending scroll and
 * releases the input.
 */
package k.i.w.i.m.chat;

import com.app.model.protocol.bean.RedPacketProgress;
import com.app.model.protocol.bean.LoveTree;
import app.image.BasePresenter;

import audiorecord.RecordListener;
import audiorecord.VoiceCallback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.chatinput.ChatInput2;
import com.app.activity.BaseWidget;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.User;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravatro.kiwi.view.ScrollLayoutManager;

import app.chat.ChatMsgAdapter;
import app.chat.ChatMsgView;
import app.chat.ChatPresenter;
import app.videocall.CallDialogManager;

import chatinput.ChatInputMoreAdapter;

import app.threadpool.ThreadManager;

import k.i.w.i.m.sendvoice.RecordError;
import k.i.w.i.m.sendvoice.VoiceScene;

import permission.PermissionHelper;
import permission.PermissionManager;

import util.ClickUtil;

import voicerecord.RecordController;
import voicerecord.VoiceRecordListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统私信
 */
public class SystemChatWidgetBear extends BaseWidget implements ChatMsgView, View.OnClickListener {

    /**
     * Message list; its layout manager is the ScrollLayoutManager below, which showPageIndex and
     * playNextAudio use to look up on-screen rows by position.
     */
    public RecyclerView recyclerView;
    public ChatInput2 chatInput;
    public ScrollLayoutManager layoutManager;
    // 上次发送输入状态的时间（秒）
    public long lastPromptTime;
    public ChatPresenter presenter;
    public ChatMsgAdapter chatAdapter;

    /**
     * Index of the audio message treated as playing; -1 means none, and playNextAudio resets it to
     * -1 when no later audio is left.
     */
    public int playingPosition = -1;
    /**
     * The what code of the delayed scroll message; postScrollDelayed checks for it so that only
     * one scroll is ever pending.
     */
    public int scrollMessageWhat = 2;
    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that constructs
     * the widget, and scrollToLastItem runs there.
     */
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == scrollMessageWhat) {
                scrollToLastItem();
            }
        }
    };


    public SystemChatWidgetBear(Context context) {
        super(context);
    }

    public SystemChatWidgetBear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public SystemChatWidgetBear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        // Load-more is off and pull-to-refresh is on, because older messages come through
        // onRefresh; the layout change listener scrolls to the end whenever the list height
        // changes.
        loadLayout(R.layout.system_chat_widget_kiwi);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        chatInput = findViewById(R.id.chat_input);
        recyclerView = findViewById(R.id.recyclerview);
        layoutManager = new ScrollLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    public BasePresenter getPresenter() {
        // Created lazily and kept in the field, so repeated calls return the same presenter that
        // onAfterCreate and the callbacks use.
        if (presenter == null) {
            presenter = new ChatPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The parameter is the chat id as text: an empty value closes the widget, and a
        // non-numeric one makes Integer.parseInt throw.
        String para = getParamStr();
        if (TextUtils.isEmpty(para)) {
            finish();
            return;
        }
        // Expects presenter to be set already; openChat must come before the adapter is built,
        // because the adapter is handed the same presenter.
        presenter.openChat(Integer.parseInt(para));
        chatAdapter = new ChatMsgAdapter(getContext(), presenter);
        recyclerView.setAdapter(chatAdapter);
        chatInput.onSessionChanged(getActivity(), FileUtil.getCachePath());
        chatInput.setEmoticonPanelData(presenter.getToolbarItems(), inputMenuListener);
        // Only the id 2 keeps the input bar: a parameter of "2" leaves it shown, while "7" hides
        // it.
        if (!TextUtils.equals(String.valueOf(2), para)) {
            setVisibility(chatInput, View.GONE);
        }
        presenter.loadMessages();
        presenter.loadChatUser(true);
        setImageResource(R.id.iv_top_left, R.mipmap.icon_back_black);
        setViewOnClick(R.id.view_top_left, this);

    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // Registers recordCallback under the SERVICE scene label, so RecordController delivers
        // this scene's recording events to it.
        chatInput.setAudioFromType(VoiceScene.SERVICE);
        RecordController.Companion.getInstance().register(VoiceScene.SERVICE.getLabel(), recordCallback);
        chatInput.setCallback(inputCallback);

    }

    /**
     * Recording start sends an "audio" typing notice; end and cancel both send the throttled
     * "audio" status, and only a finished recording is sent as a message.
     */
    private VoiceRecordListenerAdapter recordCallback = new VoiceRecordListenerAdapter() {
        @Override
        public void onRecordStart(String filePath) {
            presenter.sendTyping("audio");
        }

        @Override
        public void onRecordEnd(String file, long time) {
            MLog.i("chat_dev", "录音完成");
            presenter.sendThrottledText("audio");
            presenter.sendAudio(file, time);
        }

        @Override
        public void onError(String msg, RecordError recordError) {
            MLog.i("chat_dev", "录音失败 ：VoiceRecordError = " + recordError.name());
            // Only a too-short recording is shown to the user; every other error is only logged.
            if (recordError == RecordError.TOO_SHORT) {
                showToast(msg);
            }
        }

        @Override
        public void onCancel() {
            presenter.sendThrottledText("audio");
        }
    };
    @Override
    public void showMessage(String tip) {
        showToast(tip);
    }

    private RecordListener callback = new RecordListener() {

        @Override
        public boolean isRecordAllowed() {
            // Recording is allowed only while CallDialogManager reports no busy call.
            return !CallDialogManager.getInstance().isBusyNow();
        }

        @Override
        public void showMessage(String message) {
            showToast(message);
        }

        @Override
        public void onTooShort() {
            MLog.i("chat_dev", "录音时间太短了。。。");
        }

        @Override
        public void onStart() {
            presenter.sendTyping("audio");
        }

        @Override
        public void onError(String msg) {
            MLog.i("chat_dev", "录音出错啦!");
            showToast(R.string.record_error);
            presenter.sendThrottledText("audio");
        }

        @Override
        public void onComplete(String file, long time) {
            MLog.i("chat_dev", "录音完成");
            presenter.sendThrottledText("audio");
            presenter.sendAudio(file, time);

        }

        @Override
        public void onCancel() {
            presenter.sendThrottledText("audio");
        }


        // Returns false when RECORD_AUDIO is already granted; otherwise it starts the audio
        // permission request and returns true.
        @Override
        public boolean checkPermission() {
            if (PermissionManager.getInstance().hasPermissions(Manifest.permission.RECORD_AUDIO)) {
                return false;
            }
            PermissionHelper.getHelper().requestAudio(null, true);
            return true;
        }

        @Override
        public void onPrepare() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onResume() {

        }
    };


    @Override
    public void refreshList() {
        // 滚动到底
        refreshMessages(true, false);
    }

    public void scrollToBottom() {
        // Asks for a scroll 100 ms later; if a scroll is already pending, that one is kept
        // instead.
        postScrollDelayed(100);
    }

    // A system chat only lists what the server sends: it keeps no quick replies, love tree, red
    // packet progress or feed status, so those presenter notices change nothing here.

    @Override
    public void removeMessage(ChatMsgDM chatMsg) {
    }

    @Override
    public void showLoveTree(LoveTree loveTree) {
    }

    @Override
    public void addMessage(ChatMsgDM message) {
    }

    @Override
    public void getQuickRepliesSuccess() {
    }

    @Override
    public void showRedPacketProgress(RedPacketProgress progress) {
    }

    @Override
    public void setQuickRepliesVisible(boolean enabled) {
    }

    @Override
    public void showNewMessageTip(boolean fromPeer) {
    }

    @Override
    public void showLoadingProgress(int progress) {
    }

    /** New rows arrived: the list is redrawn, and follows them when it was at the end. */
    @Override
    public void onTypingChanged(boolean typing) {
        // The adapter is null until onAfterCreate has run, so a typing change that arrives earlier
        // does not redraw anything.
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
        if (typing) {
            scrollToBottom();
        }
    }

    /**
     * 延迟滚动
     */
    public void postScrollDelayed(long delayMillis) {
        // A new request is dropped, not rescheduled, while one is pending: scrollToBottom (100 ms)
        // followed by scrollAfterRefresh (300 ms) keeps the first 100 ms delay.
        if (scrollHandler.hasMessages(scrollMessageWhat)) {
            return;
        }
        scrollHandler.sendEmptyMessageDelayed(scrollMessageWhat, delayMillis);
    }

    /**
     * 滚动到最后一条消息
     */
    public void scrollToLastItem() {
        MLog.i("chat_dev", "ChatWidget 滚动到底部");
        // With 5 messages, lastPosition is 4 and previousPosition is 3, so the list jumps to row 3
        // and smooth-scrolls one row to 4. With 2 messages, previousPosition is 0 and only the
        // smooth scroll runs. An empty list gives -1 and no scroll.
        int lastPosition = presenter.getMessageList().size() - 1;
        int previousPosition = lastPosition - 1;
        if (previousPosition > 0) {
            recyclerView.scrollToPosition(previousPosition);
        }
        if (lastPosition >= 0) {
            recyclerView.smoothScrollToPosition(lastPosition);
        }
    }

    @Override
    public void notifyMessagesInserted(int position, int itemCount) {
        // Guarded because inserts can be reported before the adapter is attached.
        if (null != chatAdapter)
            chatAdapter.notifyItemRangeInserted(position, itemCount);
    }

    @Override
    public void refreshMessageAt(int position) {
        // Unlike notifyMessagesInserted, this call has no null check and needs chatAdapter to
        // exist.
        chatAdapter.notifyItemChanged(position);
    }

    @Override
    public void clearInput() {
        chatInput.setContent("");
    }

    @Override
    public void showGiftPanel() {

    }

    @Override
    public void showInteractAction(InterAction action) {

    }

    @Override
    public void showSenderDetail(int position) {

    }

    @Override
    public void showRedPacket(RedPacket redPacket, int position) {

    }

    @Override
    public void showBanners(List<Banner> banners) {

    }

    @Override
    public void showAbilities(AbilitiesP responsiveMap, boolean useApiV2) {

    }

    @Override
    public void showFollowUser(User user) {

    }

    @Override
    public void showUserCard(User user) {

    }

    @Override
    public void showPageIndex(int payload) {
        // findViewByPosition returns null for rows that are not laid out, so the progress
        // indicator is hidden only when the row is on screen.
        View viewByPosition = layoutManager.findViewByPosition(payload);
        if (null != viewByPosition) {
            if (viewByPosition.findViewById(R.id.progress_status) != null) {

                viewByPosition.findViewById(R.id.progress_status).setVisibility(View.GONE);
            }
        }

        // If the reported row is the playing one, playback resumes with that row's view, which may
        // be null.
        if (playingPosition == payload) {
            playAudio(payload, viewByPosition);
        }
    }

    @Override
    public void clearMessages() {

    }

    @Override
    public void scrollToPosition(int position) {
        // Reports the failure, hides the row's progress indicator when visible, then moves on to
        // the next unplayed audio.
        showToast("加载失败，请重试！");
        View viewByPosition = layoutManager.findViewByPosition(position);
        if (null != viewByPosition) {
            if (viewByPosition.findViewById(R.id.progress_status) != null) {

                viewByPosition.findViewById(R.id.progress_status).setVisibility(View.GONE);
            }
        }
        playNextAudio();
    }

    @Override
    public void showUserProfile(User user) {
        setText(R.id.txt_top_center, user.getNickname());
    }

    @Override
    public void showChatInfo(Chat chat) {

    }

    @Override
    public void showPopupMenu(View view, int payload) {
        // payload is the message index: audio plays unless a call is in progress, images open the
        // preview, and any other type is ignored.
        ChatMsgDM chatMsgDM = presenter.getMessage(payload);
        if (chatMsgDM.isAudio()) {
            if (CallDialogManager.getInstance().isBusyNow()) {
                // 正在拨打电话中
                return;
            }
            playAudio(payload, view);
        } else if (chatMsgDM.isImage()) {
            previewImage(payload);
        }
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Pull-to-refresh fetches earlier messages; requestDataFinish ends the refresh animation
        // once the request completes.
        presenter.loadPrevMessages();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Read into a local and checked, since the refresh layout can be null when the request
        // finishes.
        SmartRefreshLayout smartRefreshLayout = this.smartRefreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    public ChatInputMoreAdapter.OnMoreItemClickListener inputMenuListener = new ChatInputMoreAdapter.OnMoreItemClickListener() {
        @Override
        public void onItemSelected(String resKey) {
            // Each resKey maps to one action; keys not listed here are ignored. Picked images come
            // back through onActivityResult.
            if (TextUtils.equals(resKey, "image")) {
                PictureSelectUtil.selectImage(1, true, false, true, 15);
            } else if (TextUtils.equals(resKey, "camera")) {
                //判断是否正在通话
                openCamera();
            } else if (TextUtils.equals(resKey, "video_call")) {
                //视频通话
                presenter.shareProfile("video");
            } else if (TextUtils.equals("guessing_game", resKey)) {
                sendGuessingGame();
            } else if (TextUtils.equals("dice", resKey)) {
                sendDice();
            }
        }
    };

    public final void sendDice() {
        // A fast repeat click is ignored, so one tap sends at most one preset message.
        if (ClickUtil.isFastClick()) {
            return;
        }
        presenter.sendPresetType(16);
    }


    /**
     * 音频播放自动下一条
     */
    public final void playNextAudio() {
        // Nothing follows when no audio is playing; at the last message the state resets to -1.
        if (playingPosition == -1) return;
        if (playingPosition >= presenter.getMessageList().size() - 1) {
            playingPosition = -1;
            return;
        }

        boolean unread = true;
        // Scans forward from the message after the current one. Example: playingPosition 3 with 6
        // messages checks 4, then 5, and plays the first match, passing its on-screen view or
        // null.
        for (int i = playingPosition + 1; i < presenter.getMessageList().size(); i++) {
            ChatMsgDM chatMessage = presenter.getMessage(i);
            // A match is an audio message with status 2 that the peer sent; the user's own voice
            // messages are skipped.
            if (chatMessage.isAudio() && chatMessage.getStatus() == 2 && !chatMessage.isSelfSend()) {
                MLog.i("audio_dev", "position:" + i + "layoutManager.findViewByPosition(position):" + layoutManager.findViewByPosition(i));
                unread = false;
                playAudio(i, layoutManager.findViewByPosition(i));
                break;
            }
        }
        // No match after the current one, so the automatic chain ends.
        if (unread) {
            // 最后一条语音
            playingPosition = -1;
        }
    }

    @Override
    public void onClick(View v) {
        // The top-left back area closes the widget.
        if (v.getId() == R.id.view_top_left) {
            finish();
        }
    }

    @Override
    public void refreshMessages(boolean scrollToBottom, boolean scrollToTop) {
        // Copied into a local so the attach listener can capture it.
        boolean isScroll = scrollToBottom;
        if (null == recyclerView) {
            return;
        }
        // Scrolling a list that is not attached yet has no effect, so the call waits until the
        // RecyclerView is in a window and then runs once.
        if (!recyclerView.isAttachedToWindow()) {
            // The listener removes itself before retrying, so the deferred refresh runs only once
            // per attach.
            recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    refreshMessages(isScroll, scrollToTop);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return;
        }
        // Both branches call scrollAfterRefresh with isScroll, so scrollToTop does not change what
        // happens here.
        if (scrollToTop) {//置顶
            scrollAfterRefresh(isScroll);
        } else {
            scrollAfterRefresh(isScroll);
        }
    }

    @Override
    public void hideKeyboard() {

    }

    public VoiceCallback systemVoiceCallback;

    /**
     * 列表高度发生改变时滚动到底部
     */
    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Only height changes count. A height going from 800 to 500 triggers a scroll to the
            // end, while a change in width alone does nothing.
            if ((bottom - top) != (oldBottom - oldTop)) {
                scrollToBottom();
            }
        }
    };

    /**
     * 是否滚动到底部
     */
    public boolean isScrollAtBottom() {
        // Without a list there is nothing to scroll, so it counts as being at the bottom.
        if (recyclerView == null) {
            return true;
        }
        // canScrollVertically(1) is false when the list cannot move further down, so false means
        // the last row is reached.
        boolean hasScrollOff = !recyclerView.canScrollVertically(1);
        return hasScrollOff;
    }

    /**
     * 刷新列表，需要时自动滚动到底部
     */
    public final void scrollAfterRefresh(final boolean isScroll) {
        MLog.i("chat", "111 isScrollBottom() " + isScrollAtBottom());
        // The redraw and the bottom check run as a task on ThreadManager's executor, and the
        // scroll itself is posted through scrollHandler.
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (chatAdapter != null) chatAdapter.notifyDataSetChanged();
                LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layout == null) return;
                // Follows new messages when the caller asks or when the user is already at the
                // bottom, so someone reading older messages stays put unless isScroll is true.
                if (isScroll || isScrollAtBottom()) {
                    postScrollDelayed(300);
                }
            }
        });
    }

    /**
     * 用户输入监听
     */
    public ChatInput2.ChatInputHost inputCallback = new ChatInput2.ChatInputHost() {

        @Override
        public void onKeyboardShown() {
            // Opening the keyboard sends a "text" typing notice.
            presenter.sendTyping("text");
        }


        @Override
        public void onEmoticonShown() {
            scrollToBottom();
        }

        @Override
        public void onPanelSwitched(View newPanel) {
            // Only the emoticon panel sends a typing notice, but every panel switch scrolls the
            // list to the end.
            if (newPanel.getId() == R.id.el_emoticon_panel) {
                presenter.sendTyping("text");
            }
            onEmoticonShown();
        }

        @Override
        public void onUsefulPanelHidden() {

        }

        @Override
        public void onCommonWordsClick() {

        }

        @Override
        public void onTextChanged2(CharSequence text) {
            // Times are in seconds. lastPromptTime starts at 0, so the first change sends a
            // notice. With last 100, a change at 103 sends nothing and one at 105 sends and stores
            // 105.
            long current = System.currentTimeMillis() / 1000;
            if (current - lastPromptTime >= 5) {
                lastPromptTime = System.currentTimeMillis() / 1000;
                // 每5秒主动发送一次输入状态
                presenter.sendTyping("text");
            }
        }


        @Override
        public void onSendMessage(int position, String message, String backup) {
            // Repeated fast sends are dropped, and the input is cleared only when the presenter
            // calls clearInput.
            if (ClickUtil.isFastClick()) {
                return;
            }
            presenter.sendTextMessage(message);
        }
    };

    public final void releaseInput() {
        if (null != chatInput) {
            // Releases the input and detaches its callback; the field is then nulled so that
            // dispatchTouchEvent and previewImage skip it.
            chatInput.release();
            chatInput.setCallback(null);
            chatInput = null;
            chatInput = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending scroll so that scrollToLastItem does not run after the widget is
        // destroyed.
        scrollHandler.removeMessages(scrollMessageWhat);
        releaseInput();
    }

    /**
     * 猜拳游戏
     */
    public void sendGuessingGame() {
        // Same fast-click guard as sendDice, but with preset type 15.
        if (ClickUtil.isFastClick()) {
            return;
        }
        //猜拳游戏
        presenter.sendPresetType(15);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (chatInput != null) {
            // Every touch goes to the input first, so it can react to taps outside it; the normal
            // dispatch still runs and its result is returned.
            chatInput.handleTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void openCamera() {
        // While a call is busy the camera does not open and no typing notice is sent.
        if (CallDialogManager.getInstance().isBusyNow()) {
            // 正在通话中,不允许拍照
            return;
        }
        presenter.sendTyping("image");
        PictureSelectUtil.openCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. Code 15 sends all picked media; code 909 sends
        // only the first captured image with its size as width "X" height, for example
        // "1080X1920".
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 15) {
            //图片
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(data);
            if (selectList != null && selectList.size() > 0) {
                presenter.sendMediaList(selectList);
            }
        } else if (requestCode == 909) {
            //相机
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                String imageSize = media.getWidth() + "X" + media.getHeight();
                presenter.sendImage(media.getPath(), imageSize);
            }
        }
    }

    public final void previewImage(int i) {
        // Input panels are toggled before the preview opens.
        if (null != chatInput)
            chatInput.togglePanels();
        ChatMsgDM chatMessage = presenter.getMessage(i);
        // Images are gathered relative to the tapped message's creation time; if the message is
        // missing, the current time is used.
        long startTime = System.currentTimeMillis();
        if (chatMessage != null) {
            startTime = chatMessage.getCreated_at();
        }
        List<ChatMsgDM> recentImages = presenter.getRecentImages(startTime);
        MLog.i("chat_dev", "图片数量:" + recentImages.size());
        List<LocalMedia> previewList = new ArrayList<>();
        int currentPostion = 0;
        // Builds one JPEG preview entry per recent image from its big URL, and records the index
        // whose id matches the tapped message.
        for (int pos = 0; pos < recentImages.size(); pos++) {
            if (recentImages.get(pos).getId() == presenter.getMessage(i).getId()) {
                currentPostion = pos;
            }
            LocalMedia localMedia = new LocalMedia();
            localMedia.setMimeType("image/jpeg");
            if (!TextUtils.isEmpty(recentImages.get(pos).getImage().getBig_url())) {
                localMedia.setPath(recentImages.get(pos).getImage().getBig_url());
            } else {
                localMedia.setPath(recentImages.get(pos).getImage().getBig_url());
            }
            MLog.i("chat_dev", "url:" + recentImages.get(pos).getImage().getBig_url());
            previewList.add(localMedia);
        }

        // The preview opens at the tapped image, or at the first one when no id matched.
        PictureSelectUtil.preview(currentPostion, previewList);
    }

    public final void playAudio(int position, View view) {
    }
}
