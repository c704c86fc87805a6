/*
 * Collects a problem report (description text, up to three picked images and a contact phone) and
 * posts it as a multipart-style upload through InterfaceManager.submitUserFeedback. Images come
 * back from the ImageSelector screen in onActivityResult and are held twice: as raw paths in
 * imagesList for preview, and as UserViewInfo items in mThumbViewInfoList, which is uploaded and
 * whose size decides whether the add-photo button and the thumbnail row are shown. The thumbnail
 * adapter reports taps and deletes back through OnFeedBackEventListener. The server reply arrives
 * in onRecvNetworkResponse under the "kids_errorreport" tag.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.view.SquareImageView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.ImageAdapter;
import com.dradera.picturebook.listener.OnFeedBackEventListener;
import com.dradera.picturebook.model.RequestStatusBean;
import com.dradera.picturebook.model.UserViewInfo;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.ChannelUtil;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.LogTools;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProblemFeedbackActivity extends BaseActivity implements OnFeedBackEventListener {

    /**
     * Package-private so ProblemFeedbackActivity_ViewBinding can assign it; like the other view
     * fields here it is null until that binding has run.
     */
    CommonToolBar myToolbar;

    EditText editContent;

    TextView tvNumberCount;
    RecyclerView recyclerView;
    ImageView ivUploadPhotos;
    EditText editPhone;

    /**
     * Passed to the image selector and matched again in onActivityResult to recognise its result.
     */
    private static final int REQUEST_CODE = 0x11;
    /**
     * Paths from the most recent selector result; onItemClick hands this list to the preview
     * screen, so its order must match the adapter's positions.
     */
    private List<String> imagesList = new ArrayList<>();
    private ImageAdapter mAdapter;
    /**
     * One UserViewInfo per selected path; this is the list sent with the report and the one whose
     * size drives isCanAddUploadPhotos.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_feedback_layout;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(myToolbar,false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        myToolbar.getmTextTitle().setText("问题反馈");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecyclerView();
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        // Horizontal layout puts the thumbnails in a single row; registering this activity as the
        // listener is what routes item taps and delete taps to onItemClick and onDeleteClick.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ImageAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnFeedBackEventListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 意见反馈提交接口
     */
    private void requestErrorreport() {
        // Only reached after onViewClicked has passed its checks, including UIUtils.isLogin,
        // before the cached user id and token are read. The progress dialog shown below is closed
        // in onRecvNetworkResponse, which matches the reply by the "kids_errorreport" tag given to
        // the request.
        Map<String, Object> map = new HashMap<>();
        map.put("contents", editContent.getText().toString());
        map.put("phone",  editPhone.getText().toString());
        map.put("client",  "android");
        map.put("version", UIUtils.getVersionName(getBaseContext()));
        map.put("fromid", ChannelUtil.getAppMetaData(getBaseContext(), "UMENG_CHANNEL"));
        map.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        MyLogger.o("map","map=="+JSON.toJSONString(map));
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.submitUserFeedback("https://wx.storyapp.example/api/kids_errorreport", mThumbViewInfoList, map, "kids_errorreport");
    }


    @Override
    protected void updateView() {
        super.updateView();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_upload_photos://添加图片
                // Multi-select with a cap of 3, matching the limit isCanAddUploadPhotos enforces
                // on the add button; the chosen paths return in onActivityResult under
                // REQUEST_CODE.
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(false)  //设置是否单选
                        .setViewImage(true) //是否点击放大图片查看
                        .setMaxSelectCount(3) //图片的最大选择数量
                        .start(this, REQUEST_CODE);
                break;
            case R.id.layout_commit_feedback://反馈提交
                // Checks run in a fixed order (login, description, at least one image, phone) and
                // the first failure shows its toast and stops; for example, a logged-in user with
                // text but no images gets the image prompt even if the phone field is empty.
                if (UIUtils.isLogin(this)) {
                    if (!TextUtils.isEmpty(editContent.getText().toString())) {
                        //问题反馈必传图片
                        if (mThumbViewInfoList != null && mThumbViewInfoList.size() > 0) {
                            if (!TextUtils.isEmpty(editPhone.getText().toString()) ) {
                                requestErrorreport();
                            } else {
                                TXToastUtil.getInstatnce().showMessage("请填写联系方式，便于客服联系");
                            }
                        } else {
                            TXToastUtil.getInstatnce().showMessage("请编辑图片");
                        }
                    } else {
                        TXToastUtil.getInstatnce().showMessage("请填写要反映的问题");
                    }
                } else {
                    TXToastUtil.getInstatnce().showMessage("请登录后反馈呦~");
                }

                break;
        }
    }

    //返回反馈结果
    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Closed before the tag is checked, so any network reply hides the dialog.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_errorreport".equals(event.requestTag)) {
            LogTools.out("kids_errorreport", "event =:\n" + event.response);
            RequestStatusBean bean = new Gson().fromJson(event.response, RequestStatusBean.class);
            if (bean != null) {
                TXToastUtil.getInstatnce().showMessage(bean.getMsg());
                // Only code 1 closes the screen; any other code shows the server message and keeps
                // the form filled in for another attempt.
                if (bean.getCode() == 1) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取选择器返回的数据
        if (requestCode == REQUEST_CODE && data != null) {
            imagesList = data.getStringArrayListExtra("select_result");
            //是否是拍照图片
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            MyLogger.o("ImageSelector","是否是拍照图片："+isCameraImage+" imagesList=="+JSON.toJSONString(imagesList));
            // Cleared before refilling, so a new selection replaces the old one instead of
            // appending: two earlier picks followed by a three-image result leave exactly three
            // items.
            mThumbViewInfoList.clear();
            for (int i = 0; i < imagesList.size(); i++) {
                mThumbViewInfoList.add(new UserViewInfo(imagesList.get(i)));
            }
            isCanAddUploadPhotos();
            mAdapter.refreshData(mThumbViewInfoList);
        }
    }

    //RV item点击放大
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(ProblemFeedbackActivity.this,ImagePagerActivity.class);
        // Position from the adapter indexes into imagesList, which is why both lists must stay in
        // the same order.
        intent.putExtra("image_urls", (Serializable) imagesList);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(int position) {
        // The position comes from the adapter's delete callback and is applied to both the adapter
        // data and imagesList, keeping the preview indices aligned.
        mAdapter.removeData(position);
        imagesList.remove(position);
        isCanAddUploadPhotos();
    }


    private void computeBoundsBackward(int firstCompletelyVisiblePos) {
        for (int i = firstCompletelyVisiblePos; i < mThumbViewInfoList.size(); i++) {
            // RecyclerView children are indexed relative to the first laid-out item, so list
            // position i maps to child i minus firstCompletelyVisiblePos; items with no child view
            // keep an empty Rect.
            View itemView = recyclerView.getChildAt(i -firstCompletelyVisiblePos);//Returns the view at the specified position in the group.
            Rect bounds = new Rect();
            if (itemView != null) {
                SquareImageView thumbView =  itemView.findViewById(R.id.iv_image);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }

    /**
     * 判断是否可以再添加图片
     */
    private void  isCanAddUploadPhotos(){
        // Three cases by count: 0 shows only the add button, 1 or 2 show the row and the button, 3
        // or more hide the button so no further images can be added.
        if (mThumbViewInfoList.size() >= 3) {
            recyclerView.setVisibility(View.VISIBLE);
            ivUploadPhotos.setVisibility(View.GONE);
        } else if (mThumbViewInfoList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            ivUploadPhotos.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            ivUploadPhotos.setVisibility(View.VISIBLE);
        }
    }
}
