/*
 * Base for book download jobs. execute calls onPrepare and then the subclass's download, and
 * subclasses call checkCounter once for each finished step. When the count reaches the total given
 * to the constructor, onExecuteSuccess receives the music field. checkNetwork offers a path that
 * asks before downloading over a mobile network, unless mobile downloads were already allowed.
 */
package com.dradera.picturebook.executor;

import android.app.Activity;
import android.view.View;

import com.dradera.picturebook.R;
import com.dradera.picturebook.dialog.RxDialogSureCancel;
import com.dradera.picturebook.model.Music;
import com.dradera.picturebook.storage.preference.Preferences;
import com.dradera.picturebook.util.NetworkUtils;
import com.dradera.picturebook.util.UIUtils;

public abstract class DownloadBook implements IExecutor<Music> {
    protected int mCounter = 0;
    private Activity mActivity;
    private int mTotalStep;

    protected Music music;

    public DownloadBook(Activity activity, int totalStep) {
        mActivity = activity;
        mTotalStep = totalStep;
    }

    @Override
    public void execute() {

        downloadWrapper();
    }

    private void checkNetwork() {

        boolean enableMobileNetwork = Preferences.enableMobileNetworkDownload();

        if (NetworkUtils.isActiveNetworkMobile(mActivity) && !enableMobileNetwork) {   //移动网络且未允许移动网络下载
            final RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(mActivity);

            dialogSureCancel.setTitle("温馨提示");
            dialogSureCancel.setContent(UIUtils.getResource().getString(R.string.download_tips));
            dialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming stores the permission, so later checks skip the dialog, and then
                    // starts the download.
                    Preferences.saveMobileNetworkDownload(true);
                    downloadWrapper();
                    dialogSureCancel.cancel();
                }
            });

            dialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSureCancel.cancel();
                }
            });
            dialogSureCancel.show();

        } else {
            downloadWrapper();
        }
    }

    private void downloadWrapper() {
        onPrepare();
        download();
    }

    protected abstract void download();

    /**
     * Success fires only on exact equality: with five steps it fires on the fifth call. The
     * counter is never reset, so later calls go past the total without firing again.
     */
    protected void checkCounter() {
        mCounter++;

        if (mCounter == mTotalStep) {
            onExecuteSuccess(music);
        }
    }

}
