// Stand-in for the load-more XRecyclerView widget (com.jcodecraeer.xrecyclerview), which no
// registry here serves. Written from the app's callers: only load-more on reaching the last row.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that calls LoadingListener.onLoadMore when the last row becomes visible, while
 * loading-more is enabled and no load is running. loadMoreComplete ends the running load.
 */
public class XRecyclerView extends RecyclerView {

    private boolean mLoadingMoreEnabled;
    private boolean mLoading;
    private LoadingListener mLoadingListener;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void loadMoreComplete() {
        mLoading = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (!mLoadingMoreEnabled || mLoading || mLoadingListener == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int itemCount = getLayoutManager().getItemCount();
        // Also reached after a layout that shows the last row (RecyclerView reports 0, 0 then).
        if (itemCount > 0 && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == itemCount - 1) {
            mLoading = true;
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onLoadMore();
    }
}
