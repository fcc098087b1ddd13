/*
 * Shows queued room-entry announcements one at a time as an animated overlay. enqueue appends a
 * Room to roomQueue and starts playback. startAnim takes the head entry, showRoom inflates one of
 * four layouts for it and fills it through bindRoomInfo, and the entrance animation runs on that
 * layout's rl_info view. When the animation ends, onAnimationEnd either starts the next queued
 * entry or removes the layout. The mount and arrival SVGA players share an integer tag with reset,
 * so a load that completes after a reset stops itself.
 */
package com.torviren.livemessage.views;

import app.image.ImagePresenter;

import svga.SvgaCallback;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.model.CustomerCallback;
import com.app.model.protocol.bean.Room;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.views.LevelView;
import com.torviren.livemessage.R;

import app.chat.view.ChatViewUtils;

import java.util.LinkedList;

public class VipOnlineNoticeView extends FrameLayout implements Animation.AnimationListener {

    /**
     * Pending entries in arrival order: enqueue adds at the tail and startAnim polls the head.
     */
    public LinkedList<Room> roomQueue = new LinkedList<>();
    public View noticeView;
    public TextView nicknameView;
    public TextView contentView;
    public ImageView avatarView;
    public ImageView nobleIcon;
    public LevelView levelView;
    public SVGAImageView mountSvga;
    public SVGAImageView comingBgSvga;

    public ImageView mountImage;
    /**
     * Set by startAnim and cleared in onAnimationEnd; while true, further startAnim calls return
     * at once, so entries never overlap.
     */
    public boolean animating = false;
    public ImagePresenter imagePresenter = new ImagePresenter(-1);
    public SVGAImageView nameplateSvga;
    /**
     * The rl_info view inside the current noticeView; the entrance animation runs on this view,
     * not on the frame itself.
     */
    public View infoLayout;

    public VipOnlineNoticeView(Context context) {
        this(context, null);
    }

    public VipOnlineNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipOnlineNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Svga tags: 0 = idle, 1 = loading, 2 = stop requested
    public void reset() {
        // Drops every pending entry, stops both SVGA players, detaches the current layout and
        // hides the frame.
        clearAnimation();
        roomQueue.clear();
        if (null != mountSvga) {
            mountSvga.stopAnimation(true);
            mountSvga.setAnimation(null);
            mountSvga.setImageDrawable(null);
            // Marking 2 makes a network or asset load still in flight stop itself when its
            // callback fires; after 100 ms the tag returns to idle, so only loads completing
            // inside that window are cancelled.
            mountSvga.setTag(2);
            mountSvga.setVisibility(GONE);
            mountSvga.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mountSvga.setTag(0);
                }
            }, 100);
        }
        if (null != comingBgSvga) {
            comingBgSvga.stopAnimation(true);
            comingBgSvga.setAnimation(null);
            comingBgSvga.setImageDrawable(null);
            comingBgSvga.setTag(2);
            comingBgSvga.setVisibility(GONE);
            comingBgSvga.postDelayed(new Runnable() {
                @Override
                public void run() {
                    comingBgSvga.setTag(0);
                }
            }, 100);
        }
        if (null != noticeView) {
            removeView(noticeView);
        }
        setVisibility(GONE);
    }

    public final void startAnim() {
        if (animating) {
            return;
        }
        animating = true;

        MLog.i("ansen", "startAnim");
        // The entry is removed from the queue here, so onAnimationEnd sees only what is still
        // waiting.
        Room roomInfo = roomQueue.poll();
        showRoom(roomInfo);

        int animRes = R.anim.vip_message_anim;
        // A mount with a full SVGA URL selects the longer with-mount animation, e.g. a Room whose
        // mount_info has full_svga_url set gets vip_message_anim_with_mount.
        if (roomInfo.getMount_info() != null && roomInfo.getMount_info().getFull_svga_url() != null) {
            animRes = R.anim.vip_message_anim_with_mount;
        }
        Animation in = AnimationUtils.loadAnimation(getContext(), animRes);

        in.setAnimationListener(this);
        setVisibility(VISIBLE);
        // setVisibility must come first, because the frame is left INVISIBLE or GONE by
        // onAnimationEnd and reset.
        infoLayout.startAnimation(in);
    }

    /**
     * Plays the mount's full SVGA from its URL once, tracking state in the view tag: 1 while
     * loading, back to 0 on failure or when playback finishes.
     */
    public void loadMountSvga(final SVGAImageView svgaImageView, final Room room) {
        svgaImageView.setLoops(1);
        svgaImageView.setCallback(new SvgaCallback() {
            @Override
            public void onFinished() {
                svgaImageView.setTag(0);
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

        svgaImageView.setTag(1);
        svgaImageView.setImageDrawable(null);
        svgaImageView.loadFromNetwork(room.getMount_info().getFull_svga_url(), new CustomerCallback() {
            @Override
            public void customerCallback(int result) {
                // Result -1 marks a failed load, so the player goes straight back to idle and
                // stays hidden.
                if (result == -1) {
                    svgaImageView.setTag(0);
                } else {
                    svgaImageView.setVisibility(VISIBLE);
                }
                // If reset ran during the load it left tag 2, so the freshly loaded animation is
                // stopped and cleared instead of playing.
                if (null != svgaImageView.getTag() && (int) svgaImageView.getTag() == 2) {
                    svgaImageView.stopAnimation(true);
                    svgaImageView.setAnimation(null);
                    svgaImageView.setTag(0);
                }
            }
        });
    }

    public void loadComingSvga(final SVGAImageView svgaImageView, final Room room) {
        // Picks a bundled arrival animation from the noble flags, checked in order king, duke,
        // marquis, count, emperor; a Room with none of these flags keeps the default when its
        // noble level is above 7, e.g. level 9 plays the seven file, and gets no animation at
        // level 7 or below.
        String fileName = "vip_coming_anmi_seven.svga";
        if (room.isKing()) {
            fileName = "vip_coming_anmi_six.svga";
        } else if (room.isDuke()) {
            fileName = "vip_coming_anmi_five.svga";
        } else if (room.isMarquis()) {
            fileName = "vip_coming_anmi_four.svga";
        } else if (room.isCount()) {
            fileName = "vip_coming_anmi_three.svga";
        } else if (room.isEmperor()) {
            fileName = "vip_coming_anmi_seven.svga";
        } else if (room.getNoble_level() <= 7) {
            fileName = "";
        }
        // Returning here leaves the player untouched, so its tag and drawable keep whatever the
        // previous entry left.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }

        svgaImageView.setCallback(new SvgaCallback() {
            @Override
            public void onFinished() {
                svgaImageView.setTag(0);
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

        svgaImageView.setTag(1);
        svgaImageView.setImageDrawable(null);
        // Same tag protocol as loadMountSvga, but loaded from a bundled file name; no loop count
        // is set here.
        svgaImageView.loadWithCallback(fileName,new CustomerCallback() {
            @Override
            public void customerCallback(int result) {
                if (result == -1) {
                    svgaImageView.setTag(0);
                } else {
                    svgaImageView.setVisibility(VISIBLE);
                }
                if (null != svgaImageView.getTag() && (int) svgaImageView.getTag() == 2) {
                    svgaImageView.stopAnimation(true);
                    svgaImageView.setAnimation(null);
                    svgaImageView.setTag(0);
                }
            }
        });
    }

    public void enqueue(Room roomInfo) {
        roomQueue.offer(roomInfo);
        MLog.i("ansen", "getAnimation：" + getAnimation());
        // Animations start on infoLayout rather than on this view, so the animating flag inside
        // startAnim is what actually holds back an entry while another is showing.
        if (getAnimation() == null) {
            startAnim();
        }
    }

    /**
     * Replaces the current layout with one built for roomInfo and starts its images and SVGAs; the
     * entrance animation is left to startAnim.
     */
    public final void showRoom(Room roomInfo) {
        if (noticeView != null) {
            removeView(noticeView);
        }
        // Online notices use a separate layout whose content is parsed as HTML; they skip
        // bindRoomInfo, so mountSvga and nameplateSvga keep whatever earlier entries bound.
        if (roomInfo.isOnlineNotice()) {
            noticeView = LayoutInflater.from(getContext()).inflate(R.layout.view_vip_online_notice, null);

            contentView = noticeView.findViewById(R.id.tv_content);
            nobleIcon = noticeView.findViewById(R.id.iv_noble);
            imagePresenter.displayImageAsync(roomInfo.getNoble_icon_url(), nobleIcon);
            contentView.setText(Html.fromHtml(roomInfo.getContent()));
        } else {
            // Chat-style entries above noble level 2 use the new layout with an arrival SVGA, e.g.
            // level 3 takes this branch while level 2 falls through to the mount checks.
            if (roomInfo.getNoble_level() > 2) {
                noticeView = LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_chat_new, null);
                comingBgSvga = this.noticeView.findViewById(R.id.iv_coming_bg_svga);
                nameplateSvga = this.noticeView.findViewById(R.id.svga_nameplate_tag);
                loadComingSvga(comingBgSvga, roomInfo);
                bindRoomInfo(noticeView, roomInfo);
            } else{
                // Level 0–2 entries with mount info also show an avatar; nobleIcon is set by
                // bindRoomInfo before it is used below.
                if(roomInfo.getMount_info()!=null){
                    noticeView = LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_chat, null);
                    avatarView = noticeView.findViewById(R.id.iv_avatar);
                    imagePresenter.displayImageAsync(roomInfo.getAvatar_url(), avatarView);
                    nameplateSvga = this.noticeView.findViewById(R.id.svga_nameplate_tag);
                    bindRoomInfo(noticeView, roomInfo);
                    if (!TextUtils.isEmpty(roomInfo.getNoble_icon_url())) {
                        nobleIcon.setVisibility(VISIBLE);
                        imagePresenter.displayImageAsync(roomInfo.getNoble_icon_url(), nobleIcon);
                    } else {
                        nobleIcon.setVisibility(GONE);
                    }
                }else{
                    noticeView = LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_chat_no_mount, null);
                    bindRoomInfo(noticeView, roomInfo);
                    if (!TextUtils.isEmpty(roomInfo.getNoble_icon_url())) {
                        nobleIcon.setVisibility(VISIBLE);
                        imagePresenter.displayImageAsync(roomInfo.getNoble_icon_url(), nobleIcon);
                    } else {
                        nobleIcon.setVisibility(GONE);
                    }
                }
            }
        }
        infoLayout = noticeView.findViewById(R.id.rl_info);
        // Only online notices at noble level 8 or higher get the special background.
        if (roomInfo.isOnlineNotice() && roomInfo.getNoble_level() >= 8) {
            infoLayout.setBackgroundResource(R.mipmap.bg_vip_online_notice_eight);
        }

        // Sized to the full screen so the mount animation covers the display; mountSvga refers to
        // the view found by the latest bindRoomInfo call.
        if (mountSvga != null && roomInfo.getMount_info() != null && roomInfo.getMount_info().getFull_svga_url() != null) {
            ConstraintLayout.LayoutParams svgaLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            svgaLayoutParams.width = DisplayHelper.getWidthPixels();
            svgaLayoutParams.height = DisplayHelper.getHeightPixels();
            mountSvga.setLayoutParams(svgaLayoutParams);
            imagePresenter.displayImageAsync(roomInfo.getMount_info().getImage_url(), mountImage);
            loadMountSvga(mountSvga, roomInfo);
        }
        // nameplateSvga can still refer to a view from an earlier layout when the current one did
        // not set it.
        if (null != nameplateSvga) {
            ChatViewUtils.setSvgaOrImage(nameplateSvga, roomInfo.getNameplate_url());
        }
        addView(noticeView);
    }

    /**
     * Looks up the views shared by the three chat layouts into fields and fills nickname, content
     * and level; content is plain text here, unlike the HTML used for online notices.
     */
    public void bindRoomInfo(View view, Room roomInfo) {
        contentView = view.findViewById(R.id.tv_content);
        nobleIcon = view.findViewById(R.id.iv_noble);
        mountSvga = view.findViewById(R.id.iv_mount_svga);

        levelView = view.findViewById(R.id.lv_level);
        nicknameView = view.findViewById(R.id.tv_nickname);
        mountImage = view.findViewById(R.id.iv_mount);

        // Colors are set in code, so every chat layout shows white nickname and content text
        // whatever its XML says.
        nicknameView.setTextColor(getContext().getResources().getColor(R.color.white_normal));
        contentView.setTextColor(getContext().getResources().getColor(R.color.white_normal));

        contentView.setText(roomInfo.getContent());
        nicknameView.setText(roomInfo.getNickname());
        levelView.setLevel(roomInfo.getFortune_level_info());
    }

    @Override
    public void onAnimationStart(Animation animation) {
        MLog.i("ansen", "动画开始");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing the flag first lets startAnim run again for the next entry.
        animating = false;
        MLog.i("ansen", "动画结束 size:" + roomQueue.size());
        // INVISIBLE keeps the frame's size while it is hidden; startAnim makes it visible again if
        // another entry follows.
        setVisibility(View.INVISIBLE);
        if (roomQueue.size() > 0) {
            startAnim();
        } else {
            // With nothing left in the queue the finished layout is detached, so the frame holds
            // no leftover views.
            if (noticeView != null && noticeView.getParent() != null) {
                removeView(noticeView);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops every player that was bound and drops queued entries, so nothing keeps animating
        // or waiting after the view leaves the window.
        if (null != mountSvga) {
            mountSvga.stopAnimation(true);
        }
        if (null != nameplateSvga) {
            nameplateSvga.stopAnimation(true);
        }
        if (null != comingBgSvga) {
            comingBgSvga.stopAnimation(true);
        }
        if (null != roomQueue) {
            roomQueue.clear();
        }
        removeAllViews();
    }

}
