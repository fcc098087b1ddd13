package com.bravatro.giftanim;

import svga.SvgaCallback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.model.CustomerCallback;
import com.app.svga.SVGAImageView;
import com.app.util.DownloadUtil;

import app.gift2.GiftMessage;

/**
 * 礼物横幅自定义View。
 * <p>
 * 对应 XML 布局 {@code layout_giftview_streamer.xml}，显示一条礼物赠送通知，
 * 包含发送者、接收者、礼物名字和数量，支持 SVGA 动画背景和进场/退出动画。
 * <p>
 * 调用 {@link #display(GiftMessage uiModel)} 后，通知会显示并播放进场动画，
 * 调用 {@link #startExitAnimation()} 后退出并隐藏。
 * </p>
 */
public class GiftStreamerView extends FrameLayout implements Animation.AnimationListener {

    /** 弹幕根视图，用于设置进出场动画的参照 View */
    public View rootView;
    /** 文字内容 TextView */
    public TextView contentText;
    /** SVGA 背景动画播放器 */
    public SVGAImageView svgaView;

    public GiftStreamerView(Context context) {
        this(context, null);
    }

    public GiftStreamerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftStreamerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示一条礼物弹幕通知。
     * <p>
     * 执行流程：
     * <ol>
     *   <li>检查 svgaUrl 是否有效</li>
     *   <li>有 svgaUrl -> 调用 {@link #downloadAndBind} 下载后再绑定</li>
     *   <li>无 svgaUrl -> 直接调用 {@link #bindGift} 和 {@link #startEnterAnimation}</li>
     * </ol>
     * </p>
     *
     * @param uiModel 礼物通知数据模型
     */
    public void display(GiftMessage uiModel) {
        if (uiModel == null) {
            return;
        }
        String svgaUrl = "";
        if (!TextUtils.isEmpty(svgaUrl)) {
            // 需要先下载资源，下载完成后再绑定和加载
            downloadAndBind(svgaUrl, uiModel);
        } else {
            // 无需下载，直接绑定并播放动画
            bindGift(uiModel);
            startEnterAnimation();
        }
    }

    /**
     * 加载弹幕背景 SVGA 动画。
     * <p>
     * 每次加载前先停止旧动画并清空图像，
     * 并设置结束回调用于状态管理。
     * 加载成功后触发进场动画。
     * </p>
     *
     * @param svgaIv SVGA 的 ImageView 引用
     * @param url    SVGA 文件 URL
     */
    public final void loadSvga(SVGAImageView svgaIv, String url) {
        if (svgaIv == null) {
            return;
        }
        // An empty url hides the player and leaves its tag unchanged.
        if (TextUtils.isEmpty(url)) {
            svgaIv.setVisibility(View.GONE);
            return;
        }
        // 释放旧动画资源
        svgaIv.stopAnimation(true);
        svgaIv.setImageDrawable(null);

        svgaIv.setCallback(new SvgaCallback() {
            @Override
            public void onFinished() {
                if (svgaIv == null){
                    return;
                }
                // 播放结束后释放资源，设置状态位
                svgaIv.stopAnimation(true);
                svgaIv.setImageDrawable(null);
                // Tag 0 marks the background player as idle again after one run.
                svgaIv.setTag(0);
            }

            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

        });
        // 标记正在播放
        svgaIv.setTag(1);
        svgaIv.loadFromNetwork(url, new CustomerCallback() {
            @Override
            public void customerCallback(int state) {
                if (state == -1) {
                    svgaIv.setTag(0);
                } else {
                    svgaIv.setVisibility(View.VISIBLE);
                    // SVGA 加载成功后触发进场动画
                    startEnterAnimation();
                }
                // Checked after both success and failure. Tag 2 always ends with the player
                // cleared and idle.
                if (svgaIv.getTag() != null && (int) svgaIv.getTag() == 2) {
                    svgaIv.stopAnimation(true);
                    svgaIv.setImageDrawable(null);
                    svgaIv.setTag(0);
                }
            }
        });
    }

    /**
     * 构建带样式的弹幕文本。
     * <p>
     * 将发送者名字和礼物信息分段着色，拼接成完整文本；
     * 前段使用 userColor，后段使用 giftColor 并加粗。
     * </p>
     *
     * @param sender    发送者名称
     * @param gift      礼物描述信息
     * @param userColor 发送者文字颜色
     * @param giftColor 礼物信息文字颜色
     * @param giftSize  sender 字体大小(dip)
     * @param desSize   gift 字体大小(dip)
     * @return 组装好的 SpannableStringBuilder
     */
    public static SpannableStringBuilder buildStyledText(String  sender , String gift, String userColor, String giftColor, int giftSize, int desSize) {
        // sender must not be null. Example: sender "Ann send Rose" (13 chars) plus gift " x 3" (4
        // chars) gives spans 0–13 and 13–17.
        int giftLenth = sender.length();
        int desLenth = gift == null ? 0 : gift.length();

        SpannableStringBuilder span = new SpannableStringBuilder(sender + gift);

        ForegroundColorSpan senderColorSpan = new ForegroundColorSpan(
                Color.parseColor(userColor));
        ForegroundColorSpan giftTxColorSpan = new ForegroundColorSpan(
                Color.parseColor(giftColor));

        span.setSpan(senderColorSpan, 0, giftLenth, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(giftTxColorSpan, giftLenth, desLenth + giftLenth, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // true makes the sizes dip values, not pixels.
        AbsoluteSizeSpan gifTSpan = new AbsoluteSizeSpan(giftSize, true);
        AbsoluteSizeSpan desSpan = new AbsoluteSizeSpan(desSize, true);

        span.setSpan(gifTSpan, 0, giftLenth, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(desSpan, giftLenth, desLenth + giftLenth, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 礼物信息加粗显示
        span.setSpan(new StyleSpan(Typeface.BOLD), giftLenth, desLenth + giftLenth, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 异步下载 SVGA 资源文件，下载完成后执行绑定和加载。
     *
     * @param svgaUrl  SVGA 文件的 URL
     * @param uiModel  礼物通知数据模型
     */
    public final void downloadAndBind(String svgaUrl, GiftMessage uiModel) {
        // The callback hands the downloaded url to a ShowStreamerTask on the ThreadManager
        // executor.
        DownloadUtil.load(svgaUrl, new ImageLoadCallback(this, uiModel));
    }

    /**
     * 将 GiftMessage 数据绑定到弹幕 View。
     * <p>
     * 绑定流程：
     * <ol>
     *   <li>复用已有的 rootView，或从布局文件创建新的</li>
     *   <li>获取 SVGA ImageView 和 TextView 引用</li>
     *   <li>拼接弹幕文字</li>
     *   <li>设置 SVGA 背景动画</li>
     *   <li>如果 rootView 未附加到父容器，添加到 GiftStreamerView 中</li>
     * </ol>
     * </p>
     *
     * @param uiModel 礼物通知数据模型
     */
    public final void bindGift(GiftMessage uiModel) {
        // 隐藏旧的根视图
        if (rootView != null) {
            // The previous banner is hidden before it is rebound.
            rootView.setVisibility(View.GONE);
        }
        // 重用已存在的布局
        rootView = findViewById(R.id.root_giftstreamer);
        // An existing child with this id is reused. Only when none exists is a new layout
        // inflated.
        if (rootView == null) {
            rootView = View.inflate(getContext(), R.layout.layout_giftview_streamer, null);
        }
        // The banner stays hidden until startEnterAnimation shows it.
        rootView.setVisibility(View.GONE);

        svgaView = (SVGAImageView) rootView.findViewById(R.id.iv_giftstreamer_svga);
        contentText = (TextView) rootView.findViewById(R.id.tv_content);

        String sender = uiModel.getNickname();
        String receiver = uiModel.getReceiverNickname();

        // 名称过长时截断显示
        if (sender != null && sender.length() > 5) {
            // Names over 5 chars keep 4 and get "...", so "abcdefg" becomes "abcd...". A 5-char
            // name is kept whole.
            sender = sender.substring(0, 4) + "...";
        }
        // A null receiver is kept as null here and shown with a fallback name below.
        if (receiver != null && receiver.length() > 5) {
            receiver = receiver.substring(0, 4) + "...";
        }

        // 房间/对话消息使用简化的文本格式
        if (TextUtils.equals(uiModel.getFromName(), "chat") || TextUtils.equals(uiModel.getFromName(), "room")) {
            // For chat and room types the receiver is left out of the text.
            contentText.setText(buildStyledText(sender + " " + getContext().getString(R.string.gift_anmim_streamer_send) + " " + uiModel.getGiftName(), " x " + uiModel.getGiftNum(), "#FFFFFF", "#FFDC60", 14, 17));
        } else {
            String desc = sender + " 送给 " + (receiver == null ? "神秘人" : receiver) + " " + uiModel.getGiftName();
            contentText.setText(buildStyledText(desc, " x " + uiModel.getGiftNum(), "#FFFFFF", "#FFDC60", 14, 17));
        }
        // 设置 SVGA 背景动画
        svgaView.loadSource("svga_gift_streamer.svga");
        // 将 rootView 添加到容器中（如果尚未附加）
        if (rootView.getParent() == null) {
            // The banner is added only once. Later binds reuse the attached view.
            addView(rootView);
        }
    }

    /**
     * 播放弹幕进场动画。
     * <p>
     * 使用 {@code R.anim.svga_gift_streamer_enter_anim} 动画资源，
     * 并将弹幕显示出来。
     * </p>
     */
    public final void startEnterAnimation() {
        android.view.animation.Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.svga_gift_streamer_enter_anim);
        if (rootView != null) {
            // The animation starts before the view becomes visible, so its first frame is the
            // enter state.
            rootView.startAnimation(anim);
            rootView.setVisibility(View.VISIBLE);
        }
        setVisibility(View.VISIBLE);
    }

    public void startExitAnimation() {
        android.view.animation.Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.svga_gift_streamer_exit_anim);
        if (rootView != null) {
            rootView.startAnimation(anim);
        }
        anim.setAnimationListener(this);
    }

    /**
     * 退出动画开始回调
     *
     * @param arg0 Animation 动画对象
     */
    @Override
    public void onAnimationStart(android.view.animation.Animation arg0) {
        // Keeps the banner visible while the exit animation runs, even if it was hidden before.
        setVisibility(View.VISIBLE);
    }



    /**
     * 退出动画结束后隐藏弹幕 View。
     *
     * @param arg0 Animation 动画对象
     */
    @Override
    public void onAnimationEnd(android.view.animation.Animation arg0) {
        setVisibility(View.INVISIBLE);
    }

    /**
     * 动画重复回调（弹幕动画不需要重复播放）。
     */
    @Override
    public void onAnimationRepeat(android.view.animation.Animation arg0) {
    }

}
