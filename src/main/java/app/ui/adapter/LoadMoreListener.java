/*
 * Callback that BaseAdapter2 fires when a bound row reaches its load-more threshold.
 */
package app.ui.adapter;

/**
 * 加载更多监听
 */
public interface LoadMoreListener {

    void onLoadMore();

}
