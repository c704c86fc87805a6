/*
 * Supplies the shared lifecycle for the app's screens. onCreate inflates the subclass layout,
 * registers the activity with AppManager and EventBus, binds views with ButterKnife, optionally
 * applies the immersion bar, and then calls initView and initData in that order. While the screen
 * is resumed it holds a connectivity broadcast receiver and reports page start and end to Umeng
 * analytics, and every resume ends with updateView. Subclasses receive network results by
 * overriding onRecvNetworkResponse, which EventBus delivers on the main thread.
 */
package com.dradera.picturebook.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.OSUtils;
import com.orhanobut.logger.Logger;
import com.tincent.android.AbsApplication;
import com.tincent.android.event.TXNetworkEvent;
import com.umeng.analytics.MobclickAgent;
import com.dradera.picturebook.R;
import com.dradera.picturebook.receiver.NetWorkStateReceiver;
import com.dradera.picturebook.util.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity  extends AppCompatActivity {

    /**
     * Filled once in onCreate from the default display, and read by getScreenWidth, so that method
     * has no value to return before onCreate runs.
     */
    private DisplayMetrics mMetrics;
    private InputMethodManager mInputMethodManager;

    public AbsApplication mApplication;
    private NetWorkStateReceiver netWorkStateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager windowManager = this.getWindowManager();

        mMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(mMetrics);
        // The layout must be set before ButterKnife.bind, and binding must come before
        // initImmersionBar and initView, because subclass overrides of both use the bound toolbar
        // and views.
        setContentView(getLayoutId());
        AppManager.getInstance().addActivity(this);
        // Registration succeeds because this class declares @Subscribe methods, so subclasses need
        // none of their own; onDestroy undoes it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // 初始化视图层
        initView();
        // 初始化数据层
        initData();

    }

    protected abstract int getLayoutId();
    protected abstract void initView();
    protected abstract void initData();
    protected void updateView() {
        Logger.d("refresh ui if needed");
    }

    public int getScreenWidth() {
        return mMetrics.widthPixels;
    }

    /**
     * bar配置初始化
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).navigationBarColor(R.color.colorBlack).init();
    }

    /**
     * 是否可以使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void finish() {
        // Runs before super.finish so the focused view and its window token still exist when the
        // keyboard is dismissed.
        hideSoftKeyBoard();
        super.finish();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Resets a fresh Configuration to system defaults and applies it on every call, so values
        // such as font scale are forced back to the default whenever resources are read.
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).init();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        if (OSUtils.isEMUI3_x() && isImmersionBarEnabled()) {
            ImmersionBar.with(this).init();
        }

        //友盟数据收集
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        // The receiver is created once and reused; it is registered on every resume and
        // unregistered in onPause, which keeps the two calls paired.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, intentFilter);
        // Called after the receiver is registered, so each return to the foreground gives
        // subclasses a chance to refresh.
        updateView();
        super.onResume();
    }

    @Override
    protected void onPause() {
        //友盟数据收集
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        unregisterReceiver(netWorkStateReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mInputMethodManager = null;
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).destroy();
        }
    }

    //原生消息推送
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(Object event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNetworkResponse(TXNetworkEvent event) {

    }

    /**
     * 隐藏系统键盘
     */
    public void hideSoftKeyBoard() {
        // 隐藏软键盘
        View v = getCurrentFocus();
        // Looked up lazily because onDestroy clears the field; a null focus view means there is no
        // window token, and nothing is hidden.
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (v != null && mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
