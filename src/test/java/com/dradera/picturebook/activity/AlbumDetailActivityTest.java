/*
 * Drives the book detail screen against the test server. It opens the screen by book id and
 * download flag and checks the texts it shows and the screens its rows and links start. It checks
 * what the bottom bar offers for each book, reader and VIP state, and that listening starts the
 * process-wide audio player and logs each play on the server.
 */
package com.dradera.picturebook.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.dialog.ShareBookDialog;
import com.dradera.picturebook.model.UserInfoDataBean;
import com.dradera.picturebook.service.AudioPlayer;
import com.dradera.picturebook.storage.impl.UserInfoCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlbumDetailActivityTest extends AppTestCase {

    /** The book's detail screen, with its reply in. */
    static AlbumDetailActivity open(String bookid, int isDownLoad) {
        // The screen gets the bookid and isDownLoad extras. settle then lets its replies in, so
        // callers see the loaded book.
        AlbumDetailActivity activity = Robolectric.buildActivity(AlbumDetailActivity.class,
                new Intent().putExtra("bookid", bookid).putExtra("isDownLoad", isDownLoad)).setup().get();
        settle();
        return activity;
    }

    private static View row(AlbumDetailActivity activity, int list) {
        // This is the list's first shown child, which is its first row while the list is
        // unscrolled.
        return ((RecyclerView) activity.findViewById(list)).getChildAt(0);
    }

    @Test
    public void showsTheBookAndOpensItsLinks() {
        // The comment and the 4-star rating are put on the server before the screen opens, so its
        // reply carries them as "4.0" and "共1条" below.
        Store.Account reader = server.store.newAccount("13900000009");
        comment(reader, 1003, "孩子很喜欢");
        server.store.stars.put(reader.id + ":1003", 4.0);
        AlbumDetailActivity activity = open("1003", 0);
        List<String> texts = texts(activity.getWindow().getDecorView());
        for (String text : new String[]{"作品详情", "好饿的毛毛虫", "4.0", "小雨老师 · 播", "艾瑞克 · 著", "整本", "20",
                "2022-01-10", "共1条", "孩子很喜欢", "试读", "立即购买"}) {
            // On failure, the message lists every shown text.
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        ImageView cover = activity.findViewById(R.id.img_book_img);
        // waitUntil keeps letting replies in and moving the main looper's clock until the cover
        // has a drawable, for at most 10 s.
        waitUntil(() -> cover.getDrawable() != null);
        assertNotNull(cover.getDrawable());
        TextView outline = activity.findViewById(R.id.tv_book_outline);
        assertEquals(3, outline.getMaxLines());
        // The triangle toggles the outline between 3 lines and no limit (-1). The settle after
        // each tap lets ButterKnife accept clicks again, or the next tap would be ignored.
        activity.findViewById(R.id.image_triangle).performClick();
        assertEquals(-1, outline.getMaxLines());
        settle();
        activity.findViewById(R.id.image_triangle).performClick();
        assertEquals(3, outline.getMaxLines());
        settle();

        row(activity, R.id.preview_recyclerView).performClick();
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(6, ((List<?>) pager.getSerializableExtra("image_urls")).size());
        activity.findViewById(R.id.tv_all_comments).performClick();
        // The all-comments link passes the same book id on.
        assertEquals("1003", shadowOf(activity).getNextStartedActivity().getStringExtra("bookid"));
        settle();
        activity.findViewById(R.id.tv_write_book_review).performClick();
        // With no one logged in, writing a review leads to the login guide.
        assertEquals(GuideLoginAndRegistActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        settle();
        row(activity, R.id.guess_recyclerView).performClick();
        Intent guess = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), guess.getComponent().getClassName());
        // The first guessed book is 1002; opening it finishes this screen.
        assertEquals("1002", guess.getStringExtra("bookid"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareDoesNothingBeforeTheBookHasArrived() {
        // The book-info route answers with an empty body, so no book arrives and the share button
        // must not open its dialog.
        server.route("kids_bookinfo", req -> "");
        AlbumDetailActivity activity = open("1003", 0);
        activity.myToolbar.getmRightButton().performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareBookDialog);
    }

    @Test
    public void theBottomBarFollowsTypePurchaseAndVip() {
        // Each case opens a fresh screen: 1002 offers 试听, 1003 试读, 1005 only a download, and 1005
        // with isDownLoad 1 or 1001 shows nothing.
        assertEquals("[试听, 立即购买]", bottomBar("1002", 0));
        assertEquals("[试读, 立即购买]", bottomBar("1003", 0));
        assertEquals("[下载绘本]", bottomBar("1005", 0));
        assertEquals("[]", bottomBar("1005", 1));
        assertEquals("[]", bottomBar("1001", 0));
        // A cached user info marked VIP empties the bar of 1002 too.
        UserInfoDataBean.InfoBean vip = new UserInfoDataBean.InfoBean();
        vip.setIs_vip(1);
        UserInfoCache cache = UserInfoCache.getUserInfoCache(RuntimeEnvironment.getApplication());
        cache.setDataBean(vip);
        cache.save();
        assertEquals("[]", bottomBar("1002", 0));
    }

    private String bottomBar(String bookid, int isDownLoad) {
        AlbumDetailActivity activity = open(bookid, isDownLoad);
        // The shown texts under the bottom layout, e.g. "[试听, 立即购买]"; hidden views add nothing.
        return texts(activity.findViewById(R.id.layout_bottom)).toString();
    }

    @Test
    public void listeningPlaysTheBookAndLogsIt() {
        Store.Account account = logIn("13800000001");
        // A duration scale of 0 makes the screens' animations end at once rather than taking real
        // time.
        ValueAnimator.setDurationScale(0);
        AlbumDetailActivity activity = open("1002", 0);
        activity.findViewById(R.id.tv_tryRead).performClick();
        settle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPlayingActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isTryListenAudio", false));
        // The player is process-wide and is stopped and emptied after each test.
        assertTrue(AudioPlayer.get().isPlaying());
        assertEquals(10021, AudioPlayer.get().getPlayMusic().getId());
        // Playing starts at article 10021 with three entries in the list.
        assertEquals(3, AudioPlayer.get().getMusicList().size());

        MusicPlayingActivity player = Robolectric.buildActivity(MusicPlayingActivity.class, intent).setup().get();
        settle();
        assertEquals("第1集", player.myToolbar.getmTextTitle().getText().toString());
        // The first log comes in once the player screen is open and carries kidsid "0". The second
        // run passes "baby1", and the newest log must carry that.
        Store.PlayLog log = server.store.playLogs.get(0);
        assertEquals(account.id, log.account);
        assertEquals(1002, log.bookid);
        assertEquals(10021, log.articleId);
        assertEquals("0", log.kidsid);

        activity.findViewById(R.id.layout_listen_model).performClick();
        settle();
        // The listen-mode screen's intent is reused with an added kidsid extra.
        Robolectric.buildActivity(MusicPlayingActivity.class, shadowOf(activity).getNextStartedActivity()
                .putExtra("kidsid", "baby1")).setup();
        settle();
        assertEquals("baby1", server.store.playLogs.get(server.store.playLogs.size() - 1).kidsid);
    }
}
