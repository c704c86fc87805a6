/*
 * Checks that each of the three share targets, on both the book share dialog and the preview share
 * panel, shows a toast naming the missing client and closes the dialog when no sharing client is
 * installed.
 */
package com.dradera.picturebook.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ShareBookDialogTest extends AppTestCase {

    /**
     * Shows the dialog, idles the main looper so pending UI work runs, clicks the button, and
     * idles again so the toast and the dismissal land before both are checked. Showing it again on
     * each call lets one dialog be reused for several buttons.
     */
    private static void tap(Dialog dialog, int button, String answer) {
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(answer, ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bookAndPictureBookShareAnswerThatNoClientIsInstalled() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        String url = "http://wx.storyapp.example/kids_callapp?name=book&scheme_id=1001";
        Dialog book = new ShareBookDialog(activity, "小兔子乖乖", "睡前故事", url, "http://img.picturebook.example/files/cover.png");
        tap(book, R.id.iv_share_weixin, "请安装微信客户端");
        tap(book, R.id.iv_share_weixin_circle, "请安装微信客户端");
        // The third target answers with the general message rather than the WeChat one.
        tap(book, R.id.iv_share_sina, "请安装客户端");

        Dialog panel = new PreviewShareDialog(activity, "小兔子乖乖", "睡前故事", url, "http://img.picturebook.example/files/cover.png");
        // The panel uses layout ids rather than image ids but must give the same three answers.
        tap(panel, R.id.layout_weixin, "请安装微信客户端");
        tap(panel, R.id.layout_weixin_circle, "请安装微信客户端");
        tap(panel, R.id.layout_sina, "请安装客户端");
    }
}
