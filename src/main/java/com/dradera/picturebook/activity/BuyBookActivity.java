/*
 * Purchase screen for a picture book passed in as the serializable "infoBean" extra. It shows the
 * cover, name, author, anchor, price and the user's current balance, and shows the VIP row only to
 * users who are not VIP. Confirming payment either posts a purchase request with the book id and
 * the cached user id and app token, or opens recharge when the balance is zero. A purchase reply
 * with errorcode 200 sends a play-log entry for the first audio section at playtime 0 and closes
 * the screen. The server message is shown for any parsed purchase reply.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.executor.DownLoadBookInfo;
import com.dradera.picturebook.executor.DownloadOnlineBook;
import com.dradera.picturebook.executor.xutilsdownload.DownloadService;
import com.dradera.picturebook.model.BuyBookDataBean;
import com.dradera.picturebook.model.ChildrenStoryDetail;
import com.dradera.picturebook.model.Music;
import com.dradera.picturebook.storage.impl.UserInfoCache;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买绘本界面
 */
public class BuyBookActivity extends BaseActivity {


    CommonToolBar myToolbar;
    ImageView imgBookImg;
    TextView tvBookName;
    TextView tvBookAuthor;
    TextView tvBookPrice;
    TextView tvPrice;
    TextView tvBookAnchor;
    LinearLayout layoutVipItem;
    TextView tvVipPrice;
    TextView tvVipExplain;
    ImageView imageBalanceSelected;
    TextView tvBalance;
    TextView tvTotalPrice;
    TextView tvConfirmPay;
    private ChildrenStoryDetail.InfoBean infoBean;
    /**
     * Set from the cached user's is_vip. It stays false when no user info is cached.
     */
    private boolean isOpenVip;
    /**
     * The picture entries of all audio sections joined in section order, collected when the screen
     * opens.
     */
    private List<ChildrenStoryDetail.InfoBean.BookAudioBean.PicListBean> picListBeanList = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(myToolbar, false)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_book_layout;
    }

    @Override
    protected void initData() {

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
        // getSerializableExtra returns null without this extra, and then no book fields are filled
        // in.
        infoBean = (ChildrenStoryDetail.InfoBean) getIntent().getSerializableExtra("infoBean");
        if (infoBean != null) {
            picListBeanList.clear();
            for (int i = 0; i < infoBean.getBook_audio().size(); i++) {
                picListBeanList.addAll(infoBean.getBook_audio().get(i).getPic_list());
            }
            setBookDataInfo();
        }
        // is_vip equal to 1 hides the VIP upsell row. Any other value shows it. With no cached
        // user, the row keeps its layout visibility.
        if (UserInfoCache.getUserInfoCache(this).getDataBean() != null) {
            if (UserInfoCache.getUserInfoCache(this).getDataBean().getIs_vip() == 1) {
                isOpenVip = true;
                layoutVipItem.setVisibility(View.GONE);
            } else {
                isOpenVip = false;
                layoutVipItem.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setBookDataInfo() {
        UIUtils.RoundedImage(infoBean.getBook_img(), 20, 15, imgBookImg);
        tvBookName.setText(infoBean.getBook_name());
        tvBookAnchor.setText(infoBean.getAnchor());
        tvBookAuthor.setText(infoBean.getBook_author());
        // The same price string fills the main price, the item price and the total. Only the total
        // gets the currency suffix.
        tvPrice.setText(infoBean.getBook_price().getFenbei());
        tvBookPrice.setText(infoBean.getBook_price().getFenbei());
        tvTotalPrice.setText(infoBean.getBook_price().getFenbei() + "面包币");
        if (UserInfoCache.getUserInfoCache(this).getDataBean() != null) {
            // The balance line is only written when user info is cached.
            tvBalance.setText("(剩余" + UserInfoCache.getUserInfoCache(this).getDataBean().getFenbei() + "个)");
        }
    }

    /**
     * 购买绘本
     */
    private void requestBuyArticle() {
        Map<String, Object> params = new HashMap<>();
        // The book id and the cached user id and app token together form the purchase request. The
        // tag lets the reply be told apart from the play-log reply.
        params.put("bookid", infoBean.getBook_id());
        params.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(BuyBookActivity.this).showProgressDialog(BuyBookActivity.this);
        InterfaceManager.executeHttpPostRequest("https://api.storybook.example/api/kids_buybook", params, "kids_buybook");
    }

    /**
     * 上传播放记录
     */
    private void requestPlaylog(String article_id, String article_index, String progress) {
        Map<String, Object> params = new HashMap<>();
        params.put("bookid", infoBean.getBook_id());
        params.put("article_id", article_id);
        params.put("article_index", article_index);
        params.put("playtime", progress);
        // kidsid is always sent as 0 from this screen.
        params.put("kidsid", 0);
        params.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        InterfaceManager.executeHttpPostRequest("https://api.storybook.example/api/kids_playlog", params, "kids_playlog");
    }

    @Override
    protected void updateView() {
        super.updateView();
    }


    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // The dialog is closed for both reply types, although only the purchase request opens it.
        DialogProgressHelper.getInstance(BuyBookActivity.this).dismissProgressDialog();
        if ("kids_buybook".equals(event.requestTag)) {
            MyLogger.o("kids_buybook", "event =:\n" + event.response);
            BuyBookDataBean buyBookDataBean = new Gson().fromJson(event.response, BuyBookDataBean.class);
            if (buyBookDataBean != null) {
                // Only errorcode 200 counts as success. Any other code leaves the screen open but
                // still shows the server's message.
                if (buyBookDataBean.getErrorcode() == 200) {
                    // The log points at the first audio section with playtime "0", recorded right
                    // after a purchase.
                    requestPlaylog(String.valueOf(infoBean.getBook_audio().get(0).getSection_id()),
                            String.valueOf(infoBean.getBook_audio().get(0).getSection_index()), String.valueOf(0));
                    finish();
                }
                TXToastUtil.getInstatnce().showMessage(buyBookDataBean.getMsg());
            }
        } else if ("kids_playlog".equals(event.requestTag)) {
            MyLogger.o("kids_playlog", "event =:\n" + event.response);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_pay:
                // The balance is compared as text. A balance shown as "0.0" opens recharge, and
                // any other value, such as "3.5", sends the purchase request; the price is not
                // compared here.
                if (!String.valueOf(UserInfoCache.getUserInfoCache(this).getDataBean().getFenbei()).equals("0.0")) {
                    requestBuyArticle();
                } else {
                    TXToastUtil.getInstatnce().showMessage("面包币不足,前往充值");
                    startActivity(new Intent(BuyBookActivity.this, RechargeActivity.class));
                }
                break;
            case R.id.layout_vip_item:
                // For VIP users the tap does nothing, since the row is hidden for them anyway.
                if (!isOpenVip) {
                    startActivity(new Intent(BuyBookActivity.this, OpenVipActivity.class));
                }
                break;
        }
    }


    /**
     * 下载在线听
     */
    private void downLoadOnlineMusic() {
        DownLoadBookInfo downLoadBookInfo = new DownLoadBookInfo(String.valueOf(infoBean.getBook_id()), infoBean.getBook_name(), infoBean.getBook_img(), infoBean.getBook_author(),infoBean.getAnchor());
        DownloadOnlineBook downloadOnlineBook = new DownloadOnlineBook(BuyBookActivity.this, DownloadService.getDownloadManager(BuyBookActivity.this), downLoadBookInfo, infoBean.getBook_audio(), picListBeanList) {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onExecuteSuccess(Music music) {

            }

            @Override
            public void onExecuteFail(Exception e) {

            }
        };
        downloadOnlineBook.execute();
    }
}
