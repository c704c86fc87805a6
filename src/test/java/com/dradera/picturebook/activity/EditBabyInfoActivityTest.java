/*
 * Drives the baby-profile editor along the same path a user takes: a logged-in account gets a baby
 * in the server store, the home screen's mine tab lists it, a tap on its row passes through the
 * parent check and lands on EditBabyInfoActivity. openBaby sets the home and baby fields that
 * every test then reads, so assertions can look at the store's Baby record to see what the editor
 * sent and can pause and resume the same home screen later. Each step edits through a dialog and
 * calls settle() so pending work finishes before the views and the store are checked.
 */
package com.dradera.picturebook.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import backend.Store;

import static com.dradera.picturebook.activity.BabySteps.addBaby;
import static com.dradera.picturebook.activity.BabySteps.next;
import static com.dradera.picturebook.activity.BabySteps.passParentCheck;
import static com.dradera.picturebook.activity.BabySteps.turn;
import static com.dradera.picturebook.activity.BabySteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pins a 360 by 640 dp xxhdpi device configuration, so layouts measure the same way in every run.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class EditBabyInfoActivityTest extends AppTestCase {

    /**
     * Kept past openBaby so aDeletedBabyLeavesTheList can pause and resume this same home screen
     * after the editor finishes.
     */
    private ActivityController<HomeActivity> home;
    /**
     * The store's own record, so each change the editor posts shows up here without asking the
     * server again.
     */
    private Store.Baby baby;

    /** A logged-in user with the baby 小明 opens it from the mine tab and passes the parent check. */
    private EditBabyInfoActivity openBaby() {
        Store.Account account = logIn("13800000001");
        baby = addBaby(server.store, account, "小明");
        // Sex 1 is displayed as 男 by the first assertion, so choosing list item 1 later has to
        // turn it into 2 and 女.
        baby.sex = 1;
        baby.birthday = "2020-05-17";
        home = openHome();
        tapMineTab(home.get());
        ((View) withText(home.get().getWindow().getDecorView(), "小明").getParent()).performClick();
        // Opening the row first starts ParentConfirmActivity; once its check is passed the editor
        // is the next activity started from home.
        passParentCheck(next(home.get(), ParentConfirmActivity.class));
        EditBabyInfoActivity edit = next(home.get(), EditBabyInfoActivity.class);
        // Lets the editor finish loading the baby before the tests read its fields.
        settle();
        return edit;
    }

    @Test
    public void renamesChangesSexBirthdayAndAvatarAndSaves() throws Exception {
        EditBabyInfoActivity edit = openBaby();
        assertEquals("小明", ((TextView) edit.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("男", ((TextView) edit.findViewById(R.id.txtSex)).getText().toString());
        assertEquals("2020-05-17", ((TextView) edit.findViewById(R.id.tv_birthdy)).getText().toString());

        edit.findViewById(R.id.layout_nickname).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.edit_text)).setText("小红");
        nameDialog.findViewById(R.id.tv_submit).performClick();
        settle();
        // The new name is already in the store before 保存 is tapped, because submitting the
        // nickname dialog posts it by itself.
        assertEquals("小红", baby.name);

        edit.findViewById(R.id.txtSex).performClick();
        settle();
        // Item 1 is the second entry of the sex list; the assertions below show it maps to 女 and
        // the stored value 2.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        settle();
        assertEquals("女", ((TextView) edit.findViewById(R.id.txtSex)).getText().toString());
        assertEquals(2, baby.sex);

        edit.findViewById(R.id.layout_tv_birthdy).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Only the year and day wheels are turned; the month stays at 5 from the original
        // birthday, so confirming gives 2021-05-03.
        turn((NumberPicker) picker.findViewById(R.id.np_year), 2021);
        turn((NumberPicker) picker.findViewById(R.id.np_day), 3);
        picker.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("2021-05-03", baby.birthday);

        // A real 40 by 40 PNG is written to the cache directory so the upload has bytes to send,
        // while the picker result carries only its path.
        File photo = new File(edit.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        edit.findViewById(R.id.image_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAlbum).performClick();
        // The album choice starts an activity for result; its intent is answered with RESULT_OK
        // and a select_result list holding the one path, as a picker would return.
        Intent album = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The avatar URL ends in the stored file's name, so the text after the last slash is
        // looked up in the store to prove non-empty bytes arrived.
        String file = baby.avatar.substring(baby.avatar.lastIndexOf('/') + 1);
        assertTrue(server.store.file(file).length > 0);

        withText(edit.getWindow().getDecorView(), "保存").performClick();
        settle();
        assertTrue(edit.isFinishing());
        assertEquals("小红", baby.name);
        assertEquals("2021-05-03", baby.birthday);
    }

    @Test
    public void aDeletedBabyLeavesTheList() {
        EditBabyInfoActivity edit = openBaby();
        edit.findViewById(R.id.tv_delBaby).performClick();
        settle();
        assertTrue(edit.isFinishing());
        // The record is gone from the server store by the time the editor is finishing.
        assertTrue(server.store.babies.isEmpty());
        // The home screen is paused and resumed so its list is shown again after the deletion, and
        // the deleted name must no longer be among its texts.
        home.pause().resume();
        settle();
        assertFalse(texts(home.get().getWindow().getDecorView()).contains("小明"));
    }

    @Test
    public void aCancelledCropLeavesTheAvatar() {
        EditBabyInfoActivity edit = openBaby();
        // The crop screen (request 3), opened after a photo was taken, comes back cancelled.
        edit.onActivityResult(3, Activity.RESULT_CANCELED, null);
        settle();
        // With the crop cancelled the avatar stays the empty string and the image view has no
        // drawable.
        assertEquals("", baby.avatar);
        assertEquals(null, ((ImageView) edit.findViewById(R.id.image_avatar)).getDrawable());
    }
}
