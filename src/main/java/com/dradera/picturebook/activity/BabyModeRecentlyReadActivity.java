/*
 * Shows a paged grid of the books a child read recently and, when one is tapped, fetches that
 * book's detail and then plays it, opens the preview player or shows a toast. onCreate reads the
 * kidsid extra and posts the list request under the fixed tag kids_justread. Replies come back on
 * the main thread through EventBus to onRecvNetworkResponse, which tells the list reply apart from
 * the detail reply by tag. The adapter's tap callback onKidBookClick stores bookid and posts the
 * detail request. For a free book with audio, setPlayAudioList fills the shared AudioPlayer list
 * before playOnlineMusic starts the first section.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.KidsBookAdapter;
import com.dradera.picturebook.executor.PlayOnlineMusic;
import com.dradera.picturebook.executor.downHttp.HttpCallback;
import com.dradera.picturebook.executor.downHttp.HttpClient;
import com.dradera.picturebook.listener.OnKidBookListener;
import com.dradera.picturebook.model.ChildrenStoryDetail;
import com.dradera.picturebook.model.KidsBookDataBean;
import com.dradera.picturebook.model.Music;
import com.dradera.picturebook.service.AudioPlayer;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.FileUtils;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.NavigationBarUtil;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.DialogProgressHelper;
import com.dradera.picturebook.widget.pageGridView.MyPageIndicator;
import com.dradera.picturebook.widget.pageGridView.PageGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 宝贝模式======》最近读过
 */

public class BabyModeRecentlyReadActivity extends AppCompatActivity implements OnKidBookListener{

    /**
     * Filled by the view binding class during ButterKnife.bind in onCreate.
     */
    PageGridView pagingGridView;
    MyPageIndicator pageindicator;

    /**
     * Books in the grid; each successful list reply replaces this list before initView builds a
     * new adapter over it.
     */
    private List<KidsBookDataBean.InfoBean> infoBeans = new ArrayList<>();
    private KidsBookAdapter adapter;
    /**
     * Child id from the intent, sent with the list request and passed on to both player screens.
     */
    private String kidsid;
    /**
     * One third of the grid's width when initView runs; a 720 px grid gives cells 240 px wide.
     */
    private int width;
    /**
     * Set by onKidBookClick before the detail request, so the reply handler and the player screens
     * all use the tapped book.
     */
    private String bookid;
    /**
     * Cover address from the latest detail reply; it is set before setPlayAudioList and
     * playOnlineMusic read it.
     */
    private String coverImgUrl;
    /**
     * Latest book detail; setPlayAudioList reads its name and id for each track.
     */
    private ChildrenStoryDetail.InfoBean infoBean;

    /**
     * The views are bound and the bus is registered before the list request, so its reply has a
     * subscriber and filled grid fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_mode_recently_read_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        NavigationBarUtil.hideNavigationBar(getWindow());
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // With no intent the list is never requested.
        if (getIntent() != null) {
            kidsid = getIntent().getStringExtra("kidsid");
            requestKidsjustread();
        }
    }

    /**
     * Creates a fresh adapter over infoBeans and makes it the grid's click listener, which is how
     * a tap reaches onKidBookClick.
     */
    private void initView() {
        width = pagingGridView.getWidth() / 3;
        adapter = new KidsBookAdapter(this, infoBeans, width);
        adapter.setOnKidBookListener(this);
        pagingGridView.setAdapter(adapter);
        pagingGridView.setOnItemClickListener(adapter);
        pagingGridView.setPageIndicator(pageindicator);
    }

    /**
     * Uses a fixed endpoint, and the tag kids_justread must match the string compared in
     * onRecvNetworkResponse.
     */
    private void requestKidsjustread() {
        Map<String, Object> map = new HashMap<>();
        map.put("kidsid", kidsid);
        map.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        // The next network event this activity receives dismisses this dialog.
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://wx.storyapp.example/api/kids_justread", map, "kids_justread");
    }

    /**
     * 请求专辑详情页信息
     */
    private void requestAlbumDetailInfo() {
        //获取Android屏幕宽度，高度
        DisplayMetrics dm = new DisplayMetrics();
        // Full display size in pixels, sent as strings; for example, 1080 and 1920.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        MyLogger.o("DisplayMetrics", "宽度:" + screenWidth + "****高度:" + screenHeight);
        Map<String, Object> map = new HashMap<>();
        map.put("width", String.valueOf(screenWidth));
        map.put("height", String.valueOf(screenHeight));
        map.put("bookid", bookid);
        // When logged out, userid and apptoken are still sent, but empty.
        if (UIUtils.isLogin(this)) {
            map.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
            map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        } else {
            map.put("userid", "");
            map.put("apptoken", "");
        }
        // 日志中不输出token
        Map<String, Object> logMap = new HashMap<>(map);
        // Only the logged copy loses the token; the map that is sent keeps it.
        logMap.remove("apptoken");
        MyLogger.o("map","map=="+ JSON.toJSONString(logMap));
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        // Replies are recognised by the tag kids_bookinfo_babymode, not by the endpoint name.
        InterfaceManager.executeHttpPostRequest("https://wx.storyapp.example/api/kids_bookinfo", map, "kids_bookinfo_babymode");
    }

    /**
     * Receives each network event on the main thread, dismisses the dialog, and then handles only
     * the two tags sent by this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_justread".equals(event.requestTag)) {
            MyLogger.o("kids_justread", "event =:\n" + event.response);
            KidsBookDataBean dataBean = new Gson().fromJson(event.response, KidsBookDataBean.class);
            // If the result is null or the code is not 1, the old grid stays and no message
            // appears.
            if (dataBean != null && dataBean.getCode() == 1) {
                infoBeans = dataBean.getInfo();
                initView();
            }
        } else if("kids_bookinfo_babymode".equals(event.requestTag)){
            MyLogger.o("kids_bookinfo", "event =:\n" + event.response);
            ChildrenStoryDetail bookInfoBean = new Gson().fromJson(event.response, ChildrenStoryDetail.class);
            if (bookInfoBean != null) {
                // Any code other than 1 shows the server's msg.
                if (bookInfoBean.getCode() == 1) {
                    infoBean = bookInfoBean.getInfo();
                    coverImgUrl = infoBean.getBook_img();
                    // A free book plays its audio here; a bought paid book opens the preview
                    // player; an unbought one only gets a toast.
                    if (infoBean.getBook_type() == 0) {//免费
                        if (!infoBean.getBook_audio().isEmpty()) {//没有音频时不播放
                            // The list is set before playback so the player holds all sections,
                            // and any cover download starts first.
                            this.setPlayAudioList(infoBean.getBook_audio());//之前先下载封面！！！
                            // Only section 1 starts; the rest wait in the shared list.
                            playOnlineMusic(infoBean.getBook_audio().get(0));
                        }
                    } else if (infoBean.getPay_status() == 1) {//收费-已购买
                        // infoBean is passed as an extra, which requires a Serializable or
                        // Parcelable type.
                        startActivity(new Intent(this, PreviewModePlayActivity.class)
                                .putExtra("bookid", bookid)
                                .putExtra("infoBean", infoBean)
                                .putExtra("kidsid",kidsid));
                    } else {//收费-未购买
                        TXToastUtil.getInstatnce().showMessage("您还没有购买该书籍");
                    }
                } else {
                    TXToastUtil.getInstatnce().showMessage(bookInfoBean.getMsg());
                }
            }
        }
    }
    /**
     * 免费==》 设置数据
     */
    private void setPlayAudioList(List<ChildrenStoryDetail.InfoBean.BookAudioBean> beanList) {
        // Makes one Music per section in server order, all with type 1, then swaps them into the
        // shared player list at the end.
        List<Music> list = new ArrayList();
        for (int i = 0; i < beanList.size(); i++) {
            Music music = new Music();
            music.setType(1);
            music.setTitle(beanList.get(i).getSection_title());//暂存歌曲名
            music.setAlbum(infoBean.getBook_name());//暂存专辑名
            music.setAlbumId(Long.valueOf(infoBean.getBook_id()));//暂存书的ID
            music.setId(beanList.get(i).getSection_id());//音乐ID
            music.setSongId(Long.valueOf(beanList.get(i).getSection_index()));//暂存第几首歌曲
            // The name comes from the book name alone, so all sections of a book share one cover
            // file.
            String coverName = FileUtils.getAlbumFileName("", infoBean.getBook_name());
            File coverFile = new File(FileUtils.getAlbumDir(), coverName);
            // If there is no image address, nothing is downloaded, but the expected path is stored
            // anyway.
            if (!coverFile.exists()) {//封面文件若不存在——》则下载
                if (!TextUtils.isEmpty(coverImgUrl)) {
                    downloadAlbum(coverImgUrl, coverName);//开始下载封面
                }
            }
            music.setCoverPath(coverFile.getPath());
            music.setPath(beanList.get(i).getAudio());
            // Seconds to milliseconds; for example, 90 becomes 90000.
            music.setDuration(beanList.get(i).getDuration() * 1000);//毫秒做单位
            list.add(music);
        }
        // The list the player returns is cleared and refilled in place rather than replaced.
        AudioPlayer.get().getMusicList().clear();
        AudioPlayer.get().getMusicList().addAll(list);
    }

    /**
     * Saves the cover under coverName in the album directory. The callbacks do nothing, so the
     * result of the download has no effect here.
     */
    private void downloadAlbum(final String cover, final String coverName) {
        HttpClient.downloadFile(cover, FileUtils.getAlbumDir(), coverName, new HttpCallback<File>() {
            @Override
            public void onSuccess(File file) {
            }

            @Override
            public void onFail(Exception e) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 免费的在线播放===》直接播放
     */
    private void playOnlineMusic(ChildrenStoryDetail.InfoBean.BookAudioBean bean) {
        // PlayOnlineMusic gets the book id, the section and the cover address; execute() runs it
        // and reports back through the callbacks below.
        PlayOnlineMusic op = new PlayOnlineMusic(this, bookid, bean, coverImgUrl) {

            @Override
            public void onPrepare() {

            }

            @Override
            public void onExecuteSuccess(Music music) {
                MyLogger.o("onExecuteSuccess", JSON.toJSONString(music));
                // Playback starts before the playing screen opens with the same book and child
                // ids.
                AudioPlayer.get().addAndPlay(music);
                BabyModeRecentlyReadActivity.this.startActivity(new Intent(BabyModeRecentlyReadActivity.this, MusicPlayingActivity.class)
                        .putExtra("bookid", BabyModeRecentlyReadActivity.this.bookid)
                        .putExtra("kidsid", BabyModeRecentlyReadActivity.this.kidsid));
            }

            @Override
            public void onExecuteFail(Exception e) {
                // On failure only a fixed message is shown; this screen stays open.
                TXToastUtil.getInstatnce().showMessage("暂时无法播放");
            }
        };
        op.execute();
    }

    /**
     * Wired to the back image by the view binding class; other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back://返回
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onKidBookClick(String bookid) {
        // bookid is stored before the request because requestAlbumDetailInfo and the reply handler
        // both read the field.
        this.bookid = bookid;
        requestAlbumDetailInfo();
    }
}
