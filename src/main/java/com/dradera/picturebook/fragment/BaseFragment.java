/*
 * Gives every tab fragment one setup order in onCreateView: inflate the subclass layout, bind its
 * views, register with the default EventBus, set up the immersion bar, then initView and initData,
 * so both can use bound views. onDestroyView undoes the registration and the binding, and each
 * onResume calls updateView.
 */
package com.dradera.picturebook.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradera.picturebook.service.QuitTimer;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页三个标签页的基类：加载布局、绑定控件、注册EventBus，然后 initView → initData，每次可见时 updateView。
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws when the same subscriber registers twice, so this call must stay paired
        // with the unregister in onDestroyView for each view the fragment creates.
        EventBus.getDefault().register(this);
        initImmersionBar();
        initView(view);
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void initData();

    protected void updateView() {
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // A tab whose views are gone no longer shows the eye-care countdown.
        QuitTimer.get().removeOnTimerListener(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(Object event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNetworkResponse(TXNetworkEvent event) {
    }
}
