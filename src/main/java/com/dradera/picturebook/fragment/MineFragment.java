/*
 * Profile screen: shows the signed-in user's avatar, name, signature, balance, VIP state and a
 * horizontal list of children with an add-child footer, or resets everything to defaults when no
 * one is signed in. updateView starts a user-info request. Its response, matched by request tag in
 * onRecvNetworkResponse, is cached and shown, and setUserInfoData then requests the child list.
 * EventBus strings trigger updateView on login or logout, and "createBaby" triggers a create-child
 * request whose response opens the naming screen. The child-list and create-child responses are
 * handled only while static flags in Constants are false. An eye-care timer dialog starts
 * QuitTimer, which reports the remaining time through onTimer.
 */
package com.dradera.picturebook.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.tincent.android.view.TXCircularImageView;
import com.dradera.picturebook.Constants;
import com.dradera.picturebook.R;
import com.dradera.picturebook.activity.AboutUsActivity;
import com.dradera.picturebook.activity.EditPersonalInfoActivity;
import com.dradera.picturebook.activity.ExchangeMallActivity;
import com.dradera.picturebook.activity.GuideLoginAndRegistActivity;
import com.dradera.picturebook.activity.InviteFriendsActivity;
import com.dradera.picturebook.activity.OpenVipActivity;
import com.dradera.picturebook.activity.ParentConfirmActivity;
import com.dradera.picturebook.activity.PerfectBabyNameActivity;
import com.dradera.picturebook.activity.ProblemFeedbackActivity;
import com.dradera.picturebook.activity.RechargeActivity;
import com.dradera.picturebook.activity.SettingActivity;
import com.dradera.picturebook.adapter.BabyListAdapter;
import com.dradera.picturebook.model.BabyListBean;
import com.dradera.picturebook.model.CreateChildDataBean;
import com.dradera.picturebook.model.UserInfoDataBean;
import com.dradera.picturebook.service.QuitTimer;
import com.dradera.picturebook.storage.impl.UserInfoCache;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.SystemUtils;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.DialogProgressHelper;
import com.dradera.picturebook.widget.MineTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements QuitTimer.OnTimerListener {

    MineTitleBar myToolbar;
    TXCircularImageView image_avatar;
    TextView tv_nickname;
    TextView tv_signature;
    TextView tv_fenbei;
    TextView tvIsOpenVip;
    TextView tvVipTime;
    TextView tvOpenVip;
    RecyclerView recyclerView;
    TextView tv_eyecare;
    NestedScrollView nestedScrollView;
    /*宝宝List*/
    private List<BabyListBean.InfoBean> babyList = new ArrayList<>();
    /**
     * Wraps babyList itself, so the list is changed in place and followed by notifyDataSetChanged;
     * replacing the list object would detach it from the adapter.
     */
    private BabyListAdapter adapter;
    /*底部添加宝宝*/
    private View addBabyView;
    /*当前用户信息*/
    private UserInfoDataBean.InfoBean infoBean;
    /*获取到用户是否开通会员*/
    private boolean isOpenVip;
    /*护眼器选择项*/
    private int careEyePosition = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons and text for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void initView(View view) {
        // Signed in opens settings; otherwise the login guide opens.
        myToolbar.getIvSetting().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), GuideLoginAndRegistActivity.class));
                }
            }
        });

        initBabyListView();
        /**定时护眼器*/
        QuitTimer.get().setOnTimerListener(this);
    }

    /*宝宝list*/
    private void initBabyListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BabyListAdapter(R.layout.item_baby_info, babyList);
        addBabyView = View.inflate(getActivity(), R.layout.layout_create_baby_bottom, null);
        // The footer sits after the child items and has its own click listener below, separate
        // from the item click listener.
        adapter.addFooterView(addBabyView);
        recyclerView.setAdapter(adapter);
        //适配器
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (UIUtils.isLogin(getActivity())) {
                    // The position indexes babyList directly; the child's user id is sent as
                    // "kidsid" with confirmType "editBaby".
                    startActivity(new Intent(getActivity(), ParentConfirmActivity.class).putExtra("confirmType", "editBaby")
                            .putExtra("kidsid", babyList.get(position).getUser_id()));
                } else {
                    TXToastUtil.getInstatnce().showMessage("请先登录");
                }
            }
        });
        addBabyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isLogin(getActivity())) {
                    // The same confirmation screen is opened with confirmType "createBaby" and no
                    // kidsid.
                    startActivity(new Intent(getActivity(), ParentConfirmActivity.class).putExtra("confirmType", "createBaby"));
                } else {
                    startActivity(new Intent(getActivity(), GuideLoginAndRegistActivity.class));
                }
            }
        });
    }

    /*当用户跟新信息时调用*/
    @Override
    protected void updateView() {
        MyLogger.o("updateView", "updateView-----------");
        // Signed in: refresh from the server, and the views are filled when the response arrives.
        // Signed out: reset every field locally without a request.
        if (UIUtils.isLogin(getActivity())) {//已经登录
            requestUserInfo();
        } else {// 未登录
            image_avatar.setImageResource(R.drawable.user_cover);
            tv_nickname.setText("用户名");
            tv_signature.setText("个性签名");
            tv_fenbei.setText("0.0");
            isOpenVip = false;
            tvIsOpenVip.setText("开通VIP会员,畅听精品");
            tvVipTime.setVisibility(View.GONE);
            tvOpenVip.setVisibility(View.VISIBLE);
            //清空适配器数据
            babyList.clear();
            // The list was cleared in place, so the adapter must be told to redraw.
            adapter.notifyDataSetChanged();
            //通知取消头像框头像
            EventBus.getDefault().post("update_home_not_avatar");
        }
    }

    /*设置当前登录用户信息*/
    private void setUserInfoData(UserInfoDataBean.InfoBean infoBean) {
        //头像
        UIUtils.DisplayImage(infoBean.getAvatar(), image_avatar);
        tv_nickname.setText(infoBean.getNickname());
        tv_signature.setText(infoBean.getProfile());
        tv_fenbei.setText(String.valueOf(infoBean.getFenbei()));
        // is_vip 1 marks a member and 0 a non-member; any other value sets isOpenVip false and
        // leaves the VIP views as they were.
        isOpenVip = infoBean.getIs_vip() == 1;
        if (infoBean.getIs_vip() == 0) {
            tvIsOpenVip.setText("开通VIP会员,畅听精品");
            tvVipTime.setVisibility(View.GONE);
            tvOpenVip.setVisibility(View.VISIBLE);
        } else if (infoBean.getIs_vip() == 1) {
            tvIsOpenVip.setText("普通会员");
            tvVipTime.setVisibility(View.VISIBLE);
            // Shows the end date followed by the expiry suffix.
            tvVipTime.setText(infoBean.getVip_end_dateVIP() + "到期");
            tvOpenVip.setVisibility(View.GONE);
        }

        //请求宝贝列表数据
        Constants.isHomeGetBabyList = false;
        // Constants.isHomeGetBabyList was set false just before this, so the kids_childlist
        // response is handled by this fragment.
        requestBabyList();
    }

    /**
     * Every entry except eye care and about us needs a signed-in user; otherwise the login guide
     * opens instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_avatar://用户信息
                if (UIUtils.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), EditPersonalInfoActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), GuideLoginAndRegistActivity.class));
                }
                break;
            case R.id.layout_vip:
                if (UIUtils.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), OpenVipActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), GuideLoginAndRegistActivity.class));
                }
                break;
            case R.id.layout_recharge:
                if (UIUtils.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), GuideLoginAndRegistActivity.class));
                }
                break;
            case R.id.layout_exchange_mall:
                if (UIUtils.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), ExchangeMallActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), GuideLoginAndRegistActivity.class));
                }
                break;
            case R.id.layout_feedback:
                if (UIUtils.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), ProblemFeedbackActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), GuideLoginAndRegistActivity.class));
                }
                break;
            case R.id.layout_eyecare://护眼器
                timerDialog();
                break;
            case R.id.layout_invitation:
                if (UIUtils.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), GuideLoginAndRegistActivity.class));
                }
                break;
            case R.id.layout_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onRecvNativeMessage(Object message) {
        // Messages are matched by their toString text, so any posted object whose text equals one
        // of these strings triggers the branch.
        if (TextUtils.equals(message.toString(), "loginSuccess")) {
            //登录结果更新
            updateView();
        } else if (TextUtils.equals(message.toString(), "logoutLogin")) {
            //退出登录更新
            updateView();
        } else if (TextUtils.equals(message.toString(), "createBaby")) {
            // Clearing the flag lets the kids_createchild response through the check in
            // onRecvNetworkResponse.
            Constants.isHomeCreateBaby = false;
            //创建宝宝页面
            requestCreateChild();
        }
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed for every response, including tags this fragment does not handle, which pairs
        // with the dialog shown by each request method.
        DialogProgressHelper.getInstance(getActivity()).dismissProgressDialog();
        if ("kids_userinfo".equals(event.requestTag)) {//获取用户信息
            MyLogger.o("kids_userinfo", "event =:\n" + event.response);
            // Gson returns null for an empty response, which the null check below skips.
            UserInfoDataBean userInfoDataBean = new Gson().fromJson(event.response, UserInfoDataBean.class);
            if (userInfoDataBean != null) {
                if (userInfoDataBean.getCode() == 1) {
                    infoBean = userInfoDataBean.getInfo();
                    if (infoBean != null) {
                        //清空原有的缓存数据
                        UserInfoCache.getUserInfoCache(getActivity()).del();
                        //对服务器返回的用户信息新增缓存
                        UserInfoCache userInfoCache = UserInfoCache.getUserInfoCache(getActivity());
                        // The old cache was deleted first, so the saved cache holds only the fresh
                        // server data.
                        userInfoCache.setDataBean(infoBean);
                        userInfoCache.save();
                        //设置当前登录用户信息
                        setUserInfoData(infoBean);
                        //通知设置头像框头像
                        EventBus.getDefault().post("update_home_avatar");
                    }
                } else {
                    // Any code other than 1 shows the server's message.
                    TXToastUtil.getInstatnce().showMessage(userInfoDataBean.getMsg());
                }
            }
        } else if ("kids_childlist".equals(event.requestTag)) {//宝宝列表
            if (!Constants.isHomeGetBabyList) {//添加宝宝再此请求列表,需要判断
                MyLogger.o("kids_childlist", "event =:\n" + event.response);
                BabyListBean babyListBean = new Gson().fromJson(event.response, BabyListBean.class);
                if (babyListBean != null) {
                    // The list is cleared whenever parsing succeeds, so a response with a code
                    // other than 1 leaves the list empty.
                    babyList.clear();
                    if (babyListBean.getCode() == 1) {
                        babyList.addAll(babyListBean.getInfo());
                    }
                    //刷新列表
                    adapter.notifyDataSetChanged();
                }
            }
        } else if ("kids_createchild".equals(event.requestTag)) {//完善宝宝信息
            if (!Constants.isHomeCreateBaby) {//去创建宝宝时需要判断
                MyLogger.o("kids_createchild", "event =:\n" + event.response);
                CreateChildDataBean createChildDataBean = new Gson().fromJson(event.response, CreateChildDataBean.class);
                if (createChildDataBean != null) {
                    if (createChildDataBean.getCode() == 1) {
                        // Opens the naming screen for the newly created child, passing its
                        // kids_id.
                        startActivity(new Intent(getActivity(), PerfectBabyNameActivity.class).putExtra("kidsid", createChildDataBean.getKids_id()));
                    } else {
                        TXToastUtil.getInstatnce().showMessage(createChildDataBean.getMsg());
                    }
                }
            }
        }
    }

    /*获取用户信息*/
    private void requestUserInfo() {
        Map<String, Object> map = new HashMap<>();
        // Each request method reads userid and apptoken from the same cache, and its third
        // argument is the tag later seen as event.requestTag.
        map.put("userid", UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getApptoken());
        // Dismissed when any network response arrives in onRecvNetworkResponse.
        DialogProgressHelper.getInstance(getActivity()).showProgressDialog(getActivity());
        InterfaceManager.executeHttpPostRequest("https://api.picturebook.example/api/kids_userinfo", map, "kids_userinfo");
    }

    /*请求宝宝列表*/
    private void requestBabyList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(getActivity()).showProgressDialog(getActivity());
        InterfaceManager.executeHttpPostRequest("https://api.picturebook.example/api/kids_childlist", map, "kids_childlist");
    }

    /*添加宝宝*/
    private void requestCreateChild() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(getActivity()).showProgressDialog(getActivity());
        InterfaceManager.executeHttpPostRequest("https://api.picturebook.example/api/kids_createchild", map, "kids_createchild");
    }

    /*护眼器选择*/
    private void timerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择时间");
        // careEyePosition preselects the last choice, so the dialog reopens on it.
        builder.setSingleChoiceItems(getActivity().getResources().getStringArray(R.array.timer_text), careEyePosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                careEyePosition = which;
                // timer_int is read by the same index as timer_text, so the two arrays must stay
                // in the same order and length; the values are minutes.
                int[] times = getActivity().getResources().getIntArray(R.array.timer_int);
                startTimer(times[which], dialog);
            }
        });
        builder.show();
    }

    /*护眼器倒计时*/
    private void startTimer(int time, DialogInterface dialog) {
        // Minutes to milliseconds: 15 becomes 15 * 60 * 1000 = 900000. A value of 0 starts with 0
        // and shows the cancel toast instead.
        QuitTimer.get().start(time * 60 * 1000);
        if (time > 0) {
            TXToastUtil.getInstatnce().showMessage(getActivity().getString(R.string.timer_set, String.valueOf(time)));
        } else {
            TXToastUtil.getInstatnce().showMessage(R.string.timer_cancel);
        }
        dialog.dismiss();
    }

    @Override
    public void onTimer(long remain) {
        // A remaining time of 0 restores the plain label; otherwise the label shows the remaining
        // time formatted by the given pattern.
        String hhMMss = remain != 0 ? SystemUtils.formatTime("定时护眼" + "(mm:ss)", remain) : "定时护眼";
        tv_eyecare.setText(hhMMss);
    }
}
