/*
 * Binder that assigns tv_content and routes confirm-button clicks to onViewClicked through a
 * debouncing listener, undoing both on unbind.
 */
package com.dradera.picturebook.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

public class TipContentDialog_ViewBinding implements Unbinder {
    private TipContentDialog target;

    private View sureView;

    public TipContentDialog_ViewBinding(TipContentDialog target) {
        // Falls back to the window's decor view as the source, which only holds the views once
        // content has been set.
        this(target, target.getWindow().getDecorView());
    }

    public TipContentDialog_ViewBinding(final TipContentDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TipContentDialog target = this.target;
        // A repeated unbind fails fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;

        sureView.setOnClickListener(null);
        sureView = null;
    }
}
