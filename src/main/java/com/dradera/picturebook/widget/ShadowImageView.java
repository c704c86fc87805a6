/*
 * The cover of the mini player bar: an ImageView that turns slowly around its centre while a
 * track plays. startRotateAnimation starts a turn from 0°, pause/resume hold and continue it.
 */
package com.dradera.picturebook.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class ShadowImageView extends ImageView {
    private static final long ROTATE_DURATION = 20000L;

    private ObjectAnimator rotateAnimator;

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRotateAnimation() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            rotateAnimator.setDuration(ROTATE_DURATION);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        rotateAnimator.start();
    }

    public void pauseRotateAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.pause();
        }
    }

    /**
     * Continues a paused turn, or starts one if none is running.
     */
    public void resumeRotateAnimation() {
        if (rotateAnimator == null || !rotateAnimator.isStarted()) {
            startRotateAnimation();
        } else {
            rotateAnimator.resume();
        }
    }

    /**
     * The turn repeats without end, so it stops with the view.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
