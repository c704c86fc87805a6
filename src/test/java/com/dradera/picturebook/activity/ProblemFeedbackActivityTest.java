/*
 * Tests the feedback screen under Robolectric. pick taps the add button, catches the image
 * selector's start, answers the system picker with content URIs backed by the server store's cover
 * image, and hands the selector's result back to the feedback screen. One test picks three
 * pictures, deletes one, opens the pager on the second and sends the form, then checks what the
 * server store recorded. The other presses send again and again and checks that each missing step
 * is reported in turn and that nothing is stored.
 */
package com.dradera.picturebook.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProblemFeedbackActivityTest extends AppTestCase {

    /** Taps the add button and picks n pictures in the system's picker. */
    private void pick(ProblemFeedbackActivity activity, int n) {
        // The tap starts the selector for a result, and the selector starts the system picker for
        // a result, so both intents are caught from the shadows and answered by hand.
        activity.findViewById(R.id.iv_upload_photos).performClick();
        Intent toSelector = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity selector = Robolectric.buildActivity(ImageSelectorActivity.class, toSelector).setup().get();
        ShadowActivity.IntentForResult system = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, system.intent.getAction());
        Intent answer = new Intent();
        // Each picture gets its own content URI with a stream registered on the resolver, so the
        // screen can read bytes for every one. The first URI creates the ClipData and later ones
        // are added to it, giving one result that holds n items.
        for (int i = 0; i < n; i++) {
            Uri uri = Uri.parse("content://media/external/images/media/" + (i + 1));
            shadowOf(activity.getContentResolver()).registerInputStream(uri,
                    new ByteArrayInputStream(server.store.file("cover.png")));
            if (i == 0) {
                answer.setClipData(ClipData.newRawUri("picture", uri));
            } else {
                answer.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        // The result is passed on twice: first from the system picker to the selector, which then
        // finishes with its own result, then from the selector to the feedback screen under the
        // intent that started the selector.
        shadowOf(selector).receiveResult(system.intent, Activity.RESULT_OK, answer);
        assertTrue(selector.isFinishing());
        shadowOf(activity).receiveResult(toSelector, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        settle();
    }

    private static void fill(ProblemFeedbackActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void sendsTwoPicturesAfterDeletingAThird() {
        logIn("13900000002");
        ProblemFeedbackActivity activity = Robolectric.setupActivity(ProblemFeedbackActivity.class);
        pick(activity, 3);
        RecyclerView thumbnails = activity.findViewById(R.id.recyclerView);
        assertEquals(3, thumbnails.getChildCount());
        // Three picked pictures hide the add button, and deleting one shows it again.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_upload_photos).getVisibility());

        thumbnails.getChildAt(0).findViewById(R.id.iv_del_photo).performClick();
        settle();
        assertEquals(2, thumbnails.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_upload_photos).getVisibility());
        // Tapping the second of the two remaining thumbnails opens the pager with both URLs and
        // index 1, which the pager shows as 2/2.
        thumbnails.getChildAt(1).findViewById(R.id.iv_image).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        List<?> urls = (List<?>) viewer.getSerializableExtra("image_urls");
        assertEquals(2, urls.size());
        assertEquals(1, viewer.getIntExtra("image_index", -1));
        Activity pager = Robolectric.buildActivity(ImagePagerActivity.class, viewer).setup().get();
        assertTrue(texts(pager.getWindow().getDecorView()).contains("2/2"));

        fill(activity, R.id.edit_content, "播放时没有声音");
        fill(activity, R.id.edit_phone, "13900000002");
        activity.findViewById(R.id.layout_commit_feedback).performClick();
        settle();
        assertEquals("反馈成功，感谢您的支持", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Only two pictures reach the store, so the deleted one is not uploaded.
        Map<String, Object> sent = server.store.feedback.get(0);
        assertEquals("播放时没有声音", sent.get("contents"));
        assertEquals("13900000002", sent.get("phone"));
        assertEquals(2, ((List<?>) sent.get("pictures")).size());
    }

    @Test
    public void checksLoginTextPicturesAndPhoneInTurn() {
        ProblemFeedbackActivity activity = Robolectric.setupActivity(ProblemFeedbackActivity.class);
        View send = activity.findViewById(R.id.layout_commit_feedback);
        // Each press fixes one more thing, so each toast names the first check still failing, in
        // order: login, text, pictures, then phone.
        send.performClick();
        settle();
        assertEquals("请登录后反馈呦~", ShadowToast.getTextOfLatestToast());
        logIn("13900000002");
        send.performClick();
        settle();
        assertEquals("请填写要反映的问题", ShadowToast.getTextOfLatestToast());
        fill(activity, R.id.edit_content, "播放时没有声音");
        send.performClick();
        settle();
        assertEquals("请编辑图片", ShadowToast.getTextOfLatestToast());
        pick(activity, 1);
        send.performClick();
        settle();
        assertEquals("请填写联系方式，便于客服联系", ShadowToast.getTextOfLatestToast());
        // None of the refused sends added feedback to the store.
        assertTrue(server.store.feedback.isEmpty());
    }
}
