package com.dradera.picturebook.widget.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows a photo fitted into an ImageView and reports taps on it (with the tap's place as a
 * fraction of the shown photo, 0..1 from its left/top edge) and long presses.
 */
public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private ImageView mImageView;
    private float mLastX, mLastY;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mLastX = event.getX();
                mLastY = event.getY();
                return false;
            }
        });
        update();
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mImageView.setOnLongClickListener(listener);
    }

    public void setOnPhotoTapListener(final OnPhotoTapListener listener) {
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RectF shown = new RectF(0, 0, v.getWidth(), v.getHeight());
                Drawable drawable = mImageView.getDrawable();
                if (drawable != null) {
                    shown.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    mImageView.getImageMatrix().mapRect(shown);
                    shown.offset(mImageView.getPaddingLeft(), mImageView.getPaddingTop());
                }
                listener.onPhotoTap(v, (mLastX - shown.left) / Math.max(1, shown.width()),
                        (mLastY - shown.top) / Math.max(1, shown.height()));
            }
        });
    }

    /**
     * Fits the current photo into the view again; call it after the image has changed.
     */
    public void update() {
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImageView.requestLayout();
    }
}
