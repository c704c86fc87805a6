/*
 * Registered by BaseActivity for CONNECTIVITY_ACTION while a screen is in front. Each change
 * (not the sticky broadcast replayed at registration) is posted on EventBus as a NetWorkStatus.
 */
package com.dradera.picturebook.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dradera.picturebook.eventBus.NetWorkStatus;
import com.dradera.picturebook.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isInitialStickyBroadcast()) {
            return;
        }
        EventBus.getDefault().post(new NetWorkStatus(NetworkUtils.isNetworkAvailable(context)));
    }
}
