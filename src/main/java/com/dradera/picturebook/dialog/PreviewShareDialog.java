/*
 * Full-screen share sheet that holds the title, description, page URL and image URL given at
 * construction. It shares them as a web link to the platform matching the tapped row. Before
 * sharing, the WEIXIN targets check that their app package is installed and show a toast instead
 * if it is not. The dialog then closes on every click, the close button included.
 */
package com.dradera.picturebook.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tincent.android.utils.TXToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dradera.picturebook.R;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.util.UMShareUtils;

public class PreviewShareDialog extends RxDialog implements View.OnClickListener{

    private Context mContext;

    // 分享资料
    private String title;
    private String description;
    private String shareUrl;
    private String imageUrl;

    public PreviewShareDialog(Context context, String title, String description, String shareUrl, String imageUrl) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.description = description;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_preview_share, null);
        setContentView(view);
        skipTools();
        setFullScreen();

        view.findViewById(R.id.image_close_share).setOnClickListener(this);
        view.findViewById(R.id.layout_weixin).setOnClickListener(this);
        view.findViewById(R.id.layout_weixin_circle).setOnClickListener(this);
        view.findViewById(R.id.layout_sina).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The close button has no case and reaches only the dismiss below.
        switch (view.getId()) {
            case R.id.layout_weixin:
                setShareAuthorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.layout_weixin_circle:
                setShareAuthorization(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.layout_sina:
                setShareAuthorization(SHARE_MEDIA.SINA);
                break;
        }
        // Runs after every click, also when sharing was stopped by the install check.
        dismiss();
    }

    private void setShareAuthorization(SHARE_MEDIA platform) {
        // SINA matches neither branch and is shared without any install test.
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
        // The constructor's context must be an Activity, because it is cast here; any other
        // Context throws ClassCastException on the first share.
        UMShareUtils.shareWeb((Activity) mContext, shareUrl, title, description, imageUrl, platform);
    }
}
