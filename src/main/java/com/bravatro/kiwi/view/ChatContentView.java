/*
 * Renders one chat message bubble whose look depends on a grade value. The bubble layout is
 * inflated once. Each bind then resets margins, gravity, rotation and decoration visibility before
 * applying the style for the grade and for the owner or other side. From grade 4 up it shows the
 * given bubble image and loads a portrait into the noble icon. Grade 7 also shows five decoration
 * images, and owner bubbles from grade 7 up are mirrored. A typing animation runs when typingState
 * is 1.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.model.protocol.bean.Emoticon;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.views.HtmlTextView;
import com.bravatro.kiwi.R;

import app.image.ImagePresenter;

import java.util.Map;

public class ChatContentView extends ConstraintLayout {
    public ChatContentView(Context context) {
        this(context, null);
    }

    public ChatContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Same as bindHtmlBubble with typingState 0, so the typing animation is stopped.
     */
    public void bindBubble(String content, Map<String, Emoticon> emoticon, int grad, ImageView bubbleImage, String portraitPath, boolean isOwner) {
        bindHtmlBubble(content, emoticon, grad, bubbleImage, portraitPath, isOwner, 0);
    }


    /**
     * The five decoration images, keyed by view id so they can be hidden or shown together in one
     * loop.
     */
    private final SparseArray<View> bubbleViews = new SparseArray<>();
    public TypingView typingView;
    private HtmlTextView contentText;
    private ImagePresenter imageLoader;
    private ImageView topImage;
    private ImageView startImage;
    private ImageView endImage;
    private ImageView insideTopImage;
    private ImageView insideBottomImage;
    private View containerView;
    private ImageView bubbleNobleIcon;
    /**
     * The text's right margin as inflated; each bind restores it after grade 7 has changed it.
     */
    private int defaultContentRightMargin;

    private void initViews() {
        // 初始化气泡
        imageLoader = new ImagePresenter(-1);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // 加载气泡布局
        View rootView = layoutInflater.inflate(R.layout.layout_bubble_style_view, this, true);
        contentText = (HtmlTextView) rootView.findViewById(R.id.tv_content);
        // Read before any bind has run, so it holds the layout's own value.
        defaultContentRightMargin = ((LayoutParams) contentText.getLayoutParams()).rightMargin;
        typingView = (TypingView) rootView.findViewById(R.id.typing_view);
        typingView.setPaintColor(Color.parseColor("#9359A2"));
        startImage = rootView.findViewById(R.id.iv_start);
        topImage = rootView.findViewById(R.id.iv_top);
        endImage = rootView.findViewById(R.id.iv_end);
        insideBottomImage = rootView.findViewById(R.id.iv_inside_bottom);
        insideTopImage = rootView.findViewById(R.id.iv_inside_top);
        containerView = rootView.findViewById(R.id.cl_container);
        bubbleNobleIcon = rootView.findViewById(R.id.iv_bubble_noble);
        bubbleViews.put(startImage.getId(), startImage);
        bubbleViews.put(topImage.getId(), topImage);
        bubbleViews.put(endImage.getId(), endImage);
        bubbleViews.put(insideBottomImage.getId(), insideBottomImage);
        bubbleViews.put(insideTopImage.getId(), insideTopImage);
    }

    /**
     * 以html文本设置气泡内容
     */
    public void bindHtmlBubble(String htmlStr, Map<String, Emoticon> emoticon, int grad, ImageView bubbleImage, String portraitPath, boolean isOwner, int typingState) {
        // Always renders the message as HTML.
        bindBubbleContent(true, htmlStr, emoticon, grad, bubbleImage, portraitPath, isOwner, typingState);
    }

    /**
     * 根据等级设置气泡样式并显示消息内容
     */

    public void bindBubbleContent(boolean draw, String message, Map<String, Emoticon> emoticon, int grad, ImageView bubbleImage, String portraitPath, boolean isOwner, int typingState) {
        // If inflation did not produce the views, the bind logs and does nothing.
        if (contentText == null || containerView == null) {
            MLog.i("chat", "view is null");
            return;
        }
        contentText.setEmoticonMap(emoticon);
        ConstraintLayout.LayoutParams contentLayoutParams = (LayoutParams) contentText.getLayoutParams();
        ConstraintLayout.LayoutParams typingLayoutParams = (LayoutParams) typingView.getLayoutParams();
        // For example, grade 4 indents the text 9 dp from the left, while grade 3 uses 0 dp and
        // hides the bubble image.
        if (grad >= 4) {
            imageLoader.displayImageAsync(portraitPath, bubbleNobleIcon);
            contentLayoutParams.leftMargin = DisplayHelper.dp2px(9);
            bubbleImage.setVisibility(View.VISIBLE);
        } else {
            bubbleImage.setVisibility(View.GONE);
            contentLayoutParams.leftMargin = DisplayHelper.dp2px(0);
        }
        containerView.setRotationY(0);
        contentText.setRotationY(0);
        // Views are reused, so rotation and right margin are reset here because an earlier owner
        // or grade 7 bind may have changed them.
        contentLayoutParams.rightMargin = defaultContentRightMargin;
        //重置边距/edit文本框边距
        if (grad >= 7)
            contentText.setLayoutParams(contentLayoutParams);
        // message must not be null here, because its length is read before the empty check below.
        // Messages under 3 characters, such as "ok", are centred, and longer ones start at the top
        // left.
        if (message.length() < 3)
            contentText.setGravity(Gravity.CENTER);
        else
            contentText.setGravity(Gravity.TOP | Gravity.START);
        // All decorations are hidden first, and only grade 7 turns them back on.
        int bSize = bubbleViews.size();
        for (int i = 0; i < bSize; i++) {
            View view = bubbleViews.valueAt(i);
            view.setVisibility(View.GONE);
        }
        // Default typing margin and colour, which the grade branches below may override.
        typingLayoutParams.topMargin = 0;
        typingView.setPaintColor(Color.parseColor(isOwner ? "#9359a2" : "#A991C9"));
        // Grades 4, 5, 6 and 7 each get their own bubble, text colour and typing colour. Grade 8
        // and above share one style. Below 4 the plain bubble is used, with white text for the
        // owner and dark grey for others.
        if (grad == 4) {
            contentText.setBackgroundResource(isOwner ? R.mipmap.icon_msg_bubble_marquis_right : R.mipmap.icon_msg_bubble_marquis_left);
            contentText.setTextColor(0xFF00578A);
            typingView.setPaintColor(Color.parseColor("#2091d4"));
        } else if (grad == 5) {
            contentText.setBackgroundResource(isOwner ? R.mipmap.icon_msg_bubble_duke_right : R.mipmap.icon_msg_bubble_duke_left);
            contentText.setTextColor(0xFF480971);
            typingView.setPaintColor(Color.parseColor("#bd59ff"));
        } else if (grad == 6) {
            // Grades 6 and 8+ push the typing indicator 13 dp down; the others keep a top margin
            // of 0.
            typingLayoutParams.topMargin = DisplayHelper.dp2px(13);
            typingView.setLayoutParams(typingLayoutParams);
            contentText.setBackgroundResource(isOwner ? R.mipmap.icon_msg_bubble_king_right : R.mipmap.icon_msg_bubble_king_left);
            contentText.setTextColor(0xFF6D3304);
            typingView.setPaintColor(Color.parseColor("#d76e19"));
        } else if (grad == 7) {
            for (int i = 0; i < bSize; i++) {
                View view = bubbleViews.valueAt(i);
                view.setVisibility(View.VISIBLE);
            }
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) topImage.getLayoutParams();
            // The top decoration is centred for messages under 4 characters and moved to the end
            // otherwise. For example, "hi" gives a bias of 0.5 and "hello" gives 1.
            if (message.length() < 4) {
                layoutParams.horizontalBias = 0.5f;
            } else {
                layoutParams.horizontalBias = 1f;
            }
            contentLayoutParams.leftMargin = DisplayHelper.dp2px(14);
            contentLayoutParams.rightMargin = DisplayHelper.dp2px(18);
            contentText.setLayoutParams(contentLayoutParams);
            topImage.setLayoutParams(layoutParams);
            // Grade 7 uses a single bubble for both sides; the owner side comes from the mirroring
            // below.
            contentText.setBackgroundResource(R.mipmap.icon_chat_bubble_main);
            contentText.setTextColor(0xFFFFE396);
            typingView.setPaintColor(Color.parseColor("#FFE396"));
        } else if (grad >= 8) {
            typingLayoutParams.topMargin = DisplayHelper.dp2px(13);
            typingView.setLayoutParams(typingLayoutParams);
            contentText.setBackgroundResource(isOwner ? R.mipmap.icon_msg_bubble_eight_right : R.mipmap.icon_msg_bubble_eight_left);
            contentText.setTextColor(0xFFFFFFFF);
            typingView.setPaintColor(Color.parseColor("#FFD06F"));
        } else {
            contentText.setBackgroundResource(isOwner ? R.mipmap.icon_msg_bubble_right : R.mipmap.icon_msg_bubble_left);
            contentText.setTextColor(isOwner ? 0xFFFFFFFF : 0xFF333333);
        }
        // Mirroring is a 180 degree rotation around Y, which the start of every bind sets back to
        // 0.
        if (isOwner && grad >= 7) {
            containerView.setRotationY(180);
            contentText.setRotationY(180);
            bubbleNobleIcon.setRotationY(180);
        }
        // Only state 1 shows and starts the animation. Any other value stops it, but its
        // visibility is not changed here.
        if (typingState == 1) {
            typingView.setVisibility(View.VISIBLE);
            typingView.start();
        } else {
            typingView.stop();
        }
        if (!TextUtils.isEmpty(message)) {
            // draw chooses HTML rendering, which uses the emoticon map set above; otherwise the
            // message is set as plain text.
            if (draw)
                contentText.setHtmlText(message);
            else
                contentText.setText(message);
        } else {
            MLog.i("chat", "消息内容为空");
            contentText.setText("");
        }
    }


    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }
}
