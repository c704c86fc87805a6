/*
 * Tests redeeming a gift card in the exchange mall reached from the home screen. redeem fills card
 * number and password, taps 兑换 and returns every text on screen, so local checks seen as toasts
 * and server results seen in the result panel can both be asserted. Cards live in
 * server.store.cards keyed by number; a card credits its fenbei to the account once and a second
 * try is refused with the server's 该卡已使用 message.
 */
package com.dradera.picturebook.activity;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.dradera.picturebook.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ExchangeMallActivityTest extends PurchaseTestCase {

    private ExchangeMallActivity openFromMine(HomeActivity home) {
        // The exchange mall entry sits on the home screen; next returns the activity that click
        // started.
        home.findViewById(R.id.layout_exchange_mall).performClick();
        return next(home, ExchangeMallActivity.class);
    }

    /** Fills the card number and password, taps 兑换 and returns the texts then shown. */
    private List<String> redeem(ExchangeMallActivity screen, String card, String password) {
        ((EditText) screen.findViewById(R.id.edit_cardNum)).setText(card);
        ((EditText) screen.findViewById(R.id.edit_cardPassword)).setText(password);
        screen.findViewById(R.id.tv_go_convert).performClick();
        settle();
        // Collected after settle, so the texts include the result panel's title and message once
        // the server answered.
        return texts(screen.getWindow().getDecorView());
    }

    @Test
    public void refusesAMadeUpCardWithTheServersMessage() {
        logIn("13800000041");
        ExchangeMallActivity screen = openFromMine(home());
        // Local checks run in order: an empty number gives 请输入卡号, then a number without a password
        // gives 请输入卡密码.
        redeem(screen, "", "");
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        redeem(screen, "PB0001", "");
        assertEquals("请输入卡密码", ShadowToast.getTextOfLatestToast());
        // A made-up card reaches the server, and its message 卡号或密码错误 is shown under the title
        // 兑换失败.
        List<String> texts = redeem(screen, "PB0001", "123456");
        assertTrue(texts.toString(), texts.containsAll(List.of("兑换失败", "卡号或密码错误")));
        // Closing removes the failure panel, so its title is no longer among the screen's texts.
        screen.findViewById(R.id.tv_close).performClick();
        assertFalse(texts(screen.getWindow().getDecorView()).contains("兑换失败"));
    }

    @Test
    public void aCardAddsItsCoinsOnceThenGoesToTheBookcase() {
        Store.Account account = logIn("13800000042");
        Store.Card card = new Store.Card();
        card.password = "8888";
        card.fenbei = 100;
        // The card is registered under PB2024 with password 8888 and 100 fenbei before the mall
        // opens.
        server.store.cards.put("PB2024", card);
        HomeActivity home = home();
        ExchangeMallActivity screen = openFromMine(home);
        assertTrue(redeem(screen, "PB2024", "8888").contains("兑换成功"));
        // fenbei is compared as a floating value with a delta of 0, so the balance must be exactly
        // 100.
        assertEquals(100, account.fenbei, 0);
        screen.findViewById(R.id.tv_go_bookcase).performClick();
        assertTrue(screen.isFinishing());
        // Going to the bookcase finishes the mall and switches home to page 1 with the bookcase
        // tab selected.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp_content)).getCurrentItem());
        assertTrue(home.findViewById(R.id.tv_tab_bookcase).isSelected());

        // A second redemption of the same card, from a new mall screen, fails and leaves the
        // balance at 100, so coins are added only once.
        List<String> again = redeem(openFromMine(home), "PB2024", "8888");
        assertTrue(again.containsAll(List.of("兑换失败", "该卡已使用")));
        assertEquals(100, account.fenbei, 0);
    }
}
