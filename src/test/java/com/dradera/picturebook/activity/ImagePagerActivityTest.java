/*
 * Tests the full-screen picture viewer fed with image_urls and a starting image_index. The
 * indicator reads current over total, a long press on a picture offers 保存图片 in a dialog and a
 * plain tap finishes the viewer. A picture URL switched to https must load without an error toast
 * and show the image at its real size.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.picturebook.AppTestCase;
import com.dradera.picturebook.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ImagePagerActivityTest extends AppTestCase {

    @Test
    public void swipesThroughThePicturesAndClosesOnATap() {
        // The same URL twice gives two pages, enough to page from 1/2 to 2/2.
        Intent intent = new Intent().putExtra("image_urls", new ArrayList<>(Arrays.asList(Store.IMAGE_URL, Store.IMAGE_URL)))
                .putExtra("image_index", 0);
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        settle();
        TextView indicator = activity.findViewById(R.id.indicator);
        assertEquals("1/2", indicator.getText().toString());
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        assertEquals("2/2", indicator.getText().toString());
        // The second fragment's image is the one on the page now in view.
        activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.image).performLongClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("保存图片"));
        activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.image).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsAPictureServedOverHttps() {
        Intent intent = new Intent().putExtra("image_urls", new ArrayList<>(Arrays.asList(Store.IMAGE_URL.replace("http://", "https://"))));
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        View loading = activity.findViewById(R.id.loading);
        // The loading view is hidden when loading ends, so the test waits for GONE before reading
        // the image.
        waitUntil(() -> loading.getVisibility() == View.GONE);
        // No toast at all means the load reported no failure.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The stand-in's 120 by 160 cover, not the square placeholder.
        ImageView image = activity.findViewById(R.id.image);
        // Width and height are compared as one string so a failure shows both numbers.
        assertEquals("120x160", image.getDrawable().getIntrinsicWidth() + "x" + image.getDrawable().getIntrinsicHeight());
    }
}
