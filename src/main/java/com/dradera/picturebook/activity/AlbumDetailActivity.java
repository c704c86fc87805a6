/*
 * Shows the detail page of one book and lets the user share it, try it, buy it, download it or
 * play it. updateView scans the local download folder and posts a kids_bookinfo request carrying
 * the screen size and, when logged in, the user's credentials. onRecvNetworkResponse stores the
 * result in infoBean, and setAlbumDetailInfo renders it and sets the isAudioBook and
 * isAlreadyBuyBook flags. Click handling branches on those flags and on isDownLoad: audio sections
 * become the AudioPlayer playlist and are played through PlayOnlineMusic, and bought picture books
 * are fetched by DownloadOnlineBook. Download progress arrives as DownloadCountEvent in
 * onRecvNativeMessage, which sets isDownLoad to 1 once the final count is reached.
 */
package com.dradera.picturebook.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hb.dialog.myDialog.MyAlertDialog;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.dradera.picturebook.Constants;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.BookCommentsAdapter;
import com.dradera.picturebook.adapter.BookPreviewAdapter;
import com.dradera.picturebook.adapter.GuessLikeAdapter;
import com.dradera.picturebook.dialog.ShareBookDialog;
import com.dradera.picturebook.eventBus.DownloadCountEvent;
import com.dradera.picturebook.executor.DownLoadBookInfo;
import com.dradera.picturebook.executor.DownloadOnlineBook;
import com.dradera.picturebook.executor.PlayOnlineMusic;
import com.dradera.picturebook.executor.downHttp.HttpCallback;
import com.dradera.picturebook.executor.downHttp.HttpClient;
import com.dradera.picturebook.executor.xutilsdownload.DownloadService;
import com.dradera.picturebook.model.BookCommentsBean;
import com.dradera.picturebook.model.ChildrenStoryDetail;
import com.dradera.picturebook.model.LocaFileName;
import com.dradera.picturebook.model.Music;
import com.dradera.picturebook.service.AudioPlayer;
import com.dradera.picturebook.storage.impl.UserInfoCache;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.FileUtils;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MusicUtils;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.NetworkUtils;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;
import com.dradera.picturebook.widget.MyRatingBar;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Detail screen keyed by the bookid intent extra; most state lives in the fields below and is
 * rewritten each time a detail response is rendered.
 */
public class AlbumDetailActivity extends BaseActivity {
    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;
    @BindView(R.id.tvBookAnchor)
    TextView tvBookAnchor;
    @BindView(R.id.tvBookName)
    TextView tvBookName;
    @BindView(R.id.tvPrice)
    TextView tvBookPrice;
    @BindView(R.id.tv_pricetype)
    TextView tvPricetype;
    @BindView(R.id.tvBookOutline)
    TextView tvBookOutline;
    @BindView(R.id.tvPublicTime)
    TextView tvPublicTime;

    @BindView(R.id.tv_tryRead)
    TextView tv_tryRead;

    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;

    @BindView(R.id.tv_buyNow)
    TextView tv_buyNow;

    @BindView(R.id.layout_preview)
    LinearLayout layoutPreview;
    @BindView(R.id.view_line_preview)
    View viewLinePreview;
    @BindView(R.id.preview_recyclerView)
    RecyclerView previewRecyclerView;

    @BindView(R.id.guess_recyclerView)
    RecyclerView guessRecyclerView;

    @BindView(R.id.tvAuthorName)
    TextView tvAuthorName;
    @BindView(R.id.tv_bookCopyrightName)
    TextView tvCopyrightName;
    @BindView(R.id.tvBookPressName)
    TextView tvPressName;
    @BindView(R.id.tv_comments_size)
    TextView tv_comments_size;
    @BindView(R.id.tvAllComments)
    TextView tvAllComments;
    @BindView(R.id.imgBookImg)
    ImageView imgBookImg;
    @BindView(R.id.imgBookStatus)
    ImageView imgBookStatus;
    @BindView(R.id.tvBookAuthor)
    TextView tvBookAuthor;
    @BindView(R.id.downProgressBar)
    ProgressBar downProgressBar;

    @BindView(R.id.ratingBar)
    MyRatingBar ratingBar;
    @BindView(R.id.tvBookScore)
    TextView tvBookScore;
    @BindView(R.id.comments_recyclerView)
    RecyclerView commentsRecyclerView;

    @BindView(R.id.image_triangle)
    ImageView image_triangle;

    /**
     * Rebuilt on every tap of the share button, so each dialog shows the book name and outline of
     * the current infoBean.
     */
    private ShareBookDialog shareBookDialog;

    /**
     * Request code passed to requestPermissions for the storage check and matched again in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0;
    /**
     * initData overwrites bookid with the intent extra before any request is sent; coverImgUrl
     * stays null until a detail response arrives.
     */
    private String bookid = "178",coverImgUrl;
    /**
     * isVip comes from the cached user in initData, isAudioBook and isAlreadyBuyBook from
     * setAlbumDetailInfo, and isTryListenAudio is reset in updateView and set by the audio trial
     * tap.
     */
    private boolean isAlreadyBuyBook,isVip,isAudioBook,isTryListenAudio,isTryReadPicture;
    /**
     * 0 means no local copy and 1 means downloaded; it starts from the intent extra and becomes 1
     * on a local folder match or on the final download count.
     */
    private int isDownLoad = 0;


    /**
     * The lists below are handed to their adapters once in initView and then changed in place with
     * clear and addAll, so notifyDataSetChanged is enough to refresh the views.
     */
    private BookPreviewAdapter bookPreviewAdapter;
    private GuessLikeAdapter guessLikeAdapter;
    private List<String> bookPreviewList = new ArrayList<>();
    private List<ChildrenStoryDetail.InfoBean.GuessBookBean> guessBookBeanList = new ArrayList<>();

    private BookCommentsAdapter bookCommentsAdapter;
    private List<BookCommentsBean.CommentsBean> commentsBeanList = new ArrayList<>();
    private List<ChildrenStoryDetail.InfoBean.BookAudioBean> bookAudioBeanList = new ArrayList<>();
    /**
     * Picture entries of every audio section flattened into one list, which DownloadOnlineBook
     * receives together with the sections themselves.
     */
    private List<ChildrenStoryDetail.InfoBean.BookAudioBean.PicListBean> picListBeanList = new ArrayList<>();


    /**
     * Stays null until the first successful kids_bookinfo response; share does nothing until then.
     * The other handlers that read it (download, play list, buy) assume that response has arrived.
     */
    private ChildrenStoryDetail.InfoBean infoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_detail;
    }

    /**
     * Pads the custom toolbar as the title bar and switches the status bar to dark text so it
     * stays readable on a light header.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(myToolbar,false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * The three adapters are created here; setAlbumDetailInfo calls notifyDataSetChanged on them
     * and so relies on this having run first.
     */
    @Override
    protected void initView() {

        myToolbar.getmTextTitle().setText("作品详情");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myToolbar.getmRightButton().setVisibility(View.VISIBLE);
        myToolbar.getmRightButton().setImageResource(R.drawable.icon_share_gray);
        myToolbar.getmRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing to share until the detail response has arrived.
                if (infoBean == null) {
                    return;
                }
                MyLogger.o("ShareBookDialog", "getBook_name---" + infoBean.getBook_name()+"\n"+"getBook_outline---" + infoBean.getBook_outline());
                // The share link is built from the bookid held at tap time, and the dialog is
                // given the cover URL from the latest response.
                shareBookDialog = new ShareBookDialog(AlbumDetailActivity.this,infoBean.getBook_name(),infoBean.getBook_outline(),"http://wx.storyapp.example/kids_callapp?name=book&scheme_id="+bookid,coverImgUrl);
                shareBookDialog.show();
            }
        });

        // Each helper below sets up one horizontal or vertical list and binds its adapter to the
        // matching field list.
        initBookPreviewListView();
        initGuessLikeListView();
        initBookCommentsListView();

    }

    @Override
    protected void initData() {

        // getStringExtra gives null when the caller sent no bookid, and that null would then be
        // sent as the request's bookid.
        bookid = getIntent().getStringExtra("bookid");
        isDownLoad = getIntent().getIntExtra("isDownLoad",0);

        // With no cached user data isVip keeps its default of false, so only a cached is_vip other
        // than 0 counts as VIP.
        if (UserInfoCache.getUserInfoCache(this).getDataBean()!=null){
            if (UserInfoCache.getUserInfoCache(this).getDataBean().getIs_vip() == 0){
                isVip = false;
            }else{
                isVip = true;
            }
        }

    }

    @Override
    protected void updateView() {

        // Cleared so that a full listen started later is not handed to the player screen flagged
        // as a trial.
        isTryListenAudio = false;

        // The folder names found here are matched against the book name when the response arrives;
        // if the folder is missing or empty, the list keeps its earlier contents.
        if ((MusicUtils.getFilesAllName(Constants.DOWNLOAD_BOOK_DIR) != null && MusicUtils.getFilesAllName(Constants.DOWNLOAD_BOOK_DIR).size()>0) ){
            locaFileNameList.clear();
            locaFileNameList.addAll(MusicUtils.getFilesAllName(Constants.DOWNLOAD_BOOK_DIR));
        }

        requestAlbumDetailInfo();
    }

    /**
     * Sends the detail request; its reply comes back asynchronously in onRecvNetworkResponse under
     * the same tag.
     */
    private void requestAlbumDetailInfo(){

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Width and height travel as strings, e.g. a 1080 by 1920 screen sends "1080" and "1920".
        MyLogger.o("DisplayMetrics", "宽度:" + screenWidth + "****高度:" + screenHeight);


        Map<String,Object> map = new HashMap<>();
        //手机屏幕宽/高
        map.put("width",String.valueOf(screenWidth));
        map.put("height",String.valueOf(screenHeight));
        map.put("bookid",bookid);
        //用户id和请求接口需要的token
        if (UIUtils.isLogin(AlbumDetailActivity.this)){
            map.put("userid", UseridTokenCache.getUseridTokenCache(AlbumDetailActivity.this).getDataBean().getUserid());
            map.put("apptoken", UseridTokenCache.getUseridTokenCache(AlbumDetailActivity.this).getDataBean().getApptoken());
        }else {
            map.put("userid","");
            map.put("apptoken","");
        }

        // The map is copied before apptoken is removed, so the token stays out of the log while
        // the real request keeps it.
        Map<String,Object> logMap = new HashMap<>(map);
        logMap.remove("apptoken");
        MyLogger.o("map", "map==" + JSON.toJSONString(logMap));
        // This progress dialog is dismissed at the top of onRecvNetworkResponse, which runs for
        // every tagged response.
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        // The tag "kids_bookinfo" must match the check in onRecvNetworkResponse, or the reply is
        // ignored.
        InterfaceManager.executeHttpPostRequest("https://wx.storyapp.example/api/kids_bookinfo", map, "kids_bookinfo");

    }

    @OnClick({R.id.image_triangle,R.id.tv_tryRead,R.id.tv_all_comments,R.id.layout_draw_model,R.id.layout_listen_model,R.id.tv_buyNow,R.id.tv_write_book_review})
    public void onViewClicked(View view){

        switch (view.getId()) {
            // isEllipsize starts true, so the first tap lifts the height limit to the screen
            // height and shows the up arrow; the next tap restores the three-line limit.
            case R.id.image_triangle:

                if (isEllipsize){
                    image_triangle.setImageResource(R.drawable.icon_triangle_up);
                    // setMaxHeight replaces the earlier three-line limit, since TextView keeps one
                    // maximum measured either in lines or in pixels.
                    tvBookOutline.setMaxHeight(getResources().getDisplayMetrics().heightPixels);
                }else{
                    image_triangle.setImageResource(R.drawable.icon_triangle_down);
                    tvBookOutline.setMaxLines(3);
                }
                isEllipsize = !isEllipsize;

                break;
            case R.id.tv_write_book_review:
                if (!UIUtils.isLogin(AlbumDetailActivity.this)){
                    startActivity(new Intent(AlbumDetailActivity.this,GuideLoginAndRegistActivity.class));
                }else {
                   startActivity(new Intent(AlbumDetailActivity.this, WriteBookReviewActivity.class).putExtra("bookid",bookid));
                }
                break;

            // Picture mode needs three conditions in order: not an audio book, already bought, and
            // already downloaded; each failed check shows its own toast.
            case R.id.layout_draw_model:
                //绘本模式
                if (!isAudioBook){
                    if (isAlreadyBuyBook){

                        if (isDownLoad == 1){
                            // infoBean goes to the reader screen, so it must already hold the
                            // detail response.
                            startActivity(new Intent(AlbumDetailActivity.this, PreviewModePlayActivity.class).putExtra("bookid",bookid).putExtra("infoBean",infoBean));
                        }else{
                            TXToastUtil.getInstatnce().showMessage("请先下载后再播放");
                        }
                    }else{
                        TXToastUtil.getInstatnce().showMessage("您还没有购买该书籍");
                    }
                }else {
                    TXToastUtil.getInstatnce().showMessage("本书籍仅支持听书模式");
                }
                break;

            // Starts from the first section without a purchase check, and isTryListenAudio is left
            // as updateView or an earlier trial tap set it.
            case R.id.layout_listen_model:
                //听书模式
                if (bookAudioBeanList!=null && bookAudioBeanList.size()>0){
                    // The playlist is filled before the first section is played, so the player
                    // screen opens with every section of the book queued.
                    setPlayAudioList(bookAudioBeanList);
                    playOnlineMusic(bookAudioBeanList.get(0));
                }
                break;

            case R.id.tv_tryRead:

                // Audio books start a trial play of the first section; picture books open the
                // reader in trial mode.
                if (isAudioBook){
                    //音频

                    if (bookAudioBeanList!=null && bookAudioBeanList.size()>0){
                        isTryListenAudio = true;
                        setPlayAudioList(bookAudioBeanList);
                        playOnlineMusic(bookAudioBeanList.get(0));

                    }
                }else{
                    isTryReadPicture = true;
                    //图书
                    startActivity(new Intent(AlbumDetailActivity.this, PreviewModePlayActivity.class).putExtra("bookid",bookid).putExtra("infoBean",infoBean).putExtra("isTryReadPicture",isTryReadPicture));
                }

                break;
            // Only picture books are bought or downloaded here; not being logged in leads to the
            // login guide, and audio books only get a toast.
            case R.id.tv_buyNow:
                //先判断是否已经登陆
                if (UIUtils.isLogin(AlbumDetailActivity.this)){
                    //判断是音频还是图书
                    if (!isAudioBook){
                        if (!isAlreadyBuyBook){
                            startActivity(new Intent(AlbumDetailActivity.this, BuyBookActivity.class).putExtra("infoBean",infoBean));

                        }else {

                            // A second download is refused once isDownLoad is 1, whether that came
                            // from a local match or from a finished download.
                            if (isDownLoad == 0){
                                List<String> permissionList = new ArrayList<>();
                                // From API 23 on, only the storage permissions not yet granted are
                                // requested; below that, permissions are granted at install and
                                // the download starts at once.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                    if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    }
                                    if (this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                                    }
                                    MyLogger.o(new Exception(), "permissionList.size : " + permissionList.size());
                                    if (permissionList.size() == 0) {
                                        toDownLoad();
                                    } else {
                                        requestPermissions(permissionList.toArray(new String[permissionList.size()]), REQUEST_PHONE_PERMISSIONS);
                                    }
                                } else {
                                    toDownLoad();
                                }

                            }else{
                                TXToastUtil.getInstatnce().showMessage("请勿重复下载");
                            }
                        }
                    }else{
                        TXToastUtil.getInstatnce().showMessage("请进入听书模式下进行购买");
                    }

                }else {
                    startActivity(new Intent(AlbumDetailActivity.this,GuideLoginAndRegistActivity.class));
                }
                break;

            case R.id.tv_all_comments:
                startActivity(new Intent(AlbumDetailActivity.this, BookCommentsActivity.class).putExtra("bookid",bookid));
                break;
        }
    }


    /**
     * Checks the network before downloading: on Wi-Fi the download starts directly, on other
     * networks only after the user confirms, and with no network it just shows a toast.
     */
    private void toDownLoad() {
        //先判断是否有网
        if (NetworkUtils.isNetworkAvailable(AlbumDetailActivity.this)) {
            if (NetworkUtils.isActiveNetworkWifi(AlbumDetailActivity.this)) {
                //wifi网络
                downLoadOnlineMusic();

            } else {
                //其他数据网络
                new MyAlertDialog(this).builder()
                        .setTitle("下载提示")
                        .setMsg(UIUtils.getResource().getString(R.string.download_tips))
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                downLoadOnlineMusic();
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();

            }

        } else {
            //无网络
            TXToastUtil.getInstatnce().showMessage("网络不可用");
        }
    }

    /**
     * Resolves one section through PlayOnlineMusic with a progress dialog on screen, then hands
     * the Music to AudioPlayer and opens the player screen.
     */
    private void playOnlineMusic(ChildrenStoryDetail.InfoBean.BookAudioBean bookAudioBean){

        new PlayOnlineMusic(this,bookid,bookAudioBean,coverImgUrl){
            @Override
            public void onPrepare() {
                DialogProgressHelper.getInstance(AlbumDetailActivity.this).
                        showProgressDialog(AlbumDetailActivity.this);
            }

            @Override
            public void onExecuteSuccess(Music music) {
                DialogProgressHelper.getInstance(AlbumDetailActivity.this).
                        dismissProgressDialog();

                MyLogger.o("onExecuteSuccess", JSON.toJSONString(music));
                AudioPlayer.get().addAndPlay(music);

                Intent intent = new Intent(AlbumDetailActivity.this, MusicPlayingActivity.class);
                // The player screen gets the trial flag, so a trial tap and a full listen open it
                // differently.
                intent.putExtra("isTryListenAudio", isTryListenAudio);
                intent.putExtra("bookid", bookid);
                intent.putExtra("kidsid", "0");
                startActivity(intent);

            }


            @Override
            public void onExecuteFail(Exception e) {

                DialogProgressHelper.getInstance(AlbumDetailActivity.this).
                        dismissProgressDialog();
                TXToastUtil.getInstatnce().showMessage("暂时无法播放");
            }



        }.execute();



    }

    /**
     * Reached only when isAlreadyBuyBook is true, which setAlbumDetailInfo sets only after a
     * response, so infoBean is not null here.
     */
    private void downLoadOnlineMusic(){

        DownLoadBookInfo downLoadBookInfo = new DownLoadBookInfo(String.valueOf(infoBean.getBook_id()),infoBean.getBook_name(),infoBean.getBook_img(),infoBean.getBook_author(),infoBean.getAnchor());
        new DownloadOnlineBook(AlbumDetailActivity.this,DownloadService.getDownloadManager(AlbumDetailActivity.this),downLoadBookInfo,bookAudioBeanList,picListBeanList){
            @Override
            public void onPrepare() {


                TXToastUtil.getInstatnce().showMessage("已开始下载");

                // The Preview and Audio folders under the book name are made before any file is
                // fetched; updateView later finds the book by that name.
                FileUtils.getDownLoadDir(infoBean.getBook_name(),"Preview");
                FileUtils.getDownLoadDir(infoBean.getBook_name(),"Audio");

                downProgressBar.setVisibility(View.VISIBLE);
                // The button stays disabled until the progress handler sees the final count and
                // enables it again, or until every step has ended with a picture missing.
                tv_buyNow.setEnabled(false);
            }

            @Override
            public void onExecuteSuccess(Music music) {
                // Every step has ended, failed ones too. Without the final count a picture failed,
                // so the button comes back for another try.
                if (isDownLoad == 0) {
                    TXToastUtil.getInstatnce().showMessage("下载失败");
                    downProgressBar.setVisibility(View.GONE);
                    tv_buyNow.setText("下载绘本");
                    tv_buyNow.setEnabled(true);
                }
            }

            @Override
            public void onExecuteFail(Exception e) {
            }
        }.execute();

    }

    /**
     * Dismisses the dialog first because the same progress dialog is shown for every request made
     * by this screen.
     */
    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        DialogProgressHelper.getInstance(AlbumDetailActivity.this).
                dismissProgressDialog();
        if ("kids_bookinfo".equals(event.requestTag)) {
            String str = event.response;
            MyLogger.o("kids_bookinfo","event =:\n" + str);

            // Gson yields null for an empty body, which the null check below turns into doing
            // nothing.
            ChildrenStoryDetail childrenStoryDetail = new Gson().fromJson(str,ChildrenStoryDetail.class);

            if (childrenStoryDetail!=null){
                // Only code 1 counts as success; for any other code the server's msg is shown and
                // the current infoBean and screen are left unchanged.
                if (childrenStoryDetail.getCode() == 1){
                    infoBean = childrenStoryDetail.getInfo();
                    coverImgUrl = infoBean.getBook_img();

                    boolean hasList = locaFileNameList != null;
                    boolean hasFiles = locaFileNameList.size() >0;
                    if (hasList & hasFiles){
                        // A local folder whose name equals the book name counts as a downloaded
                        // copy, e.g. a match sets isDownLoad to 1 even when the intent sent 0;
                        // nothing here sets it back to 0.
                        for (int i = 0; i < locaFileNameList.size(); i++) {
                            if (infoBean.getBook_name().equals(locaFileNameList.get(i).getName())){
                                isDownLoad = 1;
                            }
                        }
                    }

                    // Rendering comes after the local match, so the picture-book branch already
                    // sees the final isDownLoad value.
                    setAlbumDetailInfo();

                }else{
                    TXToastUtil.getInstatnce().showMessage(childrenStoryDetail.getMsg());
                }

            }

        }
    }

    /**
     * Fills every section of the page from infoBean and sets the isAudioBook and isAlreadyBuyBook
     * flags that the click handlers read.
     */
    private void setAlbumDetailInfo() {

        //设置封面
        UIUtils.RoundedImage(coverImgUrl, 20,15,imgBookImg);
        //设置书名
        tvBookName.setText(infoBean.getBook_name());

        ratingBar.setClickable(false);
        ratingBar.setStar(infoBean.getScore_num());
        tvBookScore.setText(String.valueOf(infoBean.getScore_num()));
        //主播，作者
        tvBookAnchor.setText(infoBean.getAnchor() + " · 播");
        tvBookAuthor.setText(infoBean.getBook_author() + " · 著");

        // pricetype 1 shows the per-chapter label and any other value shows the whole-book label,
        // next to the fenbei price text.
        if (infoBean.getBook_price().getPricetype() == 1){
            tvPricetype.setText("单章");
        }else{
            tvPricetype.setText("整本");
        }
        tvBookPrice.setText(infoBean.getBook_price().getFenbei());


        tvBookOutline.setText(infoBean.getBook_outline());
        tvPublicTime.setText(infoBean.getPublic_time());

        tvCopyrightName.setText(infoBean.getPublic_time());
        tvAuthorName.setText(infoBean.getBook_author());
        tvPressName.setText(infoBean.getPublic_time());


        //类型：0 音频

        if (infoBean.getBook_type() == 0){
            //判断已经是否已经购买
            isAudioBook = true;
            if (infoBean.getPay_status()==1||isVip){
                isAlreadyBuyBook = true;
                layout_bottom.setVisibility(View.GONE);
            }else{
                layout_bottom.setVisibility(View.VISIBLE);
                isAlreadyBuyBook = false;
                tv_tryRead.setText("试听");
                tv_buyNow.setText("立即购买");
            }

        }else {
            isAudioBook = false;
            //判断已经是否已经购买
            if (infoBean.getPay_status()==1||isVip){
                // A bought picture book hides the trial button; the bottom bar then shows the
                // download button only while isDownLoad is 0.
                isAlreadyBuyBook = true;
                //是否是已下载的书籍
                tv_tryRead.setVisibility(View.GONE);
                if (isDownLoad == 0){
                    layout_bottom.setVisibility(View.VISIBLE);
                    tv_buyNow.setVisibility(View.VISIBLE);
                    tv_buyNow.setText("下载绘本");
                }else{
                    layout_bottom.setVisibility(View.GONE);
                    tv_buyNow.setVisibility(View.GONE);
                }

            }else{
                layout_bottom.setVisibility(View.VISIBLE);
                isAlreadyBuyBook = false;
                tv_tryRead.setText("试读");
                tv_buyNow.setText("立即购买");
            }
        }


        // The preview section and its divider are hidden when the response has no preview
        // pictures.
        if (infoBean.getPreview_picture()!=null && infoBean.getPreview_picture().size() >0){
            bookPreviewList.clear();
            bookPreviewList.addAll(infoBean.getPreview_picture());

            layoutPreview.setVisibility(View.VISIBLE);
            viewLinePreview.setVisibility(View.VISIBLE);
            bookPreviewAdapter.notifyDataSetChanged();
        }else {
            layoutPreview.setVisibility(View.GONE);
            viewLinePreview.setVisibility(View.GONE);
        }

        // A null guess list leaves the previous suggestions in place instead of clearing them.
        if (infoBean.getGuess_book() != null ){
            guessBookBeanList.clear();
            guessBookBeanList.addAll(infoBean.getGuess_book());
            guessLikeAdapter.notifyDataSetChanged();
        }

        // The count shown is the number of comments in this response, e.g. three comments show a
        // total of 3; book_comment itself must not be null.
        if (infoBean.getBook_comment().getComments()!=null && infoBean.getBook_comment().getComments().size()>0){
            commentsBeanList.clear();
            commentsBeanList.addAll(infoBean.getBook_comment().getComments());
            tv_comments_size.setText("共"+commentsBeanList.size()+"条");
            bookCommentsAdapter.notifyDataSetChanged();
            tvAllComments.setVisibility(View.VISIBLE);
        }else{
            tvAllComments.setVisibility(View.GONE);
        }

        // Picture lists are joined in section order, e.g. sections with 2 and 3 pictures give five
        // entries, the first two from the first section.
        if(infoBean.getBook_audio() != null ){
            bookAudioBeanList.clear();
            bookAudioBeanList.addAll(infoBean.getBook_audio());
            picListBeanList.clear();
            for (int i = 0; i < bookAudioBeanList.size(); i++) {
                picListBeanList.addAll(bookAudioBeanList.get(i).getPic_list());
            }
        }
    }

    // 设置播放列表
    private void setPlayAudioList(List<ChildrenStoryDetail.InfoBean.BookAudioBean> musicList) {

        // Turns each section into a Music of type 1 with the book as album; the section's id and
        // index become its id and song id.
        List<Music> playlist = new ArrayList<>();

        for (int i = 0; i < musicList.size(); i++) {

            Music localMusic = new Music();
            localMusic.setType(1);
            localMusic.setTitle(musicList.get(i).getSection_title());

            localMusic.setAlbum(infoBean.getBook_name());
            localMusic.setAlbumId(Long.valueOf(infoBean.getBook_id()));

            localMusic.setId(musicList.get(i).getSection_id());
            localMusic.setSongId(Long.valueOf(musicList.get(i).getSection_index()));

            // Every section points at the same local cover file; if that file is missing and a
            // cover URL is known, a background download is started and the path is set anyway.
            String albumName = FileUtils.getAlbumFileName("", infoBean.getBook_name());
            File albumFile = new File(FileUtils.getAlbumDir(), albumName);
            if (!albumFile.exists() && !TextUtils.isEmpty(coverImgUrl)) {
                // 重新下载封面
                downloadAlbum(coverImgUrl, albumName);
            }
            localMusic.setCoverPath(albumFile.getPath());

            localMusic.setPath(musicList.get(i).getAudio());
            // Durations arrive in seconds and the player takes milliseconds, e.g. 95 becomes
            // 95000.
            localMusic.setDuration(musicList.get(i).getDuration()*1000);

            playlist.add(localMusic);
        }
        // Clearing first leaves the player's list with exactly this book's sections, in server
        // order.
        AudioPlayer.get().getMusicList().clear();
        AudioPlayer.get().getMusicList().addAll(playlist);

    }

    /**
     * Fire-and-forget cover fetch: every callback is empty, and the cover shows once the file
     * exists at the path already given to the Music.
     */
    private void downloadAlbum(String url, String fileName) {
        HttpClient.downloadFile(url, FileUtils.getAlbumDir(), fileName, new HttpCallback<File>() {

            @Override
            public void onSuccess(File t) {
            }

            @Override
            public void onFail(Exception e) {
            }

            @Override
            public void onFinish() {
            }
        });

    }

    private void initBookPreviewListView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AlbumDetailActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        previewRecyclerView.setLayoutManager(linearLayoutManager);

        bookPreviewAdapter = new BookPreviewAdapter(R.layout.item_book_preview,bookPreviewList);
        previewRecyclerView.setAdapter(bookPreviewAdapter);
        previewRecyclerView.setNestedScrollingEnabled(false);

        // Clicks open the full-screen pager with every preview URL and start it at the tapped
        // position.
        bookPreviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (bookPreviewList!=null && bookPreviewList.size()>0){
                    Intent intent = new Intent(AlbumDetailActivity.this, ImagePagerActivity.class);
                    intent.putExtra("image_urls", (Serializable) bookPreviewList);
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                }

            }
        });


    }

    private void initGuessLikeListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AlbumDetailActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        guessRecyclerView.setLayoutManager(linearLayoutManager);

        guessLikeAdapter = new GuessLikeAdapter(R.layout.item_guess_like, guessBookBeanList);
        guessRecyclerView.setAdapter(guessLikeAdapter);
        guessRecyclerView.setNestedScrollingEnabled(false);

        // Picking a suggestion finishes this screen and opens a new one for that book; isDownLoad
        // is not passed on, so the new screen starts from 0 and relies on the local folder match.
        guessLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                bookid = String.valueOf(guessBookBeanList.get(position).getBook_id());
                finish();
                startActivity(new Intent(AlbumDetailActivity.this, AlbumDetailActivity.class).putExtra("bookid",bookid));
            }
        });
    }

    private void initBookCommentsListView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentsRecyclerView.setLayoutManager(mLayoutManager);

        bookCommentsAdapter = new BookCommentsAdapter(commentsBeanList);
        commentsRecyclerView.setAdapter(bookCommentsAdapter);
        // Nested scrolling is off for all three lists, so the page's outer scroll moves them
        // together.
        commentsRecyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share library so a share started from the dialog can finish
        // its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_PERMISSIONS:
                // Only grantResults[0] is checked; when both storage permissions were requested,
                // that is the write permission, since it was added first.
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toDownLoad();
                } else {
                    Toast.makeText(this, "开启存储权限后方可下载!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * true means the outline is currently limited, so the next triangle tap expands it.
     */
    private boolean isEllipsize = true;
    /**
     * Filled by updateView from the download folder and read by onRecvNetworkResponse to detect a
     * local copy.
     */
    private List<LocaFileName> locaFileNameList = new ArrayList<>();
    /**
     * Download progress handler; DownloadOnlineBook's success callback relies on isDownLoad being
     * set here to tell a full download from one with pictures missing.
     */
    @Override
    public void onRecvNativeMessage(Object object) {
        // 下载进度事件
        if (object instanceof DownloadCountEvent) {
            DownloadCountEvent event = (DownloadCountEvent)object;
            if (event != null ){
                // The bar keeps showing "completed/total" until completedCount equals totalCount.
                // At that point the book is marked downloaded, the bar is hidden and the button is
                // enabled again.
                if(event.getCompletedCount() != event.getTotalCount()) {
                    // e.g. 3 of 10 files shows a count of 3/10 on the button, which stays disabled
                    // meanwhile.
                    tv_buyNow.setText("正在下载("+event.getCompletedCount() +"/"+event.getTotalCount()+")");
                } else{
                    TXToastUtil.getInstatnce().showMessage("全部下载完成");
                    layout_bottom.setVisibility(View.GONE);
                    tv_buyNow.setEnabled(true);
                    // With isDownLoad at 1, the "download failed" branch in DownloadOnlineBook's
                    // success callback is skipped, and a later download tap is refused.
                    isDownLoad = 1;
                }
            }
        }
    }
}
