/*
 * Follows the invite flow for a logged-in account: the invite screen shows the reward amounts and
 * every rule seeded in the server store, and its invite button starts ImmediatelyInvitedActivity
 * with price_num. That poster screen opens an InviteFriendDialog at once; sharing to WeChat closes
 * it with an install prompt, a long press on the poster shows it again, and saving writes a
 * picture to MediaStore. savedPictures counts the external image rows to prove the save happened
 * once.
 */
package com.dradera.picturebook.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.dialog.InviteFriendDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteFriendsActivityTest extends AppTestCase {

    private static int savedPictures(Activity activity) {
        // try-with-resources closes the cursor when done and skips closing when the query returned
        // null, which is counted as zero pictures.
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    @Test
    public void showsThePriceAndRulesAndSavesThePoster() {
        logIn("13900000002");
        Activity invite = Robolectric.setupActivity(InviteFriendsActivity.class);
        settle();
        List<String> shown = texts(invite.getWindow().getDecorView());
        assertTrue(shown.contains("10元红包"));
        assertTrue(shown.contains("好友奖励：10元购书券"));
        // Every rule the store was seeded with must be on screen.
        assertTrue(shown.containsAll(server.store.seed.invite_rules));

        invite.findViewById(R.id.tv_invite).performClick();
        Intent next = shadowOf(invite).getNextStartedActivity();
        // The price goes as an int extra; the default 0 would mean it was missing.
        assertEquals(10, next.getIntExtra("price_num", 0));
        Activity poster = Robolectric.buildActivity(ImmediatelyInvitedActivity.class, next).setup().get();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InviteFriendDialog && dialog.isShowing());
        dialog.findViewById(R.id.iv_share_weixin).performClick();
        settle();
        assertEquals("请安装客户端", ShadowToast.getTextOfLatestToast());
        // The share attempt dismisses the dialog even though no client is installed.
        assertFalse(dialog.isShowing());

        poster.findViewById(R.id.imageView).performLongClick();
        settle();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_save_local).performClick();
        // Saving finishes asynchronously, so the test polls until the success toast appears.
        waitUntil(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        // Exactly one image row proves the poster was written once to a store that started empty.
        assertEquals(1, savedPictures(poster));
    }
}
