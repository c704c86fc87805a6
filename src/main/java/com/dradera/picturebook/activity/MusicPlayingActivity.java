/*
 * Plays a book's audio sections on one screen and keeps the controls in step with the shared
 * AudioPlayer singleton, which reports track changes, start and pause, progress and buffering back
 * through the player listener callbacks. On start it shows whatever music the player already
 * holds, then, given a book id, posts a detail request; the "kids_bookinfo" reply rebuilds the
 * player's music list from the book's sections. Each request carries a tag that
 * onRecvNetworkResponse matches to route the reply. A section list dialog either plays a section
 * or, for an unpaid one, opens a purchase tip whose confirmation leads to a buy request; a
 * successful purchase reloads the detail. Progress changes of at least 1000 units and each track
 * change post a play log, and only when the user is logged in.
 */
package com.dradera.picturebook.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.AudioListViewAdapter;
import com.dradera.picturebook.dialog.BuyBookTipDialog;
import com.dradera.picturebook.dialog.ShareBookDialog;
import com.dradera.picturebook.dialog.TipContentDialog;
import com.dradera.picturebook.eventBus.NavBarEvent;
import com.dradera.picturebook.executor.PlayOnlineMusic;
import com.dradera.picturebook.executor.downHttp.HttpCallback;
import com.dradera.picturebook.executor.downHttp.HttpClient;
import com.dradera.picturebook.listener.OnPlayerEventListener;
import com.dradera.picturebook.listener.OnToBuyBookListener;
import com.dradera.picturebook.model.BuyBookDataBean;
import com.dradera.picturebook.model.ChildrenStoryDetail;
import com.dradera.picturebook.model.Music;
import com.dradera.picturebook.service.AudioPlayer;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.CoverLoader;
import com.dradera.picturebook.util.FileUtils;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.SystemUtils;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.AlbumCoverView;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself with AudioPlayer in initView and must unregister in onDestroy, since the
 * singleton outlives the screen.
 */
public class MusicPlayingActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, OnPlayerEventListener, OnToBuyBookListener {

    CommonToolBar myToolbar;
    ImageView ivPlayingBg;
    AlbumCoverView mAlbumCoverView;
    TextView tvCurrentTime;
    TextView tvTotalTime;
    SeekBar sbProgress;
    ImageView ivMenu;
    ImageView ivPrev;
    ImageView ivPlay;
    ImageView ivNext;
    ImageView ivSpeed;
    private BuyBookTipDialog buyBookTipDialog;
    /**
     * Sent as "kidsid" in every play log; initData overwrites it with the intent extra, so if the
     * extra is absent the field becomes null rather than "0".
     */
    private String kidsid = "0";
    private String bookid ="";
    private String article_id;
    private String article_index;
    /**
     * Holds the position last sent in a play log, as a string of seconds; onChangeImpl resets it
     * to "0" for each new track.
     */
    private String playtime ="0";
    private boolean isTryListenAudio;
    private String coverImgUrl;
    private ShareBookDialog shareBookDialog;
    private ChildrenStoryDetail.InfoBean infoBean;
    private TipContentDialog dialog;
    /** 是否正在拖动进度条 */
    private boolean isDraggingProgress;
    /** 上一次更新进度条的时间 */
    private int mLastProgress;
    /**
     * Mirrors the sections from the last successful detail reply; it is cleared and refilled in
     * place, so the list dialog and purchase flow always read the current copy.
     */
    private List<ChildrenStoryDetail.InfoBean.BookAudioBean> bookAudioBeanList = new ArrayList<>();
    private Dialog audioListDialog;
    /**
     * Taken from the book's price info; 2 selects the whole-book purchase label and request, and
     * any other value selects the single-section path.
     */
    private int pricetype;
    /**
     * Set from the row tapped in the section dialog before the purchase tip appears, and read
     * later by onBuyBookListener, so the order of those two steps matters.
     */
    private int currentSectionId;
    private String currentSectionTitle;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(myToolbar,false)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_playing_layout;
    }

    /**
     * Turns the toolbar into a transparent overlay with white back arrow and title, and shows the
     * share button, whose click handler is attached later by onChangeImpl once a track is known.
     */
    @Override
    protected void initView() {
        myToolbar.getLayout_toolbar().setBackgroundResource(R.color.transparent_bg);
        myToolbar.getmLeftButton().setImageResource(R.drawable.back_white);
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myToolbar.getmTextTitle().setTextColor(getResources().getColor(R.color.white));
        myToolbar.getmRightButton().setVisibility(View.VISIBLE);
        myToolbar.getmRightButton().setImageResource(R.drawable.icon_share_book);
        myToolbar.getLineView().setVisibility(View.GONE);
        // From here on the player drives onChange, onPlayerStart, onPlayerPause, onPublish and
        // onBufferingUpdate on this screen.
        AudioPlayer.get().addOnPlayEventListener(this);
        // Notifies EventBus subscribers with a NavBarEvent carrying true.
        EventBus.getDefault().post(new NavBarEvent(true));
    }

    @Override
    protected void initData() {
        sbProgress.setOnSeekBarChangeListener(this);
        // getStringExtra gives null when the caller supplies no "bookid"; the isEmpty check below
        // then skips the detail request.
        bookid = getIntent().getStringExtra("bookid");
        kidsid = getIntent().getStringExtra("kidsid");
        isTryListenAudio =  getIntent().getBooleanExtra("isTryListenAudio",false);
        // Shows what AudioPlayer is already playing before any network reply arrives, so the
        // screen is filled even when no book id is given.
        onChangeImpl(AudioPlayer.get().getPlayMusic());
        if(!TextUtils.isEmpty(bookid))
        {
            requestAlbumDetailInfo();
        }
    }

    /**
     * Asks for the book detail, sending the screen's pixel width and height as strings; the reply
     * is handled in onRecvNetworkResponse under the "kids_bookinfo" tag.
     */
    private void requestAlbumDetailInfo() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;
        int mScreenHeight = displayMetrics.heightPixels;
        MyLogger.o("DisplayMetrics","宽度:"+mScreenWidth+"****高度:"+mScreenHeight);
        Map<String,Object> map = new HashMap<>();
        map.put("width",String.valueOf(mScreenWidth));
        map.put("height",String.valueOf(mScreenHeight));
        map.put("bookid",bookid);
        // Logged-in users send their id and token; anonymous users send empty strings for both
        // keys, so the server always gets the same key set.
        if(UIUtils.isLogin(this))
        {
            map.put("userid",UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
            map.put("apptoken",UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        }else {
            map.put("userid","");
            map.put("apptoken","");
        }
        MyLogger.o("map","map=="+JSON.toJSONString(map));
        // This progress dialog is dismissed at the top of onRecvNetworkResponse when any tagged
        // reply arrives.
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://books.example/api/kids_bookinfo", map, "kids_bookinfo");
    }

    /**
     * Buys the whole book; it reads the cached user id and token without a login check, so it is
     * only reached after the list dialog has confirmed login.
     */
    private void requestBuyArticle()
    {
        Map<String,Object> map = new HashMap<>();
        map.put("bookid",bookid);
        map.put("userid",UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        map.put("apptoken",UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://books.example/api/kids_buybook", map, "kids_buybook");

    }

    /**
     * Buys one section, sending the given section id as "article_id" with the "single" article
     * type; the reply comes back under "kids_buyarticle".
     */
    private void requestBuySerialBook(int currentSectionId) {
        Map<String,Object> map = new HashMap<>();
        map.put("bookid",bookid);
        map.put("article_type","single");
        map.put("article_id",currentSectionId);
        map.put("userid",UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        map.put("apptoken",UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://books.example/api/kids_buyarticle", map, "kids_buyarticle");
    }

    /**
     * Reports listening progress; when the user is not logged in nothing is sent and no reply
     * arrives.
     */
    private void requestPlaylog(String articleId,String articleIndex,String playTime) {
        if(UIUtils.isLogin(this))
        {
            Map<String,Object> map = new HashMap<>();
            map.put("bookid",bookid);
            map.put("article_id",articleId);
            map.put("article_index",articleIndex);
            map.put("playtime",playTime);
            map.put("kidsid",kidsid);
            map.put("userid",UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
            map.put("apptoken",UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
            InterfaceManager.executeHttpPostRequest("https://books.example/api/kids_playlog", map, "kids_playlog");
        }
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {

        // Runs for every tag, including "kids_playlog", which never opened a progress dialog.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();

        if ("kids_bookinfo".equals(event.requestTag)) {
            MyLogger.o("kids_bookinfo", "event =:\n" + event.response);
            // A reply that parses to null is ignored without any message.
            ChildrenStoryDetail bookDetailInfoBean = new Gson().fromJson(event.response,ChildrenStoryDetail.class);
            if(bookDetailInfoBean !=null)
            {
                // For the detail request, code 1 means success; any other code only shows the
                // server's message and leaves the current list and player untouched.
                if(bookDetailInfoBean.getCode() ==1 )
                {
                    infoBean = bookDetailInfoBean.getInfo();
                    coverImgUrl = infoBean.getBook_img();
                    // Clearing before adding replaces the whole section list, so a reload after a
                    // purchase shows updated pay status rather than duplicates.
                    bookAudioBeanList.clear();
                    bookAudioBeanList.addAll(infoBean.getBook_audio());
                    pricetype = infoBean.getBook_price().getPricetype();
                    // Must follow the pricetype and coverImgUrl assignments, since
                    // setPlayAudioList reads infoBean and coverImgUrl.
                    setPlayAudioList(bookAudioBeanList);
                }else {
                    TXToastUtil.getInstatnce().showMessage(bookDetailInfoBean.getMsg());
                }
            }
        }else if ("kids_buybook".equals(event.requestTag)) {
            MyLogger.o("kids_buybook", "event =:\n" + event.response);
            BuyBookDataBean buyBookDataBean = new Gson().fromJson(event.response,BuyBookDataBean.class);
            if(buyBookDataBean !=null)
            {
                // Purchase replies use errorcode 200 for success, unlike the detail reply's code
                // 1; every other errorcode is reported as not enough coins and opens
                // RechargeActivity.
                if(buyBookDataBean.getErrorcode() == 200)
                {
                    TXToastUtil.getInstatnce().showMessage("购买成功");
                    // Re-fetching the detail refreshes pay status and audio paths, which rebuilds
                    // the player list.
                    requestAlbumDetailInfo();
                }else {
                    TXToastUtil.getInstatnce().showMessage("面包币不足,前往充值");
                    Intent intent = new Intent(MusicPlayingActivity.this,RechargeActivity.class);
                    startActivity(intent);
                }
            }
        }else if ("kids_buyarticle".equals(event.requestTag)) {
            MyLogger.o("kids_buyarticle", "event =:\n" + event.response);
            BuyBookDataBean buyBookDataBean = new Gson().fromJson(event.response,BuyBookDataBean.class);
            if(buyBookDataBean !=null)
            {
                if(buyBookDataBean.getErrorcode() == 200)
                {
                    TXToastUtil.getInstatnce().showMessage("购买成功");
                    requestAlbumDetailInfo();
                }else {
                    TXToastUtil.getInstatnce().showMessage("面包币不足,前往充值");
                    Intent intent = new Intent(MusicPlayingActivity.this,RechargeActivity.class);
                    startActivity(intent);
                }
            }
        }else if ("kids_playlog".equals(event.requestTag)) {
            // The play log reply is only logged.
            MyLogger.o("kids_playlog", "event =:\n" + event.response);
        }

    }



    @OnClick({R.id.iv_next, R.id.iv_play, R.id.iv_prev, R.id.iv_menu})
    public void onViewClicked(View view) {
        Intent intent = null;
        // The play, previous and next buttons do not call AudioPlayer directly; each sends a
        // broadcast on the player action with a distinct "cmd" value, and the resulting state
        // returns through the listener callbacks.
        switch (view.getId()) {
            case R.id.iv_menu:
                // The menu does nothing until a detail reply has filled the section list.
                if(bookAudioBeanList != null && bookAudioBeanList.size() >0)
                {
                    showAudioListDialog();
                }
                break;
            case R.id.iv_next:
                intent = new Intent("com.dradera.picturebook.service.MusicPlayerService.player.action");
                intent.putExtra("cmd", 8);
                sendBroadcast(intent);
                break;
            case R.id.iv_play:
                intent = new Intent("com.dradera.picturebook.service.MusicPlayerService.player.action");
                intent.putExtra("cmd", 3);
                sendBroadcast(intent);
                break;
            case R.id.iv_prev:
                intent = new Intent("com.dradera.picturebook.service.MusicPlayerService.player.action");
                intent.putExtra("cmd", 7);
                sendBroadcast(intent);
                break;
            default:break;
        }
    }

    @Override
    public void onChange(Music music) {
        onChangeImpl(music);
    }

    @Override
    public void onPlayerStart() {
        ivPlay.setSelected(true);
        mAlbumCoverView.start();
    }

    @Override
    public void onPlayerPause() {
        ivPlay.setSelected(false);
        mAlbumCoverView.pause();
    }

    /**
     * While the user drags the thumb, player updates are dropped so they do not pull the thumb
     * back.
     */
    @Override
    public void onPublish(int progress) {
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (percent != 0) {
            // Multiplying before dividing keeps precision in integer math; with a max of 180000
            // and 40 percent buffered the secondary progress is 180000 * 40 / 100 = 72000. A zero
            // percent is skipped so an existing secondary value is not wiped.
            sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
        }
    }

    //进度改变
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(seekBar !=sbProgress)
        {
            return;
        }
        // Throttles play logs: with mLastProgress at 5000, a change to 5600 is dropped, while 6100
        // passes, becomes the new mLastProgress and triggers one log. The check uses the absolute
        // difference, so a backward jump of 1000 or more also passes.
        if(Math.abs(progress - mLastProgress)<1000)
        {
            return;
        }
        mLastProgress = progress;
        MyLogger.o("onProgressChanged","onProgressChanged==" + formatTime(progress)+"--progress="+progress);
        // The position is first formatted with the mm:ss pattern for the label, then converted by
        // UIUtils.durationToSecond into the seconds string the play log sends.
        playtime = formatTime(progress);
        tvCurrentTime.setText(formatTime(progress));
        playtime = String.valueOf(UIUtils.durationToSecond(playtime));
        requestPlaylog(article_id,article_index,playtime);
    }

    //点击进度条
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marks dragging so onPublish stops moving the thumb until onStopTrackingTouch clears the
        // flag.
        if(seekBar !=sbProgress) {
            return;
        }
        isDraggingProgress = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(seekBar !=sbProgress) {
            return;
        }
        isDraggingProgress = false;
        // Seeking is only allowed while a track is playing or paused; otherwise the thumb snaps
        // back to 0.
        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
            int progress = seekBar.getProgress();
            MyLogger.o("onStopTrackingTouch", "progress==" + progress);
            AudioPlayer.get().seekTo(progress);
        } else {
            seekBar.setProgress(0);
        }
    }

    /**
     * Refreshes the whole screen for a new track; it is called from initData with the player's
     * current music and from onChange on every track switch.
     */
    private void onChangeImpl(Music music) {
        MyLogger.o("onChangeImpl", "music==" + JSON.toJSONString(music));
        if (music == null) {
            return;
        }
        // An empty path marks a section that cannot be played yet: the user is told it is paid
        // content, playback is stopped and the cover stops spinning, and the rest of the screen
        // keeps its old values.
        if(TextUtils.isEmpty(music.getPath()))
        {
            TXToastUtil.getInstatnce().showMessage("这一集为收费内容，购买后即可畅听");
            AudioPlayer.get().stopPlayer();
            mAlbumCoverView.pause();
            return;
        }
        // The section id and section index stored in Music by setPlayAudioList become the play
        // log's article_id and article_index.
        article_id = String.valueOf(music.getId());
        article_index = String.valueOf(music.getSongId());
        playtime = "0";
        myToolbar.getmTextTitle().setText(music.getTitle());
        // The share button is rebound on every track change; before the detail reply sets infoBean
        // a tap does nothing.
        myToolbar.getmRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(infoBean != null)
                {
                    MyLogger.o("ShareBookDialog", "getBook_name---"+infoBean.getBook_name()+"\ngetBook_outline---"+infoBean.getBook_outline());
                    shareBookDialog = new ShareBookDialog( MusicPlayingActivity.this,infoBean.getBook_name()
                            , infoBean.getBook_outline(),
                            "http://books.example/kids_callapp?name=book&scheme_id="+bookid, infoBean.getBook_img());
                    shareBookDialog.show();
                }
            }
        });
        // The bar's range is the track duration, which setPlayAudioList stores in milliseconds
        // (seconds * 1000), so progress values and the 1000-unit log throttle are in the same
        // unit.
        sbProgress.setMax((int) music.getDuration());
        sbProgress.setProgress((int) AudioPlayer.get().getAudioPosition());
        sbProgress.setSecondaryProgress(0);
        // Resetting the throttle base lets the first progress update of the new track that is at
        // least 1000 units from zero log again.
        mLastProgress = 0;
        tvCurrentTime.setText(R.string.play_time_start);
        tvTotalTime.setText(formatTime(music.getDuration()));
        setCoverAndBg(music);
        // Preparing counts as playing here so the button and cover animation are already in the
        // playing state while the audio loads.
        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
            ivPlay.setSelected(true);
            mAlbumCoverView.start();
        } else {
            ivPlay.setSelected(false);
            mAlbumCoverView.pause();
        }
        // Logs the start of each track with a playtime of "0".
        requestPlaylog(article_id,article_index,playtime);
    }

    /**
     * Both images are built by CoverLoader from the Music object, a round one for the album view
     * and a blurred one for the background.
     */
    private void setCoverAndBg(Music music) {
        mAlbumCoverView.setCoverBitmap(CoverLoader.get().loadRound(music));
        ivPlayingBg.setImageBitmap(CoverLoader.get().loadBlur(music));
    }

    /**
     * Used for the total time, the current time label and the play log value.
     */
    private String formatTime(long time) {
        return SystemUtils.formatTime("mm:ss", time);
    }

    /**
     * Unregisters before the parent teardown so the singleton stops calling into a finished
     * screen.
     */
    @Override
    public void onDestroy() {
        AudioPlayer.get().removeOnPlayEventListener(this);
        super.onDestroy();
    }

    /**
     * Builds a new bottom dialog each time it opens, listing bookAudioBeanList with the current
     * article_index passed to the adapter.
     */
    private void showAudioListDialog()
    {
        View audioListView = View.inflate(this, R.layout.dialog_book_audio_list_layout, null);
        audioListDialog = new Dialog(this, R.style.dialog);
        audioListDialog.setContentView(audioListView);
        Window window = audioListDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height, for example 960 pixels on a 1920-pixel screen.
        wl.height = (int) ( UIUtils.getScreenHeights(this) * 0.5f);
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        LinearLayout layout_top = audioListView.findViewById(R.id.layout_top);
        // Acts as a tap-outside area: on ACTION_UP, a y above or below the top panel's vertical
        // span dismisses the dialog. Returning true consumes every touch on the root view.
        audioListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = layout_top.getTop();
                int bottom = layout_top.getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y >bottom) {
                        audioListDialog.dismiss();
                    }
                }
                return true;
            }
        });
        TextView tvAudioCount = audioListView.findViewById(R.id.tv_audio_count);
        tvAudioCount.setText("作品列表("+bookAudioBeanList.size()+")");
        TextView tv_cancel = audioListView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioListDialog.dismiss();
            }
        });
        RecyclerView recycler_audio = audioListView.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayout.VERTICAL);
        recycler_audio.setLayoutManager(manager);
        recycler_audio.setAdapter(new AudioListViewAdapter(this, bookAudioBeanList,article_index));
        recycler_audio.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id = view.getId();
                // The section id and title are stored before the branch so they are in place when
                // the purchase tip later calls onBuyBookListener.
                currentSectionId = bookAudioBeanList.get(position).getSection_id();
                currentSectionTitle = bookAudioBeanList.get(position).getSection_title();
                switch (id)
                {
                    // The pay icon and the whole row share the same logic.
                    case R.id.image_pay_status:
                        audioListDialog.dismiss();
                        // A section marked "unpay" opens the purchase tip for logged-in users,
                        // labelled by pricetype, or the login guide otherwise; any other status
                        // plays the section at once.
                        if(bookAudioBeanList.get(position).getPay_status().equals("unpay")) {
                            if(UIUtils.isLogin(MusicPlayingActivity.this))
                            {
                                buyBookTipDialog =new BuyBookTipDialog(MusicPlayingActivity.this,pricetype ==2 ? "整本购买" :"单章购买");
                                buyBookTipDialog.setOnToBuyBookListener(MusicPlayingActivity.this);
                                buyBookTipDialog.show();
                            }else {
                                // After logging in the user must open the list again, since
                                // nothing resumes the purchase.
                                startActivity(new Intent(MusicPlayingActivity.this,GuideLoginAndRegistActivity.class));
                            }
                        }
                        else {
                            playOnlineMusic(bookAudioBeanList.get(position));
                        }
                        break;

                    case R.id.layout_item:
                        audioListDialog.dismiss();
                        if(bookAudioBeanList.get(position).getPay_status().equals("unpay")) {
                            if(UIUtils.isLogin(MusicPlayingActivity.this))
                            {
                                buyBookTipDialog =new BuyBookTipDialog(MusicPlayingActivity.this,pricetype ==2 ? "整本购买" :"单章购买");
                                buyBookTipDialog.setOnToBuyBookListener(MusicPlayingActivity.this);
                                buyBookTipDialog.show();
                            }else {
                                startActivity(new Intent(MusicPlayingActivity.this,GuideLoginAndRegistActivity.class));
                            }
                        }
                        else {
                            playOnlineMusic(bookAudioBeanList.get(position));
                        }
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        audioListDialog.show();

    }

    /**
     * Called by BuyBookTipDialog on confirmation; pricetype 2 buys the whole book and any other
     * value buys only the section last tapped in the list.
     */
    @Override
    public void onBuyBookListener() {
        buyBookTipDialog.dismiss();
        if(pricetype == 2) {
            requestBuyArticle();
        }else {
            requestBuySerialBook(currentSectionId);
        }
    }

    /**
     * Rebuilds AudioPlayer's shared music list from the given sections, keeping their order; the
     * original sections stay in bookAudioBeanList for the list dialog.
     */
    private void setPlayAudioList(List<ChildrenStoryDetail.InfoBean.BookAudioBean> bookAudioBeanList)
    {
        List<Music> musicList = new ArrayList<>();
        for (int i=0; i<bookAudioBeanList.size();i++)
        {
            Music music = new Music();
            music.setType(1);
            music.setTitle(bookAudioBeanList.get(i).getSection_title());
            music.setAlbum(infoBean.getBook_name());
            // Long.valueOf throws NumberFormatException if the book id or section index is not a
            // decimal number, which would abort the rebuild before the player list is replaced.
            music.setAlbumId(Long.valueOf(infoBean.getBook_id()));
            music.setId((long) bookAudioBeanList.get(i).getSection_id());
            music.setSongId(Long.valueOf(bookAudioBeanList.get(i).getSection_index()));

            // The file name is built only from the book name, so every section of a book shares
            // one cover path; a download starts only when that file is not on disk and a cover URL
            // is known.
            String fileName = FileUtils.getAlbumFileName("", infoBean.getBook_name());
            File file = new File(FileUtils.getAlbumDir(), fileName);
            if(!file.exists())
            {
                if(!TextUtils.isEmpty(coverImgUrl)) {
                    //执行下载操作
                    downloadAlbum(coverImgUrl, fileName);
                }
            }
            // The path is set even when the file is not there yet, as the download runs
            // asynchronously.
            music.setCoverPath(file.getPath());

            music.setPath(bookAudioBeanList.get(i).getAudio());
            // The server gives seconds; multiplying by 1000 gives milliseconds. A 180-second
            // section becomes 180000, the seek bar's max in onChangeImpl.
            music.setDuration(bookAudioBeanList.get(i).getDuration()*1000);

            musicList.add(music);
        }

        // Clears and refills the player's own list in place rather than handing it a new one.
        AudioPlayer.get().getMusicList().clear();
        AudioPlayer.get().getMusicList().addAll(musicList);
    }

    /**
     * Saves the cover image into the album directory under the given name; success, failure and
     * finish are all ignored.
     */
    private void downloadAlbum(String albumPath, String albumFileName) {
        HttpClient.downloadFile(albumPath, FileUtils.getAlbumDir(), albumFileName, new HttpCallback<File>() {
            @Override
            public void onSuccess(File response) {}

            @Override
            public void onFail(Exception e) {}

            @Override
            public void onFinish() {}
        });
    }

    /**
     * Resolves and plays one paid or free section through PlayOnlineMusic, which calls back with a
     * ready Music.
     */
    private void playOnlineMusic(ChildrenStoryDetail.InfoBean.BookAudioBean bookAudioBean)
    {
        new PlayOnlineMusic(this, bookid,bookAudioBean ,coverImgUrl) {
            @Override
            public void onPrepare() {
                // Shown in onPrepare and dismissed in both onExecuteSuccess and onExecuteFail, so
                // every outcome closes it.
                DialogProgressHelper.getInstance(MusicPlayingActivity.this).showProgressDialog(MusicPlayingActivity.this);
            }
            @Override
            public void onExecuteSuccess(Music music) {
                DialogProgressHelper.getInstance(MusicPlayingActivity.this).dismissProgressDialog();
                // Hands the track to the player, which then drives onChange and the start
                // callbacks on this screen.
                AudioPlayer.get().addAndPlay(music);

            }
            @Override
            public void onExecuteFail(Exception e) {
                DialogProgressHelper.getInstance(MusicPlayingActivity.this).dismissProgressDialog();
                TXToastUtil.getInstatnce().showMessage("暂时无法播放");
            }
        }.execute();
    }

}
