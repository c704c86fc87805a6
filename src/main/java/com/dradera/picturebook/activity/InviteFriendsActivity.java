/*
 * Shows the invite reward amount and the invite rules, then opens ImmediatelyInvitedActivity with
 * that amount. initView makes the toolbar transparent and attaches an InviteRuleAdapter backed by
 * ruleList. initData fires the price request tagged "kids_invite_price". onRecvNetworkResponse
 * fills the two text views, refills ruleList in place and notifies the adapter. The tv_invite
 * click passes price_num on as the "price_num" extra.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.InviteRuleAdapter;
import com.dradera.picturebook.model.InvitePrice;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 邀请好友
 */

public class InviteFriendsActivity extends BaseActivity {
    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;
    @BindView(R.id.tv_envelope)
    TextView tvEnvelope;
    @BindView(R.id.tv_reward_count)
    TextView tvRewardCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private InviteRuleAdapter inviteRuleAdapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled rather than
     * reassigned.
     */
    private List<String> ruleList = new ArrayList<>();
    /**
     * Stays 0 until a successful price response, so a tap on invite before then passes 0 to the
     * next screen.
     */
    private int price_num;

    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(myToolbar, false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        myToolbar.getLayout_toolbar().setBackgroundResource(R.color.transparent_bg);
        myToolbar.getmLeftButton().setImageResource(R.drawable.back_white);
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myToolbar.getmTextTitle().setVisibility(View.GONE);
        myToolbar.getLineView().setVisibility(View.GONE);

        // The adapter must exist before the price response arrives, since the response handler
        // calls notifyDataSetChanged on it.
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestGetInvitePrice();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InviteFriendsActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        inviteRuleAdapter = new InviteRuleAdapter(ruleList);
        recyclerView.setAdapter(inviteRuleAdapter);
    }

    //获取邀请好友价格接口
    private void requestGetInvitePrice() {
        DialogProgressHelper.getInstance(InviteFriendsActivity.this).showProgressDialog(InviteFriendsActivity.this);
        InterfaceManager.executeHttpGetRequest("https://app.picturebook.example/api/kids_invite_price", "kids_invite_price");
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    @OnClick(R.id.tv_invite)
    public void onViewClicked(View view) {
        // Only tv_invite is bound to this method, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.tv_invite:
                // For example, after a response with price_num 10, the next screen puts 10 in its
                // request path.
                startActivity(new Intent(InviteFriendsActivity.this, ImmediatelyInvitedActivity.class).putExtra("price_num", price_num));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed for every reply, before the tag check.
        DialogProgressHelper.getInstance(InviteFriendsActivity.this).dismissProgressDialog();
        if ("kids_invite_price".equals(event.requestTag)) {
            MyLogger.o("kids_invite_price", "event =:\n" + event.response);
            Gson gson = new Gson();
            InvitePrice invitePrice = gson.fromJson(event.response, InvitePrice.class);
            if (invitePrice != null) {
                if (invitePrice.getCode() == 1) {
                    price_num = invitePrice.getPrice_num();
                    // For example, price_num 10 shows "10元红包" here and "好友奖励：10元购书券" below.
                    tvEnvelope.setText(price_num + "元红包");
                    tvRewardCount.setText("好友奖励：" + price_num + "元购书券");

                    // Clearing before adding means a repeated response replaces the rules instead
                    // of appending duplicates.
                    ruleList.clear();
                    ruleList.addAll(invitePrice.getRule());
                    inviteRuleAdapter.notifyDataSetChanged();
                } else {
                    TXToastUtil.getInstatnce().showMessage(invitePrice.getMsg());
                }
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend_layout;
    }
}
