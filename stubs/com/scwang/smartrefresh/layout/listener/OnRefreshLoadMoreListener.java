// Stand-in for the unserved SmartRefreshLayout v1 API: pull-to-refresh and load-more callbacks.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Both methods are declared here directly, whereas the library's listener extends
 * OnRefreshListener and OnLoadMoreListener.
 */
public interface OnRefreshLoadMoreListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
