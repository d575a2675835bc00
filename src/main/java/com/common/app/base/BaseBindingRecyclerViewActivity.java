/*
 * Gives a subclass a vertical list. initView puts a LinearLayoutManager on getRecyclerView, asks
 * setAdapter for an adapter over the shared mDataList, and attaches it. When that adapter is a
 * BaseRecyclerAdapter, taps and long presses reach itemClick and itemLongClick. Subclasses fill
 * mDataList and then notify the adapter; mPage, sPageSize and mTitle are only stored here.
 */
package com.common.app.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity showing mDataList in the content's RecyclerView (getRecyclerView) through the adapter
 * from setAdapter. Row taps go to itemClick and itemLongClick, data changes to onDataChanged.
 */
public abstract class BaseBindingRecyclerViewActivity<T, B extends ViewDataBinding> extends BaseDataBindingActivity<B> {

    protected static int sPageSize = 20;
    /**
     * setAdapter receives this exact list instance, and BaseRecyclerAdapter keeps that reference.
     * Change the list in place, because assigning a new list here leaves the adapter on the old
     * one.
     */
    protected List<T> mDataList = new ArrayList<>();
    protected RecyclerView.Adapter mAdapter;
    protected int mPage = 1;
    protected String mTitle;

    protected abstract RecyclerView getRecyclerView();

    protected abstract RecyclerView.Adapter setAdapter(List<T> dataList);

    public abstract void itemClick(RecyclerView.ViewHolder vh, int position);

    public abstract void itemLongClick(RecyclerView.ViewHolder vh, int position);

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = setAdapter(mDataList);
        // For any other adapter type no tap handlers are attached, so this class then never calls
        // itemClick or itemLongClick.
        if (mAdapter instanceof BaseRecyclerAdapter) {
            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) mAdapter;
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                    itemClick(vh, position);
                }
            });
            adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {
                    itemLongClick(vh, position);
                }
            });
        }
        // Only onChanged is overridden, so onDataChanged runs for notifyDataSetChanged. Item-range
        // notifications such as notifyItemInserted do not reach it.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                onDataChanged();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Called after every change the adapter reports. Empty by default.
     */
    protected void onDataChanged() {

    }
}
