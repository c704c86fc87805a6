/*
 * Acts as a check before a child profile is created or edited: it shows three randomly drawn
 * Chinese capital numerals, and the user must tap the matching digits 1–9 in that order. initView
 * reads the action to gate and the child id from the intent. initData builds the nine digit pairs
 * and sets up both grids. Each tap goes to matchDigital, which advances or resets the shared
 * matchPosition counter; after three correct taps it posts an event or opens the edit screen, then
 * closes.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.CapitalDigitalDataAdapter;
import com.dradera.picturebook.adapter.DigitalDataAdapter;
import com.dradera.picturebook.model.DigitalDataBean;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.MyDividerItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ParentConfirmActivity extends BaseActivity {
    CommonToolBar myToolbar;
    RecyclerView recyclerViewRandom;
    RecyclerView recyclerViewDigital;
    private CapitalDigitalDataAdapter capitalDigitalDataAdapter;
    private DigitalDataAdapter digitalArabAdapter;
    /**
     * The two arrays are paired by index and must have the same length; initData turns each pair
     * into one DigitalDataBean.
     */
    private String[] digital_arab = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private String[] digital_capital = {"壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};

    /**
     * Holds the three numerals to match; on a miss it is cleared and refilled in place rather than
     * replaced, and the adapter is then told its data changed.
     */
    private List<DigitalDataBean> matchDataBeans = new ArrayList<>();
    private List<DigitalDataBean> digitalDataBeans = new ArrayList<>();
    private String confirmType;
    private String kidsid;
    /**
     * Index of the next numeral to match, from 0 to 3; reaching 3 completes the check.
     */
    private int matchPosition = 0;
    private int spanCount;
    private int leftRight;
    private int topBottom;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(myToolbar, false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        myToolbar.getmTextTitle().setVisibility(View.GONE);
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirmType = getIntent().getStringExtra("confirmType");
        kidsid = getIntent().getStringExtra("kidsid");

    }

    @Override
    protected void initData() {
        for (int i = 0; i < digital_arab.length; i++) {
            DigitalDataBean digitalDataBean = new DigitalDataBean();
            digitalDataBean.setDigitalArab(digital_arab[i]);
            digitalDataBean.setDigitalCapital(digital_capital[i]);
            digitalDataBeans.add(digitalDataBean);
        }
        initDigitalView();
    }

    private void initDigitalView() {
        spanCount = 3;
        leftRight = 100;
        topBottom = 50;
        // Both grids use three columns and the same spacing values, which go to the adapter and to
        // the item decoration alike.
        recyclerViewRandom.setLayoutManager(new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false));
        matchDataBeans = randomTopic(digitalDataBeans, 3);
        capitalDigitalDataAdapter = new CapitalDigitalDataAdapter(this, spanCount, leftRight, topBottom, matchDataBeans);
        recyclerViewRandom.setAdapter(capitalDigitalDataAdapter);
        recyclerViewRandom.addItemDecoration(new MyDividerItem(leftRight, topBottom));

        recyclerViewDigital.setLayoutManager(new GridLayoutManager(ParentConfirmActivity.this, spanCount, GridLayoutManager.VERTICAL, false));
        digitalArabAdapter = new DigitalDataAdapter(ParentConfirmActivity.this, spanCount, leftRight, topBottom, digitalDataBeans);
        recyclerViewDigital.setAdapter(digitalArabAdapter);
        recyclerViewDigital.addItemDecoration(new MyDividerItem(leftRight, topBottom));
        digitalArabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                matchDigital(position);
            }
        });
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parent_confirm_layout;
    }


    private void matchDigital(int position) {
        MyLogger.o("matchPosition", "matchPosition==" + matchPosition);
        // Taps after the third match are ignored, since the counter stays at 3.
        if (matchPosition < 3) {
            // Compares the tapped digit with the Arabic form of the numeral in the current slot.
            // For example, if the draw is 叁, 柒, 壹, the taps must be 3, then 7, then 1.
            if (digitalDataBeans.get(position).getDigitalArab().equals(matchDataBeans.get(matchPosition).getDigitalArab())) {
                capitalDigitalDataAdapter.setSelectPosition(matchPosition, true);
                ++matchPosition;
                if (matchPosition == 3) {
                    // Relies on the confirmType extra: createBaby posts that string on the default
                    // EventBus, editBaby opens the edit screen with the child id, and any other
                    // value just closes.
                    if (confirmType.equals("createBaby")) {
                        EventBus.getDefault().post("createBaby");
                    } else if (confirmType.equals("editBaby")) {
                        startActivity(new Intent(ParentConfirmActivity.this, EditBabyInfoActivity.class)
                                .putExtra("kidsid", kidsid));
                    }
                    finish();
                }
            } else {
                // A wrong tap reports the miss for the current slot, restarts at the first slot
                // and draws three new numerals.
                capitalDigitalDataAdapter.setSelectPosition(matchPosition, false);
                matchPosition = 0;
                matchDataBeans.clear();
                matchDataBeans.addAll(randomTopic(digitalDataBeans, 3));
                capitalDigitalDataAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * 数组中随机获取若干数不重复
     */
    private List<DigitalDataBean> randomTopic(List<DigitalDataBean> list, int n) {
        int[] tempArr = new int[n];// 用于保存生成的随机数
        int[] maxArr = new int[list.size()];// 用于存储数字存在状态的数组
        // count is how many indices are still unchosen; each round draws a rank below count and
        // walks the marks to find the unchosen index with that rank.
        int count = list.size();
        for (int i = 0; i < n; i++) {
            int num = (int) (Math.random() * count);// 随机数
            int flag = -1;// 用于指向数字存在状态数组的标志
            for (int j = 0; j < maxArr.length; j++) {
                // flag counts only unchosen slots, so it reaches num exactly once per pass.
                // Example with nine items: num 4 first picks index 4; in the next round count is
                // 8, and num 4 now lands on index 5 because index 4 is skipped.
                if (maxArr[j] != -1 && ++flag == num) {// 未被选中且数到随机位置
                    maxArr[j] = -1;// 将被选中的数字状态值置位-1
                    tempArr[i] = j;// 保存随机的结果
                }
            }
            // n must not exceed list.size(), so count stays at least one while a draw is made.
            --count;
        }
        List<DigitalDataBean> signList = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            signList.add(list.get(tempArr[i]));
        }
        return signList;
    }

}
