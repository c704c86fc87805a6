/*
 * Checks the document viewer with each of three bundled HTML agreements: the intent's dealTitle
 * becomes the toolbar title and dealPath is loaded into the WebView. For each document it also
 * confirms the asset exists with content, that a link followed inside the page loads in the same
 * WebView, and that the toolbar's right button goes back to the original path and starts an
 * animation.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;
import com.dradera.picturebook.widget.CommonToolBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FileReadActivityTest extends AppTestCase {

    @Test
    public void showsEachBundledDocumentAndReloadsIt() throws Exception {
        String[][] documents = {{"用户协议", "loginAgree.htm"}, {"隐私保护指引", "privacyGuidelines.htm"},
                {"VIP会员服务协议", "VIPAgreement.htm"}};
        for (String[] document : documents) {
            String path = "file:///android_asset/" + document[1];
            FileReadActivity activity = Robolectric.buildActivity(FileReadActivity.class, new Intent()
                    .putExtra("dealTitle", document[0]).putExtra("dealPath", path)).setup().get();
            CommonToolBar toolbar = activity.findViewById(R.id.myToolbar);
            WebView webView = activity.findViewById(R.id.web_view);
            assertEquals(document[0], toolbar.getmTextTitle().getText().toString());
            assertEquals(path, shadowOf(webView).getLastLoadedUrl());
            try (InputStream page = activity.getAssets().open(document[1])) {
                // read returns -1 at end of stream, so a non-negative first byte proves the asset
                // is not empty.
                assertTrue(page.read() >= 0);
            }

            // a link followed inside the page, then the reload button
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/x.htm"));
            assertEquals("file:///android_asset/x.htm", shadowOf(webView).getLastLoadedUrl());
            toolbar.getmRightButton().performClick();
            // Reloading returns to the path from the intent, not to the last link followed.
            assertEquals(path, shadowOf(webView).getLastLoadedUrl());
            // A non-null animation shows the reload started one on the button.
            assertNotNull(toolbar.getmRightButton().getAnimation());
        }
    }
}
