/*
 * Draws each star from one shared five-point path, painted grey, then clipped to its filled
 * fraction and painted orange. onMeasure asks for dp-based sizes, but drawing and touch both use
 * size(), which fits the stars to the view's real bounds. A gesture saves the score it started
 * from, sets half-star scores while the finger moves, and restores the saved score on cancel.
 */
package com.dradera.picturebook.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars showing a score in half-star steps. While clickable, touching or dragging
 * across it sets the score; the listener hears the new score when the finger lifts.
 */
public class MyRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;

    private float star = STAR_COUNT;
    /**
     * Score before the current gesture, so cancel can restore it and lift can tell whether
     * anything changed.
     */
    private float starAtDown;
    private OnRatingChangeListener onRatingChangeListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int starSize;
    private final int starGap;

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2 this gives 36 px stars and 8 px gaps, so onMeasure asks for 5*36 + 4*8 =
        // 212 px of content width.
        starSize = (int) (18 * density);
        starGap = (int) (4 * density);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Shows the score, kept between 0 and 5.
     */
    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int size() {
        int byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * starGap) / STAR_COUNT;
        // Star side is the smaller of the content height and one fifth of the width left after the
        // gaps, and never below 1 when the view is smaller than its padding.
        return Math.max(1, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = size();
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points alternate radius size/2 and size/5, 36 degrees apart, starting straight
            // up at -90 degrees; y is then lowered by 5% of size.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? size / 2f : size / 5f;
            float x = size / 2f + (float) (r * Math.cos(angle));
            float y = size / 2f + (float) (r * Math.sin(angle)) + size * 0.05f;
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (size + starGap), getPaddingTop());
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(starPath, paint);
            // This star's share of the score: with 3.5, the fourth star (i = 3) gets 0.5, earlier
            // stars 1 and later ones 0.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                // restore() undoes this clip, so it limits only the current star.
                canvas.clipRect(0, 0, size * fill, size);
                paint.setColor(Color.parseColor("#FF8634"));
                canvas.drawPath(starPath, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        int size = size();
        float x = event.getX() - getPaddingLeft();
        int index = (int) (x / (size + starGap));
        float inStar = x - index * (size + starGap);
        // The left half of a star gives index + 0.5 and the right half index + 1, kept within
        // 0.5..5, so a touch never sets 0; e.g. size 36, gap 8, x = 100 gives index 2, inStar 12,
        // score 2.5.
        float touched = Math.max(0.5f, Math.min(STAR_COUNT, index + (inStar <= size / 2f ? 0.5f : 1f)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                starAtDown = star;
                setStar(touched);
                break;
            case MotionEvent.ACTION_MOVE:
                setStar(touched);
                break;
            case MotionEvent.ACTION_UP:
                setStar(touched);
                performClick();
                // Compared with the score at the press, so a tap that picks the same score stays
                // silent.
                if (star != starAtDown && onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(star);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setStar(starAtDown);
                break;
            default:
                break;
        }
        return true;
    }
}
