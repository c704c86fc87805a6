/*
 * First step of a child's profile: the user types a name and presses the keyboard's done action. A
 * non-empty name is posted with the child id, user id and token under "kids_savename". When the
 * returned code is 1, the sex screen opens with the child id and name, and this screen closes; any
 * other code only shows the server message.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class PerfectBabyNameActivity extends BaseActivity {
    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;
    @BindView(R.id.edit_baby_name)
    EditText edit_baby_name;
    /**
     * Read from the "kidsid" extra; it stays null if the extra is absent and is sent as-is.
     */
    private String kidsid;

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
        // This listener is the only path in this screen that leads to requestSaveBabyName.
        setOnEditorActionListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_baby_name_layout;
    }

    @Override
    protected void initData() {
        if (getIntent()!=null){
            kidsid=getIntent().getStringExtra("kidsid");
        }
    }

    private void requestSaveBabyName(){
        Map<String, Object> map = new HashMap<>();
        map.put("kidsid",kidsid);
        // The name is sent untrimmed, taken as the text in the field at the moment of the request.
        map.put("name",edit_baby_name.getText().toString());
        map.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        // The dialog is dismissed in onRecvNetworkResponse.
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest
                ("https://books.example/api/kids_savename", map, "kids_savename");
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed for any response, before the tag is checked; a null parse result leaves the
        // screen open with no message.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_savename".equals(event.requestTag)) {
            MyLogger.o("kids_savename", "event =:\n" + event.response);
            RequestStatusBean statusBean = new Gson().fromJson(event.response, RequestStatusBean.class);
            if (statusBean != null) {
                if (statusBean.getCode()==1){
                    // The name is read from the field again here, at response time, not taken from
                    // the request map.
                    startActivity(new Intent(this, PerfectBabySexActivity.class)
                                    .putExtra("kidsid", kidsid)
                                    .putExtra("babyName", edit_baby_name.getText().toString())
                           );
                    finish();
                } else {
                    TXToastUtil.getInstatnce().showMessage(statusBean.getMsg());
                }
            }
        }
    }

    private void setOnEditorActionListener() {
        edit_baby_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only IME_ACTION_DONE is handled; every other action id does nothing.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        // TextUtils.isEmpty is true only for null or zero length, so a name made
                        // only of spaces still passes; empty text shows a prompt and sends
                        // nothing.
                        if (!TextUtils.isEmpty(edit_baby_name.getText().toString())){
                            requestSaveBabyName();
                        }else {
                            TXToastUtil.getInstatnce().showMessage("请输入宝宝的名字");
                        }
                        break;
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // for it still runs.
                return false;
            }
        });
    }
}
