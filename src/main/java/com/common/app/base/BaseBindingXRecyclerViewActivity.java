package com.common.app.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.common.app.R;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.NetHandler;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list on the content's XRecyclerView (R.id.recycler_view). loadData requests page mPage
 * with netHandler; each reply goes to addData, and scrolling to the last row loads the next page
 * while fewer than mTotal rows are shown.
 */
public abstract class BaseBindingXRecyclerViewActivity<M extends ModelInfo, T, B extends ViewDataBinding>
        extends BaseDataBindingActivity<B> {

    protected static int sPageSize = 20;
    protected String mTitle;
    protected int mPage = 1;
    protected int mTotal;
    protected List<T> mDataList = new ArrayList<>();
    protected RecyclerView.Adapter mAdapter;
    protected XRecyclerView mRecyclerView;

    protected NetHandler<M> netHandler = new NetHandler<M>() {
        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onSuccess(int resId, M info) {
            closeLoadingView();
            addData(info);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.loadMoreComplete();
        }

        @Override
        public void onError(int resId, ErrorInfo info) {
            closeLoadingView();
            // Ends the loading state too, so a later scroll can try the page again.
            mRecyclerView.loadMoreComplete();
            info.processErrorCode(mActivity);
        }
    };

    protected abstract RecyclerView.Adapter setAdapter(List<T> dataList);

    public abstract void itemClick(RecyclerView.ViewHolder vh, int position);

    /**
     * Adds one page of the reply to mDataList and sets mTotal.
     */
    public abstract void addData(M data);

    protected abstract void setRefreshMode();

    @Override
    protected void initView() {
        mRecyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = setAdapter(mDataList);
        if (mAdapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) mAdapter).setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                    itemClick(vh, position);
                }
            });
        }
        mRecyclerView.setAdapter(mAdapter);
        setRefreshMode();
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (mDataList.size() < mTotal) {
                    mPage++;
                    loadData();
                } else {
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
    }
}
