/*
 * Shows one compilation of picture books, chosen by an intent extra, and lets the user browse its
 * books, read its outline, share it or pay for it. updateView sends two POST requests, tagged
 * kids_userinfo and app_compilationinfo. Their replies arrive in onRecvNetworkResponse on the main
 * thread, are routed by tag, and fill resultBean, userInfoDataBean and the beanList behind the
 * grid adapter. Clicks routed to onViewClicked read that shared state: subscribing checks login,
 * purchase status and balance before sending app_buycompilation, and its success re-runs
 * updateView and shows a confirmation dialog. moreBookMode switches between the book grid and the
 * outline text.
 */
package com.dradera.picturebook.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.CompilationBookAdapter;
import com.dradera.picturebook.dialog.ShareBookDialog;
import com.dradera.picturebook.model.CompilationInfoBean;
import com.dradera.picturebook.model.ReqResultBean;
import com.dradera.picturebook.model.UserInfoDataBean;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.DoubleCompare;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.CollectionToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionToBuyActivity extends BaseActivity {


    CollectionToolBar myToolbar;
    ImageView ivCompilationCover;
    TextView tvCompilationName;
    TextView tvCompilationSubtitle;
    TextView tvCompilationTag;
    TextView tvCompilationSubCount;
    TextView tvIntroduction;
    TextView tvBookCount;
    TextView tvCompilationOutline;
    RecyclerView recyclerView;
    ImageView ivBookImg;
    TextView tvSubscribe;
    TextView tvOpenVip;
    RelativeLayout rl_bottom_view;
    private CompilationBookAdapter adapter;
    private UserInfoDataBean userInfoDataBean;
    private String apptoken = "";
    /**
     * user_id keeps 0 and apptoken its initial value unless updateView finds a login;
     * compilation_id starts at 8 and initData replaces it from the intent.
     */
    private int user_id, compilation_id = 8;
    /**
     * Null until the first reply to app_compilationinfo with code 200. The share button and the
     * subscribe path do nothing while it is null, and requestBuyCompilation reads its price fields
     * from it.
     */
    private CompilationInfoBean.ResultBean resultBean;
    /**
     * The adapter is built on this same list, so it is changed in place (clear, then addAll) and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<CompilationInfoBean.ResultBean.BookListBean> beanList = new ArrayList<>();
    private ShareBookDialog shareBookDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_to_buy_layout;
    }

    @Override
    protected void initData() {
        // Falls back to the same 8 as the field initialiser when the extra is missing.
        compilation_id = getIntent().getIntExtra("compilation_id", 8);
    }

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

        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myToolbar.getmRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the loaded name, outline and image, so taps are ignored until
                // compilation info has arrived; the share link embeds compilation_id.
                if (resultBean != null) {
                    shareBookDialog = new ShareBookDialog(CollectionToBuyActivity.this,
                            resultBean.getCompilation_name(),
                            resultBean.getOutline(),
                            "http://books.example/kids_callapp?name=compilation&scheme_id=" + compilation_id + "",
                            resultBean.getBook_img());
                    shareBookDialog.show();
                }
            }
        });
        initRecyclerView();
        // Opens with the book grid shown and the outline hidden.
        moreBookMode(true);
    }

    @Override
    protected void updateView() {
        // Credentials are read again on every call, so after a login the next requests carry the
        // current user; without a login the defaults are sent.
        if (UIUtils.isLogin(this)) {
            user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        }
        requestUserInfo();
        requestCompilationinfo();
    }

    private void initRecyclerView() {
        // Three columns, scrolling vertically; nested scrolling is turned off below, so the list
        // does not take part in nested scroll dispatch.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        adapter = new CompilationBookAdapter(this, beanList);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped book's detail page, passing its numeric id as a String under
                // the bookid extra.
                startActivity(new Intent(CollectionToBuyActivity.this,
                        AlbumDetailActivity.class).putExtra("bookid", String.valueOf(beanList.get(position).getBook_id())));
            }
        });
    }

    //个人信息
    private void requestUserInfo() {
        Map<String, Object> map = new HashMap<String, Object>();
        // This endpoint takes the key userid, while the compilation endpoints below take user_id.
        map.put("userid", user_id);
        map.put("apptoken", apptoken);
        // The last argument is the tag that onRecvNetworkResponse compares with event.requestTag
        // to tell replies apart.
        InterfaceManager.executeHttpPostRequest("https://books.example/api/kids_userinfo", map, "kids_userinfo");
    }

    /**
     * 请求合辑信息
     */
    private void requestCompilationinfo() {
        // The progress dialog shown here is dismissed at the top of onRecvNetworkResponse, on
        // whichever tagged reply arrives first.
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("compilation_id", compilation_id);
        InterfaceManager.executeHttpPostRequest("https://books.example/api/app_compilationinfo", map, "app_compilationinfo");
    }

    /**
     * 合辑购买
     */
    private void requestBuyCompilation() {
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("compilation_id", compilation_id);
        // Needs resultBean to be loaded; onViewClicked calls this only after checking it is not
        // null.
        map.put("price_id", resultBean.getPrice_id());
        map.put("price_fenbei", resultBean.getPrice_fenbei());
        InterfaceManager.executeHttpPostRequest("https://books.example/api/app_buycompilation", map, "app_buycompilation");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed for every reply, including kids_userinfo, which shows no dialog of its own.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_userinfo".equals(event.requestTag)) {
            MyLogger.o("kids_userinfo", "event =:\n" + event.response);
            userInfoDataBean = new Gson().fromJson(event.response, UserInfoDataBean.class);
        } else if ("app_compilationinfo".equals(event.requestTag)) {
            MyLogger.o("REQUEST_APP_COMPILATION_INFO", "response--" + event.response);
            CompilationInfoBean bean = new Gson().fromJson(event.response, CompilationInfoBean.class);
            // Cleared before the code check, so a reply other than 200 leaves the grid empty once
            // notifyDataSetChanged runs below.
            beanList.clear();
            if (bean.getCode() == 200) {
                resultBean = bean.getResult();
                UIUtils.DisplayImage(resultBean.getCover(), ivCompilationCover);
                UIUtils.DisplayImage(resultBean.getBook_img(), ivBookImg);
                tvCompilationName.setText(resultBean.getCompilation_name());
                tvCompilationSubtitle.setText(resultBean.getCompilation_subname());
                tvCompilationSubtitle.setVisibility(!TextUtils.isEmpty(resultBean.getCompilation_subname()) ? View.VISIBLE : View.GONE);
                tvCompilationTag.setText(resultBean.getCompilation_tag());
                // Counts and price are joined into fixed label text; for example, a sub_count of
                // 12 shows as 12 followed by the subscriber suffix.
                tvCompilationSubCount.setText(resultBean.getSub_count() + "人订阅");
                tvBookCount.setText("作品" + resultBean.getBook_count() + "本");
                // Shows a placeholder text when the outline is null or empty.
                tvCompilationOutline.setText(UIUtils.isNullOrEmpty(resultBean.getOutline()) ? "暂无介绍" : resultBean.getOutline());
                tvSubscribe.setText("订阅" + resultBean.getPrice_fenbei() + "分贝");
                if (!UIUtils.isNullOrEmpty(resultBean.getBook_list())) {
                    beanList.addAll(resultBean.getBook_list());
                }
                // An is_pay of 1 hides the purchase bar; any other value shows it.
                if (resultBean.getIs_pay() == 1) {
                    rl_bottom_view.setVisibility(View.GONE);
                } else {
                    rl_bottom_view.setVisibility(View.VISIBLE);
                }
            } else {
                TXToastUtil.getInstatnce().showMessage(bean.getMsg());
            }
            // Runs on both branches, so the adapter reflects either the cleared list or the
            // refilled one.
            adapter.notifyDataSetChanged();
        } else if ("app_buycompilation".equals(event.requestTag)) {
            MyLogger.o("REQUEST_APP_BUY_COMPILATION", "response--" + event.response);
            ReqResultBean bean = new Gson().fromJson(event.response, ReqResultBean.class);
            if (bean.getCode() == 200) {
                // Reloads credentials and re-requests both user info and compilation info, so the
                // new balance is loaded and the refreshed is_pay hides the purchase bar.
                updateView();
                buySuccDialog();
            } else {
                TXToastUtil.getInstatnce().showMessage(bean.getMsg());
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_retreat:
                finish();
                break;
            // This id has no action.
            case R.id.iv_transmit:
                break;
            case R.id.tv_introduction:
                moreBookMode(false);
                break;
            case R.id.tv_book_count:
                moreBookMode(true);
                break;
            case R.id.ll_try_read:
                // Try-read opens the first book in the list; if no books are loaded, a toast is
                // shown instead.
                if (!UIUtils.isNullOrEmpty(beanList))
                    startActivity(new Intent(this, AlbumDetailActivity.class).putExtra("bookid",
                            String.valueOf(beanList.get(0).getBook_id())));
                else
                    TXToastUtil.getInstatnce().showMessage("暂无试读作品");
                break;
            case R.id.ll_subscribe:
                if (UIUtils.isLogin(this)) {
                    if (resultBean != null) {
                        if (resultBean.getIs_pay() != 1) {
                            // Price and balance are both turned into BigDecimal and passed to
                            // DoubleCompare.compare. Any result other than 1 sends the purchase
                            // request; a result of 1 shows the not-enough toast and opens
                            // RechargeActivity.
                            if (DoubleCompare.compare(new BigDecimal(resultBean.getPrice_fenbei()),
                                    new BigDecimal(userInfoDataBean.getInfo().getFenbei())) != 1) {
                                requestBuyCompilation();
                            } else {
                                TXToastUtil.getInstatnce().showMessage("分贝不足，请先充值。");
                                startActivity(new Intent(this, RechargeActivity.class));
                            }
                        } else {
                            // An is_pay of 1 only shows the already-bought toast.
                            TXToastUtil.getInstatnce().showMessage("已购买过");
                        }
                    }
                } else {
                    // A user who is not logged in is sent to the login guide rather than to a
                    // purchase.
                    startActivity(new Intent(this, GuideLoginAndRegistActivity.class));
                }
                break;
            case R.id.ll_open_vip:
                if (UIUtils.isLogin(this)) {
                    // Reads userInfoDataBean from the kids_userinfo reply. An is_vip of 1 shows
                    // the already-VIP toast; any other value opens OpenVipActivity.
                    if (userInfoDataBean.getInfo().getIs_vip() != 1) {
                        startActivity(new Intent(this, OpenVipActivity.class));
                    } else {
                        TXToastUtil.getInstatnce().showMessage("已是VIP");
                    }
                } else {
                    startActivity(new Intent(this, GuideLoginAndRegistActivity.class));
                }
                break;
        }
    }

    /**
     * true highlights the book-count tab (yellow background, white text), shows the grid and hides
     * the outline; false does the reverse, so only one of the two views is visible at a time.
     */
    private void moreBookMode(boolean isBooks) {
        if (isBooks) {
            tvBookCount.setBackgroundResource(R.drawable.btn_yellow);
            tvBookCount.setTextColor(getResources().getColor(R.color.white));
            recyclerView.setVisibility(View.VISIBLE);
            tvIntroduction.setBackgroundResource(R.drawable.btn_gray);
            tvIntroduction.setTextColor(getResources().getColor(R.color.c666666));
            tvCompilationOutline.setVisibility(View.GONE);
        } else {
            tvIntroduction.setBackgroundResource(R.drawable.btn_yellow);
            tvIntroduction.setTextColor(getResources().getColor(R.color.white));
            tvCompilationOutline.setVisibility(View.VISIBLE);
            tvBookCount.setBackgroundResource(R.drawable.btn_gray);
            tvBookCount.setTextColor(getResources().getColor(R.color.c666666));
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void buySuccDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog_bottom_full);
        // Touching outside does not close the dialog, but the back key still cancels it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(this, R.layout.dialog_buy_compilation_succ, null);
        window.setContentView(view);
        // Width and height are set to match parent so the window fills the screen around the
        // centred content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
        // The close view is looked up in the inflated layout and only dismisses the dialog.
        View tv_close = view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
