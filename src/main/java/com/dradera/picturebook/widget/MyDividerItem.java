package com.dradera.picturebook.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps for a vertical grid: leftRight between the columns and at both outer edges, topBottom above
 * the first row and below every row. Cells sized (width - leftRight * (spanCount + 1)) / spanCount
 * then fill each row exactly.
 */
public class MyDividerItem extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public MyDividerItem(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each column gives up leftRight * (spanCount + 1) / spanCount in all, split so that every
        // gap, inner or outer, is leftRight wide.
        outRect.left = leftRight - column * leftRight / spanCount;
        outRect.right = (column + 1) * leftRight / spanCount;
        outRect.top = position < spanCount ? topBottom : 0;
        outRect.bottom = topBottom;
    }
}
