package com.dradera.picturebook.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import billing.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the purchase screens' tests: the home screen whose mine tab loads the user's coins and VIP
 * into the cache (as after a login), and the screen a tap started. The screens of a test are closed
 * after it, so that they no longer answer the next test's replies and pay results on EventBus.
 */
public abstract class PurchaseTestCase extends AppTestCase {

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreensAndAnswerUnpaid() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        Billing.answerPaid = false;
    }

    protected <T extends Activity> ActivityController<T> show(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        settle();
        return screen;
    }

    protected HomeActivity home() {
        ActivityController<HomeActivity> home = openHome();
        screens.add(home);
        return home.get();
    }

    /** The screen the last tap on `from` started, after checking it is of the given type. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return show(type, intent).get();
    }

    /** In the shown PayDialog: checks what is paid for and the price, picks the pay type's row and confirms. */
    protected void payIn(String what, String price, int payRow) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(List.of(what, "合计 " + price + " 元")));
        dialog.findViewById(payRow).performClick();
        settle();
        dialog.findViewById(R.id.tv_confirm_pay).performClick();
        settle();
        assertFalse(dialog.isShowing());
    }

    /** The type of screen the last tap on `from` started. */
    protected static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }
}
