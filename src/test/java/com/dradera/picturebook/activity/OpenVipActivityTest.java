/*
 * Tests OpenVipActivity, opened from the mine tab's VIP entry, through PurchaseTestCase's payIn,
 * which checks the price in PayDialog and picks a pay row. Each payment leaves an order in
 * server.store.orders. Billing.answerPaid decides whether the payment answer says paid; while it
 * is false the screen reports failure and the account stays non-VIP. The second test also posts
 * PAY_CANCEL on the EventBus and sets answerPaid for two successful payments. It then logs the
 * account in again in the store, after which the next payment gets the expired-login answer and
 * starts LoginActivity.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;

import com.dradera.picturebook.R;
import com.dradera.picturebook.constants.RxBusTags;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Store;
import billing.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OpenVipActivityTest extends PurchaseTestCase {

    /** Picks the plan, checks its price in PayDialog and confirms the pay type (row id) chosen there. */
    private void pay(OpenVipActivity vip, int card, String price, int payRow) {
        // The plan card must be picked before tv_open_vip, which opens PayDialog for the plan that
        // is selected.
        vip.findViewById(card).performClick();
        settle();
        vip.findViewById(R.id.tv_open_vip).performClick();
        settle();
        payIn("开通VIP", price, payRow);
    }

    private OpenVipActivity openFromMine() {
        HomeActivity home = home();
        home.findViewById(R.id.layout_vip).performClick();
        return next(home, OpenVipActivity.class);
    }

    @Test
    public void paysTheYearCardByWeChatAndReadsTheUnpaidAnswer() {
        Store.Account account = logIn("13800000021");
        OpenVipActivity vip = openFromMine();
        // The screen must show the account's phone and its unpaid VIP state.
        assertTrue(texts(vip.findViewById(android.R.id.content)).containsAll(List.of("13800000021", "未开通")));
        vip.findViewById(R.id.tv_vip_rule).performClick();
        Intent rules = shadowOf(vip).getNextStartedActivity();
        // The rules link passes the asset page as dealPath; settle() afterwards lets that tap
        // finish before the payment starts.
        assertEquals("file:///android_asset/VIPAgreement.htm", rules.getStringExtra("dealPath"));
        settle();

        pay(vip, R.id.rl_year_card, "328", R.id.rl_weixin_pay);
        assertEquals("VIP开通失败!", ShadowToast.getTextOfLatestToast());
        // The order records the account, the year-card item and paid false, because answerPaid is
        // not set in this test.
        Map<String, Object> order = server.store.orders.get(0);
        assertEquals(account.id, order.get("account"));
        assertEquals("vip365", order.get("item"));
        assertEquals(false, order.get("paid"));
        assertEquals(0, account.isVip);
    }

    @Test
    public void reportsAlipayCancelPaidAndAnExpiredLogin() {
        Store.Account account = logIn("13800000022");
        OpenVipActivity vip = openFromMine();
        pay(vip, R.id.rl_season_card, "118", R.id.rl_alipay_pay);
        assertEquals("VIP开通失败!", ShadowToast.getTextOfLatestToast());
        assertEquals("vip90", server.store.orders.get(0).get("item"));
        // The order keeps the price as a double, matching the 118 shown in PayDialog.
        assertEquals(118.0, server.store.orders.get(0).get("yuan"));

        // A cancel arrives as the RxBusTags.PAY_CANCEL string on the default EventBus, not through
        // PayDialog.
        EventBus.getDefault().post(RxBusTags.PAY_CANCEL);
        assertEquals("取消开通VIP!", ShadowToast.getTextOfLatestToast());

        Billing.answerPaid = true;
        pay(vip, R.id.rl_year_card, "328", R.id.rl_alipay_pay);
        assertEquals("VIP开通成功!", ShadowToast.getTextOfLatestToast());
        pay(vip, R.id.rl_year_card, "328", R.id.rl_weixin_pay);
        assertEquals("VIP开通成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(vip.isFinishing());

        synchronized (server.store) {
            server.store.login(account);
        }
        pay(vip, R.id.rl_year_card, "328", R.id.rl_weixin_pay);
        assertEquals("登录超时,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(vip));
        // Three orders exist: the season card and two year cards. The payment after the store's
        // new login leaves no order.
        assertEquals(3, server.store.orders.size());
    }
}
