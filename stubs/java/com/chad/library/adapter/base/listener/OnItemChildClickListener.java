/* Stand-in for the BRVAH library's listener.OnItemChildClickListener (com.chad.library 2.x, not served by any
   registry): added to a RecyclerView with addOnItemTouchListener, it reports a tap on a child view that the
   item's holder registered with addOnClickListener(id); when registered views nest, the innermost one under
   the tap is reported. */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemChildClickListener extends TapListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }

    @Override
    void onTap(RecyclerView rv, BaseQuickAdapter adapter, BaseViewHolder holder, float x, float y, int position) {
        View hit = null;
        for (int id : holder.getChildClickViewIds()) {
            View view = holder.getView(id);
            if (view == null || !view.isShown()) {
                continue;
            }
            Rect bounds = new Rect(0, 0, view.getWidth(), view.getHeight());
            rv.offsetDescendantRectToMyCoords(view, bounds);
            if (bounds.contains((int) x, (int) y) && (hit == null || isAncestor(hit, view))) {
                hit = view;
            }
        }
        if (hit != null) {
            onItemChildClick(adapter, hit, position);
        }
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }
}
