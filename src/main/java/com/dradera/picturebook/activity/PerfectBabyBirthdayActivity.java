/*
 * Last step of a child's profile: shows a year-month-day wheel picker and, when the done button is
 * tapped, posts the child id, name, sex and picked birthday together with the cached user id and
 * app token. initData reads the id, name and sex from intent extras, and onChanged keeps birthday
 * current as the wheels move. requestSaveBabyInfo sends everything under the tag "kids_saveinfo".
 * onRecvNetworkResponse matches that tag, shows the server message and closes the screen only when
 * the returned code is 1.
 */
package com.dradera.picturebook.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.codbking.widget.DatePicker;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.RequestStatusBean;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class PerfectBabyBirthdayActivity extends BaseActivity implements OnChangeLisener {
    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;
    @BindView(R.id.wheelLayout)
    FrameLayout wheelLayout;
    /**
     * Pattern for the birthday string sent to the server: four-digit year, then two-digit month
     * and day, joined by hyphens.
     */
    private String format = "yyyy-MM-dd";
    private DateType type = DateType.TYPE_YMD;
    /**
     * Current time at construction, handed to the picker as its starting date.
     */
    private Date startDate = new Date();
    /**
     * Passed unchanged to the picker's setYearLimt.
     */
    private int yearLimt =20;
    /**
     * All three are null until set: the id and name come from extras, and birthday comes from
     * onChanged.
     */
    private String kidsid,birthday,babyName;
    private DatePicker mDatePicker;
    /**
     * Defaults to 0 when the "sexFlag" extra is absent; the sex screen sends 1 or 2.
     */
    private int  sexFlag;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(myToolbar,false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        myToolbar.getmLeftButton().setImageResource(R.drawable.icon_close);
        myToolbar.getmTextTitle().setVisibility(View.GONE);
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The picker is built in code and put into the bound frame, so this needs the bound views
        // to be in place first.
        mDatePicker=getDatePicker();
        wheelLayout.addView(mDatePicker);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_baby_birthday_layout;
    }

    @Override
    protected void initData() {
        if (getIntent()!=null){
            kidsid=getIntent().getStringExtra("kidsid");
            babyName=getIntent().getStringExtra("babyName");
            sexFlag=getIntent().getIntExtra("sexFlag",0);
        }
    }

    /**
     * The start date, year limit and listener are all set before init(), so the picker's first
     * onChanged report reaches this activity.
     */
    private DatePicker getDatePicker(){
        DatePicker mDatePicker=new DatePicker(this,type);
        mDatePicker.setStartDate(startDate);
        mDatePicker.setYearLimt(yearLimt);
        mDatePicker.setOnChangeLisener(this);
        mDatePicker.init();
       return  mDatePicker;
    }

    /**
     * string -> date
     */
    public static  Date stringToDate(String date,String format) throws ParseException {
        // A new formatter is made on each call, using the default locale; ParseException is thrown
        // when the text does not match the pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.parse(date);
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    private void requestSaveBabyInfo() {
        // Values are mixed: sex goes in as an int, and birthday as the formatted string or null.
        Map<String, Object> map = new HashMap<>();
        map.put("kidsid", kidsid);
        map.put("name", babyName);
        map.put("sex", sexFlag);
        map.put("birthday", birthday);
        map.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        // keep the token out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        // The copy is shallow, so removing the key here leaves the request map unchanged.
        logMap.remove("apptoken");
        MyLogger.o("jsonObject", "jsonObject==" + logMap.toString());
        // The dialog shown here is dismissed in onRecvNetworkResponse.
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest(
                "https://books.example/api/kids_saveinfo", map, "kids_saveinfo");
    }

    @OnClick({R.id.tv_prefect_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //保存宝宝的生日
            case R.id.tv_prefect_done:
                requestSaveBabyInfo();
                break;
        }
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed for every response, whatever its tag, before the tag is checked.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_saveinfo".equals(event.requestTag)) {
            MyLogger.o("kids_saveinfo", "event =:\n" + event.response);
            RequestStatusBean statusBean = new Gson().fromJson(event.response, RequestStatusBean.class);
            // A null parse result is ignored: the screen stays open and no message is shown.
            if (statusBean != null) {
                // Code 1 means success. The server message is shown in both branches, but only
                // success closes the screen.
                if (statusBean.getCode() == 1) {
                    TXToastUtil.getInstatnce().showMessage(statusBean.getMsg());
                    finish();
                } else {
                    TXToastUtil.getInstatnce().showMessage(statusBean.getMsg());
                }
            }
        }
    }

    @Override
    public void onChanged(Date date) {
        // This is the only place birthday is set: the picker reports its start date when init()
        // sets up the wheels, then every change.
        birthday=new SimpleDateFormat(format).format(date);
        MyLogger.o("birthday","birthday=="+birthday);
    }
}
