/*
 * Shows a full-screen image loaded with Glide. Tapping the image toggles a bottom panel, and the
 * stop control forwards its click to the listener passed to the constructor. All views are
 * inflated, bound and given content in the constructor, so the dialog is complete before it is
 * shown.
 */
package com.dradera.picturebook.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dradera.picturebook.R;

/**
 * 护眼模式弹出框
 */

public class EyecareDialog extends RxDialog {
    private View.OnClickListener listener;
    private Context mContext;
    private ImageView image_care_eye;
    private TextView tv_stop_care_eye;
    private RelativeLayout layout_bottom;
    /**
     * Records whether the click handler last made layout_bottom VISIBLE. It is false until the
     * first tap.
     */
    private boolean isPopBottomView = false;

    public EyecareDialog(Context context,
                         View.OnClickListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_eyecare, null);
        image_care_eye = contentView.findViewById(R.id.image_care_eye);
        layout_bottom = contentView.findViewById(R.id.layout_bottom);
        tv_stop_care_eye = contentView.findViewById(R.id.tv_stop_care_eye);

        // DiskCacheStrategy.RESOURCE stores the decoded, transformed image on disk rather than the
        // original source data.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext)
                .load(R.drawable.image_care_eye)
                .apply(options)
                .into(image_care_eye);

        image_care_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state: the first tap shows the panel, the second hides it
                // with GONE, and the third shows it again.
                if (!isPopBottomView) {
                    layout_bottom.setVisibility(View.VISIBLE);
                } else {
                    layout_bottom.setVisibility(View.GONE);
                }
                isPopBottomView = !isPopBottomView;
            }
        });

        // Stopping is left entirely to the caller's listener; nothing here dismisses the dialog
        // when it is tapped.
        tv_stop_care_eye.setOnClickListener(listener);

        setContentView(contentView);
        // setFullScreen from RxDialog is called only after the content view has been set.
        setFullScreen();
    }
}
