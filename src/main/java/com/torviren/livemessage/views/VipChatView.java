/*
 * Shows queued Room messages one at a time as an animated entrance banner. enqueue adds a room
 * and, if nothing is running, calls playNext. playNext takes the head, inflateRoomView builds a
 * layout for that room, and the banner animation then starts either at once or after an enter SVGA
 * loads (loadEnterSvga, loadSvga). The view listens to its own banner animation, and
 * onAnimationEnd clears isAnimating and starts the next room. The SVGA views share an integer tag
 * protocol: 1 while a load is running, 0 when idle, and 2 when reset asks a running load to stop.
 */
package com.torviren.livemessage.views;

import callback.DownloadCallback;
import com.alibaba.fastjson.JSONObject;
import app.image.ImagePresenter;
import svga.SvgaCallback;
import app.chat.view.ChatViewUtils;
import app.chat.view.UiThreadHelper;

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

import com.app.model.BaseRuntimeData;
import com.app.model.CustomerCallback;
import com.app.model.protocol.bean.Room;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.app.util.MLog;
import com.app.views.LevelView;
import com.torviren.livemessage.R;

import java.util.LinkedList;

public class VipChatView extends FrameLayout implements Animation.AnimationListener {
    /**
     * FIFO queue: offer adds at the tail and poll takes from the head.
     */
    public LinkedList<Room> pendingRooms = new LinkedList<>();
    /**
     * Set by playNext and cleared by onAnimationEnd or skipToNext; while true, playNext returns
     * and leaves rooms in the queue.
     */
    public boolean isAnimating = false;
    public SVGAImageView mountSvgaView;
    public SVGAImageView nameplateView;
    public ImageView avatarView, nobleIconView;
    public LevelView levelView;
    public TextView nicknameView;
    public TextView contentText;
    public ImageView mountView;
    public ImagePresenter imageLoader;
    /**
     * The banner inflated for the current room; it is removed before the next one is added.
     */
    public View currentView;
    public View infoLayout;
    public SVGAImageView comingBgSvga;

    public VipChatView(Context context) {
        this(context, null);
    }

    public VipChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageLoader = new ImagePresenter(-1);
    }

    public void loadSvga(final SVGAImageView svgaView, String url, final Room room) {
        // An empty url or a missing view returns before the tag or the queue is touched.
        if (TextUtils.isEmpty(url)||svgaView==null) {
            return;
        }

        svgaView.setCallback(new SvgaCallback() {
            @Override
            public void onFinished() {
                svgaView.setTag(0);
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
        // Tag 1 marks a load in progress, so reset and the load callback can tell this view's
        // state.
        svgaView.setTag(1);
        svgaView.setImageDrawable(null);
        svgaView.loadFromFile(url, new CustomerCallback() {
            @Override
            public void customerCallback(int code) {
                // Code -1 is treated as a failed load: the tag goes back to 0 and the room is
                // dropped without a banner animation.
                if (code == -1) {
                    svgaView.setTag(0);
                    skipToNext();
                } else {
                    svgaView.setVisibility(VISIBLE);
                    playEnterAnimation(room);
                }
                // If reset set tag 2 while the load was running, the result is stopped here and
                // the tag returns to 0.
                if (svgaView.getTag() != null && (int) svgaView.getTag() == 2) {
                    svgaView.stopAnimation(true);
                    svgaView.setAnimation(null);
                    svgaView.setTag(0);
                }
            }
        });
    }

    /**
     * Clears the queue, stops both SVGA views and hides the banner.
     */
    public void reset() {
        this.clearAnimation();
        pendingRooms.clear();
        if (mountSvgaView != null) {
            mountSvgaView.stopAnimation(true);
            mountSvgaView.setAnimation(null);
            mountSvgaView.setImageDrawable(null);
            // Tag 2 lasts 100 ms, so a load callback arriving in that window stops its animation
            // (see loadSvga and playMountSvga).
            mountSvgaView.setTag(2);
            mountSvgaView.setVisibility(GONE);
            mountSvgaView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mountSvgaView.setTag(0);
                }
            }, 100);
        }
        if (comingBgSvga != null) {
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
        if (currentView != null) {
            this.removeView(currentView);
        }
        setVisibility(GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Example: with two rooms queued, when the first banner ends the queue size is 1, so
        // playNext shows the second. When nothing is left, the finished banner is removed.
        isAnimating = false;
        setVisibility(View.INVISIBLE);
        if (pendingRooms.size() > 0) {
            playNext();
        } else {
            // 飞屏动画结束后移除VIP飞屏view
            if (currentView != null && currentView.getParent() != null) {
                removeView(currentView);
            }
        }
    }

    /**
     * Takes the head of the queue. Rooms with noble level above 2, other than open_noble ones,
     * wait for their enter SVGA to load before the banner animates; others animate at once.
     */
    public final void playNext() {
        // A call that arrives while a banner runs returns here; the room stays queued until
        // onAnimationEnd picks it up.
        if (isAnimating) {
            return;
        }
        isAnimating = true;
        MLog.i("ansen","startAnim");
        // poll returns null on an empty queue; enqueue and the size checks in onAnimationEnd and
        // skipToNext make sure a room is present.
        Room currentRoom = pendingRooms.poll();
        inflateRoomView(currentRoom);
        if (currentRoom.getNoble_level() > 2 && !TextUtils.equals(currentRoom.getAction(), "open_noble")) {
            loadEnterSvga(currentRoom);
        } else {
            playEnterAnimation(currentRoom);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        setVisibility(View.VISIBLE);
    }

    public void playEnterAnimation(Room room) {
        int animId;
        // A room whose mount has a full SVGA url gets the with-mount animation resource; every
        // other room gets the plain one.
        if (room.getMount_info() != null && room.getMount_info().getFull_svga_url() != null) {
            animId = R.anim.vip_message_anim_with_mount;
        } else {
            animId = R.anim.vip_message_anim;
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), animId);
        // Using this view as the listener is what moves the queue forward in onAnimationStart and
        // onAnimationEnd.
        animation.setAnimationListener(this);
        infoLayout.startAnimation(animation);
        // infoLayout was hidden by inflateRoomView and appears only once the animation starts.
        infoLayout.setVisibility(View.VISIBLE);
    }

    public void enqueue(Room msg) {
        pendingRooms.offer(msg);
        MLog.i("ansen","getAnimation："+getAnimation());
        // getAnimation reads this view's own animation, not infoLayout's; a banner already running
        // is still protected by the isAnimating check in playNext.
        if (getAnimation() == null) {
            playNext();
        }
    }

    /**
     * Chooses one layout: the noble-open layout for action open_noble, the new VIP layout for
     * noble level above 2, and otherwise a mount or no-mount layout. The shared fields are rebound
     * to the views of that layout.
     */
    public final void inflateRoomView(Room msg) {
        if (currentView != null) {
            // 将上一个view移除
            this.removeView(currentView);
        }
        // The open_noble layout renders its content as HTML and does not go through bindRoomViews.
        if (TextUtils.equals(msg.getAction(), "open_noble")) {
            currentView = LayoutInflater.from(getContext()).inflate(R.layout.view_noble_open, null);
            contentText = currentView.findViewById(R.id.tv_content);
            nobleIconView = (ImageView) currentView.findViewById(R.id.iv_noble);
            imageLoader.displayImageAsync(msg.getNoble_icon_url(), nobleIconView);
            contentText.setText(Html.fromHtml(msg.getContent()));
        } else if (msg.getNoble_level() > 2) {
            currentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_chat_new, null);
            comingBgSvga = currentView.findViewById(R.id.iv_coming_bg_svga);
            // 用户徽章
            nameplateView = currentView.findViewById(R.id.svga_nameplate_tag);
            bindRoomViews(currentView, msg);
        } else {// 普通vip都是用这个样式
            if (msg.getMount_info() == null) {
                //没有座驾
                currentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_chat_no_mount, null);
                bindRoomViews(currentView, msg);
                // nobleIconView was just set by bindRoomViews, so this check has to come after
                // that call.
                if (!TextUtils.isEmpty(msg.getNoble_icon_url())) {
                    nobleIconView.setVisibility(View.VISIBLE);
                    imageLoader.displayImageAsync(msg.getNoble_icon_url(), nobleIconView);
                } else {
                    nobleIconView.setVisibility(View.GONE);
                }
            } else {
                currentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_chat, null);
                avatarView = (ImageView) currentView.findViewById(R.id.iv_avatar);
                imageLoader.displayImageAsync(msg.getAvatar_url(), avatarView);
                // 用户徽章
                nameplateView = currentView.findViewById(R.id.svga_nameplate_tag);
                bindRoomViews(currentView, msg);
                if (!TextUtils.isEmpty(msg.getNoble_icon_url())) {
                    nobleIconView.setVisibility(View.VISIBLE);
                    imageLoader.displayImageAsync(msg.getNoble_icon_url(), nobleIconView);
                } else {
                    nobleIconView.setVisibility(View.GONE);
                }
            }
        }
        // Every layout used here must contain rl_info; it stays hidden until playEnterAnimation.
        infoLayout = this.currentView.findViewById(R.id.rl_info);
        infoLayout.setVisibility(GONE);
        // The full-screen mount effect runs only when this user flag returns false and the bound
        // layout supplies an iv_mount_svga view.
        if (!BaseRuntimeData.getInstance().getUser().isMountSpecialEffectShieldingClose()) {
            // 飞屏加载svga用全屏SVGAImageView
            if (mountSvgaView != null && msg.getMount_info() != null && msg.getMount_info().getFull_svga_url() != null) {
                ConstraintLayout.LayoutParams layoutParamsSvga = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Sized to the full screen pixels so the mount animation covers the whole display.
                layoutParamsSvga.width = DisplayHelper.getWidthPixels();
                layoutParamsSvga.height = DisplayHelper.getHeightPixels();
                mountSvgaView.setLayoutParams(layoutParamsSvga);
                // 加载座驾图片
                imageLoader.displayImageAsync(msg.getMount_info().getImage_url(), mountView);
                // 加载座驾动画
                playMountSvga(mountSvgaView, msg);
            }
        }
        if (nameplateView != null) {
            ChatViewUtils.setSvgaOrImage(nameplateView, msg.getNameplate_url());
        }
        // The view is added only after all binding is done.
        addView(currentView);
    }

    public void playMountSvga(final SVGAImageView svgaView, final Room msg) {
        // The mount SVGA plays once; onFinished then sets its tag back to 0.
        svgaView.setLoops(1);

        svgaView.setCallback(new SvgaCallback() {
            @Override
            public void onFinished() {
                svgaView.setTag(0);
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
        svgaView.setTag(1);
        svgaView.setImageDrawable(null);
        svgaView.loadFromNetwork(msg.getMount_info().getFull_svga_url(), new CustomerCallback() {
            @Override
            public void customerCallback(int code) {
                // A failed mount load only resets the tag; the banner animation runs on its own,
                // so the queue is not skipped.
                if (code == -1) {
                    svgaView.setTag(0);
                } else {
                    svgaView.setVisibility(VISIBLE);
                }
                if (svgaView.getTag() != null && (int) svgaView.getTag() == 2) {
                    svgaView.stopAnimation(true);
                    svgaView.setAnimation(null);
                    svgaView.setTag(0);
                }
            }
        });
    }

    public final void loadEnterSvga(final Room msg) {
        // The download result may arrive off the UI thread, so all view work is posted to this
        // view.
        DownloadUtil.load(msg.getEnter_svga_url(), new DownloadCallback() {
            @Override
            public void onResult(final String url, JSONObject downloadResult) {
                VipChatView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A non-empty returned string is passed to loadSvga, which loads it
                            // with loadFromFile; the banner animates only after that load
                            // succeeds.
                            if (!TextUtils.isEmpty(url)) {
                                // 隐藏noble容器
                                if (comingBgSvga != null) {
                                    // The noble icon is hidden so it does not show alongside the
                                    // entrance SVGA.
                                    nobleIconView.setVisibility(GONE);
                                    loadSvga(comingBgSvga, url, msg);
                                }
                            } else {
                                if (currentView != null) {
                                    currentView.setVisibility(GONE);
                                }
                                // With no file, the banner is hidden and the room is dropped.
                                skipToNext();
                            }
                        } catch (Exception exc) {
                        }
                    }
                });
            }
        });
    }

    /**
     * Used when a room ends without a banner animation, so onAnimationEnd will not run; the flag
     * is cleared here instead. If the queue is empty, the view stays as it is.
     */
    private void skipToNext() {
        isAnimating = false;
        if (pendingRooms.size() > 0) {
            playNext();
        }
    }

    /**
     * Each layout passed here must contain tv_content, iv_noble, lv_level and tv_nickname, since
     * these are used right away. iv_mount_svga and iv_mount are only looked up and may be null.
     */
    public void bindRoomViews(View View, Room msg) {
        contentText = View.findViewById(R.id.tv_content);
        nobleIconView = (ImageView) View.findViewById(R.id.iv_noble);
        //全屏svga
        mountSvgaView = View.findViewById(R.id.iv_mount_svga);
        levelView = View.findViewById(R.id.lv_level);
        nicknameView = View.findViewById(R.id.tv_nickname);
        mountView = View.findViewById(R.id.iv_mount);
        nicknameView.setTextColor(getContext().getResources().getColor(R.color.white_normal));

        contentText.setTextColor(getContext().getResources().getColor(R.color.white_normal));
        contentText.setText(msg.getContent());
        nicknameView.setText(msg.getNickname());
        levelView.setLevel(msg.getFortune_level_info());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mountSvgaView != null) {
            mountSvgaView.stopAnimation(true);
        }
        if (nameplateView != null) {
            nameplateView.stopAnimation(true);
        }
        if (comingBgSvga != null) {
            comingBgSvga.stopAnimation(true);
        }
        if (pendingRooms != null) {
            pendingRooms.clear();
        }
        removeAllViews();
    }
}
