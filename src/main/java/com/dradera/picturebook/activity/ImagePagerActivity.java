/*
 * Pages through the image URLs passed in the intent. Each page is an ImageDetailFragment built
 * from the URL at its index, and a text indicator shows a 1-based position such as 3/5. The caller
 * must supply a serializable List of String under image_urls. It may also supply a start position
 * under image_index, which defaults to 0.
 */
package com.dradera.picturebook.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dradera.picturebook.R;
import com.dradera.picturebook.fragment.ImageDetailFragment;

import java.util.List;

/**
 * 图片查看：image_urls 中的图片逐页显示，从第 image_index 张开始。
 */
public class ImagePagerActivity extends AppCompatActivity {

    private List<String> urls;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        // Unchecked cast: whatever serializable value the caller stored under image_urls is used
        // as the list of URLs.
        urls = (List<String>) getIntent().getSerializableExtra("image_urls");
        indicator = findViewById(R.id.indicator);
        ViewPager pager = findViewById(R.id.pager);
        // The state adapter releases fragments for pages out of view, so a long list does not keep
        // every image page in memory.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ImageDetailFragment.newInstance(urls.get(position));
            }

            @Override
            public int getCount() {
                return urls.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the third of five images reads 3/5.
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        int index = getIntent().getIntExtra("image_index", 0);
        // Set here as well, because opening on page 0 fires no onPageSelected; image_index 2 with
        // five URLs shows 3/5.
        indicator.setText((index + 1) + "/" + urls.size());
        pager.setCurrentItem(index);
    }
}
