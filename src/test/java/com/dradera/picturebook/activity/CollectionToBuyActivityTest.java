/*
 * Robolectric tests of the compilation screen, which is opened with "compilation_id" and "cname"
 * extras on the purchase test base. The first test subscribes to compilation 501 with exactly 50
 * fenbei. It checks the texts, the book grid, the introduction switch, trial reading, the share
 * dialog and the refusal of a second subscription. The second test runs compilation 502 through a
 * logged-out user, a user short of coins and a VIP. It reopens the screen after each account
 * change so the screen reads the new state.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradera.picturebook.R;
import com.dradera.picturebook.dialog.ShareBookDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectionToBuyActivityTest extends PurchaseTestCase {

    /** The compilation as the home page's showcompilation opens it. */
    private CollectionToBuyActivity open(int cid) {
        return show(CollectionToBuyActivity.class, new Intent().putExtra("compilation_id", cid).putExtra("cname", "合辑")).get();
    }

    private static String bookid(CollectionToBuyActivity screen) {
        // getNextStartedActivity consumes the intent, so each call reads the screen started since
        // the previous one.
        return shadowOf(screen).getNextStartedActivity().getStringExtra("bookid");
    }

    @Test
    public void showsAndSubscribesACompilationWithExactlyEnoughCoins() {
        Store.Account account = logIn("13800000011");
        // 50 matches the subscription price the screen shows, so subscribing leaves 50 - 50 = 0.
        account.fenbei = 50;
        CollectionToBuyActivity screen = open(501);
        View content = screen.findViewById(android.R.id.content);
        assertTrue(texts(content).toString(), texts(content).containsAll(List.of(
                "睡前故事合辑", "陪宝宝安心入睡", "睡前故事", "0人订阅", "作品2本", "订阅50分贝")));
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // Two cells, matching the two works the header text reports.
        assertEquals(2, grid.getChildCount());
        // The second cell opens book 1003.
        grid.getChildAt(1).performClick();
        assertEquals("1003", bookid(screen));
        screen.findViewById(R.id.tv_introduction).performClick();
        // The introduction tab hides the book grid and shows the description text.
        assertEquals(View.GONE, grid.getVisibility());
        assertTrue(texts(content).contains("精选睡前故事，温柔的声音陪伴宝宝入睡。"));
        settle();
        screen.findViewById(R.id.ll_try_read).performClick();
        // Trial reading opens book 1002.
        assertEquals("1002", bookid(screen));
        settle();
        screen.findViewById(R.id.iv_transmit).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareBookDialog);
        // Dismissing the share dialog lets the later check find the subscription result as the
        // latest dialog.
        ShadowDialog.getLatestDialog().dismiss();

        screen.findViewById(R.id.ll_subscribe).performClick();
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("订阅成功"));
        // After subscribing, the bottom bar is hidden and the subscriber count rises from 0 to 1.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_bottom_view).getVisibility());
        assertTrue(texts(content).contains("1人订阅"));
        assertEquals(0, account.fenbei, 0);
        assertTrue(account.compilations.contains(501));
        // A second subscribe tap is refused with a toast.
        screen.findViewById(R.id.ll_subscribe).performClick();
        assertEquals("已购买过", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gatesSubscribingAndVipOnLoginCoinsAndVip() {
        // No account is logged in for this first part of the test.
        CollectionToBuyActivity screen = open(502);
        screen.findViewById(R.id.tv_introduction).performClick();
        settle();
        assertTrue(texts(screen.findViewById(android.R.id.content)).contains("暂无介绍"));
        screen.findViewById(R.id.ll_try_read).performClick();
        // Compilation 502 has no introduction and no trial work.
        assertEquals("暂无试读作品", ShadowToast.getTextOfLatestToast());
        settle();
        screen.findViewById(R.id.ll_subscribe).performClick();
        // While logged out, both subscribing and opening VIP start the login guide.
        assertEquals(GuideLoginAndRegistActivity.class.getName(), started(screen));
        settle();
        screen.findViewById(R.id.ll_open_vip).performClick();
        assertEquals(GuideLoginAndRegistActivity.class.getName(), started(screen));

        Store.Account account = logIn("13800000012");
        // 29 fenbei is below compilation 502's price, so subscribing sends the user to recharge.
        account.fenbei = 29;
        screen = open(502);
        screen.findViewById(R.id.ll_subscribe).performClick();
        assertEquals("分贝不足，请先充值。", ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeActivity.class.getName(), started(screen));
        settle();
        screen.findViewById(R.id.ll_open_vip).performClick();
        assertEquals(OpenVipActivity.class.getName(), started(screen));

        // With isVip set to 1, the open-VIP tap is refused with a toast.
        account.isVip = 1;
        screen = open(502);
        screen.findViewById(R.id.ll_open_vip).performClick();
        assertEquals("已是VIP", ShadowToast.getTextOfLatestToast());
        // Nothing in this test charged the account, so the balance is still 29.
        assertEquals(29, account.fenbei, 0);
    }
}
