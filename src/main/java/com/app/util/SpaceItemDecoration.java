package com.app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距：前 headerCount 项不加间距；
 * type 为 0 时只在行与行之间留 space，为 1 时按网格四周留 space（列间平分）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static final int TYPE_ROW = 0;
    public static final int TYPE_GRID = 1;

    private int space;
    private int headerCount;
    private int type;

    public SpaceItemDecoration(int space, int headerCount, int type) {
        this.space = space;
        this.headerCount = headerCount;
        this.type = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0) {
            return;
        }
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if (type == TYPE_GRID) {
            int column = position % spanCount;
            // 每列左右合计 space，边缘也留 space
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
