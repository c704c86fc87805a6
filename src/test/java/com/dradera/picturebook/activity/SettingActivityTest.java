/*
 * Tests the settings screen that the mine tab's setting icon opens for a logged-in user: binding
 * an email and a phone, resetting the password, and cancelling the account. openSettings builds
 * SettingActivity from the intent the home screen started. follow, type, click, text, typeAccount
 * and home are inherited. Each flow checks the toasts for refused input, the account in the server
 * store, and which screens finish.
 */
package com.dradera.picturebook.activity;

import android.app.Dialog;
import android.view.View;

import com.dradera.picturebook.R;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.CommonToolBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AccountTestCase {

    /** The settings that the mine tab's setting icon opens for a logged-in user. */
    private ActivityController<SettingActivity> openSettings() {
        openMineTab().findViewById(R.id.iv_setting).performClick();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        settle();
        return settings;
    }

    @Test
    public void showsTheBindStateAndBindsAnEmailAndAPhone() {
        logIn("13800000001");
        ActivityController<SettingActivity> settings = openSettings();
        // The account was created with a phone number, so the phone row and the email row start in
        // different states.
        assertEquals("已绑定", text(settings.get(), R.id.tv_phone_status));
        assertEquals("未绑定", text(settings.get(), R.id.tv_email_status));

        screen = follow(settings.get(), R.id.layout_bind_email, BindEmailActivity.class);
        // An address with no part after the last dot's place is refused with a toast.
        type(R.id.edit_email, "mum@example");
        click(R.id.tv_done);
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_email, "mum@example.com");
        click(R.id.tv_done);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Pausing and resuming the settings screen makes it show the new email state without
        // reopening it.
        settings.pause().resume();
        settle();
        assertEquals("已绑定", text(settings.get(), R.id.tv_email_status));
        assertEquals("mum@example.com", server.store.byName("13800000001").email);

        // Logging in as an email account switches the user, while the same settings screen is used
        // to bind a phone.
        Store.Account other = logIn("dad@example.com");
        screen = follow(settings.get(), R.id.layout_bind_phone, BindPhoneActivity.class);
        type(R.id.edit_phone, "12345678901");
        click(R.id.tv_done);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // This number belongs to the first account, so binding it to the second is refused.
        type(R.id.edit_phone, "13800000001");
        click(R.id.tv_done);
        assertEquals("该账号已被绑定", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_phone, "13800000002");
        click(R.id.tv_done);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The Account that logIn returned shows the new phone, so the check reads the store's own
        // object.
        assertEquals("13800000002", other.phone);
    }

    @Test
    public void resetsThePasswordAndLogsOut() {
        Store.Account account = logIn("13800000001");
        ActivityController<SettingActivity> settings = openSettings();
        screen = follow(settings.get(), R.id.layout_reset_password, ResetPasswordActivity.class);
        View done = ((CommonToolBar) screen.findViewById(R.id.myToolbar)).getmRightTextView();
        // Done is the toolbar's right text. Each press reports the first field that is missing or
        // wrong.
        done.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // This form refuses an email address.
        typeAccount("mum@example.com");
        done.performClick();
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        typeAccount("13800000001");
        done.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(R.id.tv_code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_code, server.store.codes.get("13800000001"));
        done.performClick();
        assertEquals("请重新输入密码", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_new_password, "new1");
        done.performClick();
        settle();

        // After the new password is accepted, the user is logged out, both screens finish, and the
        // home screen's name falls back to its default.
        assertTrue(ShadowToast.showedToast("已退出登录"));
        assertEquals(UIUtils.shaEncrypt("new1"), account.password);
        assertFalse(UIUtils.isLogin(screen));
        assertTrue(screen.isFinishing());
        assertTrue(settings.get().isFinishing());
        assertEquals("用户名", text(home, R.id.tv_nickname));
    }

    @Test
    public void cancelsTheAccountAfterTheConfirmDialog() {
        Store.Account account = logIn("13800000001");
        ActivityController<SettingActivity> settings = openSettings();
        screen = follow(settings.get(), R.id.layout_cancel_account, CancelAccountActivity.class);
        click(R.id.btn_next);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Closing the dialog cancels nothing, and the account stays in the store.
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
        settle();
        assertTrue(server.store.accounts.containsKey(account.id));

        click(R.id.btn_next);
        // Confirming deletes the account, logs out, finishes both screens and starts the guide
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_cancel).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("账号已注销"));
        assertNull(server.store.byName("13800000001"));
        assertFalse(UIUtils.isLogin(screen));
        assertTrue(screen.isFinishing());
        assertTrue(settings.get().isFinishing());
        assertEquals(GuideLoginAndRegistActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
