/*
 * Base for jobs that resolve a section into a playable Music; the mirror of DownloadBook. execute
 * calls onPrepare and then the subclass's getPlayInfo, which fills the music field and calls
 * checkCounter once for each finished step. When the count reaches the number of steps of the
 * play type, onExecuteSuccess receives the music. A runtime failure while getting the play info
 * (for example a book id that is not a number) goes to onExecuteFail, so the caller can close its
 * progress dialog.
 */
package com.dradera.picturebook.executor;

import android.app.Activity;

import com.dradera.picturebook.model.Music;

public abstract class PlayMusic implements IExecutor<Music> {
    protected Music music;
    protected int mCounter = 0;
    private int mTotalStep;

    /**
     * @param type 播放类型: 2 = online, which takes two steps (the cover, then the play info), so
     *             the type is also the step count
     */
    public PlayMusic(Activity activity, int type) {
        mTotalStep = type;
    }

    @Override
    public void execute() {
        onPrepare();
        try {
            getPlayInfo();
        } catch (RuntimeException e) {
            onExecuteFail(e);
        }
    }

    protected abstract void getPlayInfo();

    protected void checkCounter() {
        mCounter++;
        if (mCounter == mTotalStep) {
            onExecuteSuccess(music);
        }
    }
}
