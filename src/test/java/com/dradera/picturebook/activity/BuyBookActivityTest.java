/*
 * Robolectric tests of buying picture book 1003, priced at 20 coins. openBuyBook goes home, shows
 * the book's detail, taps the buy button and opens the buy screen it starts, keeping the detail
 * controller for later checks. Each test sets the account's fenbei balance before opening, then
 * checks the toast, the balance, the owned books and the screen started next.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.widget.TextView;

import com.dradera.picturebook.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BuyBookActivityTest extends PurchaseTestCase {

    /**
     * Kept so the first test can pause and resume the detail screen and read the button's new
     * text.
     */
    private ActivityController<AlbumDetailActivity> detail;

    /** The picture book 好饿的毛毛虫 (20 coins): its detail, then 立即购买. */
    private BuyBookActivity openBuyBook() {
        home();
        detail = show(AlbumDetailActivity.class, new Intent().putExtra("bookid", "1003"));
        TextView buyNow = detail.get().findViewById(R.id.tv_buyNow);
        assertEquals("立即购买", buyNow.getText().toString());
        buyNow.performClick();
        return next(detail.get(), BuyBookActivity.class);
    }

    @Test
    public void buysAPictureBookWithExactlyEnoughCoins() {
        Store.Account account = logIn("13800000001");
        // The balance equals the price exactly, so a successful purchase leaves 20 - 20 = 0.
        account.fenbei = 20;
        BuyBookActivity buy = openBuyBook();
        List<String> texts = texts(buy.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.containsAll(List.of("好饿的毛毛虫", "艾瑞克", "小雨老师", "20", "20面包币", "(剩余20.0个)")));
        buy.findViewById(R.id.layout_vip_item).performClick();
        // The VIP item only starts the open-VIP screen; nothing is bought.
        assertEquals(OpenVipActivity.class.getName(), started(buy));
        settle();
        buy.findViewById(R.id.tv_confirm_pay).performClick();
        settle();
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertTrue(buy.isFinishing());
        assertEquals(0, account.fenbei, 0);
        assertTrue(account.books.contains(1003));
        // The purchase also records a play log whose articleId is 10031.
        assertEquals(10031, server.store.playLogs.get(0).articleId);
        // Pausing and resuming the detail screen makes it show the bought state; the button text
        // changes to the download label.
        detail.pause().resume();
        settle();
        assertEquals("下载绘本", ((TextView) detail.get().findViewById(R.id.tv_buyNow)).getText().toString());
    }

    @Test
    public void sendsToRechargeOrIsRefusedWhenCoinsAreShort() {
        Store.Account account = logIn("13800000002");
        // A new account with no balance set gets the recharge toast and the recharge screen.
        BuyBookActivity buy = openBuyBook();
        buy.findViewById(R.id.tv_confirm_pay).performClick();
        assertEquals("面包币不足,前往充值", ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeActivity.class.getName(), started(buy));

        // 19 is one coin short of the 20-coin price, and the buy screen is opened again.
        account.fenbei = 19;
        buy = openBuyBook();
        buy.findViewById(R.id.tv_confirm_pay).performClick();
        settle();
        assertEquals("面包币不足", ShadowToast.getTextOfLatestToast());
        assertFalse(buy.isFinishing());
        // The refused purchase leaves the balance and the owned books unchanged.
        assertEquals(19, account.fenbei, 0);
        assertFalse(account.books.contains(1003));
    }
}
