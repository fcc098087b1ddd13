/*
 * Queues gift messages and shows them in four GiftAnimView slots, plus one SVGAImageView for
 * messages that carry an SVGA URL. addGift adds the count onto a slot already showing the same
 * message, or queues the message and starts a Timer. Every 500 ms the timer task ends slots whose
 * combo timed out and, while either queue has entries, sends message 1001 so the Handler runs
 * processQueue. processQueue fills one free slot and starts the next SVGA when the view's tag says
 * it is idle. setGiftContainer must bind the views first, and checkIdleTimer stops the timer once
 * everything is empty and hidden.
 */
package com.bravatro.giftanim;

import svga.SvgaCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.app.model.CustomerCallback;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;
import com.app.widget.MagicTextView;

import app.gift2.GiftMessage;
import app.gift2.GiftResourceUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 礼物动画控制类：
 * <p>
 * 管理普通礼物飘屏队列和 SVGA 大礼物队列，通过定时任务定期刷新显示，
 * 并通过看门狗消息在定时任务停止时重新启动。
 */
public class GiftAnimationController {

    // 上下文
    public Context context;

    // 全局同步锁，保护动画结束回调中的共享资源
    public Object lock = new Object();

    // 礼物飘屏容器 (包含 4 个 GiftAnimView)
    public LinearLayout giftContainer;
    // 专用于 SVGA 大礼物的播放组件
    public SVGAImageView giftSvgaView;
    /**
     * Banner shown beside SVGA playback: bound in setGiftContainer, made visible when an SVGA load
     * succeeds, and sent its exit animation when playback finishes.
     */
    public GiftStreamerView streamerView;

    // 礼物消息队列
    public ArrayList<GiftMessage> giftQueue = new ArrayList<>();
    // SVGA 大礼物队列
    public ArrayList<GiftMessage> svgaQueue = new ArrayList<>();

    /**
     * Notified at the start of every processQueue call.
     */
    public GiftAnimationListener listener;
    /**
     * Null means stopped; addGift starts a new one only while it is null, and checkIdleTimer and
     * release cancel it and set it back to null.
     */
    public Timer timer;
    // 动态刷新礼物列表的定时任务
    public TimerTask timerTask;
    /**
     * Stamped right after playSvga starts a playback; processQueue compares it against now to
     * force the view idle after 10 s.
     */
    public long svgaStartTime = 0;

    // 记录最后一次活动时间，用于保活机制
    public long lastActivityTime = 0;

    // 处理队列刷新和看门狗消息
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 1001 comes from the timer task whenever a queue has entries; 1002 is the watchdog
            // message, first posted 5 s after setGiftContainer binds a new SVGA view; any other
            // code is ignored.
            switch (msg.what) {
                case 1001:
                    processQueue();
                    break;
                case 1002:
                    scheduleWatchdog();
                    break;
            }
        }
    };

    /**
     * 构造函数。
     *
     * @param context 上下文
     */
    public GiftAnimationController(Context context) {
        // Views are bound later by setGiftContainer; the context must stay non-null for addGift to
        // start the timer and for setGiftContainer to create slots.
        this.context = context;
    }

    /**
     * 查找正在显示同一礼物消息的 View。
     *
     * @param animMessage 消息对象
     * @return 找到的 View，未找到返回 null
     */
    public final GiftAnimView findViewIndex(GiftMessage animMessage) {
        // Linear scan of the slots in child order, returning the first whose isSameMessage
        // matches; every child is cast to GiftAnimView, which setGiftContainer arranges.
        GiftAnimView matchedView = null;
        if (giftContainer != null) {
            for (int i = 0; i < giftContainer.getChildCount(); i++) {
                GiftAnimView animLayout = (GiftAnimView) giftContainer.getChildAt(i);
                if (animLayout.isSameMessage(animMessage)) {
                    matchedView = animLayout;
                    break;
                }

            }
        }

        return matchedView;
    }

    /**
     * 添加新的礼物消息。
     * 会根据规则决定是累加到正在显示的 View 还是加入等待队列，以及是否是 SVGA 大礼物。
     *
     * @param animMessage 礼物数据模型
     */
    public synchronized void addGift(GiftMessage animMessage) {
        //查找正在显示同一礼物的View,可能为null
        GiftAnimView matchedView = findViewIndex(animMessage);
        //如果是SVGA Gift,加入队列
        if (!TextUtils.isEmpty(animMessage.getSvgaGiftUrl())) {
            // SVGA messages are always queued here, even when a slot already shows the same
            // message and its count is also merged below.
            svgaQueue.add(animMessage);
        }

        //已有相同礼物在显示时累加数量
        if (matchedView != null) {
            // The incoming count merges into the shown message, so no new slot or timer start is
            // needed.
            updateGiftCount(matchedView, animMessage);
        } else {
            //普通礼物加入等待队列
            if (TextUtils.isEmpty(animMessage.getSvgaGiftUrl())) {
                if (animMessage.isNoble()) {
                    // Putting noble messages at the head makes the next processQueue call show
                    // them before earlier ordinary gifts.
                    giftQueue.add(0, animMessage);
                } else {
                    giftQueue.add(animMessage);
                }
                // An overlong queue is only logged; nothing is dropped.
                if (giftQueue.size() > 100) {
                    MLog.w("gift", "giftList to large:" + giftQueue.size());
                }
                if (MLog.debug) {
                    MLog.i("gift", "giftList:" + giftQueue.size());
                }
            } else {
                if (svgaQueue.size() > 100) {
                    MLog.w("gift", "svgaUrlList to large:" + svgaQueue.size());
                }
                if (MLog.debug) {
                    MLog.i("gift", "svgaUrlList:" + svgaQueue.size());
                }
            }
            // 确保定时器处于运行状态
            if (timer == null && this.context != null) {
                // Reached only when no slot matched; a merge relies on the timer already running
                // for the slot being shown.
                startTimer();
            }
        }

    }

    // 显示礼物 View 的动画效果
    public final void showGift(GiftMessage animMessage, GiftAnimView animLayout) {
        // The message is bound before the slot becomes visible, so findViewIndex and fillSlot
        // treat the slot as busy from here on.
        animLayout.setAnimMessage(animMessage);
        animLayout.setVisibility(View.VISIBLE);
        animLayout.playEnterAnimation();
    }

    /**
     * 隐藏动画结束的或不符合条件的礼物显示
     */
    public synchronized void hideFinishedViews() {
        // Runs on the timer thread, so visibility changes are posted to the view's thread instead
        // of being made here.
        if (giftContainer == null || giftContainer.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < giftContainer.getChildCount(); i++) {
            final GiftAnimView animLayout = (GiftAnimView) giftContainer.getChildAt(i);
            if (animLayout.getAnimMessage() == null) {
                //没有绑定消息的话，就隐藏该View
                animLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        animLayout.setVisibility(View.INVISIBLE);
                    }
                });

            }
            // Clearing the message right after starting the exit lets fillSlot reuse this slot on
            // the next tick while the exit animation still plays.
            if (animLayout.isComboTimeout()) {
                animateOut(animLayout);
                animLayout.setAnimMessage(null);
            }
        }

    }

    /**
     * 检查当前所有显示位置是否都已隐藏或空闲。
     * 用于判断是否可以停止定时器以节省资源。
     *
     * @return 如果所有 View 都不可见，返回 true
     */
    public final boolean allViewsHidden() {
        if (giftContainer == null) {
            // With no container bound, checkIdleTimer never stops the timer.
            return false;
        }

        for (int i = 0; i < giftContainer.getChildCount(); i++) {
            View child = giftContainer.getChildAt(i);
            // Any one visible slot keeps the timer alive; an empty container counts as all hidden.
            if (child.getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    public interface GiftAnimationListener {
        void onTick();
    }

    /**
     * 启动后台定时器，每 500 毫秒执行一次 process 循环。
     * 通过 Handler 通知主线程处理队列。
     */
    public final synchronized void startTimer() {
        // Each call creates a fresh Timer and task; it is reached from addGift when timer is null
        // and from the watchdog restart.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                MLog.d("gift_task", "礼物定时任务活着");
                // Written on every tick so scheduleWatchdog can tell whether the task still runs.
                lastActivityTime = System.currentTimeMillis();
                hideFinishedViews();
                // 队列中有礼物时通知主线程处理
                if (giftQueue.size() > 0 || svgaQueue.size() > 0) {
                    if (handler != null)
                        handler.sendEmptyMessage(1001);
                }
            }
        };
        try {
            // Delay 0 runs the first tick immediately, then every 500 ms; a scheduling exception
            // is only printed and timer keeps the new object.
            timer.schedule(timerTask, 0, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 核心逻辑处理：
     * 1. 尝试从队列中取出 GiftMessage 显示。如果正在显示则更新计数，否则找空位显示。
     * 2. 尝试从队列中取出 SVGA 消息进行播放。处理互斥播放逻辑。
     */
    public synchronized void processQueue() {
        if (listener != null) {
            listener.onTick();
        }

        // At most one ordinary gift leaves the queue per call, so one 1001 message moves one gift.
        if (giftQueue.size() > 0) {
            GiftMessage giftMessage = giftQueue.get(0);
            GiftAnimView matchedView = findViewIndex(giftMessage);
            if (matchedView != null) {
                giftQueue.remove(0);
                // The queued message's count is added to the shown count.
                updateGiftCount(matchedView, giftMessage);
            } else {
                if (giftContainer != null) {
                    // Slots are tried from the last child to the first, and only the first free
                    // one is filled; for example, with slots 1 and 3 free, slot 3 gets the gift.
                    // If none is free, the message stays at the head for the next tick.
                    for (int i = giftContainer.getChildCount() - 1; i >= 0; i--) {
                        if (fillSlot(i)) {
                            break;
                        }
                    }
                }
            }
        }

        // --- SVGA 播放逻辑 ---
        // 检查是否有 SVGA 待播放
        if (giftSvgaView == null || svgaQueue.size() <= 0) {
            // With nothing pending, the views are hidden unless tag 1 says a playback is still
            // running; the tag is set to 0 in setGiftContainer, so the int cast has a value.
            if (giftSvgaView != null && (int) giftSvgaView.getTag() != 1) {
                giftSvgaView.setVisibility(View.INVISIBLE);
                if (streamerView != null) {
                    streamerView.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            // 检查 SVGA 播放状态，如果空闲或上次播放结束，则开始播放
            int mTag = (int) giftSvgaView.getTag();
            // Tag 0 is idle (initial, finished, failed load or timed out) and 2 is also treated as
            // ready; 1 means a playback is loading or playing.
            if (mTag == 0 || mTag == 2) {
                playSvga(giftSvgaView);
                svgaStartTime = System.currentTimeMillis();
            } else {
                // 检查是否超时 (10秒)，防止 SVGA 卡死导致后续动画无法播放
                if (svgaStartTime > 0 && (System.currentTimeMillis() - svgaStartTime) > 10000) {
                    if (giftSvgaView != null) {
                        giftSvgaView.setTag(0);
                    }
                }
            }
        }

    }

    /**
     * 设置礼物容器视图。
     * 绑定飘屏容器、SVGA 播放组件和横幅 View，并确保容器中有 4 个礼物位置。
     *
     * @param rootView 父容器
     * @return 容器不存在或为横向布局时返回 false
     */
    public synchronized boolean setGiftContainer(ViewGroup rootView) {
        LinearLayout giftParent = rootView.findViewById(R.id.ll_gift_parent);
        SVGAImageView svgaGiftImage = rootView.findViewById(R.id.svga_gift);
        GiftStreamerView giftStreamerView = rootView.findViewById(R.id.gift_streamer_view);
        // Fails when the gift parent is missing or horizontal, leaving every field unchanged.
        if (giftParent != null && giftParent.getOrientation() != LinearLayout.HORIZONTAL) {
            // Swapping to a different SVGA view stops the old one and resets the new one to tag 0
            // and hidden; the watchdog chain starts only on such a swap.
            if (giftSvgaView != svgaGiftImage) {
                if (giftSvgaView != null){
                    giftSvgaView.stopAnimation(true);
                    giftSvgaView = null;
                }
                MLog.i("setGiftContainer", "svga is not equal");
                giftSvgaView = svgaGiftImage;
                giftSvgaView.stopAnimation(true);
                giftSvgaView.setTag(0);
                giftSvgaView.setVisibility(View.INVISIBLE);

                // 启动看门狗
                handler.sendEmptyMessageDelayed(1002, 5000);
            }
            // Rebinding the same container is a no-op, so its slots keep their current messages.
            if (giftContainer == giftParent){
                return true;
            }
            if (giftStreamerView != null){
               giftStreamerView.setVisibility(View.INVISIBLE);
               streamerView = giftStreamerView;
            }
            giftParent.setVisibility(View.VISIBLE);
            giftContainer = giftParent; // 更新容器
            // Exactly four children are reused after clearing their messages; any other count gets
            // four new GiftAnimViews appended.
            if (giftContainer.getChildCount() == 4){
                // 如果已经有4个子视图，复用它们
                for (int i = 0; i < giftContainer.getChildCount(); i++) {
                    GiftAnimView slot = (GiftAnimView) giftContainer.getChildAt(i);
                    slot.setAnimMessage(null);  // 清除旧消息
                    slot.setVisibility(View.INVISIBLE);
                }

            }else{
                // 子视图数量不是4个时，新建4个
                for (int i = 0; i < 4; i++) {
                  GiftAnimView item = new GiftAnimView(context);
                    item.setVisibility(View.INVISIBLE); // 初始隐藏，复用时显示
                    giftContainer.addView(item);
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 执行 SMALL 礼物的退出动画。
     *
     * @param view 要隐藏的礼物 View
     */
    public final synchronized void animateOut(final GiftAnimView view) {
        // Without a container there is nothing to post onto, so the slot is left as it is.
        if (giftContainer == null) {
            return;
        }
        final android.view.animation.Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_gift_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding and the idle check run under lock at animation end; the idle check may
                // stop the timer once this was the last visible slot.
                synchronized (lock) {
                    view.setVisibility(View.INVISIBLE);
                    checkIdleTimer();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // 在容器所在线程开始退出动画
        giftContainer.post(new Runnable() {
            public void run() {
                GiftMessage animMessage = view.getAnimMessage();
                // 开始退出动画
                view.startAnimation(anim);
                // The message is marked removing when the exit animation starts.
                if (animMessage != null) {
                    animMessage.setRemoving(true);
                }
            }
        });
    }

    public void setListener(GiftAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * 释放资源：停止定时器，清空普通礼物队列并移除容器中的子视图。
     */
    public void release() {
        // Cancels the timer, clears giftQueue and slots, and drops the context so addGift no
        // longer starts a timer; clearGifts clears svgaQueue itself before calling this. Every
        // exception is swallowed.
        try {
            if (timer != null) {
                try {
                    timer.purge();
                    timer.cancel();
                } catch (Exception e) {
                }
                timer = null;
            }
            giftQueue.clear();
            if (giftContainer != null) {
                giftContainer.removeAllViews();
            }
            context = null; // 帮助 GC
        } catch (Exception e) {
        }
    }

    /**
     * 清空所有礼物队列和显示。
     */
    public synchronized void clearGifts() {
        // Full teardown: queues, SVGA view, banner and slots are cleared before release, so
        // release finds giftContainer null and skips removing views again.
        MLog.i("gift", "clear gifts");
        if (this.giftQueue != null) {
            this.giftQueue.clear();
        }
        if (this.svgaQueue != null){
            this.svgaQueue.clear();
        }
        if (this.giftSvgaView != null){
            // Removing the playSvga callback first stops it from resetting the tag or driving the
            // banner after this teardown.
            this.giftSvgaView.setCallback(null);
            this.giftSvgaView.stopAnimation(true);
            this.giftSvgaView.setTag(0);
            this.giftSvgaView.setVisibility(View.GONE);
        }
        if (this.streamerView != null){
            this.streamerView.removeAllViews();
            this.streamerView.setVisibility(View.GONE);
        }
        if (this.giftContainer != null) {
            this.giftContainer.removeAllViews();
            this.giftContainer.setVisibility(View.GONE);
        }
        giftContainer = null;
        listener = null;
        streamerView = null;
        release();
        if (timerTask != null){
            try {
                timerTask.cancel();
            }catch (Exception e){

            }
            timerTask = null;
        }
        if (handler != null) {
            handler.removeMessages(1001);
            handler.removeMessages(1002);
            // Both the timer task and the watchdog check handler for null, so after this no 1001
            // messages are sent and the 1002 chain ends.
            handler = null;
        }
    }

    /**
     * Called from the exit-animation end under lock; it also needs giftQueue and svgaQueue empty,
     * so a pending SVGA keeps the timer running.
     */
    public final void checkIdleTimer() {
        // 如果没有待处理的礼物且没有正在播放的位置，停止定时器以省电
        if (giftQueue.size() == 0 && svgaQueue.size() == 0 && allViewsHidden()) {
            if (timer != null) {
                timer.cancel();
                timer = null;
                hideFinishedViews();
            }
        }
    }

    /**
     * 看门狗机制：检查定时器是否意外停止。
     * 如果发现异常，尝试重启定时器。
     */
    public final void scheduleWatchdog() {
        // 如果超过 10 秒没有活动记录，尝试重启定时器
        if (timer != null && lastActivityTime > 0 && System.currentTimeMillis() - lastActivityTime > 10000) {
            // 重启逻辑
            startTimer();
        }

        // 再次发布看门狗消息
        if (handler != null && !handler.hasMessages(1002)) {
            // A timer that was stopped on purpose is null and is not restarted by the watchdog.
            // The hasMessages check keeps a single repost chain alive every
            // 5 s.
            handler.sendEmptyMessageDelayed(1002, 5000);
        }
    }

    /**
     * 填充礼物到指定槽位。
     *
     * @return 填充成功返回 true
     */
    public boolean fillSlot(int i) {
        // Returns false for a missing container or a busy slot; on success it removes the queue
        // head, so callers must first make sure giftQueue is not empty.
        if (giftContainer == null) {
            return false;
        }
        GiftAnimView posView = (GiftAnimView) giftContainer.getChildAt(i);
        if (posView.getAnimMessage() != null) {
            return false;
        }

        showGift(giftQueue.remove(0), posView);
        return true;
    }

    /**
     * 使用礼物数据更新 View 上的计数文字。
     * 如果不需要刷新计数，仅更新时间戳。
     *
     * @param giftAnimView 正在显示该礼物的 View
     * @param animMessage 新消息（可能是 null，表示数量加 1）
     */
    public final synchronized void updateGiftCount(GiftAnimView giftAnimView, GiftMessage animMessage) {
        // A slot with no message takes no merge, and the caller has already removed the incoming
        // message from the queue.
        GiftMessage slotAnimMessage = giftAnimView.getAnimMessage();
        if (slotAnimMessage == null) {
            return;
        }
        if (animMessage != null) {
            slotAnimMessage.setUpdateTime(animMessage.getUpdateTime());
            if (animMessage.getCount() > 0) {
                // Counts add, e.g. shown 3 plus incoming 2 gives 5; an incoming count of 0 or
                // below leaves the count unchanged, and a null message adds 1.
                slotAnimMessage.setCount(slotAnimMessage.getCount() + animMessage.getCount());
            }
        } else {
            slotAnimMessage.setCount(slotAnimMessage.getCount() + 1);
        }
        slotAnimMessage.setUpdateTime(System.currentTimeMillis());
        // Replays the number animation only once the previous combo animation has ended. The text
        // comes from the tag stored on the number view, not from the count just computed.
        if (slotAnimMessage.isComboAnimationOver()) {
            slotAnimMessage.setComboAnimationOver(false);
            slotAnimMessage.setUpdateTime(System.currentTimeMillis());
            MagicTextView giftNum = giftAnimView.findViewById(R.id.mtv_gift_num);
            giftNum.setText("x" + giftNum.getTag());
            giftAnimView.animateNumber(giftNum);
        }
    }

    /**
     * 播放 SVGA 礼物动画。
     * <p>
     * 取出 SVGA 队列中的第一条消息并加载播放。
     *
     * @param svgaImageView SVGA 播放组件
     */
    public synchronized void playSvga(SVGAImageView svgaImageView) {
        // svgaQueue must be non-empty (processQueue checks); any running playback is stopped
        // before a single-loop playback starts.
        svgaImageView.stopAnimation(true);
        svgaImageView.setLoops(1);
        svgaImageView.setCallback(new SvgaCallback() {
            @Override
            public void onFinished() {
                // Back to idle, so the next tick may start the next queued SVGA.
                svgaImageView.setTag(0);
                if (streamerView != null){
                    streamerView.startExitAnimation();
                }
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
        // Marked busy before the asynchronous load so ticks during loading do not start another
        // playback.
        svgaImageView.setTag(1);
        GiftMessage giftMessage = svgaQueue.remove(0);
        String originalURl = GiftResourceUtil.buildFrameUrl(giftMessage);
        MLog.d("gift", "" + giftMessage);
        // An empty URL is only logged; the load is still attempted and its result decides the tag.
        if (TextUtils.isEmpty(originalURl)) {
            MLog.d("gift", " svga 空值 " + originalURl + " ;framesize=" + GiftResourceUtil.getFrameSize(originalURl));
        }
        MLog.i("gift", " svga " + originalURl + " ;framesize=" + GiftResourceUtil.getFrameSize(originalURl));
        svgaImageView.loadWithFrameSize(originalURl, GiftResourceUtil.getFrameSize(originalURl), new CustomerCallback() {
            @Override
            public void customerCallback(int state) {
                // A failed load (-1) returns the view to idle so the next message is tried on the
                // next tick; success shows the banner and the SVGA view.
                if (state == -1) {
                    // 加载失败状态重置
                    svgaImageView.setTag(0);
                } else {
                    if (streamerView != null) {
                        streamerView.setVisibility(View.VISIBLE);
                        streamerView.display(giftMessage);
                    }
                    svgaImageView.setVisibility(View.VISIBLE);

                }
                // If the tag reads 2 when loading finishes, the playback is stopped and the view
                // returned to idle.
                if (svgaImageView.getTag() != null && (int) svgaImageView.getTag() == 2) {
                    svgaImageView.stopAnimation(true);
                    svgaImageView.setTag(0);
                }
            }
        });

    }


}
