/*
 * Covers resetting a password with a code and handing the result back to the login screen. The
 * server store keeps issued codes per account, so tests read one with codes.get or create one with
 * newCode and type it in; a successful reset stores the UIUtils.shaEncrypt hash of the new
 * password. The first test builds the reset screen from the very intent login asked for and
 * returns its result to login, which fills in the phone and logs in. The second walks the
 * validation toasts in order and shows a code is accepted once and an unknown account is refused.
 */
package com.dradera.picturebook.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dradera.picturebook.R;
import com.dradera.picturebook.util.UIUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgotPasswordActivityTest extends AccountTestCase {

    @Test
    public void resetsThePasswordAndTheLoginScreenLogsInWithIt() {
        Store.Account account = account("13800000001");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_forgot_password).performClick();
        // Login starts the reset screen for a result; building ForgotPasswordActivity from that
        // same intent lets its result be routed back later.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        screen = Robolectric.buildActivity(ForgotPasswordActivity.class, request.intent).setup().get();
        typeAccount("13800000001");
        click(R.id.tv_code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The code the server issued when tv_code was tapped is read from the store, as a user
        // would read it from the message.
        type(R.id.edit_code, server.store.codes.get("13800000001"));
        type(R.id.edit_password, "new1");
        click(R.id.layout_submit);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The stored password is the hash of the new text, compared through the same shaEncrypt.
        assertEquals(UIUtils.shaEncrypt("new1"), account.password);
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Feeding the reset screen's result to login fills its phone field; with the terms box
        // ticked, logging in finishes login and the app counts as logged in.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.edit_phone)).getText().toString());
        ((CheckBox) login.findViewById(R.id.cb_service_terme)).setChecked(true);
        login.findViewById(R.id.layout_login).performClick();
        settle();
        assertTrue(login.isFinishing());
        assertTrue(UIUtils.isLogin(login));
    }

    @Test
    public void checksTheInputAndUsesACodeOnce() {
        Store.Account account = account("13800000001");
        screen = Robolectric.setupActivity(ForgotPasswordActivity.class);
        // Checks come in this order: account, then code, then new password, and only then the
        // server's code check; each toast names the first thing that fails.
        click(R.id.layout_submit);
        assertEquals("请输入手机号或者邮箱地址", ShadowToast.getTextOfLatestToast());
        typeAccount("13800");
        click(R.id.tv_code);
        // A partial number fails the format check already when a code is requested.
        assertEquals("手机号/邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        typeAccount("13800000001");
        click(R.id.layout_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // 000000 fills the code field, so the next toast is about the missing password and the
        // server then rejects the code itself.
        type(R.id.edit_code, "000000");
        click(R.id.layout_submit);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_password, "new1");
        click(R.id.layout_submit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // newCode has the store issue a code without tapping tv_code.
        String code = server.store.newCode("13800000001");
        type(R.id.edit_code, code);
        click(R.id.layout_submit);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // On a fresh screen the spent code is refused and the password stays the hash of new1, so
        // each code works once.
        screen = Robolectric.setupActivity(ForgotPasswordActivity.class);
        typeAccount("13800000001");
        type(R.id.edit_code, code);
        type(R.id.edit_password, "new2");
        click(R.id.layout_submit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(UIUtils.shaEncrypt("new1"), account.password);

        screen = Robolectric.setupActivity(ForgotPasswordActivity.class);
        typeAccount("nobody@example.com");
        // A code can be issued for an address with no account; the reset then fails with 账号不存在.
        type(R.id.edit_code, server.store.newCode("nobody@example.com"));
        type(R.id.edit_password, "new2");
        click(R.id.layout_submit);
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
    }
}
