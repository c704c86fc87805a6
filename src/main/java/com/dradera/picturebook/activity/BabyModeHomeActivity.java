/*
 * Shows a full-screen picture whose regions act as entry buttons. A tap on the picture is mapped
 * back through the inverse image matrix into original-image pixel coordinates and tested against
 * fixed rectangles, each opening a baby-mode screen with the kidsid extra. Two separate icons
 * either open the baby home page or close this screen.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.NavigationBarUtil;

/**
 * 宝宝模式
 */

public class BabyModeHomeActivity extends AppCompatActivity {

    ImageView image_bg;
    private int x;
    private int y;
    /**
     * Child id from the launching intent, forwarded to every screen opened from here.
     */
    private String kidsid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_mode_home_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        NavigationBarUtil.hideNavigationBar(getWindow());
        ButterKnife.bind(this);
        if (getIntent() != null) {
            kidsid = getIntent().getStringExtra("kidsid");
            MyLogger.o("kidsid","kidsid--"+kidsid);
        }
        setListener();
    }

    private void setListener() {
        // The listener consumes every touch event but acts only on ACTION_UP, so a region fires
        // when the finger lifts.
        image_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    onSingleTap(motionEvent);
                }
                // Returning true keeps the view receiving the rest of the gesture, which is needed
                // for ACTION_UP to arrive.
                return true;
            }
        });

    }

    public void onSingleTap(MotionEvent event) {
        float viewX = event.getX();//这里得到的x坐标为触控点相对该ImageView的坐标
        float viewY = event.getY();
        float[] bitmapPoint = new float[2];
        // The inverse matrix undoes the image's scaling and offset; with a scale of 0.5 and no
        // offset, view point (300, 150) maps to (600, 300) in the original image.
        Matrix imageMatrix = image_bg.getImageMatrix();
        Matrix m = new Matrix();
        imageMatrix.invert(m);
        m.mapPoints(bitmapPoint, new float[]{viewX, viewY});//bitmapPoint数组中的两个值分别为当前触摸点在原图片中的x,y坐标
        int dstX = (int) bitmapPoint[0];
        int dstY = (int) bitmapPoint[1];
        // The rectangles below are inclusive bounds in original-image pixels and are checked in
        // order, so the first match wins and a tap outside all of them does nothing; (600, 300)
        // falls in the first one, recent reading.
        MyLogger.o("OnTouchListener", "dstX:" + dstX + "+++ dstY" + dstY);

//        按原图中的区域跳转到对应入口
        if (702 >= dstX && dstX >= 435&& 374 >= dstY && dstY >= 164) {
            startActivity(new Intent(this, BabyModeRecentlyReadActivity.class).putExtra("kidsid",kidsid));
            TXToastUtil.getInstatnce().showMessage("最近阅读");
        } else if (941 >= dstX && dstX >= 688 && 854 >= dstY && dstY >= 671) {
            startActivity(new Intent(this, BabyModeJustBuyActivity.class).putExtra("kidsid",kidsid));
            TXToastUtil.getInstatnce().showMessage("刚刚购买");
        } else if (1334 >= dstX && dstX >= 838 && 608 >= dstY && dstY >= 246) {
            startActivity(new Intent(this, BabyModeBookCaseActivity.class).putExtra("kidsid",kidsid));
            TXToastUtil.getInstatnce().showMessage("宝宝书架");
        } else if (1667 >= dstX && dstX >= 1415 && 421 >= dstY && dstY >= 196) {
            startActivity(new Intent(this, BabyModeMyLoveActivity.class).putExtra("kidsid",kidsid));
            TXToastUtil.getInstatnce().showMessage("我的最爱");
        } else if (1922 >= dstX && dstX >= 1698 && 683 >= dstY && dstY >= 499) {
            startActivity(new Intent(this, BabyModeLongTimeUnReadActivity.class).putExtra("kidsid",kidsid));
            TXToastUtil.getInstatnce().showMessage("好久未读");
        }
    }


    /**
     * Bound by the view-binding class to the center and menu icons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_baby_center:
                startActivity(new Intent(this, BabyHomePageActivity.class).putExtra("kidsid", kidsid));
                break;
            // The menu icon closes this screen and returns to the previous one.
            case R.id.image_baby_menu:

                finish();
                break;
        }
    }


}
