package com.app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距：space 为线性列表相邻两项之间的距离；
 * horizontalSpace / verticalSpace 为网格列间、行间的距离（边缘不留）；为 null 或不大于 0 时不加
 */
public class SpaceItemDecorationK extends RecyclerView.ItemDecoration {
    private final int space;
    private final int horizontalSpace;
    private final int verticalSpace;

    public SpaceItemDecorationK(Integer space, Integer horizontalSpace, Integer verticalSpace) {
        this.space = space == null ? 0 : space;
        this.horizontalSpace = horizontalSpace == null ? 0 : horizontalSpace;
        this.verticalSpace = verticalSpace == null ? 0 : verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int column = position % spanCount;
            if (horizontalSpace > 0) {
                outRect.left = column * horizontalSpace / spanCount;
                outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
            }
            if (verticalSpace > 0 && position >= spanCount) {
                outRect.top = verticalSpace;
            }
        } else if (space > 0 && position > 0) {
            if (layoutManager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
                outRect.left = space;
            } else {
                outRect.top = space;
            }
        }
    }
}
