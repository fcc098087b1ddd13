/*
 * Shows one pinned chat message as a card: the sender's avatar with an optional frame, a noble
 * icon, name, age, time and HTML content, plus a top SVGA banner and a tag badge. setChatData
 * stores the chat, but the views are filled only once show() has set bound, after which each new
 * setChatData call rebinds at once. cancelTimer clears bound again, so later data is stored
 * without being drawn. A long press on the root layout builds a menu from the chat and shows a
 * popup, whose choices go to the TipMenuListener held in TopViewParams, while taps on the avatar
 * go to MessageClickListener. release stops and nulls both SVGA views, so any later bindChat hides
 * the whole view.
 */
package com.bravatro.kiwi.view;

import click.NormalClickListener;
import app.image.ImagePresenter;
import easypopup.MenuItem;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braletia.shape.AnsenTextView;
import com.app.model.CustomerCallback;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.TagInfo;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.EmoticonUtil;
import com.app.util.PopupTipList;
import com.app.util.PopupTipListHelper;
import com.app.views.FrameAvatarView;
import com.app.views.HtmlTextView;
import com.app.views.LevelView;
import com.bravatro.kiwi.R;

import java.util.ArrayList;
import java.util.List;

public class TopMessageView extends ConstraintLayout implements View.OnLongClickListener {

    public ConstraintLayout rootLayout;
    public FrameAvatarView avatarView;
    public AnsenTextView timeText;
    public AnsenTextView ageText;
    public AnsenTextView nameText;
    public HtmlTextView contentText;
    public LevelView fortuneView;
    public ImageView nobleIconView;

    /**
     * topSvga's tag holds the URL it last started loading, which lets bindChat skip reloading the
     * same banner.
     */
    public SVGAImageView topSvga;
    public SVGAImageView tagSvga;

    public Chat chat;
    public MessageClickListener callback;
    public TopViewParams topViewParams;
    public ImagePresenter imageLoader;
    public CountDownTimer countDownTimer;
    public PopupTipList tipPopup;
    public List<MenuItem> tipMenuList;

    /**
     * When false, bindChat passes no frame info, so the avatar is drawn without a frame.
     */
    public boolean showAvatarFrame;
    /**
     * Set by show() and cleared by cancelTimer(); setChatData rebinds only while this is true.
     */
    public boolean bound;
    public View backgroundView;
    /**
     * Passed to loadFromNetwork for the top banner. When the callback reports position 0, the
     * plain background is hidden and the SVGA is shown; any other position leaves both views as
     * they are.
     */
    public CustomerCallback svgaCallback = new CustomerCallback() {
        @Override
        public void customerCallback(int position) {
            if (position == 0) {
                setViewVisibility(backgroundView, View.INVISIBLE);
                setViewVisibility(topSvga, View.VISIBLE);
            }

        }
    };


    /**
     * Holds the TipMenuListener that receives popup menu choices. prepareTipMenu shows no menu at
     * all unless an instance has been set.
     */
    public static class TopViewParams {
        public TipMenuListener listener;

        public TopViewParams(String s, int i, TipMenuListener waitMatchDialogChangeModeListener) {
            listener = waitMatchDialogChangeModeListener;
        }

        public TipMenuListener getListener() {
            return listener;
        }

    }


    public TopMessageView(Context context) {
        super(context);
        initViews();
    }

    public TopMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TopMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Forwards the tapped view and the current chat, and is ignored while either the chat or the
     * callback is missing.
     */
    public NormalClickListener avatarClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (chat != null && callback != null) {
                callback.onMessageClick(v, chat);
            }
        }
    };

    /**
     * Refills the one reusable list in place. Someone else's text, image or audio message gets
     * "report", the user's own message gets "recall", and any text message also gets "copy". For
     * example, the user's own text gives recall and copy, and someone else's audio gives report
     * only. Someone else's message of any other type gives an empty list, so showTipPopup shows
     * nothing.
     */
    private void setTipMenuLists(Chat chat) {
        if (tipMenuList == null) {
            tipMenuList = new ArrayList<>();
        }
        tipMenuList.clear();
        if (!chat.isSelfSend()) {
            if (chat.isText() || chat.isImage() || chat.isAudio()) {
                tipMenuList.add(new MenuItem("report", getContext().getResources().getString(R.string.report)));
            }
        } else {
            tipMenuList.add(new MenuItem("recall", getContext().getResources().getString(R.string.recall)));
        }
        if (chat.isText()) {
            tipMenuList.add(new MenuItem("copy", getContext().getResources().getString(R.string.copy)));
        }
    }

    public final void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Clears bound first, so later setChatData calls only store their data, then cancels and drops
     * the timer if there is one.
     */
    public void cancelTimer() {
        bound = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * 长按显示操作。
     *
     * @see PopupTipList
     */
    public final void showTipPopup() {
        // The popup is placed from this view's screen position: x moves right by the content's x
        // plus pxToDp(300), and y is the content's top.
        int[] ivLocation = new int[2];
        getLocationOnScreen(ivLocation);
        // An empty or missing menu shows no popup; the popup itself is created on first use and
        // then reused.
        if (tipMenuList != null && !tipMenuList.isEmpty()) {
            if (tipPopup == null) {
                tipPopup = new PopupTipList(getContext());
            }
            tipPopup.showPopupListWindow(this, ivLocation[0] + contentText.getX() + DisplayHelper.pxToDp(300.0F),
                    ivLocation[1] + contentText.getY(), new PopupTipList.PopupListListener() {
                        @Override
                        public boolean showPopupList(View adapterView, View anchorView, int position) {
                            return true;
                        }

                        @Override
                        public List<MenuItem> getTipMenuList() {
                            return tipMenuList;
                        }

                        @Override
                        public void onPopupListClick(View contextView, int contextPosition, int position, String menuCode) {
                            // Menu clicks reach the TipMenuListener held in topViewParams and
                            // pass the current chat, so they do nothing when no params or listener
                            // are set.
                            if (topViewParams != null && topViewParams.getListener() != null) {
                                topViewParams.getListener().onTipMenuClick(menuCode, chat);
                            }
                        }

                        @Override
                        public void onPopupListDismiss() {
                            // On dismiss, this listener registers itself with PopupTipListHelper.
                            PopupTipListHelper.registerListener(this);
                        }
                    });

        }

    }


    public final void initViews() {
        // Inflating with attach set to true makes the layout's children children of this view, so
        // the findViewById lookups below search this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_top_message, this, true);
        imageLoader = new ImagePresenter();

        avatarView = view.findViewById(R.id.aiv_avatar);
        contentText = view.findViewById(R.id.htv_content);
        nameText = view.findViewById(R.id.atv_name);
        timeText = view.findViewById(R.id.atv_time);
        ageText = view.findViewById(R.id.atv_age);
        fortuneView = view.findViewById(R.id.lv_fortune);

        avatarView.setOnClickListener(avatarClickListener);
        contentText.setEmoticonMap(EmoticonUtil.getEmoticonMap(getContext()));
        nobleIconView = view.findViewById(R.id.iv_noble);
        tagSvga = view.findViewById(R.id.svga_tag);
        rootLayout = view.findViewById(R.id.cl_root);
        topSvga = view.findViewById(R.id.svga);
        backgroundView = view.findViewById(R.id.view_bg);
        // The long press is taken on the inner root layout and handled by onLongClick.
        rootLayout.setOnLongClickListener(this);
    }

    /**
     * After this runs topSvga is null, so the guard in bindChat hides the view on any later bind.
     */
    public void release() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (topSvga != null) {
            topSvga.stopAnimation(true);
            topSvga.stop();
            topSvga = null;
        }
        if (tagSvga != null) {
            tagSvga.stopAnimation(true);
            tagSvga.stop();
            tagSvga = null;
        }
    }

    /**
     * Null or empty text hides the view (GONE) and clears it; otherwise it shows the text.
     */
    public final void setTextOrHide(AnsenTextView textView, String text) {
        if (textView != null) {
            textView.setVisibility(!TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
            textView.setText(!TextUtils.isEmpty(text) ? text : "");
        }
    }

    public final void bindChat() {
        // If the chat, its sender or its content is missing, or if a needed view or the image
        // loader is missing, the whole view is hidden and nothing else is bound.
        if (chat == null || chat.getSender() == null || TextUtils.isEmpty(chat.getContent()) || imageLoader == null || ageText == null || fortuneView == null || contentText == null || topSvga == null) {
            setVisibility(GONE);
            return;
        }
        if (this.getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }

        User user = chat.getSender();
        // Frame info is passed only when showAvatarFrame is set; the default avatar is chosen from
        // the sender's sex.
        avatarView.applyFrame(user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()), showAvatarFrame ? user.getAvatar_frame_info() : null, false);

        if (TextUtils.isEmpty(user.getNoble_icon_url())) {
            nobleIconView.setVisibility(GONE);
        } else {
            nobleIconView.setVisibility(VISIBLE);
            // The SVGA URL is used when present; otherwise the static noble icon URL is used.
            imageLoader.displayImageAsync(TextUtils.isEmpty(user.getNoble_icon_svga_url()) ? user.getNoble_icon_url() : user.getNoble_icon_svga_url(), nobleIconView);
        }

        setTextOrHide(nameText, user.getNickname());
        setTextOrHide(ageText, user.getAge());

        // The displayed text comes from the content object rendered as HTML, and a missing content
        // object blanks the text.
        if (chat.getContentObject() == null) {
            contentText.setText("");
        } else {
            String content = chat.getContentObject().getContent();
            contentText.setHtmlText(content);
        }
        setTextOrHide(timeText, BaseUtil.getP2PChatTime(chat.getCreated_at(), getContext()));
        // The age badge's selected state follows the sender's isMan flag.
        ageText.setSelected(user.isMan(), true);
        // Reloads only when the URL differs from the stored tag. If the same URL is bound again,
        // nothing changes and the running banner continues. A new non-empty URL clears the old
        // drawable, stops it and loads the new one, and svgaCallback later swaps the background
        // out. An empty URL clears the tag, shows the background and hides the SVGA.
        if (topSvga.getTag() == null || !TextUtils.equals((String) topSvga.getTag(), chat.getTop_svga_url())) {
            if (!TextUtils.isEmpty(chat.getTop_svga_url())) {
                topSvga.setTag(chat.getTop_svga_url());
                topSvga.setImageDrawable(null);
                topSvga.stopAnimation(true);
                topSvga.loadFromNetwork(chat.getTop_svga_url(), svgaCallback);
            } else {
                topSvga.setTag(null);
                if (backgroundView != null) {
                    backgroundView.setVisibility(VISIBLE);
                }
                topSvga.setVisibility(View.INVISIBLE);
            }
        }

        TagInfo tagInfo = chat.getTag();
        if (tagInfo != null) {
            tagSvga.setVisibility(View.VISIBLE);
            // A tag type of "svga" is played as an animation; any other type is loaded as a plain
            // image into the same view.
            if (TextUtils.equals("svga", tagInfo.getTag_type())) {
                tagSvga.stopAnimation(true);
                tagSvga.loadUrl(tagInfo.getTag_url());
            } else {
                imageLoader.displayImageAsync(tagInfo.getTag_url(), tagSvga);
            }
        } else {
            tagSvga.setVisibility(View.GONE);
            tagSvga.stopAnimation(true);
        }
        // The cast requires the age text to sit inside a LinearLayout.
        LinearLayout.LayoutParams agePararms = (LinearLayout.LayoutParams) ageText.getLayoutParams();
        // isShown is true only while the tag view and all its ancestors are visible. In that case
        // the name is cut to one line of at most 4 ems with an ellipsis, and the age gets no left
        // margin; otherwise the age has a 5dp left margin.
        if (tagSvga.isShown()) {
            nameText.setEllipsize(TextUtils.TruncateAt.END);
            nameText.setMaxEms(4);
            nameText.setMaxLines(1);

            agePararms.leftMargin = DisplayHelper.dp2px(0);
        } else {
            agePararms.leftMargin = DisplayHelper.dp2px(5);
        }
        ageText.setLayoutParams(agePararms);

    }

    /**
     * Stores the chat and frame flag; the views change now only if show() has already run.
     */
    public void setChatData(Chat chat, boolean showFrame) {
        this.chat = chat;
        this.showAvatarFrame = showFrame;
        if (bound) {
            bindChat();
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false reports the long click as not consumed.
        prepareTipMenu(TopMessageView.this, chat);
        return false;
    }

    /**
     * Setting bound before binding makes later setChatData calls rebind.
     */
    public void show() {
        bound = true;
        bindChat();
    }


    public void setCallback(MessageClickListener listener) {
        this.callback = listener;
    }

    public void setTopViewParams(TopViewParams topViewParams) {
        this.topViewParams = topViewParams;
    }

    public interface MessageClickListener {
        void onMessageClick(View view, Chat chat);
    }

    public interface TipMenuListener {
        void onTipMenuClick(String actionCode, Chat chat);
    }

    /**
     * 长按处理逻辑
     */
    public void prepareTipMenu(View view, Chat chat) {
        // The check uses the chat field, not the parameter, and the menu is built from that field
        // too.
        if (this.chat == null || this.chat.getSender() == null) {
            return;
        }

        if (topViewParams == null) {
            return;
        }
        setTipMenuLists(this.chat);
        showTipPopup();
    }
}
