/*
 * Follows adding a baby from the mine tab. The add entry leads through ParentConfirmActivity to
 * the name, sex and birthday screens, each reached with BabySteps.next from the screen before it,
 * and the birthday screen saves the baby in server.store. The first test checks the saved name,
 * sex and birthday, and that the mine tab lists the baby after home is paused and resumed. The
 * other tests check that a birthday left as the wheels open is saved as today, and that an empty
 * name gets a toast and starts nothing.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Store;

import static com.dradera.picturebook.activity.BabySteps.addBaby;
import static com.dradera.picturebook.activity.BabySteps.next;
import static com.dradera.picturebook.activity.BabySteps.passParentCheck;
import static com.dradera.picturebook.activity.BabySteps.turn;
import static com.dradera.picturebook.activity.BabySteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone-sized screen lets the parent check's digit grid fit, which the first test has to pass
 * through.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PerfectBabyNameActivityTest extends AppTestCase {

    @Test
    public void aBabyAddedOnTheMineTabIsNamedCompletedAndListed() {
        logIn("13800000001");
        ActivityController<HomeActivity> home = openHome();
        tapMineTab(home.get());
        ((View) withText(home.get().getWindow().getDecorView(), "添加宝宝").getParent()).performClick();
        passParentCheck(next(home.get(), ParentConfirmActivity.class));
        settle();

        PerfectBabyNameActivity name = next(home.get(), PerfectBabyNameActivity.class);
        EditText field = name.findViewById(R.id.edit_baby_name);
        field.setText("小明");
        // IME_ACTION_DONE on the field submits the name, as the keyboard's done key would.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        PerfectBabySexActivity sex = next(name, PerfectBabySexActivity.class);
        sex.findViewById(R.id.layout_add_boy_baby).performClick();
        settle();
        PerfectBabyBirthdayActivity birthday = next(sex, PerfectBabyBirthdayActivity.class);
        // The first child of wheelLayout holds three NumberPickers in year, month and day order,
        // which is the order of the birthday checked below.
        android.view.ViewGroup wheels = (android.view.ViewGroup) ((android.view.ViewGroup) birthday.findViewById(R.id.wheelLayout)).getChildAt(0);
        turn((NumberPicker) wheels.getChildAt(0), 2020);
        turn((NumberPicker) wheels.getChildAt(1), 5);
        turn((NumberPicker) wheels.getChildAt(2), 17);
        birthday.findViewById(R.id.tv_prefect_done).performClick();
        settle();
        assertTrue(birthday.isFinishing());

        // The test reads the first baby in the store, the one this flow just created.
        Store.Baby baby = server.store.babies.values().iterator().next();
        assertEquals("小明", baby.name);
        // The boy layout chosen above is saved as sex 1.
        assertEquals(1, baby.sex);
        assertEquals("2020-05-17", baby.birthday);
        // The baby only has to appear after home is paused and resumed, so the mine tab is read
        // after that.
        home.pause().resume();
        settle();
        assertTrue(texts(home.get().getWindow().getDecorView()).contains("小明"));
    }

    @Test
    public void aBirthdayLeftAsTheWheelsOpenIsSaved() {
        // addBaby puts a named baby in the store for the logged-in account, so the birthday screen
        // can save to its kidsid.
        Store.Baby baby = addBaby(server.store, logIn("13800000001"), "乐乐");
        PerfectBabyBirthdayActivity birthday = Robolectric.buildActivity(PerfectBabyBirthdayActivity.class,
                new Intent().putExtra("kidsid", baby.id).putExtra("babyName", "乐乐").putExtra("sexFlag", 1)).setup().get();
        birthday.findViewById(R.id.tv_prefect_done).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The wheels open on today, so saving them untouched stores today's date in yyyy-MM-dd
        // form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), baby.birthday);
    }

    @Test
    public void anEmptyNameIsAskedForAndNotSent() {
        logIn("13800000001");
        PerfectBabyNameActivity name = Robolectric.buildActivity(PerfectBabyNameActivity.class,
                new Intent().putExtra("kidsid", "1")).setup().get();
        ((EditText) name.findViewById(R.id.edit_baby_name)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals("请输入宝宝的名字", ShadowToast.getTextOfLatestToast());
        // Because no next screen is started, the empty name never leaves the name screen.
        assertNull(shadowOf(name).getNextStartedActivity());
    }
}
