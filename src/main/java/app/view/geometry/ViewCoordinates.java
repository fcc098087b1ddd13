/*
 * Maps a rectangle given in a descendant view's local coordinates into an ancestor's coordinates.
 * transformToAncestor builds one matrix by recursing up to the ancestor and then pre-multiplying
 * each level's scroll, offset and own matrix, so the innermost transform is applied to a point
 * first. mapRectToAncestor runs the rectangle through that matrix and rounds the result, reusing a
 * Matrix and RectF cached per thread, and getDescendantRect feeds it the view's full bounds.
 */
package app.view.geometry;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 坐标转换工具类
 * 
 * 将后代View中的矩形映射到祖先容器的坐标系中，
 * 计算时会考虑各层父容器的滚动偏移以及View自身的矩阵变换。
 */
public class ViewCoordinates {

    // 线程本地变量缓存，避免频繁创建对象
    public static final ThreadLocal<Matrix> sMatrix = new ThreadLocal<Matrix>();
    /**
     * Each thread gets its own instance, created on first use in mapRectToAncestor, so calls on
     * different threads never share them.
     */
    public static final ThreadLocal<RectF> sRectF = new ThreadLocal<RectF>();

    /**
     * 计算从后代View到指定祖先容器的变换矩阵
     * 
     * 该方法递归地计算View到祖先容器的变换矩阵，逐层累积变换：
     * 1. 先递归处理更高层级的父容器，并扣除其滚动偏移
     * 2. 再累加当前View的位置偏移以及View自身的矩阵变换
     * 
     * @param ancestor 祖先容器
     * @param view     起始子View
     * @param t        存储变换矩阵的容器
     */
    public static void transformToAncestor(final ViewParent ancestor,
                                           final View view,
                                           final Matrix t) {
        final ViewParent p = view.getParent();
		
		// Recursion stops at the ancestor or at a parent that is not a View, and the ancestor's
		// own scroll is never subtracted.
		if (p instanceof View && p != ancestor) {
			// 递归处理更高层级的父容器
            final View vp = (View) p;
            // Recursing before pre-translating puts the outer levels on the left of the product;
            // for example, a view with top 300 inside an intermediate container scrolled by 100
            // lands at y 200 in that container, before the container's own top is added.
            transformToAncestor(ancestor, vp, t);
            // 考虑父容器被滚动的距离（实际显示坐标0会对应(scrollX,scrollY)）
            t.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
		
		// 累加当前View相对于父容器的偏移量
        t.preTranslate(view.getLeft(), view.getTop());
		
		// 应用View本身的矩阵变换（如果存在）
        if (!view.getMatrix().isIdentity()) {
            // preConcat applies the view's matrix to a point before its offset; with a rotation,
            // mapRect then yields the axis-aligned bounds of the turned rectangle.
            t.preConcat(view.getMatrix());
        }
    }

    /**
     * 计算矩形从后代View到祖先容器的坐标变换
     * 
     * 该方法先计算后代View到祖先容器的变换矩阵，再将其应用于输入矩形，
     * 得到后代View到祖先容器的正确坐标位置。
     * 
     * @param ancestor 祖先容器
     * @param view     目标子View
     * @param r        输入矩形：包含后代View的坐标信息
     *                 输出矩形：转换为相对于祖先容器的坐标
     */
    public static void mapRectToAncestor(final ViewGroup ancestor,
                                         final View view,
                                         final Rect r) {
        // 从线程本地缓存获取变换矩阵
        Matrix matrix = sMatrix.get();
        if (matrix == null) {
            matrix = new Matrix();
            sMatrix.set(matrix);
        } else {
            // Reset is required because transformToAncestor only multiplies onto whatever the
            // matrix already holds.
            matrix.reset();
        }
        // 计算从目标View到祖先容器的变换矩阵
        transformToAncestor(ancestor, view, matrix);

        RectF rectF = sRectF.get();
        // No reset is needed here because rectF.set(r) overwrites all four edges.
        if (rectF == null) {
           rectF = new RectF();
           sRectF.set(rectF);
        }

        // 将输入矩形转换为RectF用于矩阵变换
        rectF.set(r);
        // 应用变换矩阵到矩形
        matrix.mapRect(rectF);
        // 将变换后的坐标取整并存回Rect（四舍五入）
        r.set((int) (rectF.left + 0.5f),
                 (int) (rectF.top + 0.5f),
                 (int) (rectF.right + 0.5f),
                 (int) (rectF.bottom + 0.5f));
    }

        /**
         * 获取后代View相对于祖先容器的矩形区域
         * 
         * 这是一个便捷方法，它结合了：
         * 1. 创建View整个区域的矩形
         * 2. 使用mapRectToAncestor方法获取其在祖先容器中的坐标
         * 
         * @param root 祖先容器
         * @param view 目标View
         * @param r    输出参数，存储计算后的矩形区域
         */
        public static void getDescendantRect(final ViewGroup root,
                                                                                 final View view,
                                                                                 final Rect r) {
            // 初始化矩形为View的完整区域（从(0,0)到view的宽高）
            r.set(0, 0, view.getWidth(), view.getHeight());
            // 将矩形转换到祖先坐标系中
            mapRectToAncestor(root, view, r);
        }
}
