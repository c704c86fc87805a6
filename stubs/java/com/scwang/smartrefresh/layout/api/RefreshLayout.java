/* Stand-in for SmartRefreshLayout's api.RefreshLayout (com.scwang.smartrefresh 1.1.x, not served by any
   registry): the calls through which the app drives refresh and load-more. */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    ViewGroup getLayout();

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * Whether scrolling the content to its end starts a load-more.
     */
    void setEnableAutoLoadMore(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    /**
     * Starts a refresh unless one is running; true when the listener was called.
     */
    boolean autoRefresh();

    /**
     * Starts a load-more when it is enabled, there is more data and nothing else is running; true when the
     * listener was called.
     */
    boolean autoLoadMore();

    void finishRefresh();

    void finishLoadMore();

    /**
     * Ends the load-more and starts no other one until resetNoMoreData().
     */
    void finishLoadMoreWithNoMoreData();

    void resetNoMoreData();
}
