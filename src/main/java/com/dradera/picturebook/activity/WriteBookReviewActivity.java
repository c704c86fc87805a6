/*
 * Lets the user rate a book and write a review, and sends both to the server. initView sets up
 * three controls. The back button closes the screen. The publish button posts the comment and then
 * the score. The rating bar rewrites score_num and posts the score on every change. Both request
 * methods show the progress dialog and build a map from bookid, the cached user id and the token,
 * then post it under a request tag. onRecvNetworkResponse dismisses the dialog and dispatches on
 * that tag. Only a comment reply with code 1 closes the screen.
 */
package com.dradera.picturebook.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.model.RequestStatusBean;
import com.dradera.picturebook.model.ReviewDataBean;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;
import com.dradera.picturebook.widget.MyRatingBar;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * 类的介绍：书评页面
 */
public class WriteBookReviewActivity extends BaseActivity {
    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;
    @BindView(R.id.ratingBar)
    MyRatingBar ratingBar;
    @BindView(R.id.edit_contents)
    EditText editContents;
    /**
     * Starts empty and is replaced by the "bookid" intent extra in initView, which yields null
     * when the extra is absent.
     */
    private String bookid="";
    /**
     * Starts at "5", so publishing without touching the rating bar sends a score of 5; each rating
     * change overwrites it with the formatted rating.
     */
    private String score_num="5";
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(myToolbar, false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        myToolbar.getmTextTitle().setText("写书评");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myToolbar.getmRightTextView().setVisibility(View.VISIBLE);
        myToolbar.getmRightTextView().setText("发布");
        // Publishing sends two independent posts, the comment first and the score second; their
        // replies are handled separately by tag in onRecvNetworkResponse.
        myToolbar.getmRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSubmitcomment();
                requestBookstar();
            }
        });
        if (getIntent()!=null){
            bookid=getIntent().getStringExtra("bookid");
        }
        ratingBar.setClickable(true);
        ratingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                Log.d("RatingBar", "RatingBar-Count=" + RatingCount);
                // The pattern drops a trailing ".0" and keeps real fractions: a rating of 4.0
                // becomes "4", and 3.5 stays "3.5".
                DecimalFormat df = new DecimalFormat("###################.###########");
                score_num=df.format(RatingCount);
                // The score is posted as soon as the rating changes, without waiting for the
                // publish button.
                requestBookstar();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    private void requestBookstar() {
        // The user id and token are read from UseridTokenCache on each call, so a refreshed login
        // is picked up by the next request.
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("bookid", bookid);
        params.put("score_num", score_num);//书评分数
        params.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        //日志中不输出 apptoken
        Map<String, Object> logMap = new HashMap<>(params);
        logMap.remove("apptoken");
        MyLogger.o("map", "map==" + JSON.toJSONString(logMap));
        // The tag "kids_bookstar" is the key onRecvNetworkResponse uses to recognise this reply.
        InterfaceManager.executeHttpPostRequest("https://wx.picturebook.example/api/kids_bookstar", params, "kids_bookstar");
    }

    private void requestSubmitcomment() {
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("bookid", bookid);
        params.put("contents", editContents.getText().toString());//书评内容
        params.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        //日志中不输出 apptoken
        Map<String, Object> logMap = new HashMap<>(params);
        logMap.remove("apptoken");
        MyLogger.o("map", "map==" + JSON.toJSONString(logMap));
        // The tag "kids_submitcomment" routes this reply to the branch that may close the screen.
        InterfaceManager.executeHttpPostRequest("https://wx.picturebook.example/api/kids_submitcomment", params, "kids_submitcomment");
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // The dialog is dismissed for every reply before the tag is checked, including tags this
        // screen does not handle.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_bookstar".equals(event.requestTag)) {
            MyLogger.o("kids_bookstar", "event =:\n" + event.response);
            ReviewDataBean reviewBean = new Gson().fromJson(event.response, ReviewDataBean.class);
        }else if ("kids_submitcomment".equals(event.requestTag)){
            MyLogger.o("kids_submitcomment", "event =:\n" + event.response);
            RequestStatusBean status = new Gson().fromJson(event.response, RequestStatusBean.class);
            // A reply Gson parses to null, such as an empty body, does nothing; code 1 closes the
            // screen, and any other code shows the server's msg as a toast.
            if (status!=null){
                if (status.getCode()==1){
                    finish();
                }else{
                    TXToastUtil.getInstatnce().showMessage(status.getMsg());
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_book_review;
    }
}
