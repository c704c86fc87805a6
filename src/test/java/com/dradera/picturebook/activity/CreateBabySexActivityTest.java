/*
 * Robolectric tests of the first-run baby onboarding. On a first start the home screen finishes
 * and starts the sex step, which leads to the birthday step and then home again. The skip text on
 * either step goes straight home and finishes that step. next() consumes each started intent and
 * builds the screen it names.
 */
package com.dradera.picturebook.activity;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.constants.SystemShare;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.dradera.picturebook.activity.BabySteps.next;
import static com.dradera.picturebook.activity.BabySteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreateBabySexActivityTest extends AppTestCase {

    @Test
    public void theFirstRunShowsSexThenBirthdayThenHomeOnce() {
        HomeActivity first = Robolectric.setupActivity(HomeActivity.class);
        // On the first run the home screen finishes itself and clears the first-in flag.
        assertTrue(first.isFinishing());
        assertFalse(SystemShare.isFirstIn());
        CreateBabySexActivity sex = next(first, CreateBabySexActivity.class);
        sex.findViewById(R.id.layout_add_boy_baby).performClick();
        CreateBabyBirthdayActivity birthday = next(sex, CreateBabyBirthdayActivity.class);
        // The birthday step is accepted without turning any wheel.
        birthday.findViewById(R.id.layout_next).performClick();
        HomeActivity home = next(birthday, HomeActivity.class);
        // The first-in flag is now cleared, so the second home screen stays open and starts
        // nothing.
        assertFalse("the onboarding shows once", home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void skipGoesHomeFromEitherStep() {
        CreateBabySexActivity sex = Robolectric.setupActivity(CreateBabySexActivity.class);
        // withText returns null when no shown view has the text, so a missing skip label fails
        // here with a NullPointerException.
        withText(sex.getWindow().getDecorView(), "跳过").performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(sex).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sex.isFinishing());
        // The birthday step is built on its own here, not reached from the sex step.
        CreateBabyBirthdayActivity birthday = Robolectric.setupActivity(CreateBabyBirthdayActivity.class);
        withText(birthday.getWindow().getDecorView(), "跳过").performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(birthday).getNextStartedActivity().getComponent().getClassName());
        assertTrue(birthday.isFinishing());
    }
}
