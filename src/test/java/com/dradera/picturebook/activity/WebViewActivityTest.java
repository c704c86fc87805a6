/*
 * Checks that WebViewActivity loads the loadUrl extra and shows the title extra in its toolbar.
 * The toolbar's left button goes back in the web view's history while it can, and otherwise
 * finishes the screen. The shadow's canGoBack flag is set by hand to pick between the two cases.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTestCase {

    @Test
    public void showsTheGivenPageWithItsTitleAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("loadUrl", "http://www.picturebook.example/about").putExtra("title", "关于绘本");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        CommonToolBar toolbar = activity.findViewById(R.id.myToolbar);
        assertEquals("http://www.picturebook.example/about", shadowOf(webView).getLastLoadedUrl());
        assertEquals("关于绘本", toolbar.getmTextTitle().getText().toString());

        shadowOf(webView).setCanGoBack(true);
        toolbar.getmLeftButton().performClick();
        // With history there is exactly one goBack call, and the screen stays open.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        // With no history, the same button closes the screen.
        toolbar.getmLeftButton().performClick();
        assertTrue(activity.isFinishing());
    }
}
