/*
 * Holds one hint page of the overlay: a layout resource, an accumulated offset and the ids of
 * views inside it that react to clicks. attach inflates the layout once into the given parent and
 * wires each listed id to the page's click listener. GuideView calls hasClickIds to decide whether
 * a tap on the overlay advances.
 */
package com.app.views.guideview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.guideview.TargetBounds;
import util.ViewHelper;

import java.util.LinkedHashSet;

/**
 * 提示框layout
 * 这里只提供设置布局的类，具体设置由调用者完成.<br>
 * 例如调用addOffset()设置偏移<br>
 */
public abstract class GuidePage {

    /**
     * 布局的偏移量
     */
    public int offset;

    public GuideClickListener clickListener;

    /**
     * Insertion-ordered and free of duplicates, so each id gets one listener per attach.
     */
    public final LinkedHashSet<Integer> clickIds;

    /**
     * 布局id
     */
    public int layoutRes;

    /**
     * 布局view实例
     */
    public View guideView;

    public GuidePage(int layoutRes) {
        this(layoutRes, 0);
    }

    public GuidePage(int layoutRes, int offset) {
        this.offset = offset;
        this.layoutRes = layoutRes;
        clickIds = new LinkedHashSet<>();
    }

    public void addOffset(int offset) {
        this.offset += offset;
    }

    public void setClickListener(GuideClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 将布局view添加到parent上，并为可点击的控件设置监听<br>
     */
    public void attach(TargetBounds info, ViewGroup parent) {
        // The inflated view is cached, so later attaches reuse it. Inflating with the parent but
        // without attaching gives it the parent's layout params.
        if (guideView == null) {
            guideView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        }
        ViewHelper.prepare(guideView);
        parent.addView(guideView);

        // 设置为不可见
        guideView.setVisibility(View.INVISIBLE);
        for (Integer eventId : clickIds) {
            View view = this.guideView.findViewById(eventId);
            if (view != null) {
                // clickListener is read at click time, so a listener set after attach still
                // receives clicks; ids missing from the layout are skipped.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onClick(v);
                        }
                    }
                });
            }
        }
    }

    /**
     * @return 判断是否设置了可点击的控件
     */
    public boolean hasClickIds() {
        return !clickIds.isEmpty();
    }

    public interface GuideClickListener {
        void onClick(View clickedView);
    }
}
