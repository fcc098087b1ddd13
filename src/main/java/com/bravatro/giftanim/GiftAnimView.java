/*
 * Shows one gift-combo banner (sender avatar and nickname, gift image and name, a multiplier
 * counter, and an SVGA background for combo messages) as a RelativeLayout. setAnimMessage binds a
 * GiftMessage and stamps its update time. playEnterAnimation slides the banner in and, when the
 * slide ends, starts animateNumber, which pulses the counter and restarts itself from its end
 * listener until the counter passes getCount. isComboTimeout and isSameMessage read the shared
 * animMessage and its update time, so a caller can decide whether to merge an incoming message or
 * replace it. The counter's current value lives in giftNumText's tag, which is reset to 1 on bind
 * and on entry.
 */
package com.bravatro.giftanim;

import app.image.ImagePresenter;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAVideoEntity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.model.CustomerCallback;
import com.app.svga.SVGAImageView;
import com.app.widget.MagicTextView;

import app.gift2.GiftMessage;

public class GiftAnimView extends RelativeLayout {
    public RelativeLayout giftLayout;
    public TextView nicknameText,giftNameText;
    public ImagePresenter imageLoader;
    public ImageView avatarImage,giftImage;
    public MagicTextView giftNumText;
    public GiftMessage animMessage;
    public SVGAImageView svgaBg;
    public SVGAVideoEntity videoEntity;
    /**
     * Silence threshold in milliseconds for isComboTimeout; it starts at 3500, and animateNumber
     * lowers it to 1000 for any message with more than one gift, with nothing here raising it
     * again.
     */
    public int comboIntervalMillis = 3500;

    public GiftAnimView(Context context) {
        super(context);
        initViews();
    }

    public GiftAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GiftAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /** 初始化视图 */
    public final void initViews() {
        // The layout is inflated into this view as its root, so the findViewById lookups below
        // only resolve after this line.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gift_anim, this);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        giftLayout = findViewById(R.id.rl_gift);
        svgaBg = findViewById(R.id.svga_bg);
        giftNumText = findViewById(R.id.mtv_gift_num);
        nicknameText = findViewById(R.id.tv_nickname);
        giftNameText = findViewById(R.id.tv_gift_name);
        giftImage = findViewById(R.id.iv_gift);
        avatarImage = findViewById(R.id.iv_avatar);
        imageLoader = new ImagePresenter(R.mipmap.icon_default_avatar);
    }

    /** 判断当前连续礼物数量是否连续结束，中断连续则返回true */
    public boolean isComboTimeout() {
        if (animMessage == null) {
            return false;
        }
        // Example: with update time 10000 and interval 3500, the check is true from 13500 on and
        // false at 13499; a null message never counts as timed out.
        return System.currentTimeMillis() - animMessage.getUpdateTime() >= comboIntervalMillis;
    }

    /** 设置新一条连续礼物 */
    public void setAnimMessage(final GiftMessage message) {
        animMessage = message;
        if (message == null) {
            // The hide is posted, so it runs later on this view's message queue rather than inside
            // this call.
            post(new Runnable() {
                @Override
                public void run() {
                    setVisibility(INVISIBLE);
                }
            });
        } else {
            // Combo-level messages mark the banner as selected; a level of 0 or below clears that
            // state.
            giftLayout.setSelected(message.getComboLevel() > 0);
            // A null or empty name clears the text; otherwise the name is parsed as HTML, so
            // markup in it is rendered.
            if (TextUtils.isEmpty(message.getGiftName())) {
                giftNameText.setText("");
            } else {
                giftNameText.setText(Html.fromHtml(message.getGiftName()));
            }
            nicknameText.setText(message.getNickname());
            imageLoader.displayImageWithDefault(message.getGiftUrl(), giftImage, R.mipmap.icon_default_gift);
            imageLoader.displayImage(message.getUserAvatar(), avatarImage);

            // The counter restarts at 1, and the fresh timestamp keeps a newly bound message from
            // reading as timed out right away.
            giftNumText.setTag(1);
            message.setUpdateTime(System.currentTimeMillis());
        }
    }

    /** 判断是否是同一条礼物连续消息 */
    public synchronized boolean isSameMessage(GiftMessage message) {
        if (animMessage == null) {
            return false;
        } else if(message.getGiftNum()>1){
            return false;
        }else {
            // Merging needs matching nickname, gift name, gift count and sender id, and an
            // unfinished combo; the incoming message's nickname and gift name are dereferenced, so
            // a null there throws.
            return message.getNickname().equals(animMessage.getNickname())
                    && message.getGiftName().equals(animMessage.getGiftName())
                    && message.getGiftNum() == animMessage.getGiftNum()
                    && message.getSendId() == animMessage.getSendId()
                    && !animMessage.isComboAnimationOver();
        }
    }

    public void playEnterAnimation() {
        if (giftNumText!=null){
            giftNumText.setTag(1);
        }
        // The cast requires anim_gift_in to load as a TranslateAnimation; any other animation type
        // throws ClassCastException.
        TranslateAnimation inAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.anim_gift_in);
        startAnimation(inAnimation);

        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The counter appears only after the slide-in, showing "x1" from the tag set
                // above, and then the pulse chain begins.
                giftNumText.setVisibility(VISIBLE);

                giftNumText.setText("x"+giftNumText.getTag());
                animateNumber(giftNumText);
            }
        });

        // animateNumber calls this too, so the background restarts on entry and again on every
        // pulse.
        loadSvgaBackground();
    }

    public synchronized void animateNumber(final View target) {
        // Both animators run from 1.5 to 1.5, so the counter is held at 1.5 scale and the set's
        // duration works as the delay before the next pulse.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", 1.5f, 1.5f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", 1.5f, 1.5f);
        // Duration by gift count: 1 gives 180, 5 gives 5*50+200=450, 30 gives 1500, 520 gives
        // 5000, 999 gives 8000, 1314 gives 10000, 3001 gives 15000.
        long ret = 180;
        int num=animMessage!=null?animMessage.getGiftNum():1;//获取当前礼物数量

        // 按礼物数量决定动画时长
        if(num>3000) {
            ret=15000;
        }else if(num>=1314){
            ret=10000;
        }else if(num>=999){
            ret=8000;
        }else if(num>=520){
            ret=5000;
        }else {
            // These three tests reduce to num >= 30, so 30 to 519 get 50 ms per gift; for example,
            // 400 gives 20000, longer than the flat 5000 at 520.
            if(num>=188||num>=66||num>=30){
                ret=num*50;
            }else if(num>1){
                ret = num*50 + 200;
            }
        }

        final long ANIMATION_TIME = ret;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(ANIMATION_TIME);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.start();

        // The count-up ends 200 ms before the pulse; with num 2 the pulse lasts 300 ms and the
        // count-up 100 ms, and a single gift gets no count-up.
        if(num>1) {
            comboIntervalMillis= 1000;//改变动画刷新时间重置
            startCountAnimation((MagicTextView) target, num, ANIMATION_TIME - 200);
        }

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // A message cleared through setAnimMessage(null) ends the chain at the next pulse
                // end.
                if(animMessage==null){return;}

                // Each finished pulse bumps the multiplier. The pulse repeats while it stays
                // within getCount. Past that, the message is marked combo-over, which stops
                // isSameMessage from merging further gifts into it.
                target.setTag(((Integer) target.getTag()) + 1);
                // With getCount 3 and a single gift, the pulses show x1, x2 and x3, and the third
                // end raises the tag to 4 and marks the combo over; for multi-gift messages the
                // count-up has normally left the tag at count+1 first.
                if (((Integer) target.getTag()) <= animMessage.getCount()) {
                    ((MagicTextView) target).setText("x"+target.getTag());
                    // Refreshing the time on each pulse keeps isComboTimeout false while the chain
                    // is still running.
                    animMessage.setUpdateTime(System.currentTimeMillis());
                    animateNumber(target);
                } else {
                    animMessage.setComboAnimationOver(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {}
        });

        loadSvgaBackground();
    }

    public final void startCountAnimation(final MagicTextView textView, final int count, final long duration) {
        // From animateNumber the duration is always positive, because num 2 to 29 gives num*50 and
        // num 30 or more gives at least 1300.
        if(duration<=0){return;}
        // Values run from 0 to count+1, but only values up to getGiftNum are shown, so the text
        // stops at "X" plus the gift count, with a capital X unlike the pulses' "x".
        final ValueAnimator countAnimator = ValueAnimator.ofInt(0, count+1);
        countAnimator.setDuration(duration);
        countAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Any exception in an update, such as a null animMessage after the message is
                // cleared, is swallowed, and that frame is skipped.
                try {
                    int shownCount=Integer.parseInt(countAnimator.getAnimatedValue().toString());
                    //不超过礼物数量时才更新显示
                    if(shownCount<=animMessage.getGiftNum()) {
                        textView.setText("X" + shownCount);
                    }
                    animMessage.setUpdateTime(System.currentTimeMillis());
                    textView.setTag(shownCount);
                }catch (Exception e){
                }
            }
        });
        countAnimator.start();

    }

    public void loadSvgaBackground(){
        GiftMessage message = animMessage;
        if (message!=null) {
            // Only combo levels above 0 get the animated background.
            if (message.getComboLevel() > 0) {
                // Stopping on the first repeat or on finish makes the background play a single
                // pass per call.
                svgaBg.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                    }
                    @Override
                    public void onRepeat() {
                        if (svgaBg != null) {
                            svgaBg.stopAnimation(true);
                        }
                    }
                    @Override
                    public void onFinished() {
                        if (svgaBg != null) {
                            svgaBg.stopAnimation(true);
                        }
                    }
                    @Override
                    public void onStep(int i, double v) {
                    }
                });

                // The entity is cached after the first load, so later calls skip loading
                // "combox.svga" and only rebuild the drawable with the current level's bitmap.
                if (videoEntity != null) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    // The level bitmap from getStarBgRes replaces the image keyed "img_beijing"
                    // inside the SVGA.
                    dynamicEntity.setDynamicBitmap(BitmapFactory.decodeResource(getContext().getResources(), getStarBgRes()), "img_beijing");
                    SVGADrawable drawable = new SVGADrawable(videoEntity, dynamicEntity);
                    svgaBg.setImageDrawable(drawable);
                    svgaBg.startAnimation();
                }else{
                    svgaBg.loadWithCallback("combox.svga", new CustomerCallback() {
                        @Override
                        public void customerCallback(int i) {
                            // The callback's int argument is ignored; storing the entity here lets
                            // later calls take the cached branch above.
                            videoEntity = svgaBg.getVideoEntity();
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            dynamicEntity.setDynamicBitmap(BitmapFactory.decodeResource(getContext().getResources(), getStarBgRes()), "img_beijing");
                            SVGADrawable drawable = new SVGADrawable(videoEntity, dynamicEntity);
                            svgaBg.setImageDrawable(drawable);
                            svgaBg.startAnimation();
                        }
                    });
                }
            }
        }
    }

    public GiftMessage getAnimMessage(){
        return animMessage;
    }
    /**
     * Levels 2 to 5 pick their own backgrounds; level 1, any other level, and a null message all
     * fall back to the first one.
     */
    public int getStarBgRes(){
        int res= R.mipmap.bg_gift_combox_1;
        if(animMessage==null){
            return res;
        }
        switch (animMessage.getComboLevel()){
            case 1:
                break;
            case 2:
                res= R.mipmap.bg_gift_combox_2;
                break;
            case 3:
                res= R.mipmap.bg_gift_combox_3;
                break;
            case 4:
                res= R.mipmap.bg_gift_combox_4;
                break;
            case 5:
                res= R.mipmap.bg_gift_combox_5;
                break;
        }
        return res;
    }
}
