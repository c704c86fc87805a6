/*
 * The application: hands its context to code that has none at hand, sets up the
 * logger and the image loader that the screens use, and registers the player's command receiver.
 */
package com.dradera.picturebook;

import android.content.Context;
import android.content.IntentFilter;

import com.dradera.picturebook.executor.downHttp.HttpInterceptor;
import com.dradera.picturebook.receiver.PlayerManagerReceiver;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tincent.android.AbsApplication;

import java.io.IOException;
import java.io.InputStream;

public class ReaderApplication extends AbsApplication {

    public static Context getContext() {
        return getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Cleared first: a test run creates the application once per test in the same process.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Network images go where HttpInterceptor sends the app's requests.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new BaseImageDownloader(this) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        return super.getStreamFromNetwork(HttpInterceptor.redirect(imageUri), extra);
                    }
                })
                .build());
        // The player screen's buttons broadcast their commands to the process-wide player.
        registerReceiver(new PlayerManagerReceiver(this),
                new IntentFilter("com.dradera.picturebook.service.MusicPlayerService.player.action"));
    }
}
