/*
 * Full-window overlay that dims everything with a mask color, cuts a clear hole over each
 * highlighted target and can add an outer glow around it. GuideBuilder supplies TargetBounds and
 * GuidePage lists matched by index. Unless showAll is on, currentIndex picks which pair is drawn
 * and attached. Controls inside a page call its click listener, which setLayoutStyles points at
 * dismiss. With autoNext, the overlay takes taps itself and moves through next, which dismisses
 * after the last page.
 */
package com.app.views.guideview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.guideview.TargetBounds;

import java.util.List;

/**
 * 整个引导层的view,重写了onDraw，绘制遮罩和“挖空”区域
 */
public class GuideView extends FrameLayout implements View.OnClickListener {
    public List<TargetBounds> viewInfos;

    /**
     * 画透明区的画笔
     */
    public Paint paint;

    /**
     * 提示布局
     */
    public List<GuidePage> guideLayouts;

    /**
     * 提示布局内控件的点击监听
     */
    public GuidePage.GuideClickListener layoutClickListener;

    /**
     * 是否自动换页
     */
    public boolean autoNext;

    /**
     * 圆角大小
     */
    public int rectangleRadius;

    /**
     * 遮罩颜色
     */
    public int maskColor;

    /**
     * 混合模式
     */
    public PorterDuffXfermode xfermode;

    /**
     * 模糊半径
     */
    public int blurRadius;

    /**
     * 模糊效果
     */
    public BlurMaskFilter blurMaskFilter;

    /**
     * 当前显示的页数
     */
    public int currentIndex;

    /**
     * 是否一次显示所有提示布局，默认是每个提示框独立显示
     */
    public boolean showAll;

    /**
     * 取消监听器
     */
    public DismissListener dismissListener;

    public GuideView(Context context) {
        this(context, null);
    }


    public void setRectangleRadius(int rectangleRadius) {
        this.rectangleRadius = rectangleRadius;
    }

    public GuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setShapeType(ShapeType shapeType) {

    }

    public void setViewInfos(List<TargetBounds> infos) {
        this.viewInfos = infos;
    }

    /**
     * 取消引导层示图
     */
    public void dismiss() {
        // Only an attached overlay is removed and reported, so calling dismiss twice notifies the
        // listener once.
        if ((ViewGroup) getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (dismissListener != null)
                dismissListener.dismiss();
        }
    }

    public interface DismissListener {
        void dismiss();
    }

    public final void init() {

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        ShapeType shapeType = ShapeType.Rectangle;
        // Alpha 204 of 255 gives an 80% black mask.
        maskColor = Color.argb(204, 0, 0, 0);

        // XOR is the default mode that punches the hole; setPorterDuffMode can replace it.
        if (xfermode == null) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        }

        // A FrameLayout skips onDraw unless told otherwise. Being clickable makes the overlay
        // consume touches, so views underneath get none.
        setWillNotDraw(false);
        setClickable(true);
    }

    public final void drawBlur(Canvas canvas, TargetBounds info) {
        // Traces the same shapes as drawHighlightFill, but Rectangle here has no rounded corners.
        switch (info.anchorView) {
            case Rectangle:
                canvas.drawRect(info.right, info.top,
                        info.right + info.bottom,
                        info.top + info.left,
                        paint);
                break;
            case Circle:
                int cx = info.right + info.bottom / 2;
                int cy = info.top + info.bottom / 2;
                canvas.drawCircle(cx, cy, info.bottom / 2, paint);
                break;
            case Oval:
                RectF rectF = new RectF(info.right, info.top, info.right + info.bottom,
                        info.top + info.left);
                canvas.drawOval(rectF, paint);
                break;
            case NOLIGHT:
                // An alpha of 1 of 255 leaves this glow barely visible.
                paint.setColor(0x01ffffff);
                int x = info.right;
                int y = info.top;
                canvas.drawRect(x, y, x + info.bottom, y + info.left, paint);
                break;
            case CUSTOM:
                break;
        }
    }


    public final void drawHighlightFill(Canvas canvas, TargetBounds info) {
        // Opaque white first covers the mask inside the shape. When onDraw redraws it with XOR,
        // opaque over opaque gives alpha 0, which is the clear hole.
        paint.setColor(0xffffffff);

        switch (info.anchorView) {
            case Rectangle:
                canvas.drawRoundRect(info.right, info.top,
                        info.right + info.bottom,
                        info.top + info.left,
                        rectangleRadius,
                        rectangleRadius,
                        paint);
                break;
            case Circle:
                int cx = info.right + info.bottom / 2;
                int cy = info.top + info.bottom / 2;
                canvas.drawCircle(cx, cy, info.bottom / 2, paint);
                break;
            case Oval:
                RectF rectF = new RectF(info.right, info.top, info.right + info.bottom,
                        info.top + info.left);
                canvas.drawOval(rectF, paint);
                break;
            // CUSTOM draws nothing, so no hole appears.
            case CUSTOM:
                break;
            case NOLIGHT:
                // With alpha 1 of 255 both passes barely change the mask, so a NOLIGHT target
                // stays dimmed.
                paint.setColor(0x01ffffff);
                int x = info.right;
                int y = info.top;

                canvas.drawRect(x, y, x + info.bottom, y + info.left, paint);
                break;
        }
    }

    public final void drawHighlight(Canvas canvas, TargetBounds info) {
        drawHighlightFill(canvas, info);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer makes XOR combine only with the mask, not with the window content
        // behind the overlay; restoreToCount composites the layer back.
        int count = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        //填充遮罩
        canvas.drawColor(maskColor);
        //绘制
        if (showAll) {
            for (int i = 0; i < viewInfos.size(); i++) {
                TargetBounds info = viewInfos.get(i);
                drawHighlightFill(canvas, info);
                paint.setXfermode(xfermode);
                drawHighlight(canvas, info);
            }
            for (int i = 0; i < viewInfos.size(); i++) {
                TargetBounds info = viewInfos.get(i);
                drawHighlight(canvas, info);
            }
        } else {
            //为null时不绘制
            if (viewInfos == null) {
                return;
            }
            TargetBounds info = viewInfos.get(currentIndex);
            // The fill must come before XOR: XOR over the 80% mask alone would leave the shape 20%
            // opaque instead of clear.
            drawHighlightFill(canvas, info);
            paint.setXfermode(xfermode);
            drawHighlight(canvas, info);
        }
        paint.setXfermode(null);
        canvas.restoreToCount(count);
        // The glow is drawn after the layer is restored, straight onto the canvas, using the paint
        // color left by the last fill.
        if (blurRadius > 0) {
            paint.setMaskFilter(blurMaskFilter);
            if (showAll) {
                for (int i = 0; i < viewInfos.size(); i++) {
                    drawBlur(canvas, viewInfos.get(i));
                }
            } else {
                drawBlur(canvas, viewInfos.get(currentIndex));
            }
            paint.setMaskFilter(null);
        }

    }


    public void next() {
        // In showAll mode every page is already visible, so any advance dismisses. Otherwise the
        // last index dismisses and earlier ones step forward.
        if (showAll || currentIndex == viewInfos.size() - 1) {
            dismiss();
        } else {
            showLayout();
        }
    }


    /**
     * 显示下一个layout
     */
    public void showLayout() {
        // Removing all children drops the previous page's view before the next page is attached
        // with its matching bounds. The new currentIndex also moves the hole drawn in onDraw.
        this.removeAllViews();
        currentIndex++;
        guideLayouts.get(currentIndex).attach(viewInfos.get(currentIndex), this);
    }

    /**
     * 判断当前layout内是否包含可点击的view
     */
    public final boolean isCurrentLayoutClickable() {
        return guideLayouts != null && guideLayouts.get(currentIndex) != null
                && guideLayouts.get(currentIndex).hasClickIds();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Since && binds before ||, with autoNext on and no clickable ids on the current page,
        // every touch is taken by the overlay and the tap reaches onClick instead of views inside
        // the page.
        return autoNext && !isCurrentLayoutClickable() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        // A tap on the overlay does nothing while the current page has clickable ids.
        if (!isCurrentLayoutClickable()) {
            next();
        }
    }

    /**
     * 打开显示所有提示布局，默认是每个提示框独立显示
     */
    public void enableShowAll() {
        showAll = true;
    }

    /**
     * An int overload, separate from View.setAlpha(float): it only changes the mask's alpha, 0 to
     * 255, and leaves the view's own opacity alone.
     */
    public void setAlpha(int alpha) {
        maskColor = Color.argb(alpha, 0, 0, 0);
    }

    public void setAutoNext(boolean autoNext) {
        this.autoNext = autoNext;
    }

    public void setBlur(int radius) {
        // OUTER spreads the glow only outside the drawn shape, leaving the hole itself unblurred.
        blurRadius = radius;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        blurMaskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.OUTER);
    }


    public void setLayoutStyles(List<GuidePage> guideLayouts) {
        this.guideLayouts = guideLayouts;
        // 点击关闭引导层的监听
        layoutClickListener = new GuidePage.GuideClickListener() {
            @Override
            public void onClick(View clickedView) {
                dismiss();
            }
        };
        // 添加layout内部控件的点击事件监听
        if (this.guideLayouts.get(currentIndex) != null) {
            // Only the page at currentIndex when this runs, page 0 on a first show, receives the
            // dismiss listener.
            this.guideLayouts.get(currentIndex).setClickListener(layoutClickListener);
        }
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setPorterDuffMode(PorterDuff.Mode mode) {
        xfermode = new PorterDuffXfermode(mode);
    }
}
