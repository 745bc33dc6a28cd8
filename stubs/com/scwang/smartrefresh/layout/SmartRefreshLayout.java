// Stand-in for the unserved SmartRefreshLayout v1 view: pull-to-refresh over AndroidX SwipeRefreshLayout, load-more at the list's end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * (The served v2 layout 2.0.5 is built on the support library and cannot load here.) The first
 * RecyclerView child asks for more when it is scrolled against its end.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean loading;
    private boolean loadMoreEnabled = true;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(final OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        setOnRefreshListener(() -> {
            if (this.listener != null) this.listener.onRefresh(this);
        });
        return this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    // Load-more fires only when a RecyclerView that is a direct child is scrolled
                    // down against its end; SmartRefreshLayout also loads on a pull-up drag and
                    // shows a footer while loading, and neither happens here.
                    if (dy > 0 && !rv.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
    }

    /** Starts a refresh as if the user had pulled. */
    public boolean autoRefresh() {
        if (isRefreshing() || listener == null) return false;
        setRefreshing(true);
        listener.onRefresh(this);
        return true;
    }

    public boolean autoLoadMore() {
        if (!loadMoreEnabled || loading || isRefreshing() || listener == null) return false;
        loading = true;
        listener.onLoadMore(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }
}
