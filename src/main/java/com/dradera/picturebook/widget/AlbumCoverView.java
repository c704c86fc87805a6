package com.dradera.picturebook.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The round cover of the player screen, turning while the track plays: start turns (continuing
 * from where it stopped), pause holds it.
 */
public class AlbumCoverView extends ShadowImageView {

    public AlbumCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCoverBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void start() {
        resumeRotateAnimation();
    }

    public void pause() {
        pauseRotateAnimation();
    }
}
