/*
 * ButterKnife-style binder that fills the dialog's two mode-label fields from a source view and
 * clears them again on unbind.
 */
package com.dradera.picturebook.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.picturebook.R;

public class PreviewModeDialog_ViewBinding implements Unbinder {
    private PreviewModeDialog target;

    public PreviewModeDialog_ViewBinding(PreviewModeDialog target) {
        // Without an explicit source, views are looked up in the dialog window's decor view, so
        // the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PreviewModeDialog_ViewBinding(PreviewModeDialog target, View source) {
        this.target = target;

        target.tv_extensive_mode = Utils.findRequiredViewAsType(source, R.id.tv_extensive_mode, "field 'tv_extensive_mode'", TextView.class);
        target.tv_along_mode = Utils.findRequiredViewAsType(source, R.id.tv_along_mode, "field 'tv_along_mode'", TextView.class);
    }

    @Override
    public void unbind() {
        PreviewModeDialog target = this.target;
        // A second unbind fails fast instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_extensive_mode = null;
        target.tv_along_mode = null;
    }
}
