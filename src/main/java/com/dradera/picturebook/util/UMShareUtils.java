/*
 * Shares either a web link with title, description and thumbnail, or a single image, to one chosen
 * platform through the Umeng ShareAction. Each outcome is reported with a toast from one shared
 * listener.
 */
package com.dradera.picturebook.util;

import android.app.Activity;

import com.tincent.android.utils.TXToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享：绘本、专辑以网页链接分享，邀请海报以图片分享，到微信、朋友圈或微博。
 */
public class UMShareUtils {

    /**
     * One static listener serves every share; it holds no per-share state, and onStart does
     * nothing.
     */
    private static final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            TXToastUtil.getInstatnce().showMessage("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            TXToastUtil.getInstatnce().showMessage(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancelling shows its own toast, separate from the success and error toasts.
            TXToastUtil.getInstatnce().showMessage("分享已取消");
        }
    };

    /**
     * 分享网页链接，带标题、描述和缩略图
     */
    public static void shareWeb(Activity activity, String url, String title, String description, String imageUrl, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(new UMImage(activity, imageUrl));
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
    }

    /**
     * 分享图片（网络图片地址）
     */
    public static void shareImage(Activity activity, String imageUrl, SHARE_MEDIA platform) {
        // Unlike shareWeb, the image itself is the media, with no title or link.
        new ShareAction(activity).setPlatform(platform).withMedia(new UMImage(activity, imageUrl)).setCallback(shareListener).share();
    }
}
