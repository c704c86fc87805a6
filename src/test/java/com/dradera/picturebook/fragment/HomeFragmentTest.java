/*
 * Checks the home tab's web page: the URL it loads, the error layout shown on a load error and
 * cleared when a connectivity broadcast reloads the page, the header buttons, and each function
 * the page's JavaScript bridge offers under "android". openThePage keeps the home screen, its
 * WebView and that bridge for every test. next reads the next started activity and checks its
 * class, open also builds that screen from the intent and settles so the server reply fills it,
 * and textsOf collects its visible text.
 */
package com.dradera.picturebook.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.activity.AlbumDetailActivity;
import com.dradera.picturebook.activity.BestSellersActivity;
import com.dradera.picturebook.activity.BookCategoryActivity;
import com.dradera.picturebook.activity.ByTagGetBookListActivity;
import com.dradera.picturebook.activity.CollectionToBuyActivity;
import com.dradera.picturebook.activity.GuideLoginAndRegistActivity;
import com.dradera.picturebook.activity.HistoryRecordActivity;
import com.dradera.picturebook.activity.HomeActivity;
import com.dradera.picturebook.activity.LimitedtimeFreeActivity;
import com.dradera.picturebook.activity.NewReleasesActivity;
import com.dradera.picturebook.activity.RecommendMoreActivity;
import com.dradera.picturebook.activity.SearchActivity;
import com.dradera.picturebook.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestCase {

    private HomeActivity home;
    private WebView webView;
    private HomeFragment.JavaScriptinterface page;

    @Before
    public void openThePage() {
        home = openHome().get();
        webView = home.findViewById(R.id.webview);
        // Calling the bridge's methods directly does what the page's own script would do through
        // "android".
        page = (HomeFragment.JavaScriptinterface) shadowOf(webView).getJavascriptInterface("android");
    }

    /** The intent of the screen the home page last started. */
    private Intent next(Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent it returns, so each call reads the one after.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** That screen, built from its intent with the reply let in. */
    private Activity open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen, next(screen)).setup().get();
        settle();
        return activity;
    }

    private List<String> textsOf(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void loadsTheHomePageShowsTheErrorAndReloadsOnAConnectivityChange() {
        assertTrue(shadowOf(webView).getLastLoadedUrl().matches("https://.*/kids_index"));
        View error = home.findViewById(R.id.layout_network_error);
        // Reporting an error for the page's own URL swaps the WebView for the error layout.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        // A successful load of about:blank comes first, so the check below can pass only if the
        // broadcast loads kids_index again.
        webView.loadUrl("about:blank");
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/kids_index"));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());

        home.findViewById(R.id.iv_search_book).performClick();
        next(SearchActivity.class);
        home.findViewById(R.id.iv_right).performClick();
        next(HistoryRecordActivity.class);
        home.findViewById(R.id.avatar).performClick();
        // Logged out, the avatar leads to the login guide.
        next(GuideLoginAndRegistActivity.class);
    }

    @Test
    public void pageFunctionsOpenTheirScreensFilledFromTheServer() {
        page.showalbum("{\"bid\":\"1002\",\"bname\":\"三只小猪\"}");
        // The page's bid is passed on as the bookid extra.
        assertEquals("1002", next(AlbumDetailActivity.class).getStringExtra("bookid"));

        page.showtaglist("{\"bid\":\"3\",\"bname\":\"科普百科\"}");
        List<String> tag = textsOf(open(ByTagGetBookListActivity.class));
        assertTrue(tag.toString(), tag.contains("科普百科") && tag.contains("十万个为什么") && tag.contains("恐龙大百科"));
        // The tag list holds that tag's books only, so 三字经 must be absent.
        assertFalse(tag.contains("三字经"));

        page.showlimitfree();
        List<String> free = textsOf(open(LimitedtimeFreeActivity.class));
        assertTrue(free.toString(), free.contains("猜猜我有多爱你") && free.contains("十万个为什么"));

        page.shownewest();
        List<String> newest = textsOf(open(NewReleasesActivity.class));
        // The newest list must put 恐龙大百科 before 三字经.
        assertTrue(newest.toString(), newest.indexOf("恐龙大百科") >= 0 && newest.indexOf("恐龙大百科") < newest.indexOf("三字经"));

        page.showcategorys();
        assertTrue(textsOf(open(BookCategoryActivity.class)).contains("睡前故事"));

        // The store is locked while it is changed, as the server may read it from its own thread;
        // the book added here is meant to shape the best sellers order below, where 三字经 must come
        // before 小兔子乖乖.
        synchronized (server.store) {
            server.store.newAccount("13800000001").books.add(1007);
        }
        page.showbestsellers();
        List<String> best = textsOf(open(BestSellersActivity.class));
        assertTrue(best.toString(), best.indexOf("三字经") >= 0 && best.indexOf("三字经") < best.indexOf("小兔子乖乖"));

        page.elitemore("{\"eliteid\":\"1\",\"title\":\"精选推荐\"}");
        List<String> elite = textsOf(open(RecommendMoreActivity.class));
        assertTrue(elite.toString(), elite.containsAll(Arrays.asList("精选推荐", "小兔子乖乖", "科普百科", "关于绘本")));

        page.showlink("{\"url\":\"http://www.picturebook.example/about\"}");
        // showlink passes the url through unchanged as the loadUrl extra.
        assertEquals("http://www.picturebook.example/about", next(WebViewActivity.class).getStringExtra("loadUrl"));

        page.showcompilation("{\"cid\":\"501\",\"cname\":\"睡前故事合辑\"}");
        // The string cid "501" arrives as an int extra; the default 0 would show it was missing.
        assertEquals(501, next(CollectionToBuyActivity.class).getIntExtra("compilation_id", 0));
    }
}
