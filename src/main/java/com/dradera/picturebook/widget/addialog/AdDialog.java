/*
 * Shows a content view as a pop-up by adding a full-size dimmed FrameLayout to the activity's view
 * tree. Setters only store values and return this for chaining; show() reads them all to build the
 * backdrop and a vertical box holding the content and an optional close icon. close() takes the
 * backdrop off whatever parent holds it. Each show() builds a new backdrop and replaces the
 * reference, so close() removes only the latest one.
 */
package com.dradera.picturebook.widget.addialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradera.picturebook.R;

/**
 * Pop-up laid over the activity's own window (no window of its own, so finishing the activity
 * takes it away too): the given content view centred over a dimmed backdrop. Sizes and margins
 * are in dp.
 */
public class AdDialog {

    /**
     * BLEND: the pop-up fades in over the dimmed screen.
     */
    public enum ViewType {
        BLEND
    }

    private Activity mActivity;
    private View mContentView;
    private ViewType mViewType;
    /**
     * Margins and sizes are stored in dp and turned into pixels only in show().
     */
    private int mMarginTop, mMarginBottom, mMarginLeft, mMarginRight;
    /**
     * Zero or less means the content wraps its own size.
     */
    private int mWidth, mHeight;
    private boolean mOverScreen;
    private boolean mShowCloseButton = true;
    private boolean mCanceledOnTouchOutside = true;
    private FrameLayout mBackdrop;

    public AdDialog(Context context, View contentView, ViewType viewType) {
        // The context must be an Activity, because show() needs its window and content view; any
        // other context fails this cast with a ClassCastException.
        mActivity = (Activity) context;
        mContentView = contentView;
        mViewType = viewType;
    }

    public AdDialog setContentView_Margin_Top(int top) {
        mMarginTop = top;
        return this;
    }

    public AdDialog setContentView_Margin_Bottom(int bottom) {
        mMarginBottom = bottom;
        return this;
    }

    public AdDialog setContentView_Margin_Left(int left) {
        mMarginLeft = left;
        return this;
    }

    public AdDialog setContentView_Margin_Right(int right) {
        mMarginRight = right;
        return this;
    }

    public AdDialog setContentViewWidth(int width) {
        mWidth = width;
        return this;
    }

    public AdDialog setContentViewHeight(int height) {
        mHeight = height;
        return this;
    }

    /**
     * true: the backdrop also covers the status bar; false: only the activity's content area.
     */
    public AdDialog setOverScreen(boolean overScreen) {
        mOverScreen = overScreen;
        return this;
    }

    /**
     * Whether a close button shows under the content.
     */
    public AdDialog setShowCloseButton(boolean showCloseButton) {
        mShowCloseButton = showCloseButton;
        return this;
    }

    public AdDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public AdDialog show() {
        mBackdrop = new FrameLayout(mActivity);
        mBackdrop.setBackgroundColor(Color.parseColor("#99000000"));
        // Taps on the backdrop go no further down; they close the pop-up only when allowed.
        mBackdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCanceledOnTouchOutside) {
                    close();
                }
            }
        });

        LinearLayout box = new LinearLayout(mActivity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                mWidth > 0 ? dp(mWidth) : ViewGroup.LayoutParams.WRAP_CONTENT,
                mHeight > 0 ? dp(mHeight) : ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(dp(mMarginLeft), dp(mMarginTop), dp(mMarginRight), dp(mMarginBottom));
        // A clickable content view takes its own taps, so a tap on the content does not reach the
        // backdrop's listener and close the pop-up.
        mContentView.setClickable(true);
        box.addView(mContentView, contentParams);
        if (mShowCloseButton) {
            ImageView close = new ImageView(mActivity);
            close.setImageResource(R.drawable.icon_close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
            box.addView(close, new LinearLayout.LayoutParams(dp(36), dp(36)));
        }
        // The box is centred at its wrapped size, so the backdrop area around it is what counts as
        // outside.
        mBackdrop.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The decor view spans the whole window, status bar area included, while
        // android.R.id.content is only the area below it.
        ViewGroup parent = mOverScreen ? (ViewGroup) mActivity.getWindow().getDecorView()
                : (ViewGroup) mActivity.findViewById(android.R.id.content);
        parent.addView(mBackdrop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mViewType == ViewType.BLEND) {
            mBackdrop.setAlpha(0f);
            // The alpha is on the backdrop, so the dim and the content fade in together over 200
            // ms.
            mBackdrop.animate().alpha(1f).setDuration(200).start();
        }
        return this;
    }

    public void close() {
        // Does nothing if show() was never called or the pop-up is already closed, so a second
        // call has no effect.
        if (mBackdrop != null && mBackdrop.getParent() != null) {
            ((ViewGroup) mBackdrop.getParent()).removeView(mBackdrop);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 7 dp at density 1.5 is 10.5, and adding 0.5 before
        // truncating gives 11.
        return (int) (value * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
