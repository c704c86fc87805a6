/*
 * Tests PhoneAuthCodeActivity with AccountTestCase's type and click helpers, which act on the
 * screen field. A code is requested for a phone, read back from server.store.codes and sent with
 * that phone. For a phone with no account this creates one, puts its id and token in
 * UseridTokenCache and opens HomeActivity. The second test walks the checks in order: empty phone,
 * short phone, empty code, then wrong code. It also shows that a code works only once.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;

import com.dradera.picturebook.R;
import com.dradera.picturebook.storage.impl.UseridTokenCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhoneAuthCodeActivityTest extends AccountTestCase {

    @Test
    public void aNewPhoneLogsInWithItsCodeAndLandsOnHome() {
        // screen must be assigned before type and click, since they act on that field.
        screen = Robolectric.setupActivity(PhoneAuthCodeActivity.class);
        type(R.id.edit_account, "13800000001");
        click(R.id.tv_code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The codes map holds the code the server sent for each phone, so the test can type it.
        type(R.id.edit_code, server.store.codes.get("13800000001"));
        click(R.id.layout_login);
        Store.Account account = server.store.byName("13800000001");
        assertEquals(account.id, UseridTokenCache.getUseridTokenCache(screen).getDataBean().getUserid());
        assertEquals(account.token, UseridTokenCache.getUseridTokenCache(screen).getDataBean().getApptoken());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void checksThePhoneAndTheCode() {
        screen = Robolectric.setupActivity(PhoneAuthCodeActivity.class);
        click(R.id.layout_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_account, "1380000");
        click(R.id.tv_code);
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_account, "13800000001");
        click(R.id.layout_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_code, "000000");
        click(R.id.layout_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code creates no account for the phone.
        assertNull(server.store.byName("13800000001"));

        // newCode issues a code straight from the store, without going through tv_code.
        String code = server.store.newCode("13800000001");
        type(R.id.edit_code, code);
        click(R.id.layout_login);
        assertTrue(screen.isFinishing());
        // A fresh screen with the same code fails, so a code is used up once it has logged in.
        screen = Robolectric.setupActivity(PhoneAuthCodeActivity.class);
        type(R.id.edit_account, "13800000001");
        type(R.id.edit_code, code);
        click(R.id.layout_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
