/*
 * Shows a full-screen prompt with two options, forwarding a tap on either one to a
 * GuideCreateBabyListener as onCreateNow or onCreateNext. The listener is read when a click
 * happens, so setGuideCreateBabyListener must be called before the user can tap either option.
 */
package com.dradera.picturebook.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dradera.picturebook.R;
import com.dradera.picturebook.listener.GuideCreateBabyListener;

public class GuideCreateBabyDialog extends RxDialog {

    private Context mContext;
    private GuideCreateBabyListener listener;

    public void setGuideCreateBabyListener(GuideCreateBabyListener listener) {
        this.listener = listener;
    }

    public GuideCreateBabyDialog(Context context) {
        super(context);
        mContext = context;
        initView();

    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_guide_create_baby, null);
        setContentView(view);
        setFullScreen();

        // Neither handler dismisses the dialog; closing it is left to the listener.
        view.findViewById(R.id.tv_create_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCreateNow();
            }
        });
        view.findViewById(R.id.tv_create_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCreateNext();
            }
        });
    }
}
