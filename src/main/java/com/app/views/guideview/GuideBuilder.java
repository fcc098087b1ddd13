/*
 * Builds a tutorial overlay over an activity's window. Callers pair target views with GuidePage
 * layouts and set shape and padding, then call show. show waits for one global layout; showNow
 * then measures each target into TargetBounds, passes the bounds and pages to the shared
 * GuideView, attaches the first page and adds the overlay to the decor view. targetViews, layouts
 * and highlightInfos stay matched by index.
 */
package com.app.views.guideview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.guideview.TargetBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建引导层的类
 */
public class GuideBuilder {

    public List<TargetBounds> highlightInfos;

    public List<View> targetViews;

    public List<GuidePage> layouts;

    public GuideView guideView;
    /**
     * 装饰view,为整个Window的decorView
     */
    public ViewGroup decorView;

    public ShapeType shape = ShapeType.Rectangle;
    /**
     * 透明区域的偏移量
     */
    public int highlightPadding;
    /**
     * 布局的偏移量
     */
    public int layoutOffset;

    public boolean showing = false;

    /**
     * Pages already shifted by layoutOffset, so showing again does not add the offset a second
     * time.
     */
    private final List<GuidePage> offsetLayouts = new ArrayList<>();

    public Context context;

    public GuideBuilder(Activity activity) {
        // 获取decorView
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        context = activity;
        guideView = new GuideView(context);
        highlightInfos = new ArrayList<>();
        targetViews = new ArrayList<>();
        layouts = new ArrayList<>();
    }

    public GuideBuilder addLayoutForView(View view, GuidePage layout) {
        // A null view adds neither entry, which keeps targetViews and layouts the same length.
        if (view != null) {
            targetViews.add(view);
            layouts.add(layout);
        }
        return this;
    }

    /**
     * 根据view id添加引导layout<br>
     * 如果View设置过ShapeType tag,则会覆盖默认的ShapeType
     */
    public GuideBuilder addLayoutForId(int eventId, GuidePage layout) {
        // Searches the whole window hierarchy; an id that is not found is skipped silently and its
        // page is dropped.
        View view = decorView.findViewById(eventId);
        if (view != null) {
            targetViews.add(view);
            layouts.add(layout);
        }
        return this;
    }

    public GuideBuilder setPadding(int padding) {
        this.highlightPadding = padding;
        return this;
    }

    public GuideBuilder setRectangleRadius(int rectangleRadius){
        guideView.setRectangleRadius(rectangleRadius);
        return this;
    }


    public GuideBuilder setShape(ShapeType shape){
        this.shape = shape;
        guideView.setShapeType(shape);
        return this;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * 打开自动翻页功能,在显示下一个提示layout时会监听整个引导层的点击事件
     */
    public GuideBuilder enableAutoNext() {
        // GuideView becomes its own click listener, so a tap on the overlay calls next while the
        // current page has no clickable ids.
        guideView.setOnClickListener(guideView);
        guideView.setAutoNext(true);
        return this;
    }


    public GuideBuilder setOnDismissListener(GuideView.DismissListener listener) {
        guideView.setOnDismissListener(listener);
        return this;
    }

    public void show() {
        // Targets may not be laid out yet, so showing waits for the next global layout. The
        // listener removes itself first, so it runs only once.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showNow();
            }
        });
    }

    public void showNow() {
        // Any exception is printed, not thrown. For example, with no targets added, the first
        // index lookup throws and nothing is shown.
        try {
            showInternal(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showInternal(boolean showAll) {
        highlightInfos.clear();
        for (View view : targetViews) {
            highlightInfos.add(buildInfo(view));
        }
        guideView.setViewInfos(highlightInfos);
        // 调整layout的偏移
        if (layoutOffset != 0) {
            for (GuidePage layout : layouts) {
                if (!offsetLayouts.contains(layout)) {
                    layout.addOffset(layoutOffset);
                    offsetLayouts.add(layout);
                }
            }
        }

        guideView.setLayoutStyles(layouts);

        // Page i is attached with the bounds of target i. In single-page mode only page 0 is
        // attached here, and GuideView.showLayout attaches later pages.
        if (showAll) {
            guideView.enableShowAll();
            for (int i = 0; i < layouts.size(); i++) {
                layouts.get(i).attach(highlightInfos.get(i), guideView);
            }
        } else {
            layouts.get(0).attach(highlightInfos.get(0), guideView);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);

        // Adding a view that already has a parent throws, so a GuideView left in the decor view by
        // an earlier show is removed before it is added again at full window size.
        if (guideView.getParent() != null) {
            decorView.removeView(guideView);
        }
        decorView.addView(guideView, params);
        showing = true;
    }

    public void dismiss() {
        showing = false;
        guideView.dismiss();
    }

    /**
     * 创建单个view的封装类
     */
    public final TargetBounds buildInfo(View view) {
        int viewLocation[] = new int[2];
        view.getLocationOnScreen(viewLocation);

        // Only a ShapeType stored as the tag keyed by the view's own id overrides the builder
        // shape; no tag, or a tag of another type, uses shape.
        TargetBounds highlight = new TargetBounds();

        //view的形状优先使用自己设置的tag的值
        if (view.getTag(view.getId()) == null) {
            highlight.anchorView = shape;
        } else if (view.getTag(view.getId()) instanceof ShapeType) {
            highlight.anchorView = (ShapeType) view.getTag(view.getId());
        } else {
            highlight.anchorView = shape;
        }


        // right holds the padded screen x, top the padded y, bottom the padded width and left the
        // padded height. GuideView draws from these four values.
        switch (highlight.anchorView) {
            case Rectangle:
            case Oval:
            case CUSTOM:
            case NOLIGHT:
                // 矩形及椭圆的区域包括了指定的偏移量
                highlight.right = viewLocation[0] - highlightPadding;
                highlight.top = viewLocation[1] - highlightPadding;
                highlight.bottom = view.getWidth() + highlightPadding * 2;
                highlight.left = view.getHeight() + highlightPadding * 2;
                break;
            case Circle:
                // 圆的直径取宽高的较大者
                int diameter = Math.max(view.getWidth() + highlightPadding * 2,
                        view.getHeight() + highlightPadding * 2);
                // Example: width 100, height 40 and padding 10 give diameter 120, right x-10 and
                // top y-40, so the circle's center is x+50, y+20, the middle of the view.
                highlight.bottom = diameter;
                highlight.left = diameter;
                highlight.right = viewLocation[0] - highlightPadding;
                highlight.top = viewLocation[1] - highlightPadding -
                        (diameter / 2 - view.getHeight() / 2 - highlightPadding);
                break;
        }

        return highlight;

    }
}
