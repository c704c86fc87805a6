/*
 * Drives the home screen's avatar tap for a logged-in account with zero or more babies and checks
 * which dialog appears and where a tap inside it leads. tapHomeAvatar seeds the server store
 * before the home screen opens, so the screen sees those babies. Each test then clicks inside the
 * latest dialog and reads the next started activity from the home screen's shadow.
 */
package com.dradera.picturebook.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.activity.BabyModeHomeActivity;
import com.dradera.picturebook.activity.HomeActivity;
import com.dradera.picturebook.activity.PerfectBabyNameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.Store;

import static com.dradera.picturebook.activity.BabySteps.addBaby;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BabyListDialogTest extends AppTestCase {

    /**
     * Logs in, adds each named baby to that account in the server store, opens home, taps the
     * avatar and settles so the reply-driven dialog is up; with no names, no baby is added.
     */
    private HomeActivity tapHomeAvatar(String... babies) {
        Store.Account account = logIn("13800000001");
        for (String name : babies) {
            addBaby(server.store, account, name);
        }
        HomeActivity home = openHome().get();
        home.findViewById(R.id.avatar).performClick();
        settle();
        return home;
    }

    @Test
    public void theChosenBabyOpensBabyMode() {
        HomeActivity home = tapHomeAvatar("小明", "小红");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BabyListDialog);
        assertEquals(Arrays.asList("小明", "小红"), texts(dialog.findViewById(R.id.recyclerView)));
        ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BabyModeHomeActivity.class.getName(), next.getComponent().getClassName());
        // The kidsid extra is a key of the store's babies map, so looking it up proves the tapped
        // row's baby was passed on, not just any baby.
        assertEquals("小红", server.store.babies.get(next.getStringExtra("kidsid")).name);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withNoBabyTheUserIsAskedToCreateOne() {
        HomeActivity home = tapHomeAvatar();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GuideCreateBabyDialog);
        dialog.findViewById(R.id.tv_create_now).performClick();
        // Settling lets the create request's reply arrive before the started activity is read.
        settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PerfectBabyNameActivity.class.getName(), next.getComponent().getClassName());
        // The store held no babies before the tap, so its first key is expected to be the one the
        // create button made and passed on.
        assertEquals(server.store.babies.keySet().iterator().next(), next.getStringExtra("kidsid"));
    }
}
