/*
 * Tests the registration screen. fillWithCode types an account, asks for a code, reads the code
 * the server store kept for that account, then fills in the password and ticks the terms. The
 * tests register a phone and check the hand-off to LoginActivity, register an email and log in
 * with it straight away, and walk the form's checks one by one until a wrong code is refused.
 * screen, type and click are inherited.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dradera.picturebook.R;
import com.dradera.picturebook.util.UIUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegistActivityTest extends AccountTestCase {

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the account, asks for a code and fills the one the server sent, the password and the tick. */
    private void fillWithCode(String account) {
        // The code is requested before edit_code is filled, because the store holds a code for the
        // account only after tv_code is clicked.
        type(R.id.edit_account, account);
        click(R.id.tv_code);
        type(R.id.edit_code, server.store.codes.get(account));
        type(R.id.edit_password, "secret1");
        ((CheckBox) screen.findViewById(R.id.cb_service_terme)).setChecked(true);
    }

    @Test
    public void registersAPhoneAndGoesOnToLogin() {
        screen = Robolectric.setupActivity(RegistActivity.class);
        fillWithCode("13800000001");
        assertEquals("验证码已发送", toast());
        click(R.id.layout_regist);
        assertEquals("注册成功", toast());
        Store.Account account = server.store.byName("13800000001");
        // The store keeps the password in UIUtils' SHA form, not as typed.
        assertEquals(UIUtils.shaEncrypt("secret1"), account.password);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // LoginActivity gets the account as nickname, plus the isFromRegist flag.
        assertTrue(next.getBooleanExtra("isFromRegist", false));
        assertEquals("13800000001", next.getStringExtra("nickname"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registersAnEmailThatThenLogsIn() {
        screen = Robolectric.setupActivity(RegistActivity.class);
        fillWithCode("mum@example.com");
        click(R.id.layout_regist);
        assertEquals("注册成功", toast());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The login screen fills in the new account, and here only the terms tick is added before
        // logging in.
        assertEquals("mum@example.com", ((EditText) login.findViewById(R.id.edit_phone)).getText().toString());
        ((CheckBox) login.findViewById(R.id.cb_service_terme)).setChecked(true);
        login.findViewById(R.id.layout_login).performClick();
        settle();
        assertTrue(UIUtils.isLogin(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void checksTheInputAndTheCode() {
        screen = Robolectric.setupActivity(RegistActivity.class);
        // Each step fixes one more field, so each toast names the first check still failing: empty
        // account, bad format, missing code, missing password, unticked terms, and finally the
        // code's value.
        click(R.id.tv_code);
        assertEquals("请输入手机号或者邮箱地址", toast());
        type(R.id.edit_account, "1380000");
        click(R.id.layout_regist);
        assertEquals("手机号/邮箱格式不正确", toast());
        type(R.id.edit_account, "13800000002");
        click(R.id.layout_regist);
        assertEquals("请输入验证码", toast());
        type(R.id.edit_code, "000000");
        click(R.id.layout_regist);
        assertEquals("请输入密码", toast());
        type(R.id.edit_password, "secret1");
        click(R.id.layout_regist);
        assertEquals("请阅读并同意《用户协议》和《隐私保护指引》内容", toast());
        ((CheckBox) screen.findViewById(R.id.cb_service_terme)).setChecked(true);
        click(R.id.layout_regist);
        // 000000 was never issued, so the code is refused and no account is created.
        assertEquals("验证码错误", toast());
        assertNull(server.store.byName("13800000002"));

        // For an account that already exists, asking for a code is refused and no code is stored.
        logIn("13800000003");
        screen = Robolectric.setupActivity(RegistActivity.class);
        type(R.id.edit_account, "13800000003");
        click(R.id.tv_code);
        assertEquals("该账号已注册", toast());
        assertNull(server.store.codes.get("13800000003"));
    }
}
