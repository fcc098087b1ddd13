package com.bravatro.barrage.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import barrage.BaseBarrageAdapter;

/**
 * 弹幕视图: 弹幕从右向左飘过, 按间隔依次放出, 分布在允许的行里
 */
public class BarrageView extends FrameLayout {
    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_CENTER = 2;
    public static final int GRAVITY_BOTTOM = 4;
    public static final int MODEL_RANDOM = 1;//随机选行,否则依次选行

    public Options options = new Options();
    public BaseBarrageAdapter adapter;
    public final LinkedList<View> pending = new LinkedList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Random random = new Random();
    public long lastShowTime = 0;
    public int nextLine = 0;

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setAdapter(BaseBarrageAdapter adapter) {
        this.adapter = adapter;
        adapter.setBarrageView(this);
    }

    public void addBarrage(View view) {
        pending.add(view);
        showNext();
    }

    public final void showNext() {
        if (pending.isEmpty()) {
            return;
        }
        long wait = lastShowTime + options.interval - System.currentTimeMillis();
        if (wait > 0) {
            handler.removeCallbacks(showTask);
            handler.postDelayed(showTask, wait);
            return;
        }
        lastShowTime = System.currentTimeMillis();
        View view = pending.poll();
        view.setClickable(options.click);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        fly(view, options.repeat);
        if (!pending.isEmpty()) {
            handler.postDelayed(showTask, options.interval);
        }
    }

    public final Runnable showTask = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };

    /**
     * 从右边飘到左边, times为剩余次数, 小于0时一直重复
     */
    public final void fly(final View view, final int times) {
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int width = getWidth();
        int childWidth = view.getMeasuredWidth();
        view.setTranslationY(lineTop(view.getMeasuredHeight()));
        view.setTranslationX(width);
        int speed = options.speed + (options.speedRange > 0 ? random.nextInt(options.speedRange) : 0);
        long duration = (long) (width + childWidth) * 1000L / Math.max(speed, 1);
        view.animate().translationX(-childWidth).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                if (times < 0 || times > 1) {
                    fly(view, times < 0 ? times : times - 1);
                } else {
                    removeView(view);
                }
            }
        }).start();
    }

    public final int lineTop(int childHeight) {
        List<Integer> lines = new ArrayList<>();
        if ((options.gravity & GRAVITY_TOP) != 0) lines.add(0);
        if ((options.gravity & GRAVITY_CENTER) != 0) lines.add(1);
        if ((options.gravity & GRAVITY_BOTTOM) != 0) lines.add(2);
        if (lines.isEmpty()) lines.add(0);
        int line;
        if (options.model == MODEL_RANDOM) {
            line = lines.get(random.nextInt(lines.size()));
        } else {
            line = lines.get(nextLine++ % lines.size());
        }
        int room = Math.max(getHeight() - childHeight, 0);
        return room * line / 2;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        pending.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().cancel();
        }
        removeAllViews();
    }

    /**
     * 弹幕配置
     */
    public static class Options {
        public int gravity = GRAVITY_TOP | GRAVITY_CENTER | GRAVITY_BOTTOM;
        public long interval = 500;
        public int speed = 200;//每秒移动的像素
        public int speedRange = 0;//速度的随机增量
        public int model = MODEL_RANDOM;
        public int repeat = 1;
        public boolean click = true;

        public Options setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Options setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Options setSpeed(int speed, int speedRange) {
            this.speed = speed;
            this.speedRange = speedRange;
            return this;
        }

        public Options setModel(int model) {
            this.model = model;
            return this;
        }

        public Options setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        public Options setClick(boolean click) {
            this.click = click;
            return this;
        }
    }
}
