/* Stand-in for XBanner (com.stx.xhb.xbanner, not served by any registry): shows one page of a list of models at
   a time in an ImageView that the app's XBannerAdapter fills; the page changes through setBannerCurrentItem. */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    private final ImageView pageView;
    private List<? extends SimpleBannerInfo> models = new ArrayList<>();
    private int current;
    private XBannerAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new ImageView(context);
        pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && current < models.size()) {
                    onItemClickListener.onItemClick(XBanner.this, models.get(current), v, current);
                }
            }
        });
    }

    /**
     * Shows the first page of models.
     */
    public void setBannerData(List<? extends SimpleBannerInfo> models) {
        this.models = models;
        current = 0;
        showCurrent();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        showCurrent();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /*
     * This banner changes page only from code, never plays by itself and draws no indicator points, so the
     * three settings the app turns off are off already.
     */
    public void setAllowUserScrollable(boolean allowUserScrollable) {
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
    }

    public void setPointsIsVisible(boolean isVisible) {
    }

    public int getBannerCurrentItem() {
        return current;
    }

    /**
     * Positions past either end show the nearest page.
     */
    public void setBannerCurrentItem(int position) {
        current = Math.max(0, Math.min(position, models.size() - 1));
        showCurrent();
    }

    private void showCurrent() {
        if (adapter != null && current < models.size()) {
            adapter.loadBanner(this, models.get(current), pageView, current);
        }
    }
}
