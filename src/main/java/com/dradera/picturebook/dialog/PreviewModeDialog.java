/*
 * Full-screen dialog with a close button, two read-mode labels, and exit-read and share-book
 * entries. Every click is forwarded unchanged to one caller-supplied listener, which decides what
 * each view id means. The mode labels are coloured so that one looks selected. The extensive mode
 * starts selected, and the caller changes the selection through setReadModeStyle.
 */
package com.dradera.picturebook.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dradera.picturebook.R;

public class PreviewModeDialog extends RxDialog implements View.OnClickListener {

    private Context mContext;
    private View.OnClickListener listener;

    TextView tv_extensive_mode;
    TextView tv_along_mode;

    /**
     * Replaces any earlier listener; until one is set, clicks are ignored.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public PreviewModeDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_preview_mode, null);
        setContentView(view);
        skipTools();
        setFullScreen();

        view.findViewById(R.id.image_close_preview).setOnClickListener(this);
        tv_extensive_mode = view.findViewById(R.id.tv_extensive_mode);
        tv_extensive_mode.setOnClickListener(this);
        tv_along_mode = view.findViewById(R.id.tv_along_mode);
        tv_along_mode.setOnClickListener(this);
        view.findViewById(R.id.tv_exit_read).setOnClickListener(this);
        view.findViewById(R.id.tv_share_book).setOnClickListener(this);

        setReadModeStyle(true);
    }

    @Override
    public void onClick(View view) {
        // The dialog neither dismisses itself nor moves the mode highlight here; both are left to
        // the listener.
        if (listener != null) {
            listener.onClick(view);
        }
    }

    /**
     * Gives the chosen mode the highlight colour resource and the other label the plain one; for
     * example, false colours tv_along_mode as selected.
     */
    public void setReadModeStyle(boolean extensiveMode) {
        if (extensiveMode) {
            tv_extensive_mode.setTextColor(mContext.getResources().getColor(R.color.cff8634));
            tv_along_mode.setTextColor(mContext.getResources().getColor(R.color.c333333));
        } else {
            tv_extensive_mode.setTextColor(mContext.getResources().getColor(R.color.c333333));
            tv_along_mode.setTextColor(mContext.getResources().getColor(R.color.cff8634));
        }
    }
}
