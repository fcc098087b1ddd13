/*
 * Shows a repeat-send gift button with a countdown ring. applyGift stores the gift, hands the
 * receiver id, scene id, chat type and target id to the presenter, shows the count and the gift's
 * animation or image, and starts the ring running down. Each tap on the root view sends the gift
 * again through the presenter, restarts the countdown, and plays a bounce on the count and a pulse
 * on the button. When the ring reaches zero, clearAnimation hides the view and tells the callback
 * the combo ended. The presenter reports sends back through the ItemView methods, where onGiftSent
 * updates the cached diamond balance and notifies the callback. applyGift must run before the
 * first tap, since the click handler reads gift directly.
 */
package com.app.views;

import app.image.ImagePresenter;

import app.view.contract.ItemView;
import app.view.contract.ViewHelper;
import app.view.contract.ItemViewHelper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.activity.BaseActivity;
import com.app.base.R;
import com.app.model.CustomerCallback;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Designation;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserItem;
import com.app.svga.SVGAImageView;
import com.app.widget.MagicTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.image.GiftPresenter;

import kotlin.Unit;

public class GiftComboView extends LinearLayout implements ItemView {
    /**
     * 接口
     * 使用方式：    giftcomboView.setCallback()
     * 连送礼物成功后会通知外界
     */
    public GiftComboCallback callback = null;

    public CircularProgressBar progressBar;
    public GiftPresenter presenter;
    public MagicTextView giftNumView;
    public SVGAImageView giftImage;
    /**
     * Countdown length in milliseconds, used when the gift's continued_time is zero or negative.
     */
    public long defaultDuration = 5000;     //默认倒计时
    /**
     * Value the ring is reset to before each countdown animates it down to 0.
     */
    public float initialProgress = 5;    //初始值
    public Gift gift;
    public String from;
    public ImagePresenter imageLoader;
    public String scene;
    /**
     * Kept so onDetachedFromWindow can cancel the most recent pulse.
     */
    public ObjectAnimator pulseAnimator;// 点击按钮时的缩放动画
    /**
     * Root of the inflated layout; the progress ring, count, image and rootView are all looked up
     * inside it.
     */
    public View inflatedView;

    /**
     * This constructor does not call init, so the layout is not inflated and every view field
     * stays null until init is called.
     */
    public GiftComboView(Context context) {
        super(context);
    }

    public GiftComboView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        // Inflates with the application-wide context from RuntimeData rather than the passed
        // context, and attaches the layout to this view.
        inflatedView = LayoutInflater.from(RuntimeData.getInstance().getContext()).inflate(R.layout.layout_gift_combo_view, this, true);
        // The presenter gets this view as its ItemView, so its results arrive in the overridden
        // callbacks below.
        presenter = new GiftPresenter(this);
        imageLoader = new ImagePresenter(-1);
        progressBar = (CircularProgressBar) inflatedView.findViewById(R.id.progressBar);
        giftNumView = (MagicTextView) inflatedView.findViewById(R.id.mtv_gift_num);
        giftImage = inflatedView.findViewById(R.id.iv_gift);
        rootView = inflatedView.findViewById(R.id.rootview);
        // Taps anywhere on the root view go to clickListener, which performs the repeat send.
        rootView.setOnClickListener(clickListener);
    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            /**
             * 连送模式下 普通礼物背包礼物使用is_bag区分
             */
            if(v.getId() == R.id.rootview) {
                // Bag gifts are sent one at a time through sendGift. Other gifts go through
                // sendGiftToUsers or sendGiftToReceiver with the gift's count, falling back to 1
                // when the count is 0.
                if (gift.isBag()) {
                    // Only these two batch scenes, as set through applyGift's last argument, can
                    // address a group; any other scene sends to the single receiver.
                    if("groupchat_batch".equals(scene) || "galnorio_batch".equals(scene)) {
                        // A receiver id of 0 means no single receiver was chosen, so the
                        // presenter's target id or the "all" argument decides who receives.
                        if(presenter.getReceiverId() == 0){
                            if (presenter.isFullLantaRen()) {
                                presenter.sendGift(gift, 1, presenter.getTargetId(), "");
                            } else {
                                // With no target id, the gift goes to everyone through the "all"
                                // argument.
                                if(TextUtils.isEmpty(presenter.getTargetId())) {
                                    presenter.sendGift(gift, 1, "", "all");
                                } else {
                                    presenter.sendGift(gift, 1, presenter.getTargetId(), "");
                                }
                            }
                        }else{
                            // A nonzero receiver id takes precedence even in batch scenes and is
                            // sent as its decimal string.
                            presenter.sendGift(gift, 1, String.valueOf(presenter.getReceiverId()), "");
                        }
                    } else {
                        presenter.sendGift(gift, 1, String.valueOf(presenter.getReceiverId()), "");
                    }
                } else {
                    if("groupchat_batch".equals(scene) || "galnorio_batch".equals(scene)){//  群聊
                        if(presenter.getReceiverId() == 0){
                            if (presenter.isFullLantaRen()) {
                                // Example: getNum() 10 sends 10, while getNum() 0 sends 1.
                                presenter.sendGiftToUsers("", presenter.getTargetId(), gift, gift.getNum() != 0 ? gift.getNum() : 1);
                            } else {
                                if(TextUtils.isEmpty(presenter.getTargetId())) {
                                    presenter.sendGiftToUsers("all", "", gift, gift.getNum() != 0 ? gift.getNum() : 1);//全员
                                } else {
                                    presenter.sendGiftToUsers("", presenter.getTargetId(), gift, gift.getNum() != 0 ? gift.getNum() : 1);
                                }
                            }
                        }else{
                            // sendGiftToReceiver gets the value set through setFrom rather than
                            // the receiver id.
                            presenter.sendGiftToReceiver(gift, from, gift.getNum() != 0 ? gift.getNum() : 1);
                        }
                    } else {
                        presenter.sendGiftToReceiver(gift, from, gift.getNum() != 0 ? gift.getNum() : 1);
                    }
                }

                // Resetting to the initial value and animating back to 0 restarts the countdown,
                // so each tap extends the combo window. A continued_time of 3 gives 3000 ms; a
                // continued_time of 0 gives defaultDuration, 5000 ms.
                progressBar.setProgress(initialProgress);

                progressBar.setProgressWithAnimation(0.0f, gift.getContinued_time() > 0 ? gift.getContinued_time() * 1000 : defaultDuration);
                // The count text is rewritten when the bounce's scaleY animator ends.
                playBounceAnimation(giftNumView);
                playPulse(rootView);
            }
        }
    };

    /**
     * Dips alpha and scale to 0.8, then steps them back to 1 in 0.02 increments, all over 200 ms,
     * so the button reads as pressed.
     */
    public void playPulse(final View view) {
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0.8f, 0.8f, 0.82f, 0.84f, 0.86f, 0.88f, 0.90f, 0.92f, 0.94f, 0.96f, 0.98f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f, 0.8f, 0.82f, 0.84f, 0.86f, 0.88f, 0.90f, 0.92f, 0.94f, 0.96f, 0.98f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f, 0.8f, 0.82f, 0.84f, 0.86f, 0.88f, 0.90f, 0.92f, 0.94f, 0.96f, 0.98f, 1f));
        pulseAnimator.setDuration(200);
        pulseAnimator.start();
    }

    /**
     * Ends the combo first through clearAnimation, which also fires callback.onReset. It then
     * releases the presenter, cancels the last pulse and removes the child views.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Any exception while cancelling the pulse is swallowed, so removeAllViews still runs.
        try {
            if (pulseAnimator != null) {
                pulseAnimator.cancel();
            }
        } catch (Exception e) {

        }
        if (giftNumView != null) {
            giftNumView.setAnimation(null);
        }

        removeAllViews();
    }

    /**
     * 展示连送礼物，不指定目标和场景
     *
     * @param gift    礼物
     * @param sceneId 当前场景
     * @param chatTyp 当前房间类型
     * @param user　　当前用户
     */
    public void showGift(final Gift gift, String sceneId, String chatTyp, final int user) {
        applyGiftWithoutSource(gift, sceneId, chatTyp, user, "");
    }

    /**
     * The pivot sits at the left edge and bottom, so the count grows from its lower-left corner.
     * It scales from 1.3 back to 1 over 180 ms with an overshoot.
     */
    public void playBounceAnimation(final View view) {
        view.setPivotX(0.0f);
        view.setPivotY(view.getMeasuredHeight());
        ObjectAnimator sx = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1f);
        ObjectAnimator sy = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(180);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(sx, sy);
        animatorSet.start();

        // The listener is added right after start, and the text update happens in its end
        // callback.
        sy.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Bag gifts always show x1; other gifts show getNum() as it is. The cast assumes
                // the view is a MagicTextView, as giftNumView is.
                if (view != null && gift != null) {
                    int num = 1;
                    if (!gift.isBag()) {
                        num = gift.getNum();
                    }
                    ((MagicTextView) view).setText("x" + num);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public void showProgress(int resId, boolean disableReturn, boolean disableOutside) {
        // The progress, hide and toast calls that go through the current activity reach the user
        // only when that activity is a BaseActivity; otherwise they do nothing.
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress(resId, disableReturn, disableOutside);
        }
    }

    @Override
    public void showProgress() {
        ViewHelper.onNetUnavailable(this);
    }

    @Override
    public void hideProgress() {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
    }

    @Override
    public void showToast(String text) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToast(text);
        }
    }

    @Override
    public void showToast(int resId) {
        ViewHelper.showDelayToast(this, resId);
    }

    @Override
    public void setUserListHidden(boolean hidden) {

    }

    @Override
    public void showDesignation(Designation designation) {
        ItemViewHelper.showDesignationDetail(this, designation);
    }

    @Override
    public void onGiftsLoaded(int amount) {

    }

    @Override
    public void setBagLoading(boolean loading) {
        ItemViewHelper.setItemsVisible(this, loading);
    }

    /**
     * Null results are ignored. The logged-in user's cached diamond amount is set to the amount
     * the sent gift reports, then the callback is told a send happened.
     */
    @Override
    public void onGiftSent(Gift g) {
        if (g == null) {
            return;
        }
        User user2 = presenter.getUser2();
        if (user2 != null && user2.getDiamond_info() != null) {
            user2.getDiamond_info().setAmount(g.getDiamond_amount());
        }
        if (callback != null) {
            callback.onGiftSent(g);
        }
    }

    /**
     * Replaces the logged-in user's cached diamond amount with the balance in userItem, when that
     * user and its diamond info exist.
     */
    @Override
    public void showBalance(UserItem userItem) {
        User loginUser = presenter.getUser2();
        if (loginUser != null && loginUser.getDiamond_info() != null) {
            loginUser.getDiamond_info().setAmount(userItem.getAmount());
        }
    }

    /**
     * Besides clearing view animations, this hides the whole combo view, stops the SVGA animation
     * and calls callback.onReset. Every call therefore ends the combo; it runs when the countdown
     * reaches 0 and on detach.
     */
    @Override
    public void clearAnimation() {
        if (giftNumView != null) {
            giftNumView.clearAnimation();
            giftNumView.setAnimation(null);
        }

        if (rootView != null) {
            rootView.clearAnimation();
            rootView.setAnimation(null);
        }

        setVisibility(GONE);
        if (giftImage != null) {
            giftImage.stopAnimation(true);
        }
        if (callback != null) {
            callback.onReset();
        }
    }

    /**
     * Clickable root inside the inflated layout, set by init.
     */
    public View rootView;

    @Override
    public void requestDataFinish() {
        ViewHelper.hideRefreshing(this);
    }

    @Override
    public void netUnable() {
        ViewHelper.dismissLoading(this);
    }

    @Override
    public void requestDataFail(String text) {
        ViewHelper.showWarning(this, text);
    }

    @Override
    public void startRequestData() {
        ViewHelper.showRefreshing(this);
    }

    @Override
    public void netUnablePrompt() {
        ViewHelper.showEmptyView(this);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * gift is stored before the null check, so a null argument also clears the gift that the click
     * and bounce code read. Designation gifts hide the view and return before the presenter is
     * configured.
     */
    public void applyGift(final Gift gift, String sceneId, String chatType, int user, String targetId, String scene) {
        this.gift = gift;
        if (gift == null) {
            return;
        }
        if (gift.isDesignation()) {
            setVisibility(GONE);
            return;
        }
        // The last parameter scene, not sceneId, becomes the scene that the click handler checks for
        // the batch chat values.
        this.scene = scene;
        // user is the receiver id; 0 lets batch scenes fall back to the target id or to everyone.
        presenter.setReceiverId(user);
        presenter.setSceneId(sceneId);
        presenter.setChatType(chatType);
        presenter.setTargetId(targetId);

        // Bag gifts always show x1. Other gifts show their count, with 0 shown as 1, so getNum()
        // 10 shows x10 and 0 shows x1.
        int num = 1;
        if (gift.isBag()) {
            num = 1;
            giftNumView.setText(String.format("x%d", num));
        } else {
            num = gift.getNum() != 0 ? gift.getNum() : 1;
            giftNumView.setText(String.format("x%d", num));
        }

        // When an animation url exists, the SVGA view loads it. A callback value of -1 falls back
        // to the static image_url; any other value makes the view visible.
        if (!TextUtils.isEmpty(gift.getAnimation_url())) {
            giftImage.loadFromNetwork(gift.getAnimation_url(), new CustomerCallback() {
                @Override
                public void customerCallback(int data) {
                    if (data == -1) {
                        imageLoader.displayImageAsync(gift.getImage_url(), giftImage);
                    } else {
                        giftImage.setVisibility(VISIBLE);
                    }
                }
            });
        } else {
            imageLoader.displayImageAsync(gift.getImage_url(), giftImage);
        }


        // Starts the first countdown the same way a tap restarts it. The listener then watches
        // every progress change for the value 0.
        progressBar.setProgress(initialProgress);
        progressBar.setProgressWithAnimation(0.0f, gift.getContinued_time() > 0 ? gift.getContinued_time() * 1000 : defaultDuration);
        progressBar.setOnProgressChangeListener(f -> onProgressFinished(f));
        setVisibility(VISIBLE);
    }

    /**
     * Runs on each progress change, and only an exact 0 ends the combo. It returns Unit because
     * the listener is a Kotlin function type.
     */
    private Unit onProgressFinished(Float f) {
        if (f == 0) {
            clearAnimation();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as applyGift with an empty target id, so in batch scenes with receiver id 0 the target
     * id passed on is empty.
     */
    public void applyGiftWithoutSource(Gift gift, String sceneId, String chatType, int user, String scene) {
        applyGift(gift, sceneId, chatType, user, "", scene);
    }

    public void setCallback(GiftComboCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the host to learn of each successful send and of the combo ending.
     */
    public interface GiftComboCallback {
        /**
         * 礼物连送之后调用此方法
         */
        public void onGiftSent(Gift g);

        /**
         * 连送结束调用此方法
         */
        public void onReset();
    }
}
