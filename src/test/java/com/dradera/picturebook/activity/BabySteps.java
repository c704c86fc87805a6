package com.dradera.picturebook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dradera.picturebook.R;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the baby tests share: going on to the screen an activity started, and the parent check. */
public final class BabySteps {

    private static final String CAPITALS = "壹贰叁肆伍陆柒捌玖";

    /** A baby of the account, kept by the server as if the user had added it. */
    public static Store.Baby addBaby(Store store, Store.Account owner, String name) {
        Store.Baby baby = new Store.Baby();
        baby.id = String.valueOf(store.newId());
        baby.owner = owner.id;
        baby.name = name;
        store.babies.put(baby.id, baby);
        return baby;
    }

    /** Turns the wheel to the value as the user's finger would. */
    static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /** Opens the screen the activity started last, which must be of the class given. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The shown TextView under the view with the text given, or null. */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The three prompt numerals as the user sees them. */
    static List<String> prompt(ParentConfirmActivity activity) {
        RecyclerView random = activity.findViewById(R.id.recyclerView_random);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < random.getChildCount(); i++) {
            shown.add(((TextView) random.getChildAt(i).findViewById(R.id.tv_digital)).getText().toString());
        }
        return shown;
    }

    static int digitOf(String numeral) {
        return CAPITALS.indexOf(numeral) + 1;
    }

    static void tapDigit(ParentConfirmActivity activity, int digit) {
        RecyclerView digits = activity.findViewById(R.id.recyclerView_digital);
        digits.getChildAt(digit - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the digits of the three numerals shown, as a parent would. */
    static void passParentCheck(ParentConfirmActivity activity) {
        for (String numeral : prompt(activity)) {
            tapDigit(activity, digitOf(numeral));
        }
    }
}
