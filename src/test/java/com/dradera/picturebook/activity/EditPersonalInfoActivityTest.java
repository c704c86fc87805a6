/*
 * Exercises the personal-info editor for the logged-in account: text fields each open a dialog
 * with edit_text and tv_submit, while sex, birthday, address and education use list, date and
 * picker dialogs. The inherited screen field is the activity that click and text act on, so a test
 * reassigns it whenever it opens a new editor. Saving through the toolbar's right text posts to
 * the server, and setting up the activity again shows what the server now returns, which is how
 * the tests prove each value made the round trip. The avatar test picks a picture from the album,
 * checks the upload in the store and waits for it to be drawn on a fresh screen.
 */
package com.dradera.picturebook.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;

import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.datepicker.DateFormatUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.Store;

import static com.dradera.picturebook.activity.BabySteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditPersonalInfoActivityTest extends AccountTestCase {

    /** Opens the field's editor and submits the text. */
    private void edit(int row, String value) {
        // Opens the row's dialog on the current screen; the settle after submit lets the posted
        // change finish before the next row is edited.
        click(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(value);
        dialog.findViewById(R.id.tv_submit).performClick();
        settle();
    }

    @Test
    public void editsEachFieldSavesAndShowsThemAgain() {
        Store.Account account = logIn("13800000001");
        // follow taps the avatar on the mine tab and returns the EditPersonalInfoActivity it
        // starts; a new account's nickname shows its phone number.
        screen = follow(openMineTab(), R.id.image_avatar, EditPersonalInfoActivity.class);
        assertEquals("13800000001", text(R.id.tv_nickname));

        click(R.id.layout_nickname);
        // Submitting the nickname dialog without typing is refused with the 请输入修改信息 toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入修改信息", ShadowToast.getTextOfLatestToast());
        edit(R.id.layout_nickname, "小明妈妈");
        edit(R.id.layout_profile, "爱读书");
        edit(R.id.layout_industry, "教育");
        edit(R.id.layout_profession, "教师");
        click(R.id.layoutSex);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        click(R.id.layout_tv_birthdy);
        // Confirming the date picker without turning it keeps its starting date, today, which is
        // why the expected birthday is computed from the clock.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        click(R.id.layout_select_address);
        // Confirming the address picker at its first entries gives 北京市北京市, the province text
        // followed by the city text.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        click(R.id.layout_education);
        // Item 2 of the education list is 本科.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        settle();

        // Formats now the way the screen formats dates, with long2Str and false, so the check
        // holds on whatever day the test runs.
        String today = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        assertEquals("女", text(R.id.txtSex));
        assertEquals(today, text(R.id.tv_birthdy));
        assertEquals("北京市北京市", text(R.id.tv_address));
        assertEquals("本科", text(R.id.tv_education));
        ((CommonToolBar) screen.findViewById(R.id.myToolbar)).getmRightTextView().performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("小明妈妈", account.nickname);
        assertEquals(2, account.sex);

        // A new editor set up directly must load every value back from the server, proving the
        // save stored each field and not just the views.
        screen = Robolectric.setupActivity(EditPersonalInfoActivity.class);
        settle();
        assertEquals("小明妈妈", text(R.id.tv_nickname));
        assertEquals("爱读书", text(R.id.tv_profile));
        assertEquals("教育", text(R.id.tv_industry));
        assertEquals("教师", text(R.id.tv_profession));
        assertEquals("女", text(R.id.txtSex));
        assertEquals(today, text(R.id.tv_birthdy));
        assertEquals("北京市北京市", text(R.id.tv_address));
        assertEquals("本科", text(R.id.tv_education));
    }

    @Test
    public void savesTheFieldsLeftUnfilledEmpty() {
        Store.Account account = logIn("13800000001");
        // A null profile shows as 未填写 and an address never chosen shows as 请选择.
        account.profile = null;
        screen = follow(openMineTab(), R.id.image_avatar, EditPersonalInfoActivity.class);
        assertEquals("未填写", text(R.id.tv_profile));
        assertEquals("请选择", text(R.id.tv_address));
        edit(R.id.layout_nickname, "小明妈妈");
        ((CommonToolBar) screen.findViewById(R.id.myToolbar)).getmRightTextView().performClick();
        settle();
        assertEquals("小明妈妈", account.nickname);
        // Fields left unfilled are saved as empty strings rather than as those placeholder labels.
        assertEquals("", account.profile);
        assertEquals("", account.province);
    }

    @Test
    public void uploadsTheAvatarPickedFromTheAlbum() throws Exception {
        Store.Account account = logIn("13800000001");
        // The picked picture is a temporary file holding the store's cover.png bytes, so the
        // upload sends a real image.
        File picture = File.createTempFile("photo", ".png");
        Files.write(picture.toPath(), server.store.file("cover.png"));
        screen = follow(openMineTab(), R.id.image_avatar, EditPersonalInfoActivity.class);
        click(R.id.image_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAlbum).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The album picker's answer is one path in select_result with RESULT_OK, which the screen
        // uploads.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        settle();
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
        // The stored file's name is the part of the avatar URL after its last slash.
        String name = account.avatar.substring(account.avatar.lastIndexOf('/') + 1);
        assertTrue(server.store.file(name).length > 0);

        screen = Robolectric.setupActivity(EditPersonalInfoActivity.class);
        ImageView avatar = screen.findViewById(R.id.image_avatar);
        settle();
        // The avatar is loaded asynchronously, so the test polls until a drawable appears before
        // asserting.
        waitUntil(() -> avatar.getDrawable() != null);
        assertTrue(avatar.getDrawable() != null);
    }

    @Test
    public void aCancelledCropLeavesTheAvatar() {
        Store.Account account = logIn("13800000001");
        EditPersonalInfoActivity edit = follow(openMineTab(), R.id.image_avatar, EditPersonalInfoActivity.class);
        // The crop screen (request 3), opened after a photo was taken, comes back cancelled.
        edit.onActivityResult(3, Activity.RESULT_CANCELED, null);
        settle();
        // A cancelled crop leaves the account's avatar empty and nothing drawn in the image view.
        assertEquals("", account.avatar);
        assertEquals(null, ((ImageView) edit.findViewById(R.id.image_avatar)).getDrawable());
    }
}
