/*
 * Runs a chat input bar: an edit text with a send button, a voice recording mode, and three bottom
 * panels (emoticons, a grid of more actions, useful expressions) that open in a bottom container
 * and take turns with the soft keyboard. The constructor inflates one of eight layouts chosen by
 * the initialViewStyle attribute, gathers the panels into panelViews and binds one shared click
 * listener. Panels open through showPanel and setPanelStateAnimated and close through switchPanel;
 * both animate bottomLayout's height and change the window's soft input mode. A KeyboardLayout
 * listener keeps inQuickPanelMode and panelState in step with the keyboard, and the icons'
 * selected states record which mode is active. Sends pass a click throttle and a barrage repeat
 * check before reaching the host's InputCallback, while text changes drive the send button, a
 * remote hot-word emoticon lookup and the other-hint label, and a red packet countdown can run
 * alongside.
 */
package com.braletia.chatinput;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chatinput.ChatInputMoreAdapter;
import chatinput.EmoticonAdapter;
import chatinput.PreviewAdapter;

import app.analytics.ApiFacade;

import com.braletia.chatinput.adapter.ChatQuickReplyAdapter;
import com.braletia.chatinput.keyboard.KeyboardLayout;
import com.braletia.chatinput.tagflow.FlowLayout;
import com.braletia.chatinput.tagflow.TagAdapter;
import com.braletia.chatinput.tagflow.UsefulExpressionsLayout;
import com.braletia.shape.AnsenTextView;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.EmoticonListP;
import com.app.model.protocol.bean.Emoticon;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.model.protocol.bean.QuickReply;
import com.app.model.protocol.bean.RedPacketProgress;
import com.app.svga.SVGAImageView;
import com.app.ui.CoreChatInput;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.views.HtmlTextView;
import com.app.views.WLinearLayoutManager;
import com.kyleduo.switchbutton.SwitchButton;

import app.detect.ServiceProbe;

import java.util.List;

import k.i.w.i.m.sendvoice.RecordButton;
import k.i.w.i.m.sendvoice.VoiceScene;

import app.mention.MentionHelper;

import app.item.ChatActionItem;

import androidx.core.content.ContextCompat;

import app.threadpool.ThreadManager;

import voice.InviteLinkAdapter;

/**
 * 聊天输入框：表情面板、更多面板、常用语面板与语音输入
 */
public class ChatInput2 extends CoreChatInput implements View.OnLayoutChangeListener {

    // 点击间隔时间（防暴击）
    public static long clickIntervalMs = 800L;

    // 成员变量
    public boolean showBottomEnabled = true; // 是否显示底部按钮

    public boolean showVoiceEnabled = true; // 是否显示语音

    /**
     * Panel heights in pixels, converted from dp when each instance is built. The more grid opens
     * at bottomPanelHeight when it holds more than 4 items and at smallPanelHeight otherwise, and
     * the emoticon panel opens at emoticonPanelHeight.
     */
    public int bottomPanelHeight = DisplayHelper.dp2px(160);
    public int smallPanelHeight = DisplayHelper.dp2px(100);
    public int emoticonPanelHeight = DisplayHelper.dp2px(220);

    /**
     * Milliseconds for the open and close height animations; collapsePanels passes 0 and skips the
     * animation.
     */
    public int animDuration = 100; // 动画持续时间
    /**
     * Stays 0 unless setKeyword_max_length is called, and at 0 every non-empty text is longer than
     * the limit, so hot-word matching never runs.
     */
    public int keywordMaxLength; // 热词长度

    /**
     * Set by the KeyboardLayout listener to whether the soft keyboard is showing; isKeyboardShown
     * returns it, and showPanel, togglePanels and showVoicePanel branch on it.
     */
    public boolean inQuickPanelMode = false; // 软键盘是否弹出
    /**
     * Quick replies come back in updateQuickReplyVisibility only while this is true and the
     * adapter has items.
     */
    public boolean showReplyListEnabled = false; // 是否显示回复列表

    public boolean haveSwitchButton = false;
    /**
     * When true, toggling the barrage switch also replaces the edit text's input filters.
     */
    public boolean checkedFilterEnabled = false;

    public String defaultHintText;
    public String checkedHintText;

    /**
     * Read by refreshUsefulExpressions to decide whether the more button is shown and the tag
     * panel built, so set it before the expression list.
     */
    public boolean canOpenUEPanelView = false;
    /**
     * Set once a red packet countdown has ended, or when the packet was already over on arrival;
     * hideRedPacketIfFinished reads it.
     */
    public boolean redPacketFinished = false;

    /**
     * Mirrors whether the tv_other_hint view is shown. The text watcher and focus listener toggle
     * that view only while this is true, and handleRedPacketVoice does nothing while it is false.
     */
    public boolean haveOtherHint = false;

    /**
     * Value of the initialViewStyle attribute, or -1 when the attribute is absent; it picks the
     * layout and gates the love tree red dot.
     */
    public int initialViewStyle; // 布局样式

    // UI组件
    public ImageView emoticonIcon; // 表情图标
    public ImageView showBottomIcon; // 显示底部图标
    public ImageView voiceIcon; // 语音图标

    public GridView morePanelGrid; // 更多面板网格
    public ViewGroup contentContainer; // 所有et_content(EditText)父容器布局，在语音输入时隐藏
    public SwitchButton barrageSwitch; // 弹幕开关
    public EmoticonEditText contentEditText; // 内容输入框
    public RecordButton voiceButton; // 语音按钮
    public ChatInputMoreAdapter emoticonAdapter; // 更多面板适配器
    /**
     * Touches inside this view do not hide the keyboard in handleTouchOutside; setRvImage points
     * it at the image carousel.
     */
    public View targetView;

    public SVGAImageView topicView;

    public PreviewAdapter usefulExpressionsAdapter; // 常用语适配器
    public EmoticonLayout emoticonPanel; // 表情面板

    public TagAdapter<String> usefulExpressionAdapter;
    public KeyboardLayout keyboardLayout; // 键盘布局

    public AnsenTextView usefulExpressionsMoreView; // 常用语更多按钮
    public RecyclerView usefulExpressionsRecycler; // 常用语列表
    public RelativeLayout usefulExpressionsContainer; // 常用语容器
    public UsefulExpressionsLayout usefulExpressionsPanel; // 常用语面板

    /**
     * Red packet data last given to setSbRedPackage; handleRedPacketVoice reads its audio reply
     * flag.
     */
    public RedPacketProgress redPacketProgress;

    public SeekBar redPacketSeekBar; // 红包进度条
    public RelativeLayout bottomLayout; // 底部布局

    public CountDownTimer redPacketTimer; // 红包倒计时

    public RecyclerView imageRecycler; // 表情图片轮播列表
    public EmoticonAdapter imageAdapter; // 表情图片轮播适配器

    /**
     * Together with lastSendTime, this blocks a repeat of the same barrage text within 2000 ms; a
     * non-barrage send blanks it.
     */
    public String lastSentText = ""; // 上次发送的内容
    public long lastSendTime = 0L; // 上次发送的时间

    public View rootView;
    public RecyclerView quickReplyRecycler; // 快捷回复列表
    public ChatQuickReplyAdapter quickReplyAdapter; // 快捷回复适配器

    public List<String> usefulExpressionList; // 常用语列表
    public List<String> emoticonKeywords; // 热词列表

    /**
     * Three fixed slots in the order emoticon, more grid, useful expressions. A slot stays null
     * when the layout lacks that view, and every loop over the array tolerates this because
     * isViewVisible returns false for null.
     */
    public View[] panelViews; // 面板视图数组

    /**
     * Stays -1 until setChatContext runs; saveDraft writes nothing while it is -1, and the
     * emoticon lookup sends it as a string.
     */
    public int chatId = -1; // 聊天ID
    public int contextType = -1; // 上下文类型

    // 面板状态
    public int statePanelMore = 1; // 更多面板状态
    /**
     * The two values panelState takes. The keyboard listener moves panelState to
     * stateKeyboardPanel when the keyboard shows and back to statePanelMore when it hides;
     * switchPanel reports onUsefulPanelHidden only in statePanelMore.
     */
    public int stateKeyboardPanel = 2; // 键盘面板状态
    public int panelState = 1; // 当前面板状态

    // 输入过滤器
    public InputFilter[] defaultFilters = new InputFilter[]{new InputFilter.LengthFilter(50)};
    /**
     * Both arrays cap input at 50 characters. When checkedFilterEnabled is set,
     * checkedChangeListener swaps between them; setMaxEms replaces either one with a single new
     * limit.
     */
    public InputFilter[] checkedFilters = new InputFilter[]{new InputFilter.LengthFilter(50)};

    // 回调接口
    public InputCallback inputCallback; // 输入回调

    public void setVoiceListener(InviteLinkAdapter voiceListener) {
    }

    /**
     * 设置输入过滤器
     *
     * @param filters 过滤器数组
     */
    public void setFilters(InputFilter[] filters) {
        // A null array leaves the current filters in place.
        if (contentEditText != null && filters != null) {
            contentEditText.setFilters(filters);
        }
    }

    /**
     * Both hints are stored so the barrage switch can swap between them later, but only the
     * default one is applied now. A null hint is still stored, and the getters turn it into an
     * empty string.
     */
    public void setHintTexts(String hintText, String checkedHintText) {
        setHint(hintText);
        this.defaultHintText = hintText;
        this.checkedHintText = checkedHintText;
    }

    // 定时隐藏表情图片轮播
    public Handler uiHandler = new Handler() {
        // Message 1 hides the image carousel automatically. matchEmoticonKeyword and the
        // carousel's scroll listener post it 5000 ms ahead, and handling it hides the carousel and
        // may bring the quick replies back. The no-argument Handler binds to the looper of the
        // thread that builds the widget.
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                updateQuickReplyVisibility();
            }
        }
    };

    /**
     * 初始化图片轮播监听
     */
    public EmoticonAdapter.OnEmoticonClickListener imageClickListener = new EmoticonAdapter.OnEmoticonClickListener() {
        // A picked carousel image goes to the host first; the carousel is then hidden through
        // updateQuickReplyVisibility.
        @Override
        public void onEmoticonClick(EmoticonImage image) {
            if (inputCallback != null) {
                inputCallback.onImageSelected(image);
            }
            updateQuickReplyVisibility();
        }
    };

    // 快捷回复列表监听
    public ChatQuickReplyAdapter.QuickReplyListener quickReplyListener = new ChatQuickReplyAdapter.QuickReplyListener() {
        // The add item reports onPanelHidden rather than a reply, while tapping a reply hands that
        // reply to the host unchanged.
        @Override
        public void onAddClick() {
            if (inputCallback != null) {
                inputCallback.onPanelHidden();
            }
        }

        @Override
        public void onQuickReplyClick(QuickReply reply) {
            if (inputCallback != null) {
                inputCallback.onQuickReplySelected(reply);
            }
        }
    };

    // 构造方法
    public ChatInput2(Context context) {
        this(context, null);
    }

    public ChatInput2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInput2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayHelper.dp2px(160);
        // All three constructors end here. initViews inflates the layout and wires every view, so
        // no view field is set until it returns.
        initViews(context, attrs, defStyleAttr);
    }

    /**
     * Only type "call" has an effect: the call icon, if the layout has one, loads callStatus as
     * its SVGA source.
     */
    public void setCallStatus(String type, String callStatus) {
        if (TextUtils.equals(type, "call")) {
            SVGAImageView svgIcon = (SVGAImageView) findViewById(R.id.iv_call);
            if (svgIcon != null) {
                svgIcon.loadSource(callStatus);
            }
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // 移除布局变化监听
        rootView.removeOnLayoutChangeListener(this);

        // 清除所有控件的点击监听器
        setViewClickListener(showBottomIcon, null);
        // Unbinds much of what bindListeners bound, and drops the listeners before removeAllViews
        // detaches the views.
        setViewClickListenerById(R.id.tv_send, null);
        setViewClickListener(emoticonIcon, null);
        setViewClickListener(usefulExpressionsMoreView, null);
        setViewClickListener(voiceIcon, null);
        setViewClickListener(contentEditText, null);
        setViewClickListenerById(R.id.svga_topic, null);

        // 清理语音按钮
        if (voiceButton != null) {
            voiceButton.setOnLongClickListener(null);
            voiceButton.cancelPreview();
            // With voiceButton and topicView set to null, later null-checked calls such as
            // stopVoiceRecord and setAudioFromType skip them.
            voiceButton = null;
        }

        // 清理开关按钮
        if (barrageSwitch != null) {
            barrageSwitch.setOnCheckedChangeListener(null);
        }

        // 清理表情面板
        if (emoticonPanel != null) {
            emoticonPanel.setCallback(null);
            emoticonPanel.clearLayout();
        }

        // 清理话题视图
        if (topicView != null) {
            topicView.stopAnimation(true);
            topicView = null;
        }

        // 清理编辑文本框的监听器
        if (contentEditText != null) {
            contentEditText.setOnEditorActionListener(null);
            contentEditText.setOnLayoutComplete(null);
        }

        // 取消红包倒计时
        if (redPacketTimer != null) {
            // Cancelling stops onTick and onFinish from updating the progress views and from
            // reporting onRedPacketFinished after release.
            redPacketTimer.cancel();
            redPacketTimer = null;
        }

        // 移除所有子视图
        removeAllViews();

        // 清理键盘布局监听
        if (keyboardLayout != null) {
            // After this the widget has no children and no longer follows the keyboard. Only the
            // constructor calls initViews, so nothing here builds the views again.
            keyboardLayout.setKeyboardListener(null);
        }
    }

    /**
     * 隐藏软键盘并禁用输入框焦点
     */
    public void hideKeyboardDefault() {
        // Passing true also makes the edit text unfocusable, and it stays that way until
        // setEditFocusable(false) runs, as it does in showKeyboard.
        hideKeyboard(true);
    }

    /**
     * 停止语音录制
     */
    public void stopVoiceRecord() {
        if (voiceButton != null) {
            // Returns the record button to idle; does nothing once release has set the button to
            // null.
            voiceButton.onRecordIdle();
        }
    }

    /**
     * 表情匹配处理
     */
    public final void matchEmoticonKeyword(final CharSequence text) {
        // 验证输入参数有效性
        if (TextUtils.isEmpty(text) // 空文本直接返回
                || imageRecycler == null // 无表情推荐区域
                || emoticonKeywords == null // 未配置关键词库
                || emoticonKeywords.size() <= 0) { // 关键词库为空
            return;
        }

        // 输入长度超过阈值检测
        if (text.length() > keywordMaxLength) {
            // keywordMaxLength is an inclusive upper bound: with a limit of 4, "good" (4 chars) is
            // still checked and "great" (5 chars) is not.
            MLog.d("inputlog", "输入内容超过最大长度,不匹配表情:" + keywordMaxLength);
            return;
        }

        // 关键词匹配成功处理
        if (emoticonKeywords.contains(text.toString())) {
            // 设置适配器关键词
            if (imageAdapter != null) {
                // The match is on the whole text: with the keywords ["hi"], typing "hi" sends a
                // query and "hi there" does not. The adapter is told the keyword before the
                // request goes out.
                imageAdapter.setKeyword(text.toString());
            }
            // 调用API获取匹配表情
            ApiFacade.getAccountApi().getEmoticons(text.toString(), String.valueOf(chatId), new RequestDataCallback<EmoticonListP>() {
                        // Runs when the API answers, and an empty or failed result leaves the
                        // carousel as it was. The text captured here is the one that started the
                        // request, which may differ from the current input by then.
                        @Override
                        public void dataCallback(EmoticonListP responses) {
                            // 响应数据有效性验证
                            if (responses == null || !responses.isSuccess()
                                    || responses.getEmoticons() == null
                                    || responses.getEmoticons().size() <= 0) {
                                return;
                            }

                            // 填充默认内容
                            for (EmoticonImage item : responses.getEmoticons()) {
                                // Images with empty content get the matched keyword as their
                                // content, so a later pick carries the word that triggered it.
                                if (TextUtils.isEmpty(item.getContent())) {
                                    item.setContent(text.toString());
                                }
                            }

                            // 更新表情列表
                            imageAdapter.setEmoticons(responses.getEmoticons());
                            // Showing the carousel hides the quick replies. The 5000 ms message 1
                            // undoes both unless a scroll restarts or cancels the timer.
                            setViewVisibility(imageRecycler, VISIBLE);
                            imageRecycler.scrollToPosition(0);

                            // 隐藏快捷回复
                            setViewVisibility(quickReplyRecycler, GONE);
                            // 自动消失逻辑
                            uiHandler.removeMessages(1);
                            uiHandler.sendEmptyMessageDelayed(1, 5000L);
                        }
                    }
            );
        } else {
            // 未匹配时更新快捷回复显示
            updateQuickReplyVisibility();
        }
    }

    /**
     * 检测输入框是否为空
     *
     * @return 内容为空返回true
     */
    public boolean isInputEmpty() {
        // A null edit text counts as empty, but whitespace counts as content.
        return contentEditText == null || TextUtils.isEmpty(contentEditText.getText());
    }

    /**
     * 显示指定面板
     *
     * @param targetPanel    目标面板视图
     * @param panelHeight    面板高度
     * @param keepSoftInput  是否保持输入框不可聚焦
     */
    public final void showPanel(View targetPanel, int panelHeight, boolean keepSoftInput) {
        // 软键盘弹出时直接显示面板
        if (inQuickPanelMode) {
            // Keyboard up: the panel takes the keyboard's place at full height with no animation,
            // and hideKeyboard(false) drops the keyboard while leaving the edit text focusable.
            setPanelStateAnimated(false, 0L, targetPanel, panelHeight);
        }
        // 其他面板已可见时切换
        else if (hasOtherVisiblePanel(targetPanel)) {
            // keepSoftInput is true for the emoticon panel, which makes the edit text unfocusable,
            // and false for the more grid and the expression panel, which leave it focusable.
            setEditFocusable(!keepSoftInput);     // 切换焦点状态
            // Swapping panels keeps bottomLayout open: the old panel is hidden, the container
            // jumps to the new height, and the new panel plays the enter animation instead of the
            // height animation.
            hideVisiblePanels(true);              // 隐藏当前面板
            // 设置新面板尺寸
            ViewGroup.LayoutParams params = bottomLayout.getLayoutParams();
            params.height = panelHeight;
            bottomLayout.setLayoutParams(params);
            setViewVisibility(targetPanel, VISIBLE);
            // 加载进入动画
            targetPanel.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.chatinput_bottom_enter));
        }
        // 语音按钮激活状态处理
        else if (isViewVisible(voiceButton)) {
            // Leaving voice mode: the voice icon is deselected, the record button hidden and the
            // input container shown again before the panel opens.
            setViewSelected(voiceIcon, false);
            setViewVisibility(voiceButton, GONE);
            setQuickReplyContainerVisible(true);
            setEditFocusable(!keepSoftInput);
            setPanelStateAnimated(true, animDuration, targetPanel, panelHeight);
        }
        // 当前面板已可见时收起
        else if (isViewVisible(targetPanel)) {
            // Tapping the open panel's own button closes it and returns early, so no
            // onPanelSwitched is sent for a close.
            switchPanel(true, animDuration, targetPanel);
            return;
        }
        // 常规面板显示流程
        else {
            setEditFocusable(!keepSoftInput);
            setPanelStateAnimated(true, animDuration, targetPanel, panelHeight);
        }
        // 通知面板切换回调
        if (inputCallback != null) {
            // Sent after every open or swap, including the keyboard branch.
            inputCallback.onPanelSwitched(targetPanel);
        }
    }

    /**
     * 判断触摸点是否在目标视图内部
     * @param targetView 目标视图对象（需已完成布局）
     * @param absoluteX 绝对X坐标（通常来自MotionEvent.getRawX()）
     * @param absoluteY 绝对Y坐标（通常来自MotionEvent.getRawY()）
     * @return 触摸点在视图边界内返回true，否则返回false
     */
    public final boolean isTouchInside(View targetView, int absoluteX, int absoluteY) {
        // Bounds are inclusive and use the measured size. A view at screen (0, 1500) measuring
        // 1080 by 200 accepts y from 1500 to 1700 and x from 0 to 1080, and a null view contains
        // no touch.
        if (targetView == null) {
            return false;
        }

        // 获取视图在屏幕坐标系的位置
        int[] screenLocation = new int[2];  // 存储[x,y]坐标的数组
        targetView.getLocationOnScreen(screenLocation);

        // 计算视图的边界坐标
        final int leftBound = screenLocation[0];
        final int topBound = screenLocation[1];
        final int rightBound = leftBound + targetView.getMeasuredWidth();
        final int bottomBound = topBound + targetView.getMeasuredHeight();

        return absoluteY >= topBound  // 上边界检测
                && absoluteY <= bottomBound  // 下边界检测
                && absoluteX >= leftBound    // 左边界检测
                && absoluteX <= rightBound;  // 右边界检测
    }

    /**
     * 检测面板可见状态
     * @param excludeView 需要排除检测的视图对象（可为null）
     * @return 存在其他已显示的面板时返回true，否则返回false
     */
    public final boolean hasOtherVisiblePanel(View excludeView) {
        // 遍历所有注册的面板视图
        for (View panel : panelViews) {
            // Returns on the first visible panel other than excludeView; with excludeView null,
            // all three slots are checked.
            if (panel != excludeView && isViewVisible(panel)) {
                return true;  // 发现其他可见面板时立即返回
            }
        }
        return false;  // 遍历完成未发现可见面板
    }

    /**
     * Closes the first visible panel without animation; switchPanel's non-animated branch acts
     * only while bottomLayout is visible. delayedRunnable runs this.
     */
    public final void collapsePanels() {
        showFirstVisiblePanel(false, 0L);
    }

    /**
     * Builds the tag panel from usefulExpressionList, with each tag inflating the item layout and
     * showing its string. A tag tap sends the string at that position through sendMessage, so it
     * passes the same throttle and barrage checks as the send button. refreshUsefulExpressions
     * calls this only when canOpenUEPanelView is set.
     */
    public final void setupUsefulExpressions() {
        usefulExpressionAdapter = new TagAdapter<String>(usefulExpressionList) {
            @Override
            public View getView(FlowLayout topUsefulExpressionsLayout, final int position, final String str) {
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(ChatInput2.this.getContext())
                        .inflate(R.layout.item_useful_expressions_item, usefulExpressionsPanel, false);
                TextView tagTv = (TextView) relativeLayout.findViewById(R.id.tv_item);
                tagTv.setText(str);
                return relativeLayout;
            }

        };
        usefulExpressionsPanel.setAdapter(usefulExpressionAdapter);
        usefulExpressionsPanel.setOnTagClickListener(new UsefulExpressionsLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(final View v, final int position, FlowLayout parent) {
                sendMessage(usefulExpressionList.get(position));
                return true;
            }
        });
    }

    /**
     * 请求语音按钮位置信息
     *
     * @param callback 位置回调接口
     */
    public void requestButtonLocation(final ButtonLocationCallback callback) {
        // 布局变化后延迟获取
        postDelayed(new Runnable() {
            // Waits 200 ms, then reports the voice icon's window coordinates, or {-1, -1} when
            // there is no voice icon; a null callback is allowed.
            @Override
            public void run() {
                int[] location = {-1, -1};
                if (voiceIcon != null) {
                    voiceIcon.getLocationInWindow(location);
                }
                if (callback != null) {
                    callback.onLocationReceived(location);
                }
            }
        }, 200L);
    }

    /**
     * 收起软键盘或面板，并取消按钮选中状态
     */
    public void togglePanels() {
        // The keyboard comes first: when it is up, only the keyboard is hidden; otherwise the
        // visible panel, if any, animates closed. All three mode icons are deselected in every
        // case.
        if (inQuickPanelMode) {
            hideKeyboardDefault();
        } else if (getVisiblePanel() != null) {
            showFirstVisiblePanel(true, animDuration);
        }
        setViewSelected(voiceIcon, false);
        setViewSelected(showBottomIcon, false);
        setViewSelected(emoticonIcon, false);
    }

    /**
     * 验证是否可以发送文本
     *
     * @param text 待发送的文本内容
     * @return 是否允许发送
     */
    public final boolean shouldSendText(String text) {
        // 没有弹幕开关时直接清空输入
        if (barrageSwitch == null) {
            // Without a barrage switch every send is allowed and the input is cleared at once,
            // before onSendMessage runs; sendMessage already holds the text it will report.
            lastSendTime = System.currentTimeMillis(); // 更新时间戳
            lastSentText = ""; // 清空历史内容
            if (contentEditText != null) { // 清空输入框
                contentEditText.setText("");
            }
            return true; // 允许发送
        }

        // Barrage mode is the switch's checked state, the same one sendMessage reads.
        if (barrageSwitch.isChecked()) { // 弹幕模式验证
            // 防重复发送校验（同一内容2秒内不可重复）
            if (TextUtils.equals(text, lastSentText) // 内容相同
                    && (System.currentTimeMillis() - lastSendTime < 2000L)) {
                // Repeat guard example: "hello" sent at 10000 ms is blocked again at 11500 (1500 <
                // 2000) and allowed at 12100. A blocked send keeps the input text, and an allowed
                // barrage send does not clear the input here.
                return false; // 阻断发送
            }
            lastSendTime = System.currentTimeMillis(); // 更新时间戳
            lastSentText = text; // 记录发送内容
            return true; // 允许发送
        } else { // 普通模式处理
            // Normal mode blanks lastSentText, so a later barrage send is not compared with text
            // sent before the switch was turned on.
            lastSendTime = System.currentTimeMillis(); // 更新时间戳
            lastSentText = ""; // 清空历史内容
            if (contentEditText != null) { // 清空输入框
                contentEditText.setText("");
            }
            return true; // 允许发送
        }
    }


    /**
     * 显示顶部主题视图
     *
     * @param topic 主题数据
     */
    public void showTopicView(String topic) {
        // Shows the topic SVGA view and hands it to the host through onTopicShown; nothing happens
        // when the layout has no svga_topic.
        if (topicView != null) {
            topicView.setVisibility(VISIBLE);
            if (inputCallback != null) {
                inputCallback.onTopicShown(topicView);
            }
        }
    }

    /**
     * Acts only when a red packet is set and the other hint is showing. For an audio reply packet
     * it toggles voice mode as the voice icon does; otherwise it returns to keyboard input through
     * resetPanelState. Both the click and the long click on tv_other_hint end up here.
     */
    public final void handleRedPacketVoice() {
        if (redPacketProgress != null && haveOtherHint) {
            if (redPacketProgress.isAudioReply()) {
                if (voiceIcon.isSelected()) {
                    resetPanelState();
                } else {
                    showVoicePanel();
                }
            } else {
                resetPanelState();
            }
        }
    }

    /**
     * Ignores null, so callers can pass views the chosen layout may not contain.
     */
    public final void setViewSelected(View view, boolean isSelected) {
        if (view == null) {
            return;
        }
        view.setSelected(isSelected);
    }

    /**
     * 显示语音输入面板
     */
    public void showVoicePanel() {
        // 更新UI选中状态
        setViewSelected(voiceIcon, true);
        setViewSelected(showBottomIcon, false);

        // 显示语音按钮，隐藏输入框容器
        setViewVisibility(voiceButton, VISIBLE);
        // Voice mode is marked only by the voice icon being selected and the record button being
        // visible; the input container is hidden and the edit text made unfocusable.
        setQuickReplyContainerVisible(false);

        // 配置输入控件焦点
        setEditFocusable(true);

        // 根据输入模式处理面板显示
        if (inQuickPanelMode) {
            // With the keyboard up only the keyboard is hidden; otherwise the emoticon icon is
            // deselected and the first visible panel animates closed.
            hideKeyboardDefault();
        } else {
            setViewSelected(emoticonIcon, false);
            // 收起当前面板
            showFirstVisiblePanel(true, animDuration);
        }
    }

    /**
     * 设置更多面板数据
     */
    public void setEmoticonPanelData(List<ChatActionItem> emoticonPanelData, ChatInputMoreAdapter.OnMoreItemClickListener listener) {
        (this.emoticonAdapter = new ChatInputMoreAdapter(getContext(), emoticonPanelData)).setListener(listener);
        // Replaces the more grid's adapter. The listener given here also gets the camera, image,
        // call and gift shortcut clicks through setGvMorePanelViewOnClickListener, and
        // onShowBottomClick needs this adapter to be in place.
        morePanelGrid.setAdapter(emoticonAdapter);
    }

    /**
     * Mention ids are read before shouldSendText may clear the edit text, and the throttle runs
     * before the repeat check. isDanmu is 1 when the barrage switch is checked and 0 otherwise,
     * and empty text passes both checks but reports nothing.
     */
    public final synchronized void sendMessage(final String text) {
        // 获取@提及的用户ID
        final String mentIds = MentionHelper.holder.getHelper().getMentionIds(contentEditText);
        //快速连续点击不做任何动作
        if (isClickTooFrequent()) {
            return;
        }
        // shouldSendText clears the input, and in barrage mode records the text, only once the
        // click throttle let the send through. So a throttled send keeps the input.
        if (!shouldSendText(text)) {
            return;
        }
        if (!TextUtils.isEmpty(text) && inputCallback != null) {
            inputCallback.onSendMessage(barrageSwitch != null && barrageSwitch.isChecked() ? 1 : 0, text, mentIds);
        }
    }


    /**
     * 重置面板状态
     */
    public void resetPanelState() {
        // Returns to keyboard input from any mode. An open panel is not closed here:
        // delayedRunnable closes it 300 ms later without animation, after showKeyboard below has
        // already asked for the keyboard.
        View activePanel = getVisiblePanel();
        setViewSelected(showBottomIcon, false);
        setViewSelected(emoticonIcon, false);
        setViewSelected(voiceIcon, false);
        // 延迟隐藏当前面板
        if (activePanel != null) {
            if (delayedRunnable != null) {
                activePanel.postDelayed(delayedRunnable, 300L);
            }
            setViewSelected(emoticonIcon, false);
        } else if (isViewVisible(voiceButton)) {
            setViewSelected(voiceIcon, false);
            setViewVisibility(voiceButton, GONE);
            setQuickReplyContainerVisible(true);
        }
        // 恢复键盘输入焦点
        showKeyboard();
    }

    /**
     * A single shared instance that resetPanelState posts on the open panel; if the field is set
     * to null, resetPanelState skips the post.
     */
    public Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            collapsePanels();
        }
    };

    // 隐藏所有可见面板
    public void hideVisiblePanels(boolean immediately) {
        // Hides the panels only; bottomLayout keeps its visibility and height, which showPanel
        // relies on when it swaps panels.
        for (View panel : panelViews) {
            if (isViewVisible(panel)) {
                setViewVisibility(panel, GONE);
            }
        }
    }

    /**
     * 设置聊天上下文信息并恢复草稿
     */
    public void setChatContext(int chatId, int contextType) {
        // Restores the draft saved under "lastContent" + chatId + contextType; chatId 12 with
        // contextType 3 reads "lastContent123". With no draft the field is emptied, and setText
        // runs the text watcher, so restored text also goes through the hot-word check. Needs
        // et_content in the layout.
        this.chatId = chatId;
        this.contextType = contextType;
        String lastContent = SPManager.getInstance().getString("lastContent" + chatId + contextType);
        if (TextUtils.isEmpty(lastContent)) {
            contentEditText.setText("");
        } else {
            contentEditText.setText(lastContent);
        }
        moveCursorToEnd();
    }

    /**
     * 保存输入框草稿
     */
    public void saveDraft() {
        // Saves even empty text, which overwrites an older draft with nothing; before
        // setChatContext, chatId is -1 and nothing is saved.
        if (chatId != -1 && contentEditText.getText() != null) {
            String content = contentEditText.getText().toString();
            SPManager.getInstance().putString("lastContent" + chatId + contextType, content);
        }
    }

    public EmoticonLayout.EmoticonSelectListener emoticonListener = new EmoticonLayout.EmoticonSelectListener() {
        @Override
        public void onEmoticonSelected(Emoticon emoticon) {
            // Picked emoticons and the delete key go straight into the edit text, so they trigger
            // the text watcher just as typing does.
            contentEditText.insertEmoticon(emoticon);
        }

        @Override
        public void onDelete() {
            contentEditText.deleteText();
        }
    };

    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The hint follows the switch: checked shows the checked hint and unchecked the
            // default one, each an empty string when never set.
            setHint(isChecked ? getCheckedHintText() : getDefaultHintText());
            if (checkedFilterEnabled) {
                setFilters(isChecked ? defaultFilters : checkedFilters);
            }
        }
    };

    /**
     * 设置弹幕开关切换时是否同时切换过滤器
     *
     * @param checked 是否切换过滤器
     */
    public void setCheckedFilterEnabled(boolean checked) {
        this.checkedFilterEnabled = checked;
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // The edit text is made focusable and focused first, because the input method shows only
        // for a focused view. Without an InputMethodManager no keyboard is requested and the host
        // is not told.
        setEditFocusable(false);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        imm.showSoftInput(contentEditText, 0);
        // 触发回调
        if (inputCallback != null) {
            inputCallback.onKeyboardShown();
        }
    }

    /**
     * 隐藏键盘
     *
     * @param disableFocus 是否禁用输入框焦点
     */
    public void hideKeyboard(boolean disableFocus) {
        // Focusability changes before the keyboard call, even when no InputMethodManager is
        // available.
        setEditFocusable(disableFocus);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        imm.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
        // 触发回调
        if (inputCallback != null) {
            inputCallback.onKeyboardHidden();
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * 文本变化时的处理逻辑
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When a second consecutive newline appears, the first of the two is dropped where it
            // is, wherever in the text. Calling setText from here re-enters this watcher with the
            // trimmed text, which drops the next one.
            if (s != null && s.toString().contains("\n\n")) {
                // Example: "ab\n\ncd" becomes "ab\ncd".
                int blank = s.toString().indexOf("\n\n");
                s = TextUtils.concat(s.subSequence(0, blank), s.subSequence(blank + 1, s.length()));
                contentEditText.setText(s);
                // setText resets the selection, so the cursor is moved back to the end.
                moveCursorToEnd();
            }

            // The other hint shows only while the input is empty.
            if (haveOtherHint) {
                final View tvHintView = findViewById(R.id.tv_other_hint);
                if (tvHintView != null) {
                    if (s != null && !TextUtils.isEmpty(s.toString())) {
                        tvHintView.setVisibility(GONE);
                    } else {
                        tvHintView.setVisibility(VISIBLE);
                    }
                }
            }
            if (inputCallback != null) {
                // The host sees every change, including the shortened text after a newline is
                // dropped.
                inputCallback.onTextChanged2(s);
            }
            //检测热词表情
            matchEmoticonKeyword(s);

        }

        // 文本变化后的处理逻辑
        @Override
        public void afterTextChanged(Editable s) {
            // 控制发送按钮显示状态
            if (!TextUtils.isEmpty(s) && s.toString().trim().length() > 0) {
                // The send button shows only for text that is not blank: "  " keeps it hidden.
                setViewVisibilityById(R.id.tv_send, VISIBLE);
            } else {
                setViewVisibilityById(R.id.tv_send, GONE);
            }
            // Counts each text change in ServiceProbe; initViews resets that count when the widget
            // is built.
            ServiceProbe.getInstance().incrementPendingCount();

        }
    };

    // 设置发送按钮文字
    public void setBtnText(String text) {
        // Empty text leaves the current label.
        if (!TextUtils.isEmpty(text)) {
            setTextById(R.id.tv_send, text);
        }
    }


    /**
     * 点击事件处理逻辑
     * 处理视图点击事件，包括发送消息、切换语音模式、表情模式等
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves every clickable view, told apart by id. For send, the text is
            // trimmed only after the emptiness check, so whitespace-only input reaches sendMessage
            // as "" and nothing is sent to the host.
            if (v.getId() == R.id.tv_send) {//发送消息
                Editable content = contentEditText.getText();
                if (content == null) {
                    return;
                }
                if (!TextUtils.isEmpty(content.toString())) {
                    String message = contentEditText.getText().toString().trim();
                    sendMessage(message);
                }
            } else if (v.getId() == R.id.iv_voice) { // 点击语音切换模式
                // The voice icon toggles: selected means voice mode, so a second tap goes back to
                // the keyboard.
                if (voiceIcon.isSelected()) {
                    resetPanelState();
                } else {
                    showVoicePanel();
                }
            } else if (v.getId() == R.id.iv_emoticon) { // 点击表情模式
                onEmoticonClick();
            } else if (v.getId() == R.id.et_content) { // 点击输入框
                // Tapping the input returns to keyboard mode from voice or panel mode.
                resetPanelState();
            } else if (v.getId() == R.id.iv_show_bottom) {// 切换底部面板
                onShowBottomClick();
            } else if (v.getId() == R.id.atv_useful_expressions_more) { // 点击常用语更多
                onUsefulExpressionsMoreClick();
            } else if (v.getId() == R.id.tv_item) { // 点击常用语项
                // A tv_item view sends its trimmed label directly.
                String t = ((TextView) v).getText().toString().trim();
                sendMessage(t);
            } else if (v.getId() == R.id.iv_camera) { // 相机
                // The four shortcut icons pass fixed tag strings to the more grid's item listener.
                setGvMorePanelViewOnClickListener("camera");
            } else if (v.getId() == R.id.iv_image) { // 图片
                setGvMorePanelViewOnClickListener("image");
            } else if (v.getId() == R.id.iv_call) { // 通话
                setGvMorePanelViewOnClickListener("conversation");
            } else if (v.getId() == R.id.iv_gift) { // 送礼
                setGvMorePanelViewOnClickListener("gift");
            } else if (v.getId() == R.id.atv_common_words) { // 常用语
                if (inputCallback != null) {
                    inputCallback.onCommonWordsClick();
                }
            } else if (v.getId() == R.id.svga_topic) {
                if (inputCallback != null) {
                    inputCallback.onTopicClick();
                }
            } else if (v.getId() == R.id.tv_other_hint) {
                handleRedPacketVoice();
            }
        }
    };


    /**
     * 检查点击是否过于频繁
     * 防止用户快速连续点击按钮导致的重复操作
     */
    public long lastClickTime;

    /**
     * Shared by every send path. A call within clickIntervalMs (800 ms) of the last accepted call
     * is refused and does not move lastClickTime: accepted at 1000, refused at 1500, accepted at
     * 1800. clickIntervalMs is static, so changing it affects all instances.
     */
    public boolean isClickTooFrequent() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < clickIntervalMs) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Passes no exempt view, so only touches above this widget count as outside.
     */
    public boolean handleTouch(MotionEvent motionEvent) {
        return handleTouchOutside(motionEvent, null);
    }

    /**
     * 处理表情按钮点击事件
     * 切换表情面板的显示状态并更新按钮选中状态
     */
    public void onEmoticonClick() {
        // The emoticon icon's selection is the emoticon mode flag. When it is set the tap returns
        // to the keyboard; otherwise the emoticon panel opens at emoticonPanelHeight with the edit
        // text unfocusable. The voice and more icons are deselected in both cases.
        if (isViewSelected(emoticonIcon)) {
            resetPanelState();
            setViewSelected(emoticonIcon, false);
        } else {
            showPanel(emoticonPanel, emoticonPanelHeight, true);
            setViewSelected(emoticonIcon, true);
        }
        setViewSelected(voiceIcon, false);
        setViewSelected(showBottomIcon, false);
    }

    public void onSessionChanged(Activity activity, String text) {

    }

    /**
     * Never returns null, so setHint always gets a string from the switch listener.
     */
    public String getCheckedHintText() {
        return null == checkedHintText ? "" : checkedHintText;
    }

    public String getDefaultHintText() {
        return null == defaultHintText ? "" : defaultHintText;
    }

    // 标记爱心树已点击
    public void markLoveFlowerClicked() {
        // The clicked flag goes into SPManager, where isLoveFlowerClicked reads it, so
        // setSupportLoveTree stops showing the red dot.
        SPManager.getInstance().putBoolean("love_flower_click", true);
        setViewVisibilityById(R.id.view_more_point, View.INVISIBLE);
        if (emoticonAdapter != null)
            emoticonAdapter.notifyDataSetChanged();
    }

    // 检查是否已点击过爱心树
    public boolean isLoveFlowerClicked() {
        return SPManager.getInstance().getBoolean("love_flower_click", false);
    }

    /**
     * 隐藏快捷回复列表
     */
    public void hideQuickReplies() {
        if (quickReplyRecycler != null) {
            quickReplyRecycler.setVisibility(GONE);
        }
    }

    // 控件可见性判断
    public final boolean isViewVisible(View view) {
        return (view != null && view.getVisibility() == VISIBLE);
    }

    /**
     * 添加高度更新动画监听器
     *
     * @param animator 需要监听的ValueAnimator实例
     * @param view     随动画数值改变高度的视图
     */
    public void addHeightUpdate(ValueAnimator animator, final View view) {
        // Each frame writes the animator's Integer value into the view's layout height, so the
        // animator must be built with ofInt and the view must already have layout params.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取动画当前数值
                int currentValue = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // 动态设置视图高度
                layoutParams.height = currentValue;
                // 提交布局参数更新
                view.setLayoutParams(layoutParams);
            }
        });
    }

    // 设置文本视图内容
    public final void setTextById(int viewId, String content) {
        // Ignores empty content and ids that are missing or do not belong to a TextView.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (findViewById(viewId) instanceof TextView) {
            TextView target = (TextView) findViewById(viewId);
            if (target == null) return;
            target.setText(content);
        }
    }

    // 处理底部面板切换显示
    public final void onShowBottomClick() {
        // The more icon's selection flips before showPanel decides, so the second tap that closes
        // the grid also leaves the icon deselected.
        setViewSelected(showBottomIcon, !showBottomIcon.isSelected());
        setViewSelected(emoticonIcon, false);
        setViewSelected(voiceIcon, false);
        // 更多面板条目超过4个时使用较高的面板
        int itemCount = morePanelGrid.getAdapter().getCount();
        // 5 grid items open at bottomPanelHeight (160 dp); 4 or fewer open at smallPanelHeight
        // (100 dp). The grid's adapter must already have been set by setEmoticonPanelData.
        showPanel(morePanelGrid, itemCount > 4 ? bottomPanelHeight : smallPanelHeight, false);
    }

    // 将快捷按钮的点击转发给更多面板的点击监听
    private void setGvMorePanelViewOnClickListener(final String tag) {
        // Without an adapter or a listener the click is only logged.
        ChatInputMoreAdapter adapter = emoticonAdapter;
        if (adapter == null) {
            MLog.r("devlog", "键盘菜单适配器没有初始化！");
            return;
        }
        ChatInputMoreAdapter.OnMoreItemClickListener listener = adapter.getListener();
        if (listener == null) {
            MLog.r("devlog", "type ==" + tag + "; position == -1 -->获取键盘菜单点击事件异常");
            return;
        }
        listener.onItemSelected(tag);
    }

    // 常用语更多按钮处理
    public final void onUsefulExpressionsMoreClick() {
        setViewSelected(emoticonIcon, false);
        setViewSelected(voiceIcon, false);
        setViewSelected(showBottomIcon, false);
        // The expression panel opens at 150 dp with the edit text left focusable.
        showPanel(usefulExpressionsPanel, DisplayHelper.dp2px(150), false);
    }

    public boolean getCanOpenUEPanelView() {
        return canOpenUEPanelView;
    }

    public SVGAImageView getSvgaTopic() {
        return topicView;
    }

    public int getKeyword_max_length() {
        return keywordMaxLength;
    }

    public void setKeyword_max_length(int keywordMaxLength) {
        this.keywordMaxLength = keywordMaxLength;
    }

    public boolean getHaveSwitchButton() {
        return haveSwitchButton;
    }

    /**
     * The voice button's place in the window, handed over once the button is laid out.
     */
    public void getVoiceButtonLocation(final ButtonLocationCallback callback) {
        // Without a voice icon it answers at once with {-1, -1}. Otherwise it posts to the icon,
        // so the coordinates are read after pending layout; the callback must not be null.
        if (voiceIcon == null) {
            callback.onLocationReceived(getVoiceButtonLocation());
            return;
        }
        voiceIcon.post(new Runnable() {
            @Override
            public void run() {
                callback.onLocationReceived(getVoiceButtonLocation());
            }
        });
    }

    public int[] getVoiceButtonLocation() {
        // {-1, -1} marks a missing voice icon; otherwise getLocationInWindow overwrites both
        // values.
        int[] locations = {-1, -1};
        if (voiceIcon != null) {
            voiceIcon.getLocationInWindow(locations);
        }
        return locations;
    }

    public void setCanOpenUEPanelView(boolean canOpen) {
        this.canOpenUEPanelView = canOpen;
    }

    public void setEmoticonKeywords(List<String> emoticonContains) {
        emoticonKeywords = emoticonContains;
    }

    public void setSwitchChecked(boolean isChecked) {
        if (barrageSwitch != null) {
            barrageSwitch.setChecked(isChecked);
        }
    }

    public void setHaveSwitchButton(boolean haveSwitchButton) {
        this.haveSwitchButton = haveSwitchButton;
        // The flag is stored even when the layout has no switch.
        if (barrageSwitch == null) {
            return;
        }
        setViewVisibility(barrageSwitch, haveSwitchButton ? VISIBLE : GONE);
    }

    public EmoticonEditText getEtContent() {
        return contentEditText;
    }

    /**
     * 更新快捷回复视图的可见性
     */
    public void updateQuickReplyVisibility() {
        // Quick replies are shown only when there are items and showReplyListEnabled is set, and
        // they are not hidden here; the image carousel is hidden whenever it is visible. Message
        // 1, a picked image and a missed keyword all come through here.
        if (quickReplyRecycler != null) {
            if (quickReplyAdapter != null && quickReplyAdapter.getItemCount() > 0 && showReplyListEnabled) {
                quickReplyRecycler.setVisibility(VISIBLE);
            }
        }
        if (imageRecycler != null && imageRecycler.getVisibility() == VISIBLE) {
            setViewVisibility(imageRecycler, GONE);
        }
    }

    public void moveCursorToEnd() {
        // Needs et_content in the layout; empty text leaves the cursor where it is.
        if (contentEditText.getText() != null && contentEditText.getText().length() > 0) {
            contentEditText.setSelection(contentEditText.getText().length());
        }
    }

    // 控件可见性操作
    public final void setViewVisibility(View v, int visibility) {
        if (v == null) {
            return;
        }
        v.setVisibility(visibility);
    }

    /**
     * 语音模式下切回文字输入
     */
    public void stopVoiceIfSelected() {
        // Leaves voice mode through resetPanelState, which also asks for the keyboard; the voice
        // icon must exist.
        if (voiceIcon.isSelected()) {
            resetPanelState();
        }
    }


    public final void setSoftInputMode(int softInputMode) {
        // The widget's context must be an Activity for this cast. A finishing activity is left
        // alone, and attributes are written only when the mode actually changes.
        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // 设置软键盘模式
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        if (params.softInputMode != softInputMode) {
            params.softInputMode = softInputMode;
            activity.getWindow().setAttributes(params);
        }
    }

    // 处理面板动态显示
    public final void setPanelStateAnimated(boolean isOpen, long duration, View targetView, int measuredHeight) {
        // ADJUST_NOTHING keeps the window from resizing while a panel holds the bottom area;
        // switchPanel restores ADJUST_RESIZE when the panel closes.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (isOpen) {
            animatePanelOpen(targetView, measuredHeight, duration);
        } else {
            // The path used with the keyboard up: the container gets its full height and is shown,
            // then the keyboard is hidden with the edit text left focusable.
            ViewGroup.LayoutParams params = bottomLayout.getLayoutParams();
            params.height = measuredHeight;
            bottomLayout.setLayoutParams(params);

            setViewVisibility(bottomLayout, VISIBLE);
            setViewVisibility(targetView, VISIBLE);
            hideKeyboard(false);
        }
    }

    /**
     * 构建面板视图集合
     */
    public final void collectPanelViews() {
        // Slot order decides which panel getVisiblePanel and showFirstVisiblePanel pick when more
        // than one is visible.
        panelViews = new View[3];
        if (emoticonPanel != null) panelViews[0] = emoticonPanel;
        if (morePanelGrid != null) panelViews[1] = morePanelGrid;
        if (usefulExpressionsPanel != null) panelViews[2] = usefulExpressionsPanel;
    }

    /**
     * 附加到窗口时通知回调接口输入组件已就绪
     */
    @Override
    public void onAttachedToWindow() {
        // One of several places where onInputReady fires, along with setCallback, bindListeners
        // and the edit text's layout callback, so a host can receive it more than once.
        super.onAttachedToWindow();
        if (inputCallback != null) {
            inputCallback.onInputReady();
        }
    }

    /**
     * Replaces every filter, including the 50-character default, with one length limit.
     */
    public void setMaxEms(int maxLength) {
        if (contentEditText != null) {
            contentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    // 收起第一个可见的面板
    public final void showFirstVisiblePanel(boolean applyAnimation, long animationSpeed) {
        // Passes only the first visible panel in slot order to switchPanel; any other visible
        // panel stays as it is.
        for (View panel : panelViews) {
            if (isViewVisible(panel)) {
                switchPanel(applyAnimation, animationSpeed, panel);
                break;
            }
        }
    }

    // 处理触摸事件
    public boolean handleTouchOutside(MotionEvent event, View outsideView) {
        // Only ACTION_DOWN is considered, and a true result tells the caller the touch was
        // consumed.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        boolean isInTargetView = isTouchInside(targetView, (int) event.getRawX(), (int) event.getRawY());

        // A touch counts as outside when it lands above this widget and outside outsideView. An
        // open panel takes priority over the keyboard: the panel is closed and the edit text made
        // unfocusable, with that work handed to ThreadManager's executor.
        if (isPanelOpen() && isOutsideTouch(event, outsideView)) {
            if (getVisiblePanel() != null) {
                ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        setViewSelected(emoticonIcon, false);
                        setViewSelected(showBottomIcon, false);
                        showFirstVisiblePanel(true, animDuration);
                        setEditFocusable(true);
                    }
                });
                return true;
            }
            // Keyboard up: a touch inside targetView, such as the image carousel, keeps the
            // keyboard, but the touch is consumed either way.
            if (inQuickPanelMode && panelState == stateKeyboardPanel) {
                if (!isInTargetView) {
                    ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            hideKeyboardDefault();
                        }
                    });
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 检测触摸是否在给定控件外且位于输入框上方
     *
     * @return 触摸点不在控件内且在输入框上方时返回true，否则返回false
     */
    public final boolean isOutsideTouch(MotionEvent event, View outsideView) {
        // 计算控件在屏幕中的全局边界
        Rect rect = new Rect();
        // A null outsideView leaves rect empty, so only the above-the-widget test applies.
        if (outsideView != null) {
            outsideView.getGlobalVisibleRect(rect);
        }
        boolean result = false;

        if (event != null) {
            int[] location = {0, 0};
            getLocationOnScreen(location);
            if (null == getContext()) return false;
            if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return false;
            }
            // Example: with the widget's top at screen y 1600, a touch at raw y 1200 is outside
            // and one at 1650 is not.
            if (event.getRawY() < location[1]) {
                result = true;
            }
        }

        return result;
    }

    /**
     * 初始化快捷回复组件
     */
    public void initQuickReplies() {
        // Without a quick reply list in the layout, quickReplyAdapter stays null, and setReplyList
        // and updateQuickReplyVisibility then leave replies alone.
        if (quickReplyRecycler == null) {
            return;
        }
        // 初始化适配器
        quickReplyAdapter = new ChatQuickReplyAdapter(getContext());
        // 设置RecyclerView配置
        quickReplyRecycler.setLayoutManager(
                new WLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 设置交互监听
        quickReplyAdapter.setListener(quickReplyListener);
        // 绑定适配器
        quickReplyRecycler.setAdapter(quickReplyAdapter);
    }

    public final void setEditFocusable(boolean isEnable) {
        // 参数为true时禁止输入框获取焦点
        contentEditText.setFocusable(!isEnable);
        contentEditText.setFocusableInTouchMode(!isEnable);

        // Making it focusable again also requests focus, which showKeyboard needs before
        // showSoftInput.
        if (!isEnable) {
            contentEditText.requestFocus();
        }

    }

    /**
     * Registered on rootView in bindListeners and removed in release; it reacts to nothing.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }

    // 获取当前可见的面板
    public final View getVisiblePanel() {
        // Returns the first visible panel in slot order, or null; isPanelOpen, togglePanels and
        // resetPanelState use it as their panel-open test.
        for (View panel : panelViews) {
            if (isViewVisible(panel)) {
                return panel;
            }
        }
        return null;
    }

    // 选中状态检测
    public final boolean isViewSelected(View view) {
        return view != null && view.isSelected();
    }

    // 面板动画执行
    public final void animatePanelOpen(final View panel, int targetHeight, long animDuration) {
        // Grows bottomLayout from 0 to targetHeight, for example to emoticonPanelHeight over
        // animDuration 100 ms. The container and panel become visible when the animation starts,
        // and the animator writes only the container's height.
        ValueAnimator heightAnim = ValueAnimator.ofInt(0, targetHeight);
        addHeightUpdate(heightAnim, bottomLayout);
        heightAnim.setDuration(animDuration);
        heightAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setViewVisibility(bottomLayout, VISIBLE);
                setViewVisibility(panel, VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        heightAnim.start();
    }

    public void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatInput2);
        // -1 when the attribute is absent; 0 to 7 each pick a layout, and any other value, -1
        // included, falls back to the default layout.
        initialViewStyle = typedArray.getInt(R.styleable.ChatInput2_initialViewStyle, -1);
        int layoutId;
        switch (initialViewStyle) {
            case 0:
                layoutId = R.layout.layout_chat_input_default;
                break;
            case 1:
                layoutId = R.layout.layout_chat_input_live;
                break;
            case 2:
                layoutId = R.layout.layout_chat_input_dynamic;
                break;
            case 3:
                layoutId = R.layout.layout_chat_input_group;
                break;
            case 4:
                layoutId = R.layout.layout_chat_input_service;
                break;
            case 5:
                layoutId = R.layout.layout_chat_input_voice_room;
                break;
            case 6:
                layoutId = R.layout.layout_chat_input_default_auth;
                break;
            case 7:
                layoutId = R.layout.layout_chat_input_group_auth;
                break;
            default:
                layoutId = R.layout.layout_chat_input_default;
                break;
        }
        // Inflates straight into this view, so rootView is this widget and the findViewById calls
        // below search the new children.
        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        // 初始化UI组件
        contentEditText = (EmoticonEditText) findViewById(R.id.et_content);
        contentContainer = (ViewGroup) findViewById(R.id.all_et_content_container);
        voiceIcon = (ImageView) findViewById(R.id.iv_voice);
        voiceButton = (RecordButton) findViewById(R.id.btn_voice);
        emoticonPanel = (EmoticonLayout) findViewById(R.id.el_emoticon_panel);
        emoticonIcon = (ImageView) findViewById(R.id.iv_emoticon);
        showBottomIcon = (ImageView) findViewById(R.id.iv_show_bottom);
        morePanelGrid = (GridView) findViewById(R.id.gv_more_panel);
        barrageSwitch = (SwitchButton) findViewById(R.id.sb_barrage_switch);
        keyboardLayout = (KeyboardLayout) findViewById(R.id.keyboard_layout);
        usefulExpressionsMoreView = (AnsenTextView) findViewById(R.id.atv_useful_expressions_more);
        usefulExpressionsRecycler = (RecyclerView) findViewById(R.id.rv_useful_expressions);
        usefulExpressionsContainer = (RelativeLayout) findViewById(R.id.rl_useful_expressions_container);
        usefulExpressionsPanel = (UsefulExpressionsLayout) findViewById(R.id.uel_useful_expressions_panel);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        topicView = (SVGAImageView) findViewById(R.id.svga_topic);
        quickReplyRecycler = (RecyclerView) findViewById(R.id.quick_replies_recyclerview);

        // Quick replies and panelViews must exist before bindListeners runs, and panelViews must
        // be set before any panel method runs.
        initQuickReplies();

        collectPanelViews();

        bindListeners();

        typedArray.recycle();

        ServiceProbe.getInstance().resetPendingCount();
    }

    // 收起面板
    public final void switchPanel(boolean animate, long duration, final View panel) {
        // ADJUST_RESIZE comes back so the keyboard resizes the window again once no panel holds
        // the bottom area.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (animate) {
            // Shrinks bottomLayout from the panel's current height to 0; at the end the panel is
            // hidden, while bottomLayout stays visible at height 0.
            ValueAnimator animator = ValueAnimator.ofInt(panel.getHeight(), 0);
            addHeightUpdate(animator, bottomLayout);
            animator.setDuration(duration);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setViewVisibility(panel, GONE);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 200 ms after closing, onUsefulPanelHidden fires only in
                            // statePanelMore, that is, while the keyboard is not up.
                            if (inputCallback != null && panelState == statePanelMore) {
                                inputCallback.onUsefulPanelHidden();
                            }
                        }
                    }, 200L);

                }
            });
            animator.start();
        } else if (bottomLayout.getVisibility() == VISIBLE) {
            setViewVisibility(bottomLayout, GONE);
            setViewVisibility(panel, GONE);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (inputCallback != null && panelState == statePanelMore) {
                        inputCallback.onUsefulPanelHidden();
                    }
                }
            }, 200L);
        }
    }

    // 事件监听器绑定
    public void bindListeners() {
        // rootView is this widget, so the layout change listener watches the whole input bar.
        rootView.addOnLayoutChangeListener(this);
        setAccessibilityDelegate(voiceButton);
        setViewClickListener(showBottomIcon, clickListener);
        setViewClickListenerById(R.id.tv_send, clickListener);
        setViewClickListener(emoticonIcon, clickListener);
        setViewClickListener(usefulExpressionsMoreView, clickListener);
        setViewClickListener(voiceIcon, clickListener);
        setViewClickListener(contentEditText, clickListener);
        setViewClickListenerById(R.id.svga_topic, clickListener);
        if (emoticonPanel != null) {
            emoticonPanel.setCallback(emoticonListener);
        }
        if (contentEditText != null) {
            setAccessibilityDelegate(contentEditText);
            contentEditText.addTextChangedListener(textWatcher);
            contentEditText.setOnEditorActionListener(editorActionListener);
            contentEditText.setOnLayoutComplete(layoutCompleteListener);
            // The other hint hides on focus and comes back on focus loss only if the input is
            // empty.
            contentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (haveOtherHint) {
                        final View tvHintView = findViewById(R.id.tv_other_hint);
                        if (tvHintView != null) {
                            if (hasFocus) {
                                tvHintView.setVisibility(GONE);
                            } else if (TextUtils.isEmpty(contentEditText.getText())) {
                                tvHintView.setVisibility(VISIBLE);
                            } else {
                                tvHintView.setVisibility(GONE);
                            }
                        }
                    }
                }
            });
        }
        if (barrageSwitch != null) {
            barrageSwitch.setOnCheckedChangeListener(checkedChangeListener);
        }
        // 键盘弹出/收起回调
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardListener() {
            // panelState follows the keyboard. In state 2, when the keyboard hides,
            // onUsefulPanelHidden is reported if no panel took its place, then the state drops to
            // 1 and quick replies refresh. In state 1, when the keyboard shows, the state moves to
            // 2; any other combination only updates inQuickPanelMode.
            @Override
            public void onKeyboardStateChanged(boolean isShowing, int keyboardHeight) {
                inQuickPanelMode = isShowing;
                if (panelState == stateKeyboardPanel && !isShowing) {
                    if (inputCallback != null && getVisiblePanel() == null) {
                        inputCallback.onUsefulPanelHidden();
                    }
                    panelState = statePanelMore;
                    updateQuickReplyVisibility();
                } else if (panelState == statePanelMore && isShowing) {
                    panelState = stateKeyboardPanel;
                }
            }
        });
        setViewClickListenerById(R.id.iv_camera, clickListener);
        setViewClickListenerById(R.id.iv_image, clickListener);
        setViewClickListenerById(R.id.iv_call, clickListener);
        setViewClickListenerById(R.id.iv_gift, clickListener);
        setViewClickListenerById(R.id.atv_common_words, clickListener);
        // inputCallback is still null when the constructor reaches this point.
        if (inputCallback != null) {
            inputCallback.onInputReady();
        }
        // Both the long click and the click on the other hint go to handleRedPacketVoice.
        setViewLongClickListener(R.id.tv_other_hint, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                handleRedPacketVoice();
                return true;
            }
        });
        setViewClickListenerById(R.id.tv_other_hint, clickListener);
    }

    // 软键盘发送键
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only editor action id 4 sends; returning false leaves the event unconsumed.
            if (actionId == 4 && contentEditText.getText() != null) {
                String text = contentEditText.getText().toString().trim();
                sendMessage(text);
            }
            return false;
        }
    };

    public EmoticonEditText.LayoutCompleteListener layoutCompleteListener = new EmoticonEditText.LayoutCompleteListener() {
        @Override
        public void onLayoutReady(Layout layout) {
            // Fires each time the edit text reports a finished layout.
            if (inputCallback != null) {
                inputCallback.onInputReady();
            }
        }
    };

    // 设置输入内容
    public void setContent(String content) {
        if (contentEditText == null) {
            return;
        }
        // setText runs the text watcher, so the send button, the other hint and the hot-word check
        // all follow the new content.
        contentEditText.setText(content);
    }

    // 常用语列表设置
    public void setHaveUsefulExpressions(List<String> list) {
        // refreshUsefulExpressions reads canOpenUEPanelView right away, so set that flag first.
        usefulExpressionList = list;
        refreshUsefulExpressions();
    }

    // 设置底部显示状态
    public void setShowBottom(boolean showBottom) {
        showBottomEnabled = showBottom;
        if (!showBottom) {
            setViewVisibility(showBottomIcon, GONE);
        } else {
            setViewVisibility(showBottomIcon, VISIBLE);
        }
    }

    public void setShowVoiceBtn(boolean showVoiceBtn) {
        showVoiceEnabled = showVoiceBtn;
        if (!showVoiceBtn) {
            setViewVisibility(voiceIcon, GONE);
        } else {
            setViewVisibility(voiceIcon, VISIBLE);
        }
    }

    /**
     * 设置爱心树是否启用（控制更多面板的红点显示）
     *
     * @param enable true-显示红点，false-隐藏红点
     */
    public void setSupportLoveTree(boolean enable) {
        // The red dot appears only when initialViewStyle is -1 (attribute absent) and the love
        // flower was never clicked; style 0 uses the same layout but never shows the dot.
        if (enable) {
            // 控制红点显示+刷新面板
            if (initialViewStyle == -1 && !isLoveFlowerClicked()) { // 未点击过爱心树
                setViewVisibilityById(R.id.view_more_point, VISIBLE);
            }
            if (emoticonAdapter != null) emoticonAdapter.notifyDataSetChanged();
        } else {
            // 不支持爱心树时隐藏红点
            setViewVisibilityById(R.id.view_more_point, View.INVISIBLE);
        }
    }

    // 设置提示文字
    public void setHint(String hint) {
        // A null hint leaves the current one.
        if (this.contentEditText != null && hint != null) {
            this.contentEditText.setHint(hint);
        }
    }

    public void setHaveOtherHint(boolean haveOtherHint) {
        // The flag and the tv_other_hint view's visibility always change together here.
        this.haveOtherHint = haveOtherHint;
        setViewVisibilityById(R.id.tv_other_hint, haveOtherHint ? VISIBLE : GONE);
    }

    public void setCallback(InputCallback callback) {
        // When the edit text exists, a new callback is told onInputReady at once; passing null
        // removes the host.
        this.inputCallback = callback;

        if (contentEditText != null && callback != null) {
            callback.onInputReady();
        }
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setShowReplyList(boolean showReplyList) {
        this.showReplyListEnabled = showReplyList;
    }

    public void setAudioFromType(VoiceScene type) {
        if (null != voiceButton) {
            voiceButton.setFromType(type);
        }
    }

    public void setReplyList(List<QuickReply> replyList) {
        // Shows the list whenever the list and adapter exist, even for an empty list and
        // regardless of showReplyListEnabled.
        if (quickReplyRecycler != null && quickReplyAdapter != null) {
            quickReplyRecycler.setVisibility(VISIBLE);
            quickReplyAdapter.setItems(replyList);
        }
    }

    /**
     * 设置表情图片轮播列表
     */
    public void setRvImage(RecyclerView recyclerView) {
        // The carousel is stored even when null, which turns hot-word matching off in
        // matchEmoticonKeyword.
        imageRecycler = recyclerView;
        if (recyclerView == null) {
            return;
        }
        imageAdapter = new EmoticonAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        imageAdapter.listener = imageClickListener;
        recyclerView.setAdapter(imageAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // 停止滚动后重新计时自动隐藏，滚动中取消隐藏
                if (newState == 0) {
                    if (uiHandler != null) {
                        uiHandler.removeMessages(1);
                        uiHandler.sendEmptyMessageDelayed(1, 5000L);
                    }
                } else if (uiHandler != null) {
                    uiHandler.removeMessages(1);
                }
            }
        });
        // The carousel becomes targetView, so touching it does not hide the keyboard.
        setTargetView(recyclerView);
    }

    /**
     * 设置红包进度条及倒计时
     */
    @SuppressLint("DefaultLocale")
    public void setSbRedPackage(final RedPacketProgress progress) {
        // Each call starts over: the other hint is hidden and any running countdown cancelled
        // before the new packet is applied. A null packet hides the red packet area.
        setHaveOtherHint(false);
        redPacketProgress = progress;
        if (redPacketTimer != null) {
            redPacketTimer.cancel();
            redPacketTimer = null;
        }
        if (progress == null) {
            setViewVisibilityById(R.id.rl_red_package_container, GONE);
            return;
        }
        // end_at is in seconds; remaining is clamped at 0, so a packet already past its end goes
        // straight to the finished display.
        long remaining = Math.max(0L, progress.getEnd_at() * 1000L - System.currentTimeMillis());
        if (remaining <= 0L) {
            redPacketFinished = true;
        }
        // Without the progress bar in the layout the method stops here, after redPacketFinished
        // may have been set but before any view is filled.
        SeekBar seekBar = (SeekBar) findViewById(R.id.pb_red_package);
        redPacketSeekBar = seekBar;
        if (seekBar == null) {
            return;
        }
        // 禁止拖动进度条
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            // Consuming every touch keeps the user from dragging the bar.
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        setViewVisibilityById(R.id.rl_red_package_container, VISIBLE);
        final TextView timeView = (TextView) findViewById(R.id.tv_rp_sb_time);
        final HtmlTextView tipView = (HtmlTextView) findViewById(R.id.tv_rp_sb_tip);
        if (tipView != null) {
            if (TextUtils.isEmpty(progress.getTip())) {
                tipView.setVisibility(GONE);
            } else {
                tipView.setVisibility(VISIBLE);
                tipView.setHtmlText(progress.getTip());
            }
        }
        // For a live packet, the other hint carries button_content when there is one.
        if (remaining > 0L) {
            if (TextUtils.isEmpty(progress.getButton_content())) {
                setHaveOtherHint(false);
            } else {
                setTextById(R.id.tv_other_hint, progress.getButton_content());
                setHaveOtherHint(true);
            }
            redPacketSeekBar.setThumb(ContextCompat.getDrawable(getContext(), R.mipmap.icon_red_packet_sb));
            // Progress runs from 0 to 1000 across the packet's whole span. With begin 0 s and end
            // 60 s, totalMillis is 60000, and with 15000 ms left the bar sits at (60000 - 15000) *
            // 1000 / 60000 = 750.
            final float totalMillis = (progress.getEnd_at() - progress.getBegin_at()) * 1000L;
            long timerMillis = Math.max(0L, progress.getEnd_at() * 1000L - System.currentTimeMillis());
            (redPacketTimer = new CountDownTimer(timerMillis, 100L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    float leftMillis = millisUntilFinished;
                    // 进度以1000为满
                    float progressValue = (totalMillis - leftMillis) * 1000.0F / totalMillis;
                    if (timeView != null) {
                        // Seconds are truncated: 15750 ms left reads "15s".
                        timeView.setText(String.format("%ds", Integer.valueOf((int) leftMillis / 1000)));
                        timeView.setTextColor(Color.parseColor("#B43F44"));
                    }
                    if (redPacketSeekBar != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            redPacketSeekBar.setProgress((int) progressValue, true);
                        } else {
                            redPacketSeekBar.setProgress((int) progressValue);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Finishing fills the bar, switches to the end tip and the grey thumb, hides
                    // the other hint and tells the host.
                    redPacketFinished = true;
                    if (tipView != null) {
                        if (TextUtils.isEmpty(progress.getEnd_tip())) {
                            tipView.setVisibility(GONE);
                        } else {
                            tipView.setVisibility(VISIBLE);
                            tipView.setHtmlText(progress.getEnd_tip());
                        }
                    }
                    if (timeView != null) {
                        timeView.setText(String.format("%ds", Integer.valueOf(0)));
                        timeView.setTextColor(Color.parseColor("#9E9E9E"));
                    }
                    if (redPacketSeekBar != null) {
                        redPacketSeekBar.setProgress(1000);
                        redPacketSeekBar.setThumb(ContextCompat.getDrawable(ChatInput2.this.getContext(), R.mipmap.icon_red_packet_sb_gary));
                    }
                    setHaveOtherHint(false);
                    if (inputCallback != null) {
                        inputCallback.onRedPacketFinished();
                    }
                }
            }).start();
        } else {
            // Already over on arrival: the same finished display as onFinish, but
            // onRedPacketFinished is not sent.
            redPacketFinished = true;
            if (tipView != null) {
                if (TextUtils.isEmpty(progress.getEnd_tip())) {
                    tipView.setVisibility(GONE);
                } else {
                    tipView.setVisibility(VISIBLE);
                    tipView.setHtmlText(progress.getEnd_tip());
                }
            }
            if (timeView != null) {
                timeView.setText(String.format("%ds", Integer.valueOf(0)));
                timeView.setTextColor(Color.parseColor("#9E9E9E"));
            }
            if (redPacketSeekBar != null) {
                redPacketSeekBar.setProgress(1000);
                redPacketSeekBar.setThumb(ContextCompat.getDrawable(getContext(), R.mipmap.icon_red_packet_sb_gary));
            }
            setHaveOtherHint(false);
        }
    }

    /**
     * 红包结束后隐藏红包进度
     */
    public void hideRedPacketIfFinished() {
        // Hides the red packet area only once the countdown has ended; a live packet stays
        // visible.
        if (redPacketFinished) {
            setViewVisibilityById(R.id.rl_red_package_container, GONE);
        }
    }

    public boolean isKeyboardShown() {
        return inQuickPanelMode;
    }

    // 是否有打开面板

    public boolean isPanelOpen() {
        // Open means a visible panel, or the keyboard showing while panelState is
        // stateKeyboardPanel.
        return getVisiblePanel() != null || (inQuickPanelMode && panelState == stateKeyboardPanel);
    }

    public final void setQuickReplyContainerVisible(boolean isVisible) {
        // Toggles contentContainer, the parent of the edit text; voice mode hides it and leaving
        // voice mode shows it again.
        if (contentContainer != null) {
            setViewVisibility(contentContainer, isVisible ? VISIBLE : GONE);
        }
    }

    public void setViewVisibilityById(int viewId, int visibility) {
        setViewVisibility(findViewById(viewId), visibility);
    }

    public final void refreshUsefulExpressions() {
        // Nothing is shown for a null or empty list. Otherwise a new PreviewAdapter fills a
        // horizontal list and sends its item clicks to clickListener.
        if (usefulExpressionsRecycler == null ||
                usefulExpressionList == null || usefulExpressionList.isEmpty()) {
            return;
        }

        // 初始化预览适配器
        usefulExpressionsAdapter = new PreviewAdapter(usefulExpressionList, getContext());

        // 配置水平滚动布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        usefulExpressionsRecycler.setLayoutManager(layoutManager);
        usefulExpressionsRecycler.setAdapter(usefulExpressionsAdapter);
        usefulExpressionsAdapter.setOnItemClickListener(clickListener);
        // 初始化UI状态
        setViewVisibility(usefulExpressionsContainer, View.VISIBLE);
        setViewVisibility(usefulExpressionsRecycler, View.VISIBLE);
        setViewVisibility(usefulExpressionsMoreView, !getCanOpenUEPanelView() ? View.GONE : View.VISIBLE);

        // 配置常用语面板
        if (getCanOpenUEPanelView()) {
            setupUsefulExpressions();
        }
    }

    // 聊天回调接口
    public interface InputCallback {
        void onEmoticonShown();

        void onTopicShown(SVGAImageView view);

        void onPanelHidden();

        void onTopicClick();

        void onKeyboardShown();

        void onRedPacketFinished();

        void onKeyboardHidden();

        void onPanelSwitched(View panel);

        /**
         * isDanmu is 1 for a barrage send and 0 otherwise; content is never empty here, and
         * mentionIds comes from MentionHelper.
         */
        void onSendMessage(int isDanmu, String content, String mentionIds);

        void onCommonWordsClick();

        /**
         * Receives every text change, after any newline drop.
         */
        void onTextChanged2(CharSequence s);

        /**
         * Fires 200 ms after a panel closes while the keyboard is down, or when the keyboard hides
         * with no panel open.
         */
        void onUsefulPanelHidden();

        void onImageSelected(EmoticonImage image);

        void onQuickReplySelected(QuickReply reply);

        /**
         * Can arrive several times: from setCallback, onAttachedToWindow and each finished layout
         * of the edit text.
         */
        void onInputReady();
    }

    /**
     * A host that handles only the plain text events; the panels it doesn't offer (topics, red
     * packets, quick replies, images) report to nothing.
     */
    public interface ChatInputHost extends InputCallback {
        /**
         * Eight of the fifteen callbacks get empty defaults, so a host still implements
         * onEmoticonShown, onKeyboardShown, onPanelSwitched, onSendMessage, onCommonWordsClick,
         * onTextChanged2 and onUsefulPanelHidden.
         */
        default void onTopicShown(SVGAImageView view) {
        }

        default void onPanelHidden() {
        }

        default void onTopicClick() {
        }

        default void onRedPacketFinished() {
        }

        default void onKeyboardHidden() {
        }

        default void onImageSelected(EmoticonImage image) {
        }

        default void onQuickReplySelected(QuickReply reply) {
        }

        default void onInputReady() {
        }
    }

    // 语音按钮位置回调接口
    public interface ButtonLocationCallback {
        /**
         * location holds window x and y, both -1 when there is no voice icon.
         */
        void onLocationReceived(int[] location);
    }

}
