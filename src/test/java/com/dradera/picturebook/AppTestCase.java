package com.dradera.picturebook;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.picturebook.activity.HomeActivity;
import com.dradera.picturebook.constants.SystemShare;
import com.dradera.picturebook.httpRequest.HttpClient;
import com.dradera.picturebook.model.UseridTokenBean;
import com.dradera.picturebook.service.AudioPlayer;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.FileUtils;
import com.dradera.picturebook.util.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import okhttp3.OkHttpClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StandInServer;
import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stand-in server per test, the app pointed at it, the device's
 * media player told about every source, and helpers that let replies arrive and the main looper run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The field of OkHttpUtils' client, which it makes on its first download. */
    private static final Field DOWNLOADS = downloadsField();

    protected StandInServer server;

    private static Field downloadsField() {
        try {
            Field downloads = OkHttpUtils.class.getDeclaredField("client");
            downloads.setAccessible(true);
            return downloads;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void startServer() throws Exception {
        // ButterKnife ignores clicks until a task posted after the last one runs; a test that ends
        // before that leaves clicks switched off for the next.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Screens of earlier tests stay registered on EventBus: each test gets a bus of its own.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The app's folders are fixed when it first starts: no book is on disk at a test's start.
        FileUtils.deleteDirectory(Constants.DOWNLOAD_BOOK_DIR);
        server = StandInServer.start();
        System.setProperty("picturebook.server", server.address());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
    }

    /**
     * The player is process-wide: it stops and forgets the screens of this test, whose views stay
     * behind when a test ends.
     */
    @After
    public void stopServerAndPlayer() throws Exception {
        server.stop();
        System.clearProperty("picturebook.server");
        AudioPlayer.get().stopPlayer();
        AudioPlayer.get().getMusicList().clear();
        Field listeners = AudioPlayer.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(AudioPlayer.get())).clear();
    }

    /** Runs the main looper until no request is in flight and nothing more is due. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // A reply is posted to the main looper before its call stops counting as running.
            boolean wasBusy = busy();
            shadowOf(Looper.getMainLooper()).idle();
            if (!wasBusy && !busy()) {
                return;
            }
            sleep();
        }
    }

    /** Lets replies in and the clock of the main looper move on until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Calls of the app's requests and of its downloads (OkHttpUtils' client, once it has one). */
    private static boolean busy() {
        try {
            return calls(HttpClient.getInstance().ok) + calls((OkHttpClient) DOWNLOADS.get(null)) > 0;
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** A call past the per-host limit waits in the queue, not counted as running. */
    private static int calls(OkHttpClient client) {
        return client == null ? 0 : client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A new account on the server, with the password "secret1". */
    protected Store.Account account(String phone) {
        synchronized (server.store) {
            Store.Account account = server.store.newAccount(phone);
            account.password = UIUtils.shaEncrypt("secret1");
            return account;
        }
    }

    /** A comment on the book by the account, kept on the server. */
    protected Store.Comment comment(Store.Account by, int bookid, String content) {
        Store.Comment comment = new Store.Comment();
        comment.account = by.id;
        comment.bookid = bookid;
        comment.content = content;
        synchronized (server.store) {
            server.store.comments.add(comment);
        }
        return comment;
    }

    /** An account made on the server and logged in on the app as the login screen does. */
    protected Store.Account logIn(String phone) {
        Store.Account account;
        synchronized (server.store) {
            account = account(phone);
            server.store.login(account);
        }
        UIUtils.saveToken(account.token);
        UseridTokenCache cache = UseridTokenCache.getUseridTokenCache(RuntimeEnvironment.getApplication());
        UseridTokenBean bean = new UseridTokenBean();
        bean.setUserid(account.id);
        bean.setApptoken(account.token);
        cache.setDataBean(bean);
        cache.save();
        return account;
    }

    /** The home screen past the first run, with its replies in. */
    protected ActivityController<HomeActivity> openHome() {
        SystemShare.setFirstIn();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        return home;
    }

    /** Taps the home screen's mine tab and lets its replies in. */
    protected static void tapMineTab(HomeActivity home) {
        home.findViewById(R.id.tv_tab_mine).performClick();
        settle();
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
