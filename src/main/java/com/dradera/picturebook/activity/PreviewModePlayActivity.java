/*
 * Plays a picture book's audio while showing its pages in a banner, and turns the pages from the
 * audio position. onCreate reads the book from the Intent and flattens every section's pictures
 * into picListBeans. It loads the sections into the shared AudioPlayer list and starts the first
 * one. AudioPlayer callbacks move the seek bar, and onProgressChanged passes each step to
 * changePlayImage. That method turns pages itself in extensive mode, or pauses at each page end in
 * along mode, where the user turns pages by button. Play logs are posted over HTTP, and their
 * replies come back through EventBus.
 */
package com.dradera.picturebook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.dradera.picturebook.R;
import com.dradera.picturebook.dialog.PreviewModeDialog;
import com.dradera.picturebook.dialog.PreviewShareDialog;
import com.dradera.picturebook.dialog.TipContentDialog;
import com.dradera.picturebook.eventBus.NavBarEvent;
import com.dradera.picturebook.executor.PlayOnlineMusic;
import com.dradera.picturebook.executor.downHttp.HttpCallback;
import com.dradera.picturebook.executor.downHttp.HttpClient;
import com.dradera.picturebook.executor.downHttp.HttpInterceptor;
import com.dradera.picturebook.listener.OnPlayerEventListener;
import com.dradera.picturebook.model.ChildrenStoryDetail;
import com.dradera.picturebook.model.Music;
import com.dradera.picturebook.service.AudioPlayer;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.AppManager;
import com.dradera.picturebook.util.FileUtils;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.NavigationBarUtil;
import com.dradera.picturebook.util.SystemUtils;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewModePlayActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPlayerEventListener {


    @BindView(R.id.image_play_pause)
    ImageView imagePlayPause;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.banner)
    XBanner mBanner;
    @BindView(R.id.layout_change_audio)
    RelativeLayout layout_change_audio;
    @BindView(R.id.play_preview_pre)
    ImageView play_preview_pre;
    @BindView(R.id.play_preview_next)
    ImageView play_preview_next;

    private PreviewModeDialog modeDialog;
    private PreviewShareDialog shareDialog;

    /**
     * Sections of the book; replaced by infoBean's own list, so it is only filled when the Intent
     * carries infoBean.
     */
    private List<ChildrenStoryDetail.InfoBean.BookAudioBean> bookAudioBeanList = new ArrayList<>();

    /**
     * Pictures of all sections in order, one banner page each; pageIndex indexes into this list.
     */
    private List<ChildrenStoryDetail.InfoBean.BookAudioBean.PicListBean> picListBeans = new ArrayList<>();

    private boolean isExtensiveMode = true;//模式切换标志(默认在泛读模式)
    /**
     * Follows the icon shown rather than the player: it flips on every play/pause tap, whatever
     * AudioPlayer does.
     */
    private boolean isPlaying = true;//播放暂停按钮切换标志
    private String bookid = "";//图书id
    private String kidsid = "0";//宝贝id
    private String article_id, article_index;
    private String audioPlaytime = "0";//传播放时间
    /**
     * Index of the page on screen; every place that changes it also moves the banner to the same
     * item.
     */
    private int pageIndex = 0;//当前页面position
    /**
     * When true, the page buttons and along mode are refused, and extensive playback stops after
     * 60 seconds.
     */
    private boolean isTryReadPicture;//是否试读绘本标志，默认false
    private String currentPlayTime = "00:00:00";
    private String coverImgUrl;
    private ChildrenStoryDetail.InfoBean infoBean;
    private int isUpdateAudioNum = -1;
    private TipContentDialog dialog;
    /**
     * Progress at which time and page were last updated; changePlayImage runs only after a move of
     * at least 1000 from it.
     */
    private int mLastProgress;
    /**
     * True while the user holds the seek bar thumb, so onPublish stops overwriting its position.
     */
    private boolean isDraggingProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_mode_play_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        NavigationBarUtil.hideNavigationBar(getWindow());

        AppManager.getInstance().addActivity(this);

        ButterKnife.bind(this);

        // Registered before any play log request, so this activity receives the TXNetworkEvent
        // replies on the main thread.
        EventBus.getDefault().register(this);
        //隐藏导航底栏
        EventBus.getDefault().post(new NavBarEvent(false));
        MyLogger.o("what_live", "onCreate-------------");

        AudioPlayer.get().addOnPlayEventListener(this);//设置事件监听器
        sbProgress.setOnSeekBarChangeListener(this);

        isTryReadPicture = getIntent().getBooleanExtra("isTryReadPicture", false);
        bookid = getIntent().getStringExtra("bookid");
        kidsid = getIntent().getStringExtra("kidsid");
        infoBean = (ChildrenStoryDetail.InfoBean) getIntent().getSerializableExtra("infoBean");
        //更新当前音频信息
        onChangeImpl(AudioPlayer.get().getPlayMusic());
        // Without infoBean nothing is loaded: the banner stays empty and no audio starts.
        if (infoBean != null) {
            coverImgUrl = infoBean.getBook_img();
            bookAudioBeanList.clear();
            bookAudioBeanList = infoBean.getBook_audio();
            picListBeans.clear();
            // Pictures are appended section by section, e.g. sections with 3 and 2 pictures give
            // banner pages 0 to 4.
            for (int i = 0; i < bookAudioBeanList.size(); i++) {
                picListBeans.addAll(bookAudioBeanList.get(i).getPic_list());
            }
            initBannerView();
            //弹窗
            modeDialog = new PreviewModeDialog(this);
            modeDialog.setOnClickListener(this);
            MyLogger.o("picListBeans", "picListBeans==" + JSON.toJSONString(picListBeans));
            mBanner.setBannerData(picListBeans);//设置数据
            if ((bookAudioBeanList != null) & (bookAudioBeanList.size() > 0)) {//不为空时才播放音乐
                // The whole book becomes the player's list, then the first section is resolved and
                // played through playOnlineMusic.
                setPlayAudioList(bookAudioBeanList);//播放列表
                playOnlineMusic(bookAudioBeanList.get(0));//单首播放
            }

            //根据数目屏蔽上一页
            if (bookAudioBeanList.size() > 1) {
                play_preview_pre.setVisibility(View.INVISIBLE);
            } else {
                play_preview_pre.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Pages change only from code: swiping and auto-play are off and taps do nothing, so the user
     * cannot move the banner away from pageIndex. Each model is a PicListBean whose picture is
     * loaded with Glide.
     */
    private void initBannerView() {
        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

            }
        });

        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ChildrenStoryDetail.InfoBean.BookAudioBean.PicListBean picListBean = (ChildrenStoryDetail.InfoBean.BookAudioBean.PicListBean) model;
                Glide.with(PreviewModePlayActivity.this).load(HttpInterceptor.redirect(picListBean.getPic_url())).into((ImageView) view);
            }
        });

        mBanner.setAllowUserScrollable(false);//防止手动滑动
        mBanner.setAutoPlayAble(false);//防止自动播放
        mBanner.setPointsIsVisible(false);//隐藏指示点

    }

    /**
     * Handles the four buttons wired by the view binding; the more button opens the mode dialog
     * with the current mode marked.
     */
    @OnClick({R.id.image_more, R.id.image_play_pause, R.id.play_preview_next, R.id.play_preview_pre})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_more://更多按钮
                // The NavigationBarUtil calls around show() follow the same order used for every
                // dialog in this activity.
                NavigationBarUtil.hideNavigationBar(modeDialog.getWindow());
                modeDialog.show();
                NavigationBarUtil.focusNotAle(modeDialog.getWindow());
                NavigationBarUtil.clearFocusNotAle(modeDialog.getWindow());
                modeDialog.setReadModeStyle(isExtensiveMode);
                break;
            case R.id.image_play_pause://播放暂停按钮点击
                if (!isPlaying) {
                    imagePlayPause.setImageResource(R.drawable.icon_book_play);
                } else {
                    imagePlayPause.setImageResource(R.drawable.icon_book_pause);
                }
                isPlaying = !isPlaying;
                AudioPlayer.get().playPause();

                break;
            case R.id.play_preview_next://下一张
                if (!isTryReadPicture) {
                    // Next is refused at the last picture, index picListBeans.size() - 1.
                    if (mBanner.getBannerCurrentItem() == picListBeans.size() - 1) {
                        TXToastUtil.getInstatnce().showMessage("亲，已经最后一章了");
                    } else {
                        mBanner.setBannerCurrentItem(mBanner.getBannerCurrentItem() + 1);
                        MyLogger.o("changeAudio", "pageIndex---下一页---" + pageIndex);
                        pageIndex += 1;

                        // Each page's duration is treated as the audio position where that page
                        // ends, so a new page starts at the end of the one before it. For example,
                        // moving to page 2 seeks to page 1's end value.
                        AudioPlayer.get().seekTo((int) UIUtils.durationToMS(picListBeans.get(pageIndex - 1).getDuration()));

                        // Turning a page resumes paused playback, which also undoes the pause
                        // along mode sets at each page end.
                        if (AudioPlayer.get().isPausing()) {
                            AudioPlayer.get().startPlayer();
                        }

                    }
                }
                break;
            case R.id.play_preview_pre://上一张
                if (!isTryReadPicture) {
                    if (mBanner.getBannerCurrentItem() == 0) {
                        TXToastUtil.getInstatnce().showMessage("亲，已经第一章了");
                    } else {
                        mBanner.setBannerCurrentItem(mBanner.getBannerCurrentItem() - 1);
                        MyLogger.o("changeAudio", "pageIndex---上一页---" + pageIndex);

                        pageIndex -= 1;

                        // Page 0 has no page before it, so playback seeks to the start of the
                        // audio.
                        if (pageIndex == 0) {
                            AudioPlayer.get().seekTo(0);
                        } else {
                            AudioPlayer.get().seekTo((int) UIUtils.durationToMS(picListBeans.get(pageIndex - 1).getDuration()));
                        }


                        if (AudioPlayer.get().isPausing()) {
                            AudioPlayer.get().startPlayer();
                        }

                    }
                }

                break;
            default:
                break;
        }

    }

    /**
     * 点击事件监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_close_preview:
                modeDialog.dismiss();
                break;
            // Extensive mode restarts the book at page 0 and the first section, turns pages itself
            // and shows the play/pause button.
            case R.id.tv_extensive_mode:
                if (!isTryReadPicture) {
                    isExtensiveMode = true;

                    modeDialog.dismiss();
                    TXToastUtil.getInstatnce().showMessage("您已进入泛读模式，自动翻页。");
                    imagePlayPause.setVisibility(View.VISIBLE);
                    layout_change_audio.setVisibility(View.GONE);
                    pageIndex = 0;
                    mBanner.setBannerCurrentItem(0);
                    playOnlineMusic(bookAudioBeanList.get(0));//单首播放
                }
                break;
            // Along mode also restarts at page 0 but hides play/pause and shows the page controls.
            // In try-read it is refused, yet the dialog closes either way.
            case R.id.tv_along_mode:
                if (!isTryReadPicture) {
                    isExtensiveMode = false;
                    TXToastUtil.getInstatnce().showMessage("您已进入伴读模式，手动翻页。");
                    imagePlayPause.setVisibility(View.INVISIBLE);
                    layout_change_audio.setVisibility(View.VISIBLE);

                    isUpdateAudioNum = -1;
                    pageIndex = 0;
                    mBanner.setBannerCurrentItem(0);
                    playOnlineMusic(bookAudioBeanList.get(0));//单首播放
                } else {
                    TXToastUtil.getInstatnce().showMessage("您当前是试读模式，没有该权限。");
                }
                modeDialog.dismiss();

                break;
            case R.id.tv_share_book://分享绘本
                modeDialog.dismiss();
                if (infoBean != null) {
                    MyLogger.o("ShareBookDialog", "getBook_name---" + infoBean.getBook_name() + "\ngetBook_outline---" + infoBean.getBook_outline());
                    // The share dialog is built from the book's name, outline and cover, plus a
                    // link that carries bookid.
                    shareDialog = new PreviewShareDialog(this, infoBean.getBook_name(), infoBean.getBook_outline(), "http://app.example/kids_callapp?name=book&scheme_id=" + bookid, infoBean.getBook_img());
                    NavigationBarUtil.hideNavigationBar(shareDialog.getWindow());
                    shareDialog.show();
                    NavigationBarUtil.focusNotAle(shareDialog.getWindow());
                    NavigationBarUtil.clearFocusNotAle(shareDialog.getWindow());

                }

                break;
            case R.id.tv_exit_read://退出阅读
                modeDialog.dismiss();
                TXToastUtil.getInstatnce().showMessage("退出阅读");
                // The listener is removed before stopping, so no further player callbacks reach
                // this activity while it finishes.
                AudioPlayer.get().removeOnPlayEventListener(this);
                AudioPlayer.get().stopPlayer();//释放播放资源
                AudioPlayer.get().getMusicList().clear();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        MyLogger.o("what_live", "onDestroy-------------");
        EventBus.getDefault().unregister(this);
        // Detaches from EventBus and the player so no callbacks arrive after destruction, then
        // empties the shared music list.
        AudioPlayer.get().removeOnPlayEventListener(this);
        AudioPlayer.get().stopPlayer();//停止播放
        AudioPlayer.get().getMusicList().clear();//销毁时清空播放列表

        super.onDestroy();
    }

    //#################################Network请求接口##################################

    /**
     * (播放日志)
     */
    private void requestPlaylog(String article_id, String article_index, String playtime) {
        // Sent only for logged-in users; the reply comes back as a TXNetworkEvent tagged
        // kids_playlog.
        if (UIUtils.isLogin(this)) {
            Map<String, Object> map = new HashMap<>();
            map.put("bookid", bookid);
            map.put("article_id", article_id);
            map.put("article_index", article_index);
            map.put("playtime", playtime);
            map.put("kidsid", kidsid);
            map.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
            map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());

            InterfaceManager.executeHttpPostRequest("https://app.example/api/kids_playlog", map, "kids_playlog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Any network event closes the shared progress dialog, whatever its tag.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_playlog".equals(event.requestTag)) {
            MyLogger.o("kids_playlog", "event =:\n" + event.response);
        }
    }

    /**
     * Turns each section into an online Music that carries the book as album and the shared cover
     * path.
     */
    private void setPlayAudioList(List<ChildrenStoryDetail.InfoBean.BookAudioBean> bookAudioBeanList) {
        List<Music> playList = new ArrayList<>();
        for (int i = 0; i < bookAudioBeanList.size(); i++) {
            Music music = new Music();
            music.setType(1);//在线音乐
            music.setTitle(bookAudioBeanList.get(i).getSection_title());
            music.setAlbum(infoBean.getBook_name());
            // Long.valueOf throws NumberFormatException when the book id or section index is not a
            // decimal number.
            music.setAlbumId(Long.valueOf(infoBean.getBook_id()));
            music.setId(bookAudioBeanList.get(i).getSection_id());
            music.setSongId(Long.valueOf(bookAudioBeanList.get(i).getSection_index()));
            String albumFileName = FileUtils.getAlbumFileName("", infoBean.getBook_name());
            File albumFile = new File(FileUtils.getAlbumDir(), albumFileName);
            // The cover path is set even when the file is not on disk yet; a download starts only
            // when the file is missing and a cover URL exists.
            if (!albumFile.exists() && !TextUtils.isEmpty(coverImgUrl)) {
                // 下载专辑封面
                downloadAlbum(coverImgUrl, albumFileName);
            }
            music.setCoverPath(albumFile.getPath());
            music.setPath(bookAudioBeanList.get(i).getAudio());
            music.setDuration(bookAudioBeanList.get(i).getDuration() * 1000);
            playList.add(music);

        }
        // Replaces the player's shared list instead of appending to it.
        AudioPlayer.get().getMusicList().clear();//清空播放列表-重新添加
        AudioPlayer.get().getMusicList().addAll(playList);

    }

    /**
     * 下载专辑封面
     */
    private void downloadAlbum(String url, String fileName) {
        // The result is ignored, so playback never waits for the cover.
        HttpClient.downloadFile(url, FileUtils.getAlbumDir(), fileName, new HttpCallback<File>() {
            @Override
            public void onSuccess(File response) {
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
     * PlayOnlineMusic resolves the section into a Music. On success AudioPlayer adds and plays it,
     * which later calls onChange; a null result is ignored.
     */
    private void playOnlineMusic(ChildrenStoryDetail.InfoBean.BookAudioBean bookAudioBean) {
        //得到音频信息bean
        new PlayOnlineMusic(this, bookid, bookAudioBean, coverImgUrl) {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onExecuteSuccess(Music music) {
                if (music != null) {
                    AudioPlayer.get().addAndPlay(music);
                }
            }

            @Override
            public void onExecuteFail(Exception e) {
                TXToastUtil.getInstatnce().showMessage("暂时无法播放");
            }

        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK gets the results of activities
        // it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //#################################OnPlayerEventListener################################

    /**
     * 有新音乐播放的回调
     */
    private void onChangeImpl(Music music) {
        MyLogger.o("onChangeImpl", "music==" + JSON.toJSONString(music));
        if (music == null) {
            return;
        }
        // Resets the per-track state. Play log ids come from the Music's id and songId, the time
        // counters return to zero and the bar's max becomes the track duration. A zero play log is
        // sent at each track start.
        isUpdateAudioNum += 1;
        article_id = String.valueOf(music.getId());
        article_index = String.valueOf(music.getSongId());
        audioPlaytime = "0";
        currentPlayTime = "00:00:00";

        // Takes the position from the player instead of 0, so reopening during playback shows the
        // real position; the max comes first so the position is not clamped to the old one.
        sbProgress.setMax((int) music.getDuration());
        sbProgress.setProgress((int) AudioPlayer.get().getAudioPosition());
        sbProgress.setSecondaryProgress(0);
        mLastProgress = 0;
        requestPlaylog(article_id, article_index, audioPlaytime);
    }

    /**
     * 暂停或播放的回调
     */
    @Override
    public void onPlayerPause() {
    }

    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress comes from onPublish and from user drags. Because of abs, a jump of a second
        // either way passes: last 3200 and new 4500 differ by 1300 and update, while 4000 does
        // not.
        if (seekBar == sbProgress) {
            //只有当进度变化不小于1秒的时候才更新ui
            if (Math.abs(progress - mLastProgress) >= 1000) {
                changePlayImage(progress);
            }
        }


    }


    /**
     * 切换播放图片
     *
     * @param progress
     */
    private void changePlayImage(int progress) {
        // Covers pageIndex running past the last picture, e.g. after the final page turn. It wraps
        // to page 0 without storing progress, so the next event tries again.
        if (picListBeans.size() <= pageIndex) {
            pageIndex = 0;
            mBanner.setBannerCurrentItem(pageIndex);
            return;
        }

        mLastProgress = progress;

        currentPlayTime = formatTime(progress);
        // Position in whole seconds, parsed by UIUtils.durationToSecond from an mm:ss string.
        audioPlaytime = String.valueOf(UIUtils.durationToSecond(formatTimeSec(progress)));

        MyLogger.o("audioPlaytime", "audioPlaytime=" + audioPlaytime);
        MyLogger.o("onProgressChanged", "currentPlayTime==" + currentPlayTime + " --progress==" + progress + " --pageIndex==" + pageIndex);
        if(isExtensiveMode) {
            // Turns 2200 before the page's end value: if page 0 ends at 10000, the banner moves to
            // page 1 once progress reaches 7800. The pre-increment keeps pageIndex equal to the
            // banner item.
            if (progress >= ((int) UIUtils.durationToMS(picListBeans.get(pageIndex).getDuration())) - 2200) {
                mBanner.setBannerCurrentItem(++pageIndex);

            }
            // Try-read sends no play log; once 60 seconds are reached it stops the player and
            // shows a dialog whose button leaves the activity.
            if (isTryReadPicture) {//如果是试读，60秒后停止并退出
                if (Integer.parseInt(audioPlaytime) >= 60) {
                    AudioPlayer.get().stopPlayer();
                    dialog = new TipContentDialog(this, "试读时间到了,即将退出。",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    AudioPlayer.get().removeOnPlayEventListener(PreviewModePlayActivity.this);
                                    AudioPlayer.get().getMusicList().clear();
                                    finish();

                                }
                            });
                    NavigationBarUtil.hideNavigationBar(dialog.getWindow());
                    dialog.show();
                    NavigationBarUtil.focusNotAle(dialog.getWindow());
                    NavigationBarUtil.clearFocusNotAle(dialog.getWindow());

                }
            } else {
                // Outside try-read the log is sent again on every step that passes the throttle,
                // about once per second of playback.
                requestPlaylog(article_id, article_index, audioPlaytime);
            }
        }else {
            // In along mode pages never turn by themselves: playback pauses 2200 before the page
            // end, and the page buttons resume it.
            if (progress >= ((int) UIUtils.durationToMS(picListBeans.get(pageIndex).getDuration())) - 2200) {//切换之前暂停一下
                if (AudioPlayer.get().isPlaying()) {
                    AudioPlayer.get().pausePlayer();

                }
            }
        }


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            // Set while dragging so onPublish leaves the thumb under the finger.
            isDraggingProgress = true;
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = false;
        }

    }


    /**
     * 格式化成时间的格式
     */
    private String formatTime(long millisecond) {
        return SystemUtils.formatTime(millisecond);

    }

    /**
     * 格式化成时间的格式(分:秒)
     */
    private String formatTimeSec(long millisecond) {
        return SystemUtils.formatTime("mm:ss", millisecond);

    }


    @Override
    public void onChange(Music music) {
        onChangeImpl(music);
    }


    @Override
    public void onPublish(int progress) {
        // Player updates are dropped during a drag; they resume at the next publish after release.
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);

        }
    }


    @Override
    public void onBufferingUpdate(int percent) {
        // Secondary progress is a share of max: max 120000 at 25 percent gives 30000. Zero is
        // skipped, so the reset from onChangeImpl stays until buffering reports.
        if (percent != 0) {
            sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
        }
    }

}
