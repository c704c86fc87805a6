/*
 * Shows a full-screen share sheet that either passes shareUrl to UMShareUtils.shareImage for one
 * of three SHARE_MEDIA targets, or forwards the save-local click to the caller's listener.
 * ButterKnife.bind in initView routes the four controls to onViewClicked, and the dialog dismisses
 * after any of them. A touch listener on the root view closes the dialog when a touch is released
 * outside layout_top's vertical span.
 */
package com.dradera.picturebook.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tincent.android.utils.TXToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dradera.picturebook.R;
import com.dradera.picturebook.util.UMShareUtils;

public class InviteFriendDialog extends RxDialog {
    private Context mContext;
    private String shareUrl;
    private LinearLayout layout_top;
    private View.OnClickListener listener;

    /**
     * mContext must be an Activity, because setShareAuthorization casts it to one for both the
     * install check and the share call.
     */
    public InviteFriendDialog(Context mContext, String shareUrl, View.OnClickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.shareUrl = shareUrl;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_invite_friend_layout, null);
        ButterKnife.bind(this, view);

        // layout_top is looked up directly rather than through ButterKnife; only the touch handler
        // uses it.
        layout_top = view.findViewById(R.id.layout_top);

        setContentView(view);
        setFullScreen();
        setCanceledOnTouchOutside(true);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop and getBottom are relative to layout_top's parent, while event.getY() is
                // relative to the root view. The comparison therefore holds only while layout_top
                // sits directly in the root.
                int top = layout_top.getTop();
                int bottom = layout_top.getBottom();
                int y = (int) event.getY();

                // Example: if layout_top spans y 400 to 900, releasing at y 300 or 950 dismisses,
                // while releasing at 600 does not. Returning true consumes every touch that
                // reaches the root itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    @OnClick({R.id.iv_share_weixin, R.id.iv_share_weixin_circle, R.id.iv_share_sina, R.id.tv_save_local})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share_weixin:
                setShareAuthorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_share_weixin_circle:
                setShareAuthorization(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_share_sina:
                setShareAuthorization(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_save_local:
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
        }
        // Runs after every branch, including when the share client is missing and only a toast was
        // shown.
        dismiss();
    }

    private void setShareAuthorization(SHARE_MEDIA shareMedia) {
        // Asks UMShareAPI whether the client for shareMedia is installed. If it is not, a toast is
        // shown and no share is attempted.
        UMShareAPI mShareAPI = UMShareAPI.get(mContext);
        boolean installed = mShareAPI
                .isInstall((Activity) mContext, shareMedia);
        if (!installed) {
            TXToastUtil.getInstatnce().showMessage("请安装客户端");
            return;
        }

        UMShareUtils.shareImage((Activity) mContext, shareUrl, shareMedia);
    }
}
