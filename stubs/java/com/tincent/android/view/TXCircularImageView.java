/* Stand-in for the tincent framework's TXCircularImageView (not served by any registry): an ImageView drawn
   inside the oval of its bounds (a circle when square). */
package com.tincent.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TXCircularImageView extends ImageView {
    private final Path clip = new Path();

    public TXCircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
