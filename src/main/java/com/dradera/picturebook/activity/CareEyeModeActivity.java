/*
 * Shows a full-screen eye-care image with the status bar hidden. Tapping the image shows or hides
 * the bottom bar, and tv_stop_care_eye closes the screen. The views and click routing are set up
 * in onCreate by ButterKnife.bind, which uses CareEyeModeActivity_ViewBinding.
 */
package com.dradera.picturebook.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.dradera.picturebook.R;

/**
 * @desc : 护眼模式
 */
public class CareEyeModeActivity extends AppCompatActivity {

    ImageView imageCareEye;
    RelativeLayout layoutBottom;

    /**
     * True while this code has made layoutBottom visible; it starts false, so the first tap shows
     * the bar.
     */
    private boolean isPopBottomView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eyecare_layout);
        // Must come after setContentView so the ids can be found in the window.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();

        // RESOURCE keeps the decoded, transformed image in Glide's disk cache rather than the
        // source data.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this).load(R.drawable.image_care_eye).apply(options).into(imageCareEye);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_care_eye:
                //点击屏幕切换底部选项的显示；
                if (!isPopBottomView) {
                    layoutBottom.setVisibility(View.VISIBLE);
                } else {
                    layoutBottom.setVisibility(View.GONE);
                }
                // Flipped after the visibility change, so on the next tap the flag matches what is
                // on screen.
                isPopBottomView = !isPopBottomView;
                break;
            case R.id.tv_stop_care_eye:
                //停止护眼模式并且退出该界面；
                finish();
                break;
        }
    }
}
