package com.dradera.picturebook.widget.pageGridView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid that scrolls sideways one page at a time. A page is COLUMNS square cells across (each a
 * third of the grid's width, as the callers size them) and as many rows as fit the grid's height.
 * Items read left to right, then top to bottom, on each page.
 */
public class PageGridView extends RecyclerView {

    /**
     * Adapter whose data list the grid reorders in place, page by page, padding the last page with
     * getEmpty().
     */
    public static abstract class PagingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract List getData();

        public abstract Object getEmpty();
    }

    public interface OnItemClickListener {
        void onItemClick(PageGridView grid, int position);
    }

    private static final int COLUMNS = 3;

    private OnItemClickListener onItemClickListener;
    private MyPageIndicator pageIndicator;
    private int pageCount;
    private int currentPage;
    private int scrollX;

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageGridView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        int cell = getWidth() / COLUMNS;
        int rows = cell > 0 ? Math.max(1, getHeight() / cell) : 1;
        int perPage = rows * COLUMNS;
        if (adapter instanceof PagingAdapter) {
            PagingAdapter pagingAdapter = (PagingAdapter) adapter;
            List data = pagingAdapter.getData();
            pageCount = Math.max(1, (data.size() + perPage - 1) / perPage);
            // The grid fills column by column (top to bottom, then the next column), so the item
            // shown at row r, column c of page p goes to p * perPage + c * rows + r.
            List<Object> ordered = new ArrayList<>();
            for (int p = 0; p < pageCount; p++) {
                for (int c = 0; c < COLUMNS; c++) {
                    for (int r = 0; r < rows; r++) {
                        int source = p * perPage + r * COLUMNS + c;
                        ordered.add(source < data.size() ? data.get(source) : pagingAdapter.getEmpty());
                    }
                }
            }
            data.clear();
            data.addAll(ordered);
        }
        setLayoutManager(new GridLayoutManager(getContext(), rows, GridLayoutManager.HORIZONTAL, false));
        currentPage = 0;
        scrollX = 0;
        super.setAdapter(adapter);
        if (pageIndicator != null) {
            pageIndicator.initIndicator(pageCount);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPageIndicator(MyPageIndicator pageIndicator) {
        this.pageIndicator = pageIndicator;
        pageIndicator.initIndicator(pageCount);
        pageIndicator.onPageSelected(currentPage);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getChildAdapterPosition(v);
                if (onItemClickListener != null && position != NO_POSITION) {
                    onItemClickListener.onItemClick(PageGridView.this, position);
                }
            }
        });
    }

    private int pageWidth() {
        return Math.max(1, getWidth() / COLUMNS * COLUMNS);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrollX += dx;
    }

    /**
     * A fling moves one page in its direction.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        int target = velocityX > 0 ? currentPage + 1 : currentPage - 1;
        target = Math.max(0, Math.min(pageCount - 1, target));
        int dx = target * pageWidth() - scrollX;
        if (dx == 0 || !canScrollHorizontally(dx)) {
            return false;
        }
        smoothScrollBy(dx, 0);
        return true;
    }

    /**
     * When scrolling stops between pages, it settles on the nearest one.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        int page = Math.round((float) scrollX / pageWidth());
        int dx = page * pageWidth() - scrollX;
        // The last page may end a pixel or two short of a full page width; it counts as reached.
        if (dx != 0 && canScrollHorizontally(dx)) {
            smoothScrollBy(dx, 0);
        } else if (page != currentPage) {
            currentPage = page;
            if (pageIndicator != null) {
                pageIndicator.onPageSelected(page);
            }
        }
    }
}
