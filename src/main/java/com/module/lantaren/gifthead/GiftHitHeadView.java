/*
 * Plays a gift animation over a voice room. Each gift's image is loaded and bounced at the middle
 * of the screen, then copied onto every seat whose user is among the gift's recipients and flown
 * there. playGift is the entry point and showGift loads the image. setGiftBitmap starts the
 * bounce, and the bounce's end listener launches flyToSeats; 1400 ms later it takes the next gift
 * from pendingGifts or hides the view. The running flag, currentGift and the per-seat imageViews
 * are shared across these steps, so gifts play one after another.
 */
package com.module.lantaren.gifthead;

import app.image.ImagePresenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import app.threadpool.ThreadManager;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.SeatUser;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.module.lantaren.newviews.VoiceMicSeatView1;
import com.module.lantaren.newviews.LantaRenView1;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GiftHitHeadView extends AbsoluteLayout {

    public ImagePresenter imageLoader = new ImagePresenter(-1);
    public ImageView headImage;
    public LantaRenView1 roomView;
    public Gift currentGift;
    public AbsoluteLayout.LayoutParams layoutParams;
    /**
     * Gifts that arrive while one is playing wait here in arrival order; one is polled after each
     * gift's flight ends or when a gift's image fails to load.
     */
    public LinkedList<Gift> pendingGifts = new LinkedList<>();
    /**
     * Set from the moment a gift starts until the queue drains; while it is set, playGift queues
     * the gift instead of playing it.
     */
    public boolean running = false;
    /**
     * Built on the first bounce and reused for later gifts, so animatorListener is attached only
     * once.
     */
    public ObjectAnimator scaleAnimator;
    /**
     * Artwork of currentGift, which flyToSeats reuses for every recipient seat's copy.
     */
    public Bitmap giftBitmap;

    public final void setGiftBitmap(Bitmap bitmap) {
        this.giftBitmap = bitmap;
        final Bitmap finalGiftBitmap = bitmap;
        playHeadAnimation(finalGiftBitmap);
    }

    /**
     * After the bounce, the centre image is hidden and the seat copies start flying; 1400 ms later
     * the queue advances. Each copy takes 300 ms to move plus 800 ms to wobble, so the copies have
     * finished before the next gift re-anchors them.
     */
    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            resetImage(headImage, layoutParams);
            flyToSeats(1300);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A queued gift is started directly with showGift and running stays true; with
                    // none left, running is cleared so the next playGift call plays at once.
                    Gift gift = pendingGifts.poll();
                    if (gift != null) {
                        showGift(gift);
                    } else {
                        resetImage(headImage, layoutParams);
                        setVisibility(View.GONE);
                        running = false;
                    }
                }
            }, 1400);

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };
    /**
     * One image per seat, indexed like roomView.getLocationViews(); showGift grows this list to at
     * least the seat count before flyToSeats reads it by index.
     */
    public List<ImageView> imageViews = new ArrayList<>();

    /**
     * The copy for each recipient seat moves for 300 ms and then wobbles for duration minus 500
     * ms, so the 1300 passed in gives 800 ms of wobble.
     */
    public final void flyToSeats(long duration) {
        PropertyValuesHolder rotationArr0s = PropertyValuesHolder.ofFloat("rotation", 0f, 15f, 0f, 15f);
        if (roomView != null) {
            int seatSize = roomView.getLocationViews().size();
            int[] local;
            for (int i = 0; i < seatSize; i++) {
                local = new int[2];
                View view = roomView.getLocationViews().get(i);
                view.getLocationInWindow(local);
                // Offset from the centre anchor to the seat. Example: on a 1080x1920 screen the
                // anchor is (540, 960), and a 270x336 mic seat at window position (270, 400) gives
                // x = 270 - 540 + 67 = -203 and y = 400 - 960 + 42 = -518.
                int x = (local[0] - layoutParams.x);
                int y = (local[1] - layoutParams.y);
                SeatUser targetSeatUser = null;
                // Mic seats expose their user directly and are nudged a quarter of their width and
                // an eighth of their height. Other seat views carry the user as a tag keyed by
                // their own id and are nudged only an eighth of their width.
                if (view instanceof VoiceMicSeatView1) {
                    x = x + view.getWidth() / 4;
                    y = y + view.getHeight() / 8;
                    VoiceMicSeatView1 voiceMicSeatView = (VoiceMicSeatView1) view;
                    targetSeatUser = voiceMicSeatView.getSeatUser();
                } else {
                    x = x + view.getWidth() / 8;
                    if (view.getTag(view.getId()) instanceof SeatUser) {
                        targetSeatUser = (SeatUser) view.getTag(view.getId());
                    }
                }
                if (targetSeatUser != null && currentGift != null) {
                    List<String> userIds = currentGift.getUser_ids();
                    // Recipient ids are strings, so the numeric user id is converted before the
                    // lookup.
                    if (userIds.contains(String.valueOf(targetSeatUser.getUser_id()))) {
                        ImageView headImage = imageViews.get(i);
                        headImage.setImageBitmap(giftBitmap);
                        // Starting from the shared centre params makes the translation measured
                        // from the centre anchor.
                        headImage.setLayoutParams(layoutParams);
                        headImage.setVisibility(View.VISIBLE);
                        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("translationX", 0f, x);
                        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("translationY", 0f, y);

                        ObjectAnimator moveAnimator = ObjectAnimator.ofPropertyValuesHolder(headImage, pvhX, pvhY);
                        moveAnimator.setDuration(300);
                        ObjectAnimator rotation0s = ObjectAnimator.ofPropertyValuesHolder(headImage, rotationArr0s);
                        rotation0s.setDuration(duration - 500);
                        AnimatorSet set = new AnimatorSet();
                        set.play(rotation0s).after(moveAnimator);
                        set.setInterpolator(new AccelerateInterpolator());
                        set.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                resetImage(headImage, layoutParams);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                        set.start();
                    }
                }

            }
        }
    }

    public GiftHitHeadView(Context context) {
        this(context, null);
    }

    public GiftHitHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The shared params put a child's top-left corner at half the screen width and height, and
     * every image added to this view uses this one object.
     */
    public GiftHitHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int width = DisplayHelper.getWidthPixels();
        int height = DisplayHelper.getHeightPixels();
        layoutParams = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, (int) (width / 2), (int) (height / 2));
    }

    /**
     * Only an idle call records the room view, so queued gifts fly to the seats of the room given
     * when playback started.
     */
    public void playGift(Gift gift, LantaRenView1 view) {
        MLog.d("gift_head", "isStart:" + running + " ;gift" + gift);
        if (running) {
            pendingGifts.offer(gift);
        } else {
            running = true;
            roomView = view;
            if (view == null) {
                return;
            }
            showGift(gift);
        }
    }

    /**
     * Bounces the centre image from 1.2x through 0.8x to 1.0x over 800 ms. Nothing happens until
     * showGift has created headImage.
     */
    public final void playHeadAnimation(Bitmap bitmap) {
        if (headImage != null) {
            headImage.setImageBitmap(bitmap);
            headImage.setVisibility(View.VISIBLE);
            if (scaleAnimator == null) {
                PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.2f, 0.8f, 1.0f);
                PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.2f, 0.8f, 1.0f);
                scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(headImage, pvhX, pvhY);
                scaleAnimator.addListener(animatorListener);
                scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            }

            scaleAnimator.setDuration(800);
            scaleAnimator.start();
        }
    }

    /**
     * 恢复图片状态
     *
     * @param imageView 待恢复的图片
     * @param params    图片布局参数
     */
    public final void resetImage(ImageView imageView, ViewGroup.LayoutParams params) {
        // Used between gifts on the centre image and on the seat copies; does nothing if either
        // argument is null.
        if (imageView != null && params != null) {
            imageView.setVisibility(View.GONE);
            imageView.setLayoutParams(params);
        }
    }

    /**
     * 要在主线程中操作
     */
    public final void showGift(Gift gift) {
        running = true;
        if (headImage == null) {
            headImage = new ImageView(getContext());
            headImage.setVisibility(GONE);
            addView(headImage, layoutParams);
        } else {
            resetImage(headImage, layoutParams);
        }
        // playGift returns before reaching here when no room view is given, so roomView is set on
        // this path.
        int seatSize = roomView.getLocationViews().size();

        // Missing per-seat images are created hidden; when enough exist, all of them are hidden
        // and re-anchored instead. Example: 8 seats and 5 images creates 3 more.
        if (imageViews.size() < seatSize) {
            int dector = seatSize - imageViews.size();
            for (int j = 0; j < dector; j++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setVisibility(GONE);
                addView(imageView, layoutParams);
                imageViews.add(imageView);
            }
        } else {
            for (ImageView imageView : imageViews) {
                resetImage(imageView, layoutParams);
            }
        }
        // Recorded before loading so that flyToSeats reads this gift's recipients.
        currentGift = gift;
        // A null bitmap passes the gift over: the next pending gift is shown, or the view is put away.
        imageLoader.loadBitmapNoCache(gift.getImage_url(), new RequestDataCallback<Bitmap>() {
            @Override
            public void dataCallback(final Bitmap bitmap) {
                super.dataCallback(bitmap);
                if (bitmap != null) {
                    ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            setGiftBitmap(bitmap);
                        }
                    });

                } else {
                    Gift next = pendingGifts.poll();
                    if (next != null) {
                        showGift(next);
                    } else {
                        setVisibility(View.GONE);
                        running = false;
                    }
                }

            }
        });
    }
}
