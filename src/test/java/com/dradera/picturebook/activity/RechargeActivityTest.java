/*
 * Tests the coin recharge screen opened from the mine tab. recharge taps a price row and confirms
 * PayDialog with the given pay type. Billing.answerPaid decides whether the payment succeeds, and
 * the base class sets it back to false after each test. The tests check the toast, the balance
 * shown, the account, and the orders in the server store.
 */
package com.dradera.picturebook.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dradera.picturebook.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;
import billing.Billing;

import static org.junit.Assert.assertEquals;

public class RechargeActivityTest extends PurchaseTestCase {

    private RechargeActivity openFromMine() {
        HomeActivity home = home();
        home.findViewById(R.id.layout_recharge).performClick();
        return next(home, RechargeActivity.class);
    }

    private void recharge(RechargeActivity screen, int row, String yuan, int payRow) {
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(row).performClick();
        settle();
        payIn("面包币充值", yuan, payRow);
    }

    private static String balance(RechargeActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_fenbei)).getText().toString();
    }

    @Test
    public void rechargesSixYuanByWeChatAndReadsTheUnpaidAnswer() {
        Store.Account account = logIn("13800000031");
        RechargeActivity screen = openFromMine();
        assertEquals(View.GONE, screen.myToolbar.getmRightTextView().getVisibility());
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        assertEquals(6, rows.getAdapter().getItemCount());
        // Row 0 is 60 coins for 6 yuan and row 1 is 300 for 30. recharge's yuan argument must
        // match the row, since payIn checks the dialog's total.
        assertEquals(List.of("60面包币", "￥6"), texts(rows.getChildAt(0)));
        assertEquals(List.of("300面包币", "￥30"), texts(rows.getChildAt(1)));
        // The balance is shown as a double, so zero reads 0.0.
        assertEquals("0.0", balance(screen));

        recharge(screen, 0, "6", R.id.rl_weixin_pay);
        assertEquals("充值失败!", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0", balance(screen));
        assertEquals(0, account.fenbei, 0);
        // The order is stored even though the payment was answered unpaid.
        assertEquals("60面包币", server.store.orders.get(0).get("item"));
        assertEquals(6.0, server.store.orders.get(0).get("yuan"));
        assertEquals(false, server.store.orders.get(0).get("paid"));
    }

    @Test
    public void addsTheCoinsOnScreenWhenPaidAndSendsAnExpiredLoginToLogIn() {
        Store.Account account = logIn("13800000032");
        RechargeActivity screen = openFromMine();
        recharge(screen, 1, "30", R.id.rl_alipay_pay);
        assertEquals("充值失败!", ShadowToast.getTextOfLatestToast());
        Billing.answerPaid = true;
        recharge(screen, 1, "30", R.id.rl_alipay_pay);
        assertEquals("充值成功!", ShadowToast.getTextOfLatestToast());
        // Paid recharges add up on screen: 300, then 60 more gives 360.0.
        assertEquals("300.0", balance(screen));
        recharge(screen, 0, "6", R.id.rl_weixin_pay);
        assertEquals("360.0", balance(screen));

        // A fresh server-side login for the same account makes the screen's login count as
        // expired, as the toasts below show. The change is made while holding the store's lock.
        synchronized (server.store) {
            server.store.login(account);
        }
        // Both pay types must meet the expired login and start LoginActivity.
        for (int payRow : new int[]{R.id.rl_weixin_pay, R.id.rl_alipay_pay}) {
            recharge(screen, 0, "6", payRow);
            assertEquals("登录超时,请重新登录", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), started(screen));
        }
        assertEquals("360.0", balance(screen));
        // Three orders: the unpaid one and the two paid ones. The expired attempts add none.
        assertEquals(3, server.store.orders.size());
    }
}
