/*
 * Shows each DigitalDataBean's getDigitalArab text in an item_digital_view cell. It also resizes
 * the cell to a square, sized from the activity's screen width, the column count and the
 * horizontal gap given to the constructor.
 */
package com.dradera.picturebook.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.activity.BaseActivity;
import com.dradera.picturebook.model.DigitalDataBean;

import java.util.List;

public class DigitalDataAdapter extends BaseQuickAdapter<DigitalDataBean, BaseViewHolder> {
    private int spanCount;
    private int leftRight;
    private int topBottom;
    private BaseActivity activity;

    public DigitalDataAdapter(BaseActivity activity, int spanCount, int leftRight, int topBottom, List<DigitalDataBean> list) {
        super(R.layout.item_digital_view, list);
        this.activity = activity;
        this.spanCount = spanCount;
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    protected void convert(BaseViewHolder helper, DigitalDataBean item) {
        helper.setText(R.id.tv_digital, item.getDigitalArab());
        //设置Item布局的宽高，即保证Item为正方形的View
        int width = (activity.getScreenWidth() - leftRight * (spanCount + 1)) / spanCount;
        // The width above leaves spanCount + 1 gaps of leftRight across the screen. With screen
        // 1080, leftRight 20 and spanCount 3 it is (1080 - 80) / 3 = 333, and integer division
        // drops any remainder.
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.layout_item).getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        // The same params object is changed in place and set back, so the cell lays out again at
        // the square size with equal width and height.
        helper.getView(R.id.layout_item).setLayoutParams(layoutParams);
    }
}
