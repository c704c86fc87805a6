/*
 * Draws a centred row of dots, one per page, with the selected page's dot in a highlight color.
 * initIndicator sets the count and resets the selection to the first page, onPageSelected moves
 * the highlight, and both redraw. With fewer than two pages nothing is drawn.
 */
package com.dradera.picturebook.widget.pageGridView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a PageGridView, one per page, the current page's dot highlighted. Nothing is
 * drawn for a single page.
 */
public class MyPageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int pageCount;
    private int selected;

    public MyPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4 dp in pixels, e.g. 8 px at density 2.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void initIndicator(int pageCount) {
        this.pageCount = pageCount;
        selected = 0;
        invalidate();
    }

    public void onPageSelected(int page) {
        selected = page;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is two dot diameters, unless the parent's spec fixes or caps it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 4), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount < 2) {
            return;
        }
        float step = radius * 4;
        // Dots are spaced 4 radii apart and centred: at width 300, radius 8 and 3 pages, step is
        // 32 and the first centre is (300 - 64) / 2 = 118, so 118, 150, 182.
        float x = (getWidth() - step * (pageCount - 1)) / 2f;
        for (int i = 0; i < pageCount; i++) {
            // A selected index outside 0..pageCount-1 highlights no dot.
            paint.setColor(i == selected ? Color.parseColor("#FF8634") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
