// Stand-in for the unserved SmartRefreshLayout v1 API: the refresh layout interface, mapped onto the served v2 layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Only these four methods are declared here, while SmartRefreshLayout's RefreshLayout declares
 * many more.
 */
public interface RefreshLayout {
    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableLoadMore(boolean enabled);
}
