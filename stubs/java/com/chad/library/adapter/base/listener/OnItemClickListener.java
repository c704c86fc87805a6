/* Stand-in for the BRVAH library's listener.OnItemClickListener (com.chad.library 2.x, not served by any
   registry): added to a RecyclerView with addOnItemTouchListener, it reports a tap on a list item. */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemClickListener extends TapListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(RecyclerView rv, BaseQuickAdapter adapter, BaseViewHolder holder, float x, float y, int position) {
        onSimpleItemClick(adapter, holder.itemView, position);
    }
}
