package com.dradera.picturebook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.constants.SystemShare;

import org.junit.After;
import org.robolectric.Robolectric;

import billing.Billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the purchase screens' tests: the home screen whose mine tab loads the user's coins and VIP
 * into the cache (as after a login), and the screen a tap started.
 */
public abstract class PurchaseTestCase extends AppTestCase {

    /** Also lets the last tap's debounce end: ButterKnife keeps it process-wide, it would swallow the next test's first tap. */
    @After
    public void answerUnpaidAndEndTheTap() {
        Billing.answerPaid = false;
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected HomeActivity home() {
        SystemShare.setFirstIn();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        settle();
        return home;
    }

    /** The screen the last tap on `from` started, after checking it is of the given type. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** The type of screen the last tap on `from` started. */
    protected static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }
}
