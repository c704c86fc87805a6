/*
 * Shows a child's owned picture books in a paged grid and opens or plays whichever book is tapped.
 * onCreate reads the kidsid extra and posts a bookstack request. Responses arrive on the main
 * thread through EventBus and are routed by request tag: the first builds the grid adapter, the
 * second loads one book's details. A tap comes back through onKidBookClick, which stores bookid,
 * and later handlers and launched activities read that field. Free books with audio replace the
 * shared AudioPlayer list and start the first section, while paid books that have been bought open
 * PreviewModePlayActivity.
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
 * 宝宝模式书架
 */
public class BabyModeBookCaseActivity extends AppCompatActivity implements OnKidBookListener {

    /**
     * Filled in, together with pageindicator, by the view-binding class when ButterKnife.bind runs
     * in onCreate.
     */
    PageGridView pagingGridView;
    MyPageIndicator pageindicator;
    /**
     * Child id from the launching intent, sent with the bookstack request and passed on to every
     * activity started from here.
     */
    private String kidsid;

    /**
     * Item width handed to the adapter, one third of the grid width.
     */
    private int width;
    /**
     * Replaced wholesale by the list from a successful bookstack response rather than filled in
     * place.
     */
    private List<KidsBookDataBean.InfoBean> infoBeans = new ArrayList<>();
    private KidsBookAdapter adapter;
    /**
     * Set only by onKidBookClick and read by the detail request and by the activities launched
     * after it.
     */
    private String bookid;
    private String coverImgUrl;
    /**
     * Details of the last book loaded, read by setPlayAudioList for the album name and id.
     */
    private ChildrenStoryDetail.InfoBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_bookcase_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        NavigationBarUtil.hideNavigationBar(getWindow());
        ButterKnife.bind(this);
        // Registration must happen before any request is posted so this activity is subscribed
        // when the response event is delivered, and it is undone in onDestroy.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            kidsid = getIntent().getStringExtra("kidsid");
            // Without an intent no request is made and the grid stays empty.
            requestKidsbookstack();
        }
    }

    private void initView() {
        // Three items per row, so a grid 900 px wide gives items 300 px wide.
        width=pagingGridView.getWidth()/3;
        // A new adapter is built for each successful bookstack response, capturing the list
        // current at that moment.
        adapter = new KidsBookAdapter(this, infoBeans, width);
        // The activity is the adapter's OnKidBookListener, whose onKidBookClick starts the detail
        // request.
        adapter.setOnKidBookListener(this);
        pagingGridView.setAdapter(adapter);
        pagingGridView.setOnItemClickListener(adapter);
        pagingGridView.setPageIndicator(pageindicator);
    }

    /**
     * 获取该孩子所有拥有的书籍
     */
    private void requestKidsbookstack() {
        Map<String, Object> map = new HashMap<>();
        map.put("kidsid", kidsid);
        // User id and app token are read from the cached login data.
        map.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        // The tag must match the one checked in onRecvNetworkResponse, or the response is ignored.
        InterfaceManager.executeHttpPostRequest("https://wx.app.example/api/kids_kidsbookstack", map, "kids_kidsbookstack");
    }

    /**
     * 获取绘本基本信息
     */
    private void requestAlbumDetailInfo() {
        DisplayMetrics dm = new DisplayMetrics();
        // The full display size in pixels is sent as strings along with the book id.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //    宽度
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        MyLogger.o("DisplayMetrics", "宽度:" + width + "****高度:" + height);
        Map<String, Object> map = new HashMap<>();
        map.put("width", String.valueOf(width));
        map.put("height", String.valueOf(height));
        map.put("bookid", bookid);
        // When no one is logged in, empty userid and apptoken values are sent in place of the
        // cached ones.
        if (UIUtils.isLogin(this)) {
            map.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
            map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        } else {
            map.put("userid", "");
            map.put("apptoken", "");
        }
        MyLogger.o("map", "map==" + JSON.toJSONString(map));
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://wx.app.example/api/kids_bookinfo", map, "kids_bookinfo_babymode");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Runs for every TXNetworkEvent, whatever its tag, so the dialog closes even for responses
        // not handled below.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_kidsbookstack".equals(event.requestTag)) {
//            宝宝书架列表
            MyLogger.o("kids_kidsbookstack", "event =:\n" + event.response);
            KidsBookDataBean kidsBookDataBean = new Gson().fromJson(event.response, KidsBookDataBean.class);
            // A code of 1 means success; any other code leaves the grid as it is and shows
            // nothing.
            if (kidsBookDataBean != null && kidsBookDataBean.getCode() == 1) {
                infoBeans = kidsBookDataBean.getInfo();
                initView();
            }
        } else if ("kids_bookinfo_babymode".equals(event.requestTag)) {
//            根据bookID查询绘本详情
            MyLogger.o("kids_bookinfo", "event =:\n" + event.response);
            ChildrenStoryDetail childrenAlbumDetail = new Gson().fromJson(event.response, ChildrenStoryDetail.class);
            if (childrenAlbumDetail != null) {
                if (childrenAlbumDetail.getCode() == 1) {
                    infoBean = childrenAlbumDetail.getInfo();
                    coverImgUrl = infoBean.getBook_img();
                    // Book type 0 is free and plays directly, while any other type needs
                    // pay_status 1 to open the preview player.
                    if (infoBean.getBook_type() == 0) {
//                        免费书籍
                        if (!infoBean.getBook_audio().isEmpty()) {//没有音频时不播放
                            // The player list is replaced before the first section is played, so
                            // later sections come from this book.
                            setPlayAudioList(infoBean.getBook_audio());
                            playOnlineMusic(infoBean.getBook_audio().get(0));
                        }
                    } else {
                        if (infoBean.getPay_status() == 1) {
                            startActivity(new Intent(this, PreviewModePlayActivity.class).putExtra("bookid", bookid).putExtra("infoBean", infoBean).putExtra("kidsid", kidsid));
                        } else {
                            TXToastUtil.getInstatnce().showMessage("您还没有购买该书籍");
                        }
                    }
                } else {
                    TXToastUtil.getInstatnce().showMessage(childrenAlbumDetail.getMsg());
                }
            }
        }
    }

    /**
     * 设置播放专辑的播放列表
     *
     * @param book_audio
     */
    private void setPlayAudioList(List<ChildrenStoryDetail.InfoBean.BookAudioBean> book_audio) {
        // One Music entry is built per audio section, in the server's order.
        List<Music> musics = new ArrayList<>();
        for (int i = 0; i < book_audio.size(); i++) {
            Music song = new Music();
            song.setType(1);
            song.setTitle(book_audio.get(i).getSection_title());
            song.setAlbum(infoBean.getBook_name());
            song.setAlbumId(Long.valueOf(infoBean.getBook_id()));
            song.setId(book_audio.get(i).getSection_id());
            song.setSongId(Long.valueOf(book_audio.get(i).getSection_index()));
            // The cover file name depends only on the book name, so every section shares one cover
            // path, which is set even before a download finishes.
            String albumArtName = FileUtils.getAlbumFileName("", infoBean.getBook_name());
            File albumArtFile = new File(FileUtils.getAlbumDir(), albumArtName);
            if (!albumArtFile.exists() && !TextUtils.isEmpty(coverImgUrl)) {
                downloadAlbum(coverImgUrl, albumArtName);
            }
            song.setCoverPath(albumArtFile.getPath());
            song.setPath(book_audio.get(i).getAudio());
            // The duration is scaled by 1000, so 95 becomes 95000.
            song.setDuration(book_audio.get(i).getDuration() * 1000);
            musics.add(song);
        }
        // Clearing and refilling the list replaces the shared player list in place, dropping any
        // earlier book.
        AudioPlayer.get().getMusicList().clear();
        AudioPlayer.get().getMusicList().addAll(musics);
    }

    /**
     * Saves the cover image into the album directory under the given name; the callbacks take no
     * action on success or failure.
     */
    private void downloadAlbum(String url, String filename) {
        HttpClient.downloadFile(url, FileUtils.getAlbumDir(), filename, new HttpCallback<File>() {
            @Override
            public void onSuccess(File result) {

            }

            @Override
            public void onFail(Exception e) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //    免费在线
    private void playOnlineMusic(ChildrenStoryDetail.InfoBean.BookAudioBean bookAudioBean) {
        // On success the section is added to the player and played, then MusicPlayingActivity
        // opens with bookid and kidsid; on failure only a toast is shown.
        new PlayOnlineMusic(BabyModeBookCaseActivity.this, bookid, bookAudioBean, coverImgUrl) {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onExecuteSuccess(Music song) {
                MyLogger.o("onExecuteSuccess", JSON.toJSONString(song));
                AudioPlayer.get().addAndPlay(song);
                Intent intent = new Intent(BabyModeBookCaseActivity.this, MusicPlayingActivity.class);
                intent.putExtra("bookid", BabyModeBookCaseActivity.this.bookid);
                intent.putExtra("kidsid", BabyModeBookCaseActivity.this.kidsid);
                BabyModeBookCaseActivity.this.startActivity(intent);
            }

            @Override
            public void onExecuteFail(Exception e) {
                TXToastUtil.getInstatnce().showMessage("暂时无法播放");
            }
        }.execute();
    }


    /**
     * Bound by the view-binding class to the back image, and closes this screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * 点击进入阅读
     *
     * @param bookId
     */
    @Override
    public void onKidBookClick(String bookId) {
        // bookid must be stored first because requestAlbumDetailInfo and the response handler read
        // the field, not the argument.
        bookid = bookId;
        requestAlbumDetailInfo();
    }
}
