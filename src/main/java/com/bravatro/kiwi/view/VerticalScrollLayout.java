/*
 * Turns each item of a ListAdapter into a child of a ViewFlipper and cycles through them
 * automatically. Timing comes from XML attributes, with defaults of 200 ms per animation and 1800
 * ms between flips. setupAnimations applies the interval and slide animations, while setAdapter
 * and the data observer rebuild the children and start flipping. Nothing in this class calls
 * setupAnimations, so until it is called flips use the flipper's default interval and no
 * animation.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListAdapter;
import android.widget.ViewFlipper;

import com.app.util.MLog;
import com.bravatro.kiwi.R;

import java.util.Objects;

/**
 * Viewflipper支持的ListAdapter动画
 */
public class VerticalScrollLayout extends ViewFlipper {

    /**
     * 数据适配器.
     */
    public ListAdapter adapter;

    /**
     * 定义滚动动画所用时间 ms.
     */
    public int animDuration;
    /**
     * 是否使用自定义动画时长.
     */
    public boolean customDuration = false;

    /**
     * 定义滚动间隔时间 ms.
     */
    public int sleepTime;

    /*
     * 注册数据变化感知器
     */
    public DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Change and invalidation both rebuild every child, so any adapter notification
            // replaces the flipper's children with freshly made views.
            rebuildViews();
        }

        @Override
        public void onInvalidated() {
            rebuildViews();
        }
    };


    public VerticalScrollLayout(Context context) {
        this(context, null);
    }

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 定义初始的默认值
        animDuration = 200;
        sleepTime = 1800;

        readAttributes(attrs);
    }

    /**
     * 读取配置属性.
     *
     * @param attrs 获取到的属性.
     */
    public final void readAttributes(AttributeSet attrs) {
        final TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.VerticalScrollLayout);

        // Each attribute falls back to the value the constructor already set; customDuration
        // defaults to false, so vsl_animDuration only matters when vsl_isCusDuration is true.
        animDuration = ta.getInt(R.styleable.VerticalScrollLayout_vsl_animDuration,
                animDuration);
        customDuration = ta.getBoolean(R.styleable.VerticalScrollLayout_vsl_isCusDuration,
                false);

        sleepTime = ta.getInt(R.styleable.VerticalScrollLayout_vsl_sleepTime, sleepTime);
        ta.recycle();
    }

    /**
     * 启用Viewflipper的翻页动画.
     */
    public void setupAnimations() {

        // An existing in-animation marks setup as done, so a second call changes neither the
        // animations nor the interval, even if sleepTime changed since.
        if (getInAnimation() != null) {
            MLog.i("jordan", "动画已开启");
            return;
        }

        // 设置间隔时间
        setFlipInterval(sleepTime);

        // 设置Viewflipper滚动动画
        Animation aIn = AnimationUtils
                .loadAnimation(getContext(), R.anim.anim_scroll_in);

        Animation aOut = AnimationUtils.loadAnimation(getContext(),
                R.anim.anim_scroll_out);

        // 是否使用自定义的动画持续时间
        if (customDuration) {
            aIn.setDuration(animDuration);
            aOut.setDuration(animDuration);
        }

        setInAnimation(aIn);
        setOutAnimation(aOut);
    }

    /**
     * 设置适配器，并根据其内容重建视图.
     *
     * @param adapter 数据适配器.
     */
    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter first stops its later changes from rebuilding this
        // view.
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(this.dataObserver);
        this.adapter = adapter;
        if (this.adapter != null)
            this.adapter.registerDataSetObserver(this.dataObserver);
        rebuildViews();
    }

    /**
     * 清空所有视图，重新从适配器构建新的视图.
     */
    public final void rebuildViews() {
        // An empty or missing adapter returns before removeAllViews, so the children built from
        // the previous data stay on screen.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        removeAllViews();
        // 依次添加每个 view 元素.
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is always null, so each rebuild makes new views rather than reusing old
            // children; a null view throws NullPointerException with the given message.
            View v = adapter.getView(i, null, this);
            Objects.requireNonNull(v, "View can't be null");
            this.addView(v);
        }
        // 开始滚动！
        startFlipping();
    }
}
