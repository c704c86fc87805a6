/*
 * Turns one audio section of an online children's book into a Music record for the player, using
 * the section's title, ids, index, audio URL and duration. Before the record is ready, it makes
 * sure a local cover image exists, and starts a download if the file is missing and a cover URL
 * was given. The mCounter field and checkCounter method are inherited. mCounter is bumped only
 * when no download starts. checkCounter runs once at the end of getPlayInfo, and again when a
 * started download finishes.
 */
package com.dradera.picturebook.executor;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.dradera.picturebook.executor.downHttp.HttpCallback;
import com.dradera.picturebook.executor.downHttp.HttpClient;
import com.dradera.picturebook.model.ChildrenStoryDetail;
import com.dradera.picturebook.model.Music;
import com.dradera.picturebook.util.FileUtils;

import java.io.File;

/**
 * 在线听儿童故事
 * <p>
 * 播放类型2
 */
public abstract class PlayOnlineMusic extends PlayMusic {
    private ChildrenStoryDetail.InfoBean.BookAudioBean bookAudioBean;
    private String book_id;
    private String coverPath;


    public PlayOnlineMusic(Activity context, String book_id, ChildrenStoryDetail.InfoBean.BookAudioBean bookAudioBean, String coverPath) {
        super(context, 2);
        this.book_id = book_id;
        this.bookAudioBean = bookAudioBean;
        this.coverPath = coverPath;
    }

    @Override
    protected void getPlayInfo() {

        // The section title is used both as the track title and to build the cover file name, so
        // sections with the same title share one cover file.
        String title = bookAudioBean.getSection_title();
        String id = String.valueOf(bookAudioBean.getSection_id());
        int track = bookAudioBean.getSection_index();

        music = new Music();
        music.setType(1);
        music.setTitle(title);
        // Long.valueOf throws NumberFormatException if book_id is null or not a plain number.
        music.setAlbumId(Long.valueOf(book_id));
        music.setId(Long.valueOf(id));
        music.setSongId(track);
        //下载封面图
        String fileName = FileUtils.getAlbumFileName("", title);
        File albumFile = new File(FileUtils.getAlbumDir(), fileName);
        // A download is started only when the file is absent and a cover URL exists. In every
        // other case the counter is bumped at once, because no download will call checkCounter
        // later.
        if (!albumFile.exists() && !TextUtils.isEmpty(coverPath)) {
            downloadAlbum(coverPath, fileName);
        } else {
            mCounter++;
        }
        // The local path is set even while a download is still running or after it fails, so the
        // file may not exist yet.
        music.setCoverPath(albumFile.getPath());

        music.setPath(bookAudioBean.getAudio());

        // The section duration is scaled by 1000, so a value of 90 becomes 90000.
        music.setDuration(bookAudioBean.getDuration() * 1000);

        Logger.e("music", JSON.toJSON(music));

        checkCounter();
    }

    /**
     * Saves the cover into the album directory under fileName. Only onFinish acts, so success and
     * failure both lead to the same checkCounter call.
     */
    private void downloadAlbum(String url, String fileName) {
        HttpClient.downloadFile(url, FileUtils.getAlbumDir(), fileName, new HttpCallback<File>() {
            @Override
            public void onSuccess(File result) {
            }

            @Override
            public void onFail(Exception e) {
            }

            @Override
            public void onFinish() {
                checkCounter();
            }
        });
    }
}
