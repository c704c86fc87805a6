/*
 * Shows a shareable invite image for the logged-in user and lets them save it to the device.
 * initData reads the reward amount from the intent. It then either sends the user to the login
 * guide, or shows a progress dialog and fires a GET tagged "kids_invite". onRecvNetworkResponse
 * hides the dialog, parses the reply, loads the image into imageView with rounded corners and
 * builds an InviteFriendDialog. That dialog's save action downloads the same image on a new thread
 * and writes it to media storage. The dialog opens at once on success and again on each long
 * press; onActivityResult forwards results to the UMeng share API.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.dradera.picturebook.R;
import com.dradera.picturebook.dialog.InviteFriendDialog;
import com.dradera.picturebook.model.InviteFriendImage;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.FileUtils;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import butterknife.BindView;

/**
 * 立即邀请
 */

public class ImmediatelyInvitedActivity extends BaseActivity {

    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Reward amount from the calling screen; it is -1 when the "price_num" extra is absent, and
     * that value then goes into the request path as it is.
     */
    private int price_num;
    /**
     * Created only by a successful "kids_invite" response, and replaced by a new instance if
     * another successful response arrives.
     */
    private InviteFriendDialog inviteFriendDialog;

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
        myToolbar.getmTextTitle().setText("邀请好友");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // the dialog only exists once the invite image has been loaded
                if (inviteFriendDialog != null) {
                    inviteFriendDialog.show();
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        // Must be read before requestGetInviteImage, which builds the request path from it; for
        // example user 42 with price 5 gives a path ending in "/kids_invite/42/5".
        price_num = getIntent().getIntExtra("price_num", -1);
        requestGetInviteImage();
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    //获取邀请好友图片
    private void requestGetInviteImage() {
        // When the user is not logged in, no request is sent and no progress dialog is shown, so
        // the image and save dialog never appear on this visit.
        if (!UIUtils.isLogin(ImmediatelyInvitedActivity.this)) {
            startActivity(new Intent(ImmediatelyInvitedActivity.this, GuideLoginAndRegistActivity.class));
        } else {
            // The user id comes from the token cache that LoginActivity fills after a successful
            // login.
            int userid = UseridTokenCache.getUseridTokenCache(ImmediatelyInvitedActivity.this).getDataBean().getUserid();
            DialogProgressHelper.getInstance(ImmediatelyInvitedActivity.this).showProgressDialog(ImmediatelyInvitedActivity.this);
            // The last argument is the tag that onRecvNetworkResponse compares against to pick out
            // this reply.
            InterfaceManager.executeHttpGetRequest("https://media.picturebook.example/api/kids_invite/" + userid + "/" + price_num, "kids_invite");
        }
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed before the tag check, so any network reply delivered to this activity closes
        // the progress dialog.
        DialogProgressHelper.getInstance(ImmediatelyInvitedActivity.this).dismissProgressDialog();
        if ("kids_invite".equals(event.requestTag)) {
            MyLogger.o("kids_invite", "event =:\n" + event.response);
            Gson gson = new Gson();
            InviteFriendImage inviteFriendImage = gson.fromJson(event.response, InviteFriendImage.class);
            if (inviteFriendImage != null) {
                // Code 1 is success for this endpoint; any other code shows the server's msg as a
                // toast and creates no dialog.
                if (inviteFriendImage.getCode() == 1) {
                    // The same html_url serves as the displayed image, the dialog's content and
                    // the source of the saved file.
                    UIUtils.RoundedImageCross(inviteFriendImage.getHtml_url(), 0, 15, imageView);
                    inviteFriendDialog = new InviteFriendDialog(ImmediatelyInvitedActivity.this, inviteFriendImage.getHtml_url(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //保存图片
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the new thread because the image may have to be
                                    // fetched over the network, which Android forbids on the main
                                    // thread.
                                    Bitmap mBitmap = FileUtils.getLocalOrNetBitmap(inviteFriendImage.getHtml_url());
                                    FileUtils.saveBitmapToMedia(mBitmap);
                                    if (mBitmap != null) {
                                        TXToastUtil.getInstatnce().showMessage("保存成功!");
                                    }
                                }
                            }).start();
                        }
                    });
                    // Shown immediately on success; later long presses reopen this same instance.
                    inviteFriendDialog.show();
                } else {
                    TXToastUtil.getInstatnce().showMessage(inviteFriendImage.getMsg());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(ImmediatelyInvitedActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_immediately_invited_layout;
    }
}
