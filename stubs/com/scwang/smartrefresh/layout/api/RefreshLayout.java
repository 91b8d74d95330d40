// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface: the calls the app makes on its
// pull-to-refresh / load-more container.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * Ends the refresh indicator after delayed milliseconds.
     */
    RefreshLayout finishRefresh(int delayed);

    /**
     * Ends the load-more indicator after delayed milliseconds.
     */
    RefreshLayout finishLoadMore(int delayed);

    /**
     * Ends the load-more indicator now.
     */
    RefreshLayout finishLoadMore(boolean success);
}
