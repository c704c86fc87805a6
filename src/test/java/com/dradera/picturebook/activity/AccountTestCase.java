package com.dradera.picturebook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;

import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests of the account screens: typing into and clicking on the screen under test, the home screen's
 * mine tab and the screens it leads to.
 */
abstract class AccountTestCase extends AppTestCase {

    protected HomeActivity home;
    /** The screen that type, click and text act on. */
    protected Activity screen;

    protected void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        settle();
    }

    /** Types the account; the screen decides the account's kind 2 s after the last key. */
    protected void typeAccount(String account) {
        type(R.id.edit_account, account);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected void click(int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    protected String text(int id) {
        return text(screen, id);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected HomeActivity openMineTab() {
        home = openHome().get();
        tapMineTab(home);
        return home;
    }

    /** Clicks the view and builds the activity it starts, which must be of the type. */
    protected <T extends Activity> T follow(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        settle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }
}
