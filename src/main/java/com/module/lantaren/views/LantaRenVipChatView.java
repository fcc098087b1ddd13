/*
 * Shows a queue of room entrance banners one at a time. enqueue adds an item and calls
 * startNextAnim, which takes one item, builds its view with showRoomItem, then plays the slide-in
 * animation either directly or after an entrance SVGA has been downloaded and loaded.
 * onAnimationEnd, which also runs directly on failure paths, clears isStart and moves on to the
 * next queued item, or removes the item view when the queue is empty. The SVGA views share an
 * integer tag: 1 while loading, 2 after clearAll, and 0 when idle.
 */
package com.module.lantaren.views;

import app.image.ImagePresenter;

import com.alibaba.fastjson.JSONObject;

import svga.SvgaCallback;

import android.content.Context;
import android.text.Html;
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

import com.app.model.BaseRuntimeData;
import com.app.model.CustomerCallback;
import com.app.model.protocol.bean.LantaRen;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.app.util.MLog;
import com.app.views.LevelView;
import com.torviren.livemessage.R;

import callback.DownloadCallback;

import app.chat.view.UiThreadHelper;
import app.chat.view.ChatViewUtils;

import java.util.LinkedList;

public class LantaRenVipChatView extends FrameLayout implements Animation.AnimationListener {

    /**
     * Pending banners in FIFO order: offer adds at the tail and poll takes from the head.
     */
    public LinkedList<LantaRen> list = new LinkedList<>();
    /**
     * Set when startNextAnim begins an item and cleared only in onAnimationEnd, so only one banner
     * is built and animated at a time.
     */
    public boolean isStart = false;
    public ImagePresenter imageLoader =  new ImagePresenter(-1);
    /**
     * These view references are reassigned by showRoomItem and bindItemViews from the layout
     * inflated most recently, so they only point into the current item.
     */
    public TextView contentText;
    public ImageView nobleIcon;
    public ImageView avatarView;
    public SVGAImageView mountSvga;
    public SVGAImageView nameplateSvga;
    public LevelView levelView;
    public TextView nicknameText;
    public View infoRootView;
    public SVGAImageView comingBgSvga;
    /**
     * The inflated banner currently added as a child; each showRoomItem call replaces it.
     */
    public View currentItemView;
    public ImageView mountIcon;

    public LantaRenVipChatView(Context context) {
        this(context, null);
    }

    public LantaRenVipChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LantaRenVipChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns at once while an item is in progress. Noble level above 2 takes the download path,
     * so level 3 waits for the entrance SVGA, while level 2 animates straight away.
     */
    public final void startNextAnim() {
        MLog.d("viplog","startAnim");
        if (isStart) {
            MLog.d("viplog","isStart");
            return;
        }
        isStart = true;

        LantaRen lantaRen = null;
        // poll returns null when the queue is empty, and then nothing is shown.
        lantaRen = list.poll();

        if(lantaRen==null){
            return;
        }

        showRoomItem(lantaRen);

        if(lantaRen.getNoble_level() > 2){
            MLog.d("viplog","lantaRen.getNoble_level() > 2");
            downloadEnterSvga(lantaRen);
        }else {
            MLog.d("viplog","lantaRen.getNoble_level() <= 2");
            playEnterAnim(lantaRen);
        }

    }

    public void enqueue(LantaRen lantaRen) {
        list.offer(lantaRen);
        // getAnimation() reads this container's own animation, but the enter animation runs on
        // infoRootView, so the isStart check in startNextAnim is what keeps a second item from
        // starting.
        MLog.d("viplog","getAnimation："+getAnimation());
        if (getAnimation() == null) {
            startNextAnim();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The container is shown only once an animation actually starts, and onAnimationEnd hides
        // it again.
        setVisibility(VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation argument is never read, which lets failure paths pass null to move the
        // queue forward.
        isStart = false;
        setVisibility(INVISIBLE);
        if (list.size() > 0) {
            startNextAnim();
        } else {
            // The getParent check skips removal when the item view is already detached, for
            // example after clearAll.
            if(currentItemView != null && currentItemView.getParent() != null) {
                removeView(currentItemView);
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach, the SVGA players are stopped and queued items are dropped so nothing
        // resumes. Any later enqueue rebuilds views from scratch.
        if(mountSvga != null) mountSvga.stopAnimation(true);
        if(nameplateSvga != null) nameplateSvga.stopAnimation(true);
        if(comingBgSvga != null) comingBgSvga.stopAnimation(true);
        if (list != null) {
            list.clear();
        }
        removeAllViews();
    }

    /**
     * Cancels the current banner and empties the queue. Loads still in flight are handled through
     * the tag protocol rather than by cancelling them.
     */
    public void clearAll() {
        clearAnimation();
        list.clear();

        if (mountSvga != null) {
            mountSvga.stopAnimation(true);
            mountSvga.setAnimation(null);
            mountSvga.setImageDrawable(null);
            // Tag 2 tells a pending load callback to stop the animation as soon as it arrives.
            // After 100 ms the tag returns to 0, so later loads behave normally.
            mountSvga.setTag(2);
            mountSvga.setVisibility(GONE);
            mountSvga.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mountSvga.setTag(0);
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

        if(currentItemView != null) removeView(currentItemView);

        setVisibility(GONE);
    }

    public final void downloadEnterSvga(final LantaRen lantaRen) {
        // DownloadUtil delivers a local uri for the entrance SVGA. The view work is posted as a
        // Runnable through UiThreadHelper.runOnUi with this view.
        DownloadUtil.load(lantaRen.getEnter_svga_url(), new DownloadCallback() {
            @Override
            public void onResult(final String uri, JSONObject downloadResult) {
                UiThreadHelper.runOnUi(LantaRenVipChatView.this,new Runnable() {
                    @Override
                    public void run() {

                        try {
                            if(!TextUtils.isEmpty(uri)){
                                MLog.d("viplog","下载svga");
                                if(comingBgSvga != null){
                                    // The noble icon is hidden while the entrance background SVGA
                                    // plays in its place.
                                    nobleIcon.setVisibility(GONE);
                                    loadSvgaAndShow(comingBgSvga, uri,lantaRen);
                                }
                            }else{
                                MLog.d("viplog","下载svga uri 为空");
                                // An empty download URI hides the item and starts no animation, so
                                // the queue is moved on directly.
                                if(currentItemView != null) currentItemView.setVisibility(GONE);
                                onAnimationEnd(null);
                            }
                        } catch (Exception e) {
                            MLog.d("viplog","Exception");
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    /**
     * Loads an SVGA from a file. On success it shows the view and starts the banner's enter
     * animation, so the banner waits for the SVGA to be ready. An empty path or a null view
     * returns without ending the banner.
     */
    public void loadSvgaAndShow(final SVGAImageView imageView, String filePath, final LantaRen lantaRen) {
        if (TextUtils.isEmpty(filePath) || imageView == null) return;
        imageView.setCallback(new SvgaCallback() {
            @Override
            public void onRepeat() {

            }

            @Override
            public void onFinished() {
                imageView.setTag(0);
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onPause() {

            }
        });
        // Tag 1 marks a load in progress. onFinished sets it back to 0.
        imageView.setTag(1);
        imageView.setImageDrawable(null);
        imageView.loadFromFile(filePath, new CustomerCallback() {
            @Override
            public void customerCallback(int code) {
                // Code -1 is a load failure: the tag is reset, the enter animation is skipped and
                // the queue moves on.
                if (code == -1) {
                    imageView.setTag(0);
                    onAnimationEnd(null);
                } else {
                    imageView.setVisibility(VISIBLE);

                    playEnterAnim(lantaRen);

                }
                // Runs after either branch. If clearAll set tag 2 while the file was loading,
                // playback is stopped at once and the tag is reset.
                if (imageView.getTag() != null && (int)imageView.getTag() == 2) {
                    imageView.stopAnimation(true);
                    imageView.setAnimation(null);
                    imageView.setTag(0);
                }
            }
        });
    }


    //加载坐骑
    public void playMountSvga(final SVGAImageView mountSvga, final LantaRen lantaRen) {
        // Plays the mount SVGA once from the network. A failed load only resets the tag; it does
        // not end the banner, whose animation is driven separately.
        mountSvga.setLoops(1);
        mountSvga.setCallback(new SvgaCallback() {
            @Override
            public void onRepeat() {

            }

            @Override
            public void onFinished() {
                mountSvga.setTag(0);
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onPause() {

            }
        });
        mountSvga.setTag(1);
        mountSvga.setImageDrawable(null);
        mountSvga.loadFromNetwork(lantaRen.getMount_info().getFull_svga_url(), new CustomerCallback() {
            @Override
            public void customerCallback(int code) {
                if (code == -1) {
                    mountSvga.setTag(0);
                } else {
                    mountSvga.setVisibility(VISIBLE);
                }
                // Same tag-2 check as in loadSvgaAndShow, so a clearAll during loading stops the
                // mount playback.
                if (mountSvga.getTag() != null && (int)mountSvga.getTag() == 2) {
                    mountSvga.stopAnimation(true);
                    mountSvga.setAnimation(null);
                    mountSvga.setTag(0);
                }
            }
        });
    }

    /**
     * Picks a layout. The action "open_noble" uses the noble-open layout with HTML content.
     * Otherwise noble level above 2 uses the new layout with the entrance background SVGA, then
     * having mount info uses the avatar layout, and anything else uses the no-mount layout. For
     * example, level 5 with a mount takes the second branch.
     */
    public final void showRoomItem(LantaRen room) {
        // The previous banner is removed first, so at most one item view is a child at a time.
        if(currentItemView != null) removeView(currentItemView);
        if (TextUtils.equals(room.getAction(), "open_noble")) {
            currentItemView = LayoutInflater.from(getContext()).inflate(R.layout.view_noble_open, null);

            contentText = currentItemView.findViewById(R.id.tv_content);
            nobleIcon = currentItemView.findViewById(R.id.iv_noble);
            imageLoader.displayImageAsync(room.getNoble_icon_url(), nobleIcon);
            contentText.setText(Html.fromHtml(room.getContent()));
        }else{
            if(room.getNoble_level() > 2){
                currentItemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_chat_new, null);
                comingBgSvga = currentItemView.findViewById(R.id.iv_coming_bg_svga);
                nameplateSvga = currentItemView.findViewById(R.id.svga_nameplate_tag);

                bindItemViews(currentItemView,room);
            }else if(  room.getMount_info() != null){
                currentItemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_chat, null);
                avatarView = currentItemView.findViewById(R.id.iv_avatar);
                imageLoader.displayImageAsync(room.getAvatar_url(), avatarView);
                nameplateSvga = currentItemView.findViewById(R.id.svga_nameplate_tag);

                bindItemViews(currentItemView,room);
                if (!TextUtils.isEmpty(room.getNoble_icon_url())){
                    nobleIcon.setVisibility(View.VISIBLE);
                    imageLoader.displayImageAsync(room.getNoble_icon_url(), nobleIcon);
                }else {
                    nobleIcon.setVisibility(View.GONE);
                }


            }else {
                //没有坐骑
                currentItemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_chat_no_mount, null);

                bindItemViews(currentItemView,room);
                if (!TextUtils.isEmpty(room.getNoble_icon_url())){
                    nobleIcon.setVisibility(View.VISIBLE);
                    imageLoader.displayImageAsync(room.getNoble_icon_url(), nobleIcon);
                }else {
                    nobleIcon.setVisibility(View.GONE);
                }
            }
        }


        // Every layout used here must contain rl_info. It stays hidden until playEnterAnim starts
        // the slide-in.
        infoRootView = currentItemView.findViewById(R.id.rl_info);

        infoRootView.setVisibility(GONE);

        //未屏蔽坐骑特效时播放坐骑动画
        if (!BaseRuntimeData.getInstance().getUser().isMountSpecialEffectShieldingClose()
                && mountSvga != null && room.getMount_info() != null && room.getMount_info().getFull_svga_url() != null) {
            // The mount SVGA is sized to the full screen in pixels, so the WRAP_CONTENT values are
            // overwritten. This block runs only when isMountSpecialEffectShieldingClose() is false
            // and a full SVGA URL exists.
            ConstraintLayout.LayoutParams mountParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mountParams.width = DisplayHelper.getWidthPixels();
            mountParams.height = DisplayHelper.getHeightPixels();

            mountSvga.setLayoutParams(mountParams);
            imageLoader.displayImageAsync(room.getMount_info().getImage_url(), mountIcon);
            playMountSvga(mountSvga, room);
        }

        if (nameplateSvga != null) {
            ChatViewUtils.setSvgaOrImage(nameplateSvga, room.getNameplate_url());
        }

        // The finished item is attached only after all its children are bound.
        addView(currentItemView);
    }


    /**
     * Uses the mount variant of the animation when a full mount SVGA URL exists. This view is the
     * listener, so the animation's end chains to the next queued banner.
     */
    public void playEnterAnim(LantaRen room) {

        int  animationId = R.anim.vip_message_anim;
        if(room.getMount_info() != null  &&  room.getMount_info().getFull_svga_url() != null ){
            animationId = R.anim.vip_message_anim_with_mount;
        }
        Animation vip_message_anim = AnimationUtils.loadAnimation(getContext(), animationId);
        vip_message_anim.setAnimationListener(this);
        infoRootView.startAnimation(vip_message_anim);
        infoRootView.setVisibility(VISIBLE);
    }

    /**
     * Requires the layout to contain every id looked up here. Content is set as plain text, unlike
     * the HTML content of the open_noble branch.
     */
    public void bindItemViews(View currentItemView, LantaRen room){

        contentText = currentItemView.findViewById(R.id.tv_content);
        nobleIcon = currentItemView.findViewById(R.id.iv_noble);
        mountSvga = currentItemView.findViewById(R.id.iv_mount_svga);
        levelView = currentItemView.findViewById(R.id.lv_level);
        nicknameText = currentItemView.findViewById(R.id.tv_nickname);
        mountIcon = currentItemView.findViewById(R.id.iv_mount);

        nicknameText.setTextColor(getContext().getResources().getColor(R.color.white_normal));
        contentText.setTextColor(getContext().getResources().getColor(R.color.white_normal));

        contentText.setText(room.getContent());
        nicknameText.setText(room.getNickname());

        levelView.setLevel(room.getFortune_level_info());
    }

}
