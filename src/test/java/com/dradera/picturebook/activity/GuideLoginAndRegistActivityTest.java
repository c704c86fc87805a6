/*
 * Checks the guide screen shown before signing in: its login and register buttons start those
 * screens and finish the guide, its two agreement links open FileReadActivity with a title and
 * asset path, and the toolbar's 随便看看 just closes it. Third-party sign-in buttons first demand the
 * agreement box and then report that no client is installed.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.widget.CheckBox;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideLoginAndRegistActivityTest extends AppTestCase {

    private GuideLoginAndRegistActivity guide() {
        return Robolectric.setupActivity(GuideLoginAndRegistActivity.class);
    }

    private Intent clicked(GuideLoginAndRegistActivity guide, int id) {
        guide.findViewById(id).performClick();
        settle();
        // Returns the next intent Robolectric recorded as started, or null when the click started
        // nothing.
        return shadowOf(guide).getNextStartedActivity();
    }

    @Test
    public void opensLoginRegisterAndTheAgreementsOrJustCloses() {
        GuideLoginAndRegistActivity guide = guide();
        assertEquals(LoginActivity.class.getName(), clicked(guide, R.id.tv_login).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        guide = guide();
        assertEquals(RegistActivity.class.getName(), clicked(guide, R.id.tv_regist).getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // Both agreement links are tried on one guide; each click's intent is taken in turn from
        // the started-activity record.
        guide = guide();
        Intent terms = clicked(guide, R.id.tv_service_terme);
        assertEquals(FileReadActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("用户协议", terms.getStringExtra("dealTitle"));
        // These are the dealTitle and dealPath extras FileReadActivity reads, as its own test
        // drives them.
        assertEquals("file:///android_asset/loginAgree.htm", terms.getStringExtra("dealPath"));
        Intent privacy = clicked(guide, R.id.tv_privacy_guidelines);
        assertEquals("隐私保护指引", privacy.getStringExtra("dealTitle"));
        assertEquals("file:///android_asset/privacyGuidelines.htm", privacy.getStringExtra("dealPath"));

        CommonToolBar toolbar = guide.findViewById(R.id.myToolbar);
        assertEquals("随便看看", toolbar.getmRightTextView().getText().toString());
        toolbar.getmRightTextView().performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void signInElsewhereNeedsTheAgreementAndAnInstalledClient() {
        GuideLoginAndRegistActivity guide = guide();
        int[] buttons = {R.id.image_weixin_login, R.id.image_qq_login, R.id.image_weibo_login};
        for (int id : buttons) {
            guide.findViewById(id).performClick();
            settle();
            // While the box is unticked each third-party button stops at the agreement toast.
            assertEquals("请阅读并同意《用户协议》和《隐私保护指引》内容", ShadowToast.getTextOfLatestToast());
        }
        ((CheckBox) guide.findViewById(R.id.cb_service_terme)).setChecked(true);
        for (int id : buttons) {
            // Clearing toasts first means each button must raise its own 请安装客户端 message, not leave
            // the previous one in place.
            ShadowToast.reset();
            guide.findViewById(id).performClick();
            settle();
            // Robolectric's package manager has no third-party apps installed, so once the box is
            // ticked every button stops at the install prompt.
            assertEquals("请安装客户端", ShadowToast.getTextOfLatestToast());
        }
    }
}
