/*
 * Tests ParentConfirmActivity, which asks for three numerals to be matched on a digit grid, using
 * BabySteps to read the prompt and tap digits. The confirmType extra picks what follows three
 * matches. With editBaby it starts EditBabyInfoActivity and passes on the kidsid; with createBaby
 * it posts its type as a String on the EventBus, which the test collects through onMessage. A
 * wrong tap draws a new prompt, and the check starts over.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.os.Looper;

import com.dradera.picturebook.AppTestCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.dradera.picturebook.activity.BabySteps.digitOf;
import static com.dradera.picturebook.activity.BabySteps.passParentCheck;
import static com.dradera.picturebook.activity.BabySteps.prompt;
import static com.dradera.picturebook.activity.BabySteps.tapDigit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On a phone-sized screen, where the digit grid fits. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ParentConfirmActivityTest extends AppTestCase {

    /**
     * Collects each String posted on the default EventBus while this test object is registered.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onMessage(String message) {
        posted.add(message);
    }

    private static ParentConfirmActivity open(Intent intent) {
        ParentConfirmActivity activity = Robolectric.buildActivity(ParentConfirmActivity.class, intent).setup().get();
        // Idling runs the tasks queued during setup, so the prompt is drawn before the test reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void threeMatchesGoOnToEditTheBaby() {
        ParentConfirmActivity activity = open(new Intent().putExtra("confirmType", "editBaby").putExtra("kidsid", "7"));
        passParentCheck(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditBabyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("kidsid"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongTapDrawsThreeNewNumeralsAndStartsOver() {
        // The registration sits in try/finally because the default bus outlives the test; a
        // failing assert still unregisters this object.
        EventBus.getDefault().register(this);
        try {
            ParentConfirmActivity activity = open(new Intent().putExtra("confirmType", "createBaby"));
            List<String> first = prompt(activity);
            tapDigit(activity, digitOf(first.get(0)));
            assertEquals("a match shows its digit", String.valueOf(digitOf(first.get(0))), prompt(activity).get(0));
            // digit % 9 + 1 is always a different digit from 1 to 9: 9 gives 1 and 4 gives 5, so
            // this tap is always a miss.
            tapDigit(activity, digitOf(first.get(1)) % 9 + 1);
            // After the miss, every entry must be a numeral again, with none still showing a
            // matched digit.
            for (String numeral : prompt(activity)) {
                assertTrue("the prompt is three numerals again: " + numeral, digitOf(numeral) > 0);
            }
            assertFalse(activity.isFinishing());
            passParentCheck(activity);
            // createBaby ends by posting its type rather than starting a screen, and the activity
            // finishes.
            assertEquals("createBaby", posted.get(0));
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
