/*
 * Shows a grid of square digit cells sized from the screen width. Before a selection, every cell
 * shows its capital numeral on a white background. setSelectPosition stores a position and a flag,
 * then redraws every cell. While the flag is set, cells up to and including that position show the
 * Arabic digit on an orange background.
 */
package com.dradera.picturebook.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.picturebook.R;
import com.dradera.picturebook.activity.BaseActivity;
import com.dradera.picturebook.model.DigitalDataBean;

import java.util.List;

public class CapitalDigitalDataAdapter extends BaseQuickAdapter<DigitalDataBean, BaseViewHolder> {

    private BaseActivity activity;
    private int spanCount;
    private int topBottom;
    private int leftRight;
    /**
     * These two fields change only through setSelectPosition, which redraws all cells so the
     * styling stays consistent with them.
     */
    private int selectPosition=0;
    private boolean selected=false;
    public CapitalDigitalDataAdapter(BaseActivity activity, int spanCount, int leftRight, int topBottom, @Nullable List<DigitalDataBean> data) {
        super(R.layout.item_digital_view, data);
        this.activity=activity;
        this.spanCount=spanCount;
        this.leftRight=leftRight;
        this.topBottom=topBottom;
    }

    @Override
    protected void convert(BaseViewHolder helper, DigitalDataBean item) {
        int widthPixels = activity.getScreenWidth();
        // Subtracts one gap per column plus one more, then splits what is left evenly. For a 1080
        // px screen, leftRight 30 and spanCount 3, this gives (1080 − 30 × 4) / 3 = 320 px, and
        // integer division drops any remainder.
        int specWidth = (widthPixels - leftRight * (spanCount + 1)) / spanCount;

        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.layout_item).getLayoutParams();
        layoutParams.width = specWidth;
        // Height is set equal to width so every cell is square.
        layoutParams.height = specWidth;
        helper.getView(R.id.layout_item).setLayoutParams(layoutParams);

        // While nothing is selected, and past the selected cell, a cell shows the capital numeral
        // in white.
        if (!selected || helper.getAdapterPosition() > selectPosition) {
            helper.setText(R.id.tv_digital, item.getDigitalCapital());
            helper.getView(R.id.tv_digital).setBackgroundResource(R.drawable.shape_white_corner_10);
            helper.setTextColor(R.id.tv_digital, activity.getResources().getColor(R.color.cff8634));
        } else {
            // Once selected, the chosen cell and the ones before it (matched in order) show the
            // Arabic digit in orange, whichever view they are bound to.
            helper.setText(R.id.tv_digital, item.getDigitalArab());
            helper.getView(R.id.tv_digital).setBackgroundResource(R.drawable.shape_orange_corner_10);
            helper.setTextColor(R.id.tv_digital, activity.getResources().getColor(R.color.white));
        }
    }

    /**
     * The position is compared with getAdapterPosition. Passing false restores every cell to the
     * capital style whatever the position is.
     */
    public void setSelectPosition(int position,boolean selected) {
        this.selectPosition=position;
        this.selected=selected;
        notifyDataSetChanged();
    }
}
