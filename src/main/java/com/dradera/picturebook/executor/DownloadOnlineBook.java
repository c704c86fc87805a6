/*
 * Downloads a book's audio sections and preview pictures into per-book folders under the download
 * directory. download builds a Music for each audio section and queues it on the DownloadManager,
 * then fetches each picture through HttpClient. Every queued audio, every finished picture
 * request and every file already on disk (or picture without a url) counts one step toward the
 * base class's total, which the constructor sets to the audio count plus the picture count.
 * Picture successes also post progress events on EventBus. Any path that resolves outside the
 * download directory is skipped.
 */
package com.dradera.picturebook.executor;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.DbException;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.Constants;
import com.dradera.picturebook.eventBus.DownloadCountEvent;
import com.dradera.picturebook.executor.downHttp.HttpCallback;
import com.dradera.picturebook.executor.downHttp.HttpClient;
import com.dradera.picturebook.executor.xutilsdownload.DownloadManager;
import com.dradera.picturebook.model.ChildrenStoryDetail;
import com.dradera.picturebook.model.Music;
import com.dradera.picturebook.util.MyLogger;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class DownloadOnlineBook extends DownloadBook {

    private DownLoadBookInfo downLoadBookInfo;
    private List<ChildrenStoryDetail.InfoBean.BookAudioBean> bookAudioBeanList;
    private List<ChildrenStoryDetail.InfoBean.BookAudioBean.PicListBean> picListBeanList;
    private DownloadManager downloadManager;
    private int completedCount = 0;

    public DownloadOnlineBook(Activity activity, DownloadManager downloadManager,
                              DownLoadBookInfo downLoadBookInfo,
                              List<ChildrenStoryDetail.InfoBean.BookAudioBean> bookAudioBeanList,
                              List<ChildrenStoryDetail.InfoBean.BookAudioBean.PicListBean> picListBeanList) {
        // Example: 3 audio sections and 2 pictures give a total of 5 steps, so onExecuteSuccess
        // fires on the fifth checkCounter call.
        super(activity, bookAudioBeanList.size() + picListBeanList.size());
        this.downloadManager = downloadManager;
        this.downLoadBookInfo = downLoadBookInfo;
        this.bookAudioBeanList = bookAudioBeanList;
        this.picListBeanList = picListBeanList;
    }

    /**
     * 下载书籍
     */
    @Override
    protected void download() {
        String book_name = downLoadBookInfo.getBook_name();
        String book_id = downLoadBookInfo.getBook_id();
        String book_img = downLoadBookInfo.getBook_img();

        //下载音频文件
        for (int i = 0; i < bookAudioBeanList.size(); i++) {
            String section_title = bookAudioBeanList.get(i).getSection_title();
            String section_id = String.valueOf(bookAudioBeanList.get(i).getSection_id());
            String section_index = String.valueOf(bookAudioBeanList.get(i).getSection_index());
            String section_url = bookAudioBeanList.get(i).getAudio();
            int duration = bookAudioBeanList.get(i).getDuration();

            // The shared music field is replaced for each section, so onExecuteSuccess ends up
            // receiving the last section's Music.
            music = new Music();
            music.setType(1);
            music.setAlbum(book_name);
            // Long.valueOf throws NumberFormatException if book_id is not a decimal number, which
            // ends the whole download.
            music.setAlbumId(Long.valueOf(book_id));
            music.setTitle(book_name + section_title);  //拼接
            music.setId(Long.valueOf(section_id));
            music.setSongId(Long.valueOf(section_index));
            music.setCoverPath(book_img);
            music.setPath(section_url);
            // Durations arrive in seconds and are stored in milliseconds: 90 becomes 90000.
            music.setDuration(duration * 1000);

            String fileName = book_name + "-" + section_title;
            File file = new File(Constants.DOWNLOAD_BOOK_DIR + book_name + "/Audio/", fileName);
            String filePath = Constants.DOWNLOAD_BOOK_DIR + book_name + "/Audio/" + fileName + ".mp3";

            if (!isInDownloadDir(file) || !isInDownloadDir(new File(filePath))) {
                continue;
            }

            if (new File(filePath).exists()) {  //文件已存在，跳过
                checkCounter();
                continue;
            }
            downloadMusic(downloadManager, music.getPath(), fileName, filePath, music);
            // The step is counted as soon as the download is queued, not when it completes.
            checkCounter();
            MyLogger.o("download", "music==" + JSON.toJSONString(music));
        }

        //下载图片
        for (int i = 0; i < picListBeanList.size(); i++) {
            String pic_url = picListBeanList.get(i).getPic_url();

            // Picture names join the book name and the picture id, e.g. Book-12.jpg inside
            // Book/Preview/ under the download directory.
            String fileName = book_name + "-" + picListBeanList.get(i).getId() + ".jpg";
            String filePath = Constants.DOWNLOAD_BOOK_DIR + book_name + "/Preview/";

            File file = new File(filePath, fileName);
            if (!isInDownloadDir(file)) {
                continue;
            }
            if (file.exists()) {  //文件已存在，跳过
                skipAlbum();
                continue;
            }

            if (TextUtils.isEmpty(pic_url)) {
                skipAlbum();
                continue;
            }
            downloadAlbum(pic_url, fileName, filePath);
        }

    }

    /**
     * A picture already on disk or without a url counts as a finished one.
     */
    private void skipAlbum() {
        completedCount++;
        EventBus.getDefault().post(new DownloadCountEvent(completedCount, picListBeanList.size()));
        checkCounter();
    }

    /**
     * Compares canonical paths, so .. segments and links are resolved first. The separator
     * appended to the base stops a sibling folder like books2 from matching books. An IOException
     * counts as outside the directory.
     */
    private static boolean isInDownloadDir(File file) {
        try {
            String base = new File(Constants.DOWNLOAD_BOOK_DIR).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 下载音频数据
     */
    protected void downloadMusic(DownloadManager downloadManager, String uri, String fileName,
                                 String targetFilePath, Music music) {
        try {

            downloadManager.addNewDownload(
                    music,
                    uri,
                    music.getAlbum(),
                    music.getDuration(),
                    fileName,
                    targetFilePath,
                    true, // 如果目标文件存在，接着未完成的部分继续下载。服务器不支持RANGE时将从新下载。
                    true, // 如果从请求返回信息中获取到文件名，下载完成后自动重命名。
                    null);
        } catch (DbException e) {
            // A database failure only shows a toast; the caller still counts the step afterwards.
            e.printStackTrace();
            TXToastUtil.getInstatnce().showMessage("下载失败");
        }
    }

    /**
     * 下载书籍图片
     */
    private void downloadAlbum(String url, final String fileName, final String path) {
        HttpClient.downloadFile(url, path, fileName, new HttpCallback<File>() {
            @Override
            public void onSuccess(File o) {
                MyLogger.o("downloadAlbum", "onSuccess-------completedCount---------" + completedCount);
                completedCount++;
                // Events go out for every success. With 3 pictures, successes 1 to 3 post 1/3,
                // 2/3 and 3/3.
                if (picListBeanList.size() >= completedCount) {
                    DownloadCountEvent countEvent = new DownloadCountEvent(completedCount,picListBeanList.size());
                    EventBus.getDefault().post(countEvent);
                } else {
                    completedCount = 0;
                }
            }

            @Override
            public void onFail(Exception e) {
                MyLogger.o("downloadAlbum", "onFail--------completedCount---------" + completedCount);
            }

            @Override
            public void onFinish() {
                // Steps are counted here rather than in onSuccess, so whether a failed picture
                // still counts depends on HttpClient calling onFinish after onFail.
                checkCounter();
            }
        });
    }

}
