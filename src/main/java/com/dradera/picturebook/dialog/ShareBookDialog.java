/*
 * Full-screen share sheet for a book whose icon clicks are wired into onViewClicked by
 * ButterKnife.bind through the matching view-binding class. Each click shares the stored title,
 * description and URLs as a web link to WEIXIN, WEIXIN_CIRCLE or SINA, after an install check
 * where needed, and then dismisses. Releasing a touch above or below the layout_top panel also
 * dismisses the dialog.
 */
package com.dradera.picturebook.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tincent.android.utils.TXToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dradera.picturebook.R;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.util.UMShareUtils;

public class ShareBookDialog extends RxDialog {

    private Context mContext;
    private LinearLayout layout_top;

    // 分享资料
    private String title;
    private String description;
    private String shareUrl;
    private String imageUrl;

    public ShareBookDialog(Context context, String title, String description, String shareUrl, String imageUrl) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.description = description;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_book_layout, null);
        ButterKnife.bind(this, view);
        layout_top = view.findViewById(R.id.layout_top);
        setContentView(view);
        setFullScreen();
        setCanceledOnTouchOutside(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only touches that no child consumed reach this listener. Their y in the root
                // view is compared with layout_top's edges: with top 600 and bottom 1200, a
                // release at y 300 dismisses, while one at y 900 keeps the dialog open.
                int top = layout_top.getTop();
                int bottom = layout_top.getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    if (y < top || y > bottom) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root, including the down
                // event, which is what lets the matching up event arrive here too.
                return true;
            }
        });
    }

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
            // The cancel button lands here and only dismisses.
            default:
                break;
        }
        dismiss();
    }

    private void setShareAuthorization(SHARE_MEDIA platform) {

        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!UIUtils.hasApp(mContext, "com.tencent.mm")) {
                TXToastUtil.getInstatnce().showMessage("请安装微信客户端");
                return;
            }
        } else if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            if (!UIUtils.hasApp(mContext, "com.tencent.mobileqq")) {
                TXToastUtil.getInstatnce().showMessage("请安装QQ客户端");
                return;
            }
        }
        // The context must be an Activity, since it is cast here for the share call.
        UMShareUtils.shareWeb((Activity) mContext, shareUrl, title, description, imageUrl, platform);
    }
}
