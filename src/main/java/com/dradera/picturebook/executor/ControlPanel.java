/*
 * Runs a mini player bar. It binds its views, installs itself as the click listener for the bar,
 * the close button and the play button, then fills the bar from the track the AudioPlayer
 * currently holds. As a player event listener, it refreshes cover, title, duration and progress
 * when the track changes. It also toggles the play icon and the cover rotation on start and pause,
 * and moves the progress bar on each published position. The album id of the last shown track is
 * kept in bookid and passed along when the full player screen is opened.
 */
package com.dradera.picturebook.executor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.dradera.picturebook.R;
import com.dradera.picturebook.activity.MusicPlayingActivity;
import com.dradera.picturebook.listener.OnPlayerEventListener;
import com.dradera.picturebook.model.Music;
import com.dradera.picturebook.service.AudioPlayer;
import com.dradera.picturebook.util.CoverLoader;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.SystemUtils;
import com.dradera.picturebook.widget.AlbumUtils;
import com.dradera.picturebook.widget.ShadowImageView;

public class ControlPanel implements View.OnClickListener, OnPlayerEventListener {

    FrameLayout fl_play_bar;

    ImageView image_close_play_bar;

    ShadowImageView ivPlayBarCover;

    TextView tvPlayBarTitle;

    TextView tvPlayBarTime;

    ImageView ivPlayBarPlay;

    ProgressBar mProgressBar;

    /**
     * Stays empty until onChange sees a non-null track, so tapping the bar before then opens the
     * player screen with an empty bookid.
     */
    private String bookid = "";

    public ControlPanel(View view) {
        ButterKnife.bind(this, view);
        fl_play_bar.setOnClickListener(this);
        image_close_play_bar.setOnClickListener(this);
        ivPlayBarPlay.setOnClickListener(this);
        // Binding and the listeners must already be in place, since onChange writes straight into
        // the bound views.
        onChange(AudioPlayer.get().getPlayMusic());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_play_bar: //底部悬浮条
                Context context = fl_play_bar.getContext();
                Intent intent = new Intent(context,MusicPlayingActivity.class);
                intent.putExtra("bookid",bookid);
                context.startActivity(intent);
                break;
            case R.id.image_close_play_bar: {   //关闭底部小播放条
                // This only hides the bar; setFlPlayBarStatus(true) is the way to show it again.
                fl_play_bar.setVisibility(View.GONE);
            }
            break;
            case R.id.iv_play_bar_play: //播放/暂停
                AudioPlayer.get().playPause();
                break;
        }
    }

    @Override
    public void onChange(Music music) {
        // A null track leaves every view and bookid as they were.
        if (music == null) {
            return;
        }
        MyLogger.o("controlpanel", JSON.toJSONString(music));
        bookid = String.valueOf(music.getAlbumId());
        Bitmap cover = CoverLoader.get().loadThumb(music);
        ivPlayBarCover.setImageBitmap(AlbumUtils.getCroppedBitmap(cover));
        ivPlayBarCover.startRotateAnimation();
        tvPlayBarTitle.setText(music.getTitle());
        tvPlayBarTime.setText(formatTime(music.getDuration()));
        // Preparing counts as playing, so the icon already shows the playing state while a track
        // is still loading.
        ivPlayBarPlay.setSelected(AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing());
        // The bar's max is the track duration and its progress starts at the player's current
        // position; values from onPublish later move the bar on that same scale.
        mProgressBar.setMax((int) music.getDuration());
        mProgressBar.setProgress((int) AudioPlayer.get().getAudioPosition());

    }

    @Override
    public void onPlayerStart() {

        ivPlayBarPlay.setSelected(true);
        ivPlayBarCover.resumeRotateAnimation();
    }

    @Override
    public void onPlayerPause() {
        ivPlayBarPlay.setSelected(false);
        ivPlayBarCover.pauseRotateAnimation();
    }

    @Override
    public void onPublish(int progress) {
        mProgressBar.setProgress(progress);
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    private String formatTime(long time) {
        return SystemUtils.formatTime("mm:ss", time);
    }

    public void setFlPlayBarStatus(boolean show){
        if (show){
            fl_play_bar.setVisibility(View.VISIBLE);
        } else {
            fl_play_bar.setVisibility(View.GONE);
        }
    }
}
