/*
 * Tests downloading a bought book from its detail screen. Each test logs in an owner, grants
 * storage permissions and makes Wi-Fi the active network. It then taps the download button and
 * watches the toasts, the button text and the files written under the book's folder. The cases are
 * a normal run, a book of one picture, a stopped server, files already on disk, and no or a mobile
 * network. The downloader's static manager is cleared after each test.
 */
package com.dradera.picturebook.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.Constants;
import com.dradera.picturebook.R;

import com.dradera.picturebook.executor.xutilsdownload.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dradera.picturebook.activity.BabySteps.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlbumDetailDownloadTest extends AppTestCase {

    /**
     * This is book 1003's folder, named by its title, with Preview and Audio subfolders holding
     * the fetched files.
     */
    private static final String BOOK = Constants.DOWNLOAD_BOOK_DIR + "好饿的毛毛虫/";

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted up front, and Wi-Fi is the case where a tap starts the
        // download without asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        network(ConnectivityManager.TYPE_WIFI);
    }

    /** The downloader is process-wide: a fresh one for the next test. */
    @After
    public void forgetDownloads() throws Exception {
        Field manager = DownloadService.class.getDeclaredField("downloadManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /** The device's active network: a type, or none with -1. */
    static void network(int type) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A type below 0 clears the active network; any other type gives a connected network of
        // it, e.g. ConnectivityManager.TYPE_MOBILE.
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The detail screen of a book the logged-in user has bought, with its reply in. */
    private AlbumDetailActivity openBought(int bookid) {
        // Adding the id to the account's books marks the book as bought on the server.
        logIn("13800000001").books.add(bookid);
        return AlbumDetailActivityTest.open(String.valueOf(bookid), 0);
    }

    /** Taps the download button; the tap's debouncing is lifted on the main looper. */
    private void tap(AlbumDetailActivity activity) {
        button(activity).performClick();
        // idle runs the posted task that lets ButterKnife take clicks again, so a later tap is not
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView button(AlbumDetailActivity activity) {
        return activity.findViewById(R.id.tv_buyNow);
    }

    /** Runs the main looper one task at a time until the download is done, noting each button text. */
    private static List<String> downloadTexts(AlbumDetailActivity activity) {
        List<String> texts = new ArrayList<>();
        long end = System.currentTimeMillis() + 10_000;
        // The loop stops at the completion toast or after 10 s.
        while (!"全部下载完成".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            // An idle looper means the downloads have not posted their next task yet, so the loop
            // yields and looks again.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.yield();
                continue;
            }
            // Running one task at a time shows every button text in between. Running all due tasks
            // at once could skip some counts.
            shadowOf(Looper.getMainLooper()).runOneTask();
            String text = button(activity).getText().toString();
            // Only a 正在下载 text that differs from the last one noted is added, so a repeated count
            // is kept once.
            if (text.startsWith("正在下载") && (texts.isEmpty() || !texts.get(texts.size() - 1).equals(text))) {
                texts.add(text);
            }
        }
        return texts;
    }

    /** Waits for "全部下载完成" and for these audio files to be whole. */
    private void awaitDone(String... audio) {
        // An audio file counts as whole when its length equals that of the server's audio.mp3.
        long size = server.store.file("audio.mp3").length;
        waitUntil(() -> "全部下载完成".equals(ShadowToast.getTextOfLatestToast())
                && Arrays.stream(audio).allMatch(name -> new File(name).length() == size));
        settle();
    }

    private static String[] pictures(String dir) {
        String[] names = new File(dir).list();
        // File.list gives no fixed order, so the names are sorted before comparing with a fixed
        // array.
        Arrays.sort(names);
        return names;
    }

    @Test
    public void downloadsABoughtPictureBookOnWifi() {
        AlbumDetailActivity activity = openBought(1003);
        assertEquals("下载绘本", button(activity).getText().toString());

        button(activity).performClick();
        assertEquals("已开始下载", ShadowToast.getTextOfLatestToast());
        // The button stays disabled while the download runs.
        assertFalse(button(activity).isEnabled());
        // The button counts the pictures as they arrive, and the last one ends the download.
        assertEquals(List.of("正在下载(1/6)", "正在下载(2/6)", "正在下载(3/6)", "正在下载(4/6)", "正在下载(5/6)"),
                downloadTexts(activity));
        // These are the book's two episodes.
        awaitDone(BOOK + "Audio/好饿的毛毛虫-第1集.mp3", BOOK + "Audio/好饿的毛毛虫-第2集.mp3");

        // After success the bottom bar is hidden and the button is enabled again.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom).getVisibility());
        assertTrue(button(activity).isEnabled());
        assertArrayEquals(new String[]{"好饿的毛毛虫-100311.jpg", "好饿的毛毛虫-100312.jpg", "好饿的毛毛虫-100313.jpg",
                "好饿的毛毛虫-100321.jpg", "好饿的毛毛虫-100322.jpg", "好饿的毛毛虫-100323.jpg"}, pictures(BOOK + "Preview"));
        assertArrayEquals(new String[]{"好饿的毛毛虫-第1集.mp3", "好饿的毛毛虫-第2集.mp3"}, pictures(BOOK + "Audio"));

        // A second tap on a finished book only shows 请勿重复下载.
        tap(activity);
        assertEquals("请勿重复下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBookOfOnePictureEndsToo() {
        // Book 1004 has a single picture, so no 正在下载 step comes before the end, and the run must
        // still finish.
        AlbumDetailActivity activity = openBought(1004);
        tap(activity);
        awaitDone(Constants.DOWNLOAD_BOOK_DIR + "月亮的味道/Audio/月亮的味道-第1集.mp3");
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom).getVisibility());
        assertTrue(button(activity).isEnabled());
    }

    @Test
    public void aFailedDownloadGivesTheButtonBack() {
        AlbumDetailActivity activity = openBought(1004);
        // The server is stopped before the tap, so the download's requests fail.
        server.stop();
        tap(activity);
        // The button is enabled again once the failure is handled. Then its text is back to 下载绘本
        // and the progress bar is hidden.
        waitUntil(() -> button(activity).isEnabled());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertEquals("下载绘本", button(activity).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.downProgressBar).getVisibility());
    }

    @Test
    public void filesOnDiskAreSkippedAndTheRestFetched() throws Exception {
        AlbumDetailActivity activity = openBought(1003);
        File first = new File(BOOK + "Audio/好饿的毛毛虫-第1集.mp3");
        first.getParentFile().mkdirs();
        // Files holding "kept" sit where the first episode and the first picture go. They must
        // come out unchanged while the rest are fetched.
        Files.write(first.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        File picture = new File(BOOK + "Preview/好饿的毛毛虫-100311.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), "kept".getBytes(StandardCharsets.UTF_8));

        tap(activity);
        File second = new File(BOOK + "Audio/好饿的毛毛虫-第2集.mp3");
        awaitDone(second.getPath());
        assertTrue(button(activity).isEnabled());
        assertEquals("kept", new String(Files.readAllBytes(first.toPath()), StandardCharsets.UTF_8));
        assertEquals("kept", new String(Files.readAllBytes(picture.toPath()), StandardCharsets.UTF_8));
        // All six pictures are there, the kept one included.
        assertEquals(6, new File(BOOK + "Preview").list().length);
    }

    @Test
    public void asksOnAMobileNetworkAndStopsWithoutOne() {
        AlbumDetailActivity activity = openBought(1003);
        // With no network, the tap only shows a toast and leaves the button usable.
        network(-1);
        tap(activity);
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
        assertTrue(button(activity).isEnabled());

        // On a mobile network the tap asks first, and confirming in the 下载提示 dialog starts the
        // download.
        network(ConnectivityManager.TYPE_MOBILE);
        tap(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("下载提示"));
        withText(dialog.getWindow().getDecorView(), "确认").performClick();
        // showedToast looks through every toast shown, not only the latest, since later toasts
        // follow this one.
        assertTrue(ShadowToast.showedToast("已开始下载"));
        awaitDone(BOOK + "Audio/好饿的毛毛虫-第1集.mp3", BOOK + "Audio/好饿的毛毛虫-第2集.mp3");
    }
}
