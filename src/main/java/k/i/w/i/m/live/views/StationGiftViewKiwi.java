/*
 * Plays queued gift announcements one at a time as a banner that slides across the screen from
 * right to left. Gifts are added with enqueueGift and started with showNextGift, which does
 * nothing while a banner is visible. When the animation ends, the view hides itself and starts the
 * next queued gift, so callers only need to enqueue and then call showNextGift. Each banner fills
 * in the sender details and gift text, sizes its own width from the measured text, and then
 * animates its X position. Taps on the click label report the current gift.
 */
package k.i.w.i.m.live.views;

import click.NormalClickListener;

import app.image.ImagePresenter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.view.ChatViewUtils;

import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.views.LevelView;

import java.util.LinkedList;

import k.i.w.i.m.live.R;

public class StationGiftViewKiwi extends RelativeLayout implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    public ImageView nobleFrameView;
    public ImageView backgroundView;
    public TextView clickView;
    public AnsenImageView avatarView;
    public TextView nicknameView;
    public LevelView levelView;
    public ImageView nobleIconView;
    public TextView descView;
    public SVGAImageView nameplateView;
    public View rootView;
    public Gift currentGift; //当前播放的礼物
    public boolean clickVisible = false; //是否显示点击入口
    /**
     * FIFO: enqueueGift appends at the tail and pollGift removes from the head.
     */
    public LinkedList<Gift> giftQueue = new LinkedList<>(); //待播放礼物队列
    public ImagePresenter imageLoader = null;
    public OnGiftClickListener giftClickListener = null;

    public void setCallBack(OnGiftClickListener listener){
        giftClickListener = listener;
    }

    public StationGiftViewKiwi(Context context) {
        this(context, null);
    }

    public StationGiftViewKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /** 播放下一个礼物 */
    synchronized public void showNextGift() {
        // A visible view means a banner is still running; the next gift is then started from
        // onAnimationEnd instead.
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        Gift gift = pollGift();
        // A gift without a sender is taken off the queue but not shown, and this call starts no
        // later gift.
        if(gift == null || gift.getSender() == null){
            return;
        }

        currentGift = gift;
        User sender = gift.getSender();
        imageLoader.displayImage(sender.getAvatar_url(), avatarView);
        if (!TextUtils.isEmpty(sender.getNoble_icon_url())) {
            nobleIconView.setVisibility(VISIBLE);
            imageLoader.displayImageAsync(sender.getNoble_icon_url(), nobleIconView);
        } else {
            nobleIconView.setVisibility(GONE);
        }

        levelView.setLevel(sender.getFortune_level_info());
        ChatViewUtils.setSvgaOrImage(nameplateView, sender.getNameplate_url());
        nicknameView.setText(sender.getNickname());
        descView.setText(currentGift.getContent());
        // clickVisible is read per gift, so changing it only affects banners shown afterwards.
        if (clickVisible) {
            clickView.setVisibility(VISIBLE);
        } else {
            clickView.setVisibility(INVISIBLE);
        }

        // Recommended-hot gifts get the noble frame, a yellow avatar stroke and their own
        // background, with a separate variant for noble level 8 and above; other gifts hide the
        // frame.
        if(currentGift.isRecommendHot()){
            if(sender.getNoble_level() >= 8){
                backgroundView.setImageResource(R.mipmap.bg_station_recommend_hot_eight);
            } else {
                backgroundView.setImageResource(R.mipmap.bg_station_recommend_hot);
            }
            nobleFrameView.setVisibility(VISIBLE);
            imageLoader.displayImageAsync(sender.getNoble_frame_url(), nobleFrameView);
            avatarView.setStrokeColor(0xfffff18d);
        } else {
            backgroundView.setImageResource(R.mipmap.bg_station_gift);
            nobleFrameView.setVisibility(GONE);
            avatarView.setStrokeColor(0xffcf2de6);
        }

        // Redraws the avatar so the new stroke colour appears.
        avatarView.invalidate();

        // 计算动态的宽度
        int descWidth = (int) descView.getPaint().measureText(descView.getText().toString());
        int clickWidth = (int) clickView.getPaint().measureText(clickView.getText().toString());
        MLog.i("gift_station", "descWidth:" + descWidth + " clickWidth:" + clickWidth);
        int fillWidth = DisplayHelper.dp2px(140);
        // Width is the text plus the click label plus a fixed 140 dp; e.g. 300 px of text, a 100
        // px label and 140 dp at density 3 (420 px) give 820 px.
        int limitWidth = descWidth + clickWidth + fillWidth;
        // Needs the view to already have layout params from its parent.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = limitWidth;
        setLayoutParams(lp);
        // Made visible before the animator starts, so any showNextGift call in the meantime
        // returns early.
        setVisibility(View.VISIBLE);

        // 开启动画
        int startX = DisplayHelper.getWidthPixels();
        // Ending at minus the banner width carries its right edge fully off the left side; with a
        // 1080 px screen and an 820 px banner, X runs from 1080 to -820 over 10 s.
        int endX = -limitWidth;
        ValueAnimator animator = ValueAnimator.ofInt(startX, endX);
        animator.setDuration(10000);
        animator.addListener(this);
        animator.addUpdateListener(this);
        animator.start();
    }

    public void initViews(Context context) {
        View parent = LayoutInflater.from(context).inflate(R.layout.layout_station_gift_kiwi, this, true);
        imageLoader = new ImagePresenter(-1);
        avatarView = parent.findViewById(R.id.iv_avatar);
        nicknameView = parent.findViewById(R.id.tv_nickname);
        levelView = parent.findViewById(R.id.lv_level);
        nobleIconView = parent.findViewById(R.id.iv_noble);
        descView = parent.findViewById(R.id.tv_desc);
        clickView = parent.findViewById(R.id.tv_click);
        rootView = parent.findViewById(R.id.root_view);
        nobleFrameView = parent.findViewById(R.id.iv_noble_bg);
        backgroundView = parent.findViewById(R.id.iv_bg);
        nameplateView = parent.findViewById(R.id.svga_nameplate_tag);

        clickView.setOnClickListener(clickListener);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_click) {
                if (giftClickListener != null) {
                    // Reports whichever gift was last shown by showNextGift.
                    giftClickListener.onGiftClick(currentGift);
                }
            }
        }
    };

    /**
     * Returns null on an empty queue.
     */
    synchronized public Gift pollGift() {
        if (giftQueue.size() > 0) {
            return giftQueue.remove(0);
        }

        return null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hiding must come first, since showNextGift returns at once while the view is visible.
        setVisibility(View.GONE);
        if (giftQueue.size() > 0) {
            showNextGift();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each frame moves the banner to the animator's current integer X.
        setX((int) animation.getAnimatedValue());
    }

    public interface OnGiftClickListener{
        void onGiftClick(Gift gift);
    }

    synchronized public void enqueueGift(Gift gift) {
        giftQueue.add(gift);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the nameplate animation when the view leaves the window.
        if(nameplateView != null){
            nameplateView.stopAnimation(true);
        }
    }
}
