/*
 * Drives LoginActivity through its form with AccountTestCase's helpers, and settles the main
 * looper after each submit before anything is checked. One test logs in with a known account and
 * checks three things: the activity finishes, UseridTokenCache holds that account's id and token,
 * and the mine tab opened beforehand now shows the account's nickname, a fenbei of 0.0 and the VIP
 * prompt. The other walks the checks in the order the screen applies them: empty account, empty
 * password, unchecked terms box, wrong password and unknown account. Each gets a toast, and the
 * user stays logged out.
 */
package com.dradera.picturebook.activity;

import android.widget.CheckBox;
import android.widget.EditText;

import com.dradera.picturebook.R;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.UIUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AccountTestCase {

    private LoginActivity login;

    /**
     * Clicking layout_login sends the request; settle() lets its reply reach the UI before the
     * caller reads toasts or login state.
     */
    private void logInWith(String account, String password) {
        ((EditText) login.findViewById(R.id.edit_phone)).setText(account);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.layout_login).performClick();
        settle();
    }

    @Test
    public void logsInAndTheMineTabShowsTheUser() {
        Store.Account account = account("13800000001");
        account.nickname = "小明妈妈";
        // The mine tab is opened before the login, so the asserts on home below check that it
        // picks up the new account afterwards.
        openMineTab();
        login = Robolectric.setupActivity(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_service_terme)).setChecked(true);
        logInWith("13800000001", "secret1");
        assertTrue(login.isFinishing());
        assertEquals(account.id, UseridTokenCache.getUseridTokenCache(login).getDataBean().getUserid());
        assertEquals(account.token, UseridTokenCache.getUseridTokenCache(login).getDataBean().getApptoken());
        assertEquals("小明妈妈", text(home, R.id.tv_nickname));
        assertEquals("0.0", text(home, R.id.tv_fenbei));
        assertEquals("开通VIP会员,畅听精品", text(home, R.id.tv_is_open_vip));
    }

    @Test
    public void checksTheInputAndThePassword() {
        account("13800000001");
        login = Robolectric.setupActivity(LoginActivity.class);
        logInWith("", "secret1");
        assertEquals("请输入邮箱或者手机号", ShadowToast.getTextOfLatestToast());
        logInWith("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        logInWith("13800000001", "secret1");
        // Both fields are filled by now, so only the unchecked cb_service_terme box stops this
        // attempt.
        assertEquals("请阅读并同意《用户协议》和《隐私保护指引》内容", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_service_terme)).setChecked(true);
        logInWith("13800000001", "wrong");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // An account that was never created gets the same toast as a wrong password.
        logInWith("13800000009", "secret1");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UIUtils.isLogin(login));
    }
}
