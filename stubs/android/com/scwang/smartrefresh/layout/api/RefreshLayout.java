// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as the listeners see it: ends a refresh or a load-more.
 */
public interface RefreshLayout {

    /**
     * Only these four of the library interface's methods are declared; the other calls exist on
     * SmartRefreshLayout alone.
     */
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout resetNoMoreData();
}
