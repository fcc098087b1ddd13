/*
 * Shows member-entrance banners one at a time from a FIFO queue. setData enqueues a message and
 * calls showNext, which takes the next one unless a banner is playing. Senders above noble level 2
 * go through a downloaded entrance SVGA (loadEnterSvga, EnterSvgaCallback, ShowEnterSvgaTask,
 * loadBgSvga); all others are bound and animated at once. The view is its own Animation listener,
 * so the end of each slide-in clears isPlaying and pulls the next message. The SVGA views' integer
 * tags hold a shared load state: 1 while loading, 0 once finished or failed, 2 when reset during a
 * load.
 */
package com.bravatro.kiwi.view;

import svga.SvgaCallback;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat.view.ChatViewUtils;
import app.image.ImagePresenter;

import com.braletia.shape.AnsenImageView;
import com.app.model.BaseRuntimeData;
import com.app.model.CustomerCallback;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.app.util.MLog;
import com.app.views.LevelView;
import com.bravatro.kiwi.R;

import java.util.LinkedList;

public class MemberComingView extends FrameLayout implements Animation.AnimationListener {

    public View rootView;
    public View infoView;
    public SVGAImageView mountSvgaView, bgSvgaView, nameplateView;
    public AnsenImageView avatarView;
    public LevelView levelView;
    public TextView nicknameView, contentView;
    public ImageView mountIconView;
    public ImageView nobleIconView;
    public ImagePresenter imageLoader = new ImagePresenter(-1);
    /**
     * Messages waiting their turn; setData caps its size and showNext drains it from the head.
     */
    public LinkedList<MemberGroup> pendingQueue = new LinkedList<>();
    /**
     * Set when showNext takes a message and cleared only in onAnimationEnd; while it is true, new
     * messages just wait in pendingQueue.
     */
    public boolean isPlaying = false;

    public MemberComingView(Context context) {
        this(context, null);
    }

    public MemberComingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberComingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        setVisibility(VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        setVisibility(INVISIBLE);
        // Must be cleared before showNext, which returns at once while it is set; the size check
        // keeps showNext from taking an empty queue.
        isPlaying = false;
        if (pendingQueue.size() > 0) {
            showNext();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Picks one of three layouts: noble level above 2 gets the noble layout, otherwise a
     * mount_info gets the mount layout, else the plain one, so level 3 with a mount still gets the
     * noble layout. A matching child already added is reused, otherwise the layout is inflated and
     * added at the end. The view fields are then re-pointed into it.
     */
    public final void bindViews(User user) {
        if (null != rootView)
            rootView.setVisibility(View.GONE);

        rootView = findViewById(R.id.cl_comming_no_mount);
        int layout = R.layout.layout_member_comming_no_mount;
        if (user.getNoble_level() > 2) {
            rootView = findViewById(R.id.cl_noble_member_comming);
            layout = R.layout.layout_noble_member_comming;
        } else if (null != user.getMount_info()) {
            rootView = findViewById(R.id.cl_member_comming);
            layout = R.layout.layout_member_comming;
        }
        if (null == rootView) {
            rootView = LayoutInflater.from(getContext()).inflate(layout, null);
        }
        rootView.setVisibility(GONE);
        infoView = rootView.findViewById(R.id.rl_info);
        mountSvgaView = (SVGAImageView) rootView.findViewById(R.id.iv_mount_svga);
        levelView = (LevelView) rootView.findViewById(R.id.lv_level);
        nicknameView = (TextView) rootView.findViewById(R.id.tv_nickname);
        contentView = (TextView) rootView.findViewById(R.id.tv_content);
        nobleIconView = rootView.findViewById(R.id.iv_noble);
        mountIconView = rootView.findViewById(R.id.iv_mount);
        avatarView = (AnsenImageView) rootView.findViewById(R.id.iv_avatar);
        imageLoader.displayImageAsync(user.getAvatar_url(), avatarView);
        imageLoader.displayImageAsync(user.getNoble_icon_url(), nobleIconView);
        bgSvgaView = (SVGAImageView) rootView.findViewById(R.id.iv_coming_bg_svga);
        if (!TextUtils.isEmpty(user.getNoble_icon_url())) {
            nobleIconView.setVisibility(VISIBLE);
        } else {
            nobleIconView.setVisibility(GONE);
        }

        nameplateView = rootView.findViewById(R.id.svga_nameplate_tag);
        if (nameplateView != null) {
            ChatViewUtils.setSvgaOrImage(nameplateView, user.getNameplate_url());
        }

        // The mount SVGA is skipped when the current user's isMountSpecialEffectShieldingClose
        // returns true, when the layout has no mount SVGA view, or when the sender has no mount or
        // no full SVGA URL.
        if (BaseRuntimeData.getInstance().getUser().isMountSpecialEffectShieldingClose() || null == mountSvgaView || null == user.getMount_info() || null == user.getMount_info().getFull_svga_url()) {
            if (null != mountSvgaView) {
                mountSvgaView.setVisibility(GONE);
                mountSvgaView.stopAnimation(true);
                if (null != mountIconView) {
                    mountIconView.setVisibility(GONE);
                }
            }
        } else {
            // Sized to the full display and kept GONE until the load callback in loadMountSvga
            // makes it visible.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = DisplayHelper.getWidthPixels();
            layoutParams.height = DisplayHelper.getHeightPixels();
            mountSvgaView.setLayoutParams(layoutParams);
            mountSvgaView.setVisibility(GONE);
            if (null != mountIconView) {
                mountIconView.setVisibility(VISIBLE);
            }
            imageLoader.displayImageAsync(user.getMount_info().getImage_url(), mountIconView);
            loadMountSvga(mountSvgaView, user);
        }

        // A root found as an existing child already has a parent, so only a freshly inflated one
        // is added; this keeps it from being added twice.
        if (null == rootView.getParent()) {
            addView(rootView);
        }
    }

    /**
     * Chooses the animation by the same mount test as bindViews, without its shielding check.
     * Because this view is the listener, the start shows it and the end hides it and advances the
     * queue.
     */
    public void playEnterAnimation(User user) {
        int animId = R.anim.vip_message_anim;
        if (null != user.getMount_info() && null != user.getMount_info().getFull_svga_url()) {
            animId = R.anim.vip_message_anim_with_mount;
        }
        Animation myAnimation = AnimationUtils.loadAnimation(getContext(), animId);
        myAnimation.setAnimationListener(this);
        infoView.startAnimation(myAnimation);
        rootView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /**
     * Plays the sender's full mount SVGA once. It expects a non-null mount_info with a full SVGA
     * URL, which bindViews checks before calling. The view stays GONE unless the load reports a
     * code other than -1.
     */
    public void loadMountSvga(SVGAImageView iv, User user) {
        iv.stopAnimation(true);
        iv.setImageDrawable(null);
        iv.setLoops(1);
        iv.setCallback(new SvgaCallback() {
            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onFinished() {
                if (null == iv) {
                    return;
                }
                iv.setTag(0);
                iv.stopAnimation(true);
                iv.setImageDrawable(null);
            }
        });
        iv.setTag(1);
        iv.loadFromNetwork(user.getMount_info().getFull_svga_url(), (code) -> {
            if (null == iv) {
                return;
            }
            if (code == -1) {
                iv.setTag(0);
            } else {
                iv.setVisibility(View.VISIBLE);
            }
            // reset sets the tag back to 0 after 100 ms, so only a load that returns inside that
            // window is cleared here, after the visibility step has already run.
            if (null != iv.getTag() && (Integer) iv.getTag() == 2) {
                iv.stopAnimation(true);
                iv.setImageDrawable(null);
                iv.setTag(0);
            }
        });
    }

    /**
     * Used by ShowEnterSvgaTask and by the delayed runnables in reset; they read the field at call
     * time, so they see whatever bindViews last assigned.
     */
    public static SVGAImageView getMountSvga(MemberComingView view) {
        return view.mountSvgaView;
    }

    public static SVGAImageView getBgSvga(MemberComingView view) {
        return view.bgSvgaView;
    }

    public static ImageView getNobleIcon(MemberComingView view) {
        return view.nobleIconView;
    }

    /**
     * Only stops playback; unlike reset, it leaves drawables, tags, visibility and the queue as
     * they are.
     */
    public void stopAnimations() {
        if (null != mountSvgaView) {
            mountSvgaView.stop();
        }
        if (null != bgSvgaView) {
            bgSvgaView.stop();
        }
    }

    /**
     * Calls bindViews first so that levelView, nicknameView and contentView point into the layout
     * chosen for this sender. Only the plain layout (no mount, noble level 2 or lower) prefixes
     * the nickname: nickname Ann and content hi give Ann:hi.
     */
    public void bindData(User user, MemberGroup group) {
        bindViews(user);
        levelView.setLevel(user.getFortune_level_info());
        nicknameView.setText(user.getNickname());
        if (null == user.getMount_info() && user.getNoble_level() <= 2) {
            contentView.setText(String.format("%s:%s", user.getNickname(), group.getContent()));
        } else {
            contentView.setText(group.getContent());
        }
    }

    /**
     * Called from ShowEnterSvgaTask for noble senders. An empty url hides the view and returns
     * without starting the enter animation. A successful load shows the SVGA and only then calls
     * playEnterAnimation, so the noble banner waits for the download; on code -1 the tag returns
     * to 0 and no animation starts.
     */
    public void loadBgSvga(SVGAImageView svgaImageView, String url, User user, MemberGroup group) {
        if (null == svgaImageView) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            svgaImageView.setVisibility(GONE);
            return;
        }
        svgaImageView.stopAnimation(true);
        svgaImageView.setImageDrawable(null);
        svgaImageView.setCallback(new SvgaCallback() {
            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onFinished() {
                if (null == svgaImageView) {
                    return;
                }
                svgaImageView.stopAnimation(true);
                svgaImageView.setImageDrawable(null);
                svgaImageView.setTag(0);
            }
        });
        svgaImageView.setTag(1);
        svgaImageView.loadFromNetwork(url, (code) -> {
            if (null == svgaImageView) {
                return;
            }
            if (code == -1) {
                svgaImageView.setTag(0);
            } else {
                svgaImageView.setVisibility(VISIBLE);
                playEnterAnimation(user);
            }
            // Same tag-2 check as in loadMountSvga; it runs after playEnterAnimation, so the
            // banner still slides in while the background is cleared.
            if (null != svgaImageView.getTag() && (Integer) svgaImageView.getTag() == 2) {
                svgaImageView.stopAnimation(true);
                svgaImageView.setImageDrawable(null);
                svgaImageView.setTag(0);
            }
        });
    }

    /**
     * A null group or one with no sender is dropped. When more than 100 wait, the 50 oldest are
     * discarded: 101 queued leaves 51, and the new message makes 52.
     */
    public void setData(MemberGroup group) {
        if (null == group || null == group.getSender())
            return;
        if (pendingQueue.size() > 100) {
            MLog.w("group", "comingMemberGroup size to large:" + pendingQueue.size());
            for (int i = 0; i < 50; i++) {
                pendingQueue.remove();
            }
        }
        if (MLog.debug)
            MLog.i("group", "comingMemberGroup size:" + pendingQueue.size());
        pendingQueue.offer(group);
        showNext();
    }

    /**
     * For noble senders isPlaying stays set through the download and the background load, so later
     * messages keep queueing until that banner's animation ends.
     */
    public final void showNext() {
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        MemberGroup group;
        group = pendingQueue.poll();
        if (null == group) {
            return;
        }
        User user = group.getSender();
        // Noble level 3 or higher binds nothing until the entrance SVGA download reports back;
        // levels up to 2 bind and animate right away.
        if (user.getNoble_level() > 2) {
            // show noble svg enter
            loadEnterSvga(user, group);
        } else {
            bindData(user, group);
            playEnterAnimation(user);
        }
    }

    public final void loadEnterSvga(User user, MemberGroup group) {
        DownloadUtil.load(user.getEnter_svga_url(), new EnterSvgaCallback(this, user, group));
    }

    /**
     * Empties the queue and stops both SVGA views. Each tag is set to 2, and a post 100 ms later
     * returns it to 0 through the static getter, which reads the field then and so hits whatever
     * view bindViews has assigned by that time.
     */
    public void reset() {
        clearAnimation();
        if (null != pendingQueue) {
            pendingQueue.clear();
        }
        // tag 2 tells a load still in progress to clear itself once it returns
        if (null != mountSvgaView) {
            mountSvgaView.stopAnimation(true);
            mountSvgaView.setAnimation(null);
            mountSvgaView.setImageDrawable(null);
            mountSvgaView.setTag(2);
            mountSvgaView.setVisibility(View.GONE);
            mountSvgaView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != getMountSvga(MemberComingView.this)) {
                        getMountSvga(MemberComingView.this).setTag(0);
                    }
                }
            }, 100);
        }
        if (null != bgSvgaView) {
            bgSvgaView.stopAnimation(true);
            bgSvgaView.setAnimation(null);
            bgSvgaView.setImageDrawable(null);
            bgSvgaView.setTag(2);
            bgSvgaView.setVisibility(View.GONE);
            bgSvgaView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != getBgSvga(MemberComingView.this)) {
                        getBgSvga(MemberComingView.this).setTag(0);
                    }
                }
            }, 100);
        }
        if (null != rootView)
            rootView.setVisibility(View.GONE);

        // GONE here, whereas onAnimationEnd only makes the view INVISIBLE.
        setVisibility(View.GONE);
    }
}
