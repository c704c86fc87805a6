/*
 * Drives a bottom playback bar. The constructor binds the six views through ButterKnife, and the
 * generated binding routes every click to onViewClicked. Each click then opens the audio list
 * dialog, sends a player broadcast, or shows a toast. As a player event listener, the panel marks
 * the play button selected while playback runs and unselected when paused. The dialog is built
 * only by setOnBookAudioItemEventListener, using the context and list captured by the constructor.
 * Construction must therefore come first, and that setter must run before the menu button is
 * tapped.
 */
package com.dradera.picturebook.executor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.R;
import com.dradera.picturebook.dialog.BookAudioListDialog;
import com.dradera.picturebook.listener.OnBookAudioItemEventListener;
import com.dradera.picturebook.listener.OnPlayerEventListener;
import com.dradera.picturebook.model.ChildrenStoryDetail;
import com.dradera.picturebook.model.Music;
import com.dradera.picturebook.service.AudioPlayer;

import java.util.List;

public class BottomPlayControlPanel implements OnPlayerEventListener{

    LinearLayout layout_bottom_play_bar;

    ImageView iv_menu;

    ImageView iv_prev;

    ImageView iv_play;

    ImageView iv_next;

    ImageView iv_speed;

    private List<ChildrenStoryDetail.InfoBean.BookAudioBean> bookAudioBeans;

    private BookAudioListDialog audioListDialog;
    private Context context;

    public void setOnBookAudioItemEventListener(OnBookAudioItemEventListener eventListener){
        audioListDialog = new BookAudioListDialog(context, bookAudioBeans, eventListener);
    }

    public BottomPlayControlPanel(View view, List<ChildrenStoryDetail.InfoBean.BookAudioBean> bookAudioBeans) {
        this.context = view.getContext();
        this.bookAudioBeans = bookAudioBeans;
        ButterKnife.bind(this, view);
        // onChange has an empty body, so this call with the player's current track changes nothing
        // on screen.
        onChange(AudioPlayer.get().getPlayMusic());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu: //目录
                audioListDialog.show();
                break;
            case R.id.iv_prev: //上一个
                // Player controls go out as broadcasts on one shared action string with an integer
                // cmd extra. The panel never calls the player directly, so these taps only take
                // effect if some receiver is registered for that action.
                Intent prevIntent = new Intent("com.dradera.picturebook.service.MusicPlayerService.player.action");
                prevIntent.putExtra("cmd", 7);
                context.sendBroadcast(prevIntent);
                break;
            case R.id.iv_play: //播放/暂停
                Intent intent = new Intent("com.dradera.picturebook.service.MusicPlayerService.player.action");
                intent.putExtra("cmd", 3);
                context.sendBroadcast(intent);
                break;
            case R.id.iv_next: //下一个
                Intent nextIntent = new Intent("com.dradera.picturebook.service.MusicPlayerService.player.action");
                nextIntent.putExtra("cmd", 8);
                context.sendBroadcast(nextIntent);
                break;
            case R.id.iv_speed: //切换倍速
                // The speed button only shows a toast with its label; no playback rate changes
                // here.
                TXToastUtil.getInstatnce().showMessage("切换倍速");
                break;
        }
    }

    @Override
    public void onPlayerStart() {
        // The selected state is what switches the play/pause icon: true while playing, false after
        // a pause.
        iv_play.setSelected(true);
    }

    @Override
    public void onPlayerPause() {
        iv_play.setSelected(false);
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onPublish(int progress) {

    }

    @Override
    public void onChange(Music music) {

    }
}
