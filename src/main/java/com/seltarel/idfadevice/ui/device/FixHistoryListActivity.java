/*
 * Paged history screen. It reads the "proNo" extra, requests pages of fix records for it from
 * ApiData with the base class's netHandler, mPage and sPageSize, and appends each returned page to
 * the list through addData.
 */
package com.seltarel.idfadevice.ui.device;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.common.app.base.BaseBindingXRecyclerViewActivity;
import com.common.app.databinding.CommonXrecyclerviewBinding;
import com.common.app.databinding.ViewToolbarBinding;
import com.common.app.ui.bar.ToolBarTop;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.bean.FixInfoBean;
import com.seltarel.idfadevice.data.network.ApiData;
import com.seltarel.idfadevice.model.ResultFixInfoBeanList;
import com.seltarel.idfadevice.ui.adapter.RAdapterFixDeviceListItem;

import java.util.List;

public class FixHistoryListActivity extends BaseBindingXRecyclerViewActivity<ResultFixInfoBeanList, FixInfoBean, CommonXrecyclerviewBinding> {

    private static final String TAG = "FixHistoryListActivity";
    protected ToolBarTop mToolBarTop;
    private String mProNo;

    @Override
    protected int getContentViewId() {
        return R.layout.common_xrecyclerview;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_toolbar;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        mTitle = getResources().getString(R.string.maintenance_history);
        // If the extra is absent this is null, and it is passed to the request unchanged.
        mProNo = getIntent().getStringExtra("proNo");
    }

    @Override
    protected void initView() {
        super.initView();

        mToolBarTop = ((ViewToolbarBinding) getTopbarViewBinding()).toolbarTop;
        mToolBarTop.setLeftBack(mActivity);
        mToolBarTop.setTitle(mTitle);
        mToolBarTop.hideRight();

        setViewInfo();
    }

    /**
     * Empty hook called from initView.
     */
    protected void setViewInfo() {

    }

    @Override
    protected void loadData() {
        ApiData.getInstance().getFixHistoryList(mActivity, netHandler, mProNo, mPage, sPageSize);
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List<FixInfoBean> dataList) {
        return new RAdapterFixDeviceListItem(mActivity, dataList);
    }

    @Override
    public void itemClick(RecyclerView.ViewHolder vh, int position) {

    }

    /**
     * Records the total reported in the response and appends that page's rows; a null response or
     * a null result adds nothing.
     */
    @Override
    public void addData(ResultFixInfoBeanList data) {
        if (data != null) {
            mTotal = data.total;
            if (data.result != null) {
                mDataList.addAll(data.result);
            }
        }
    }

    @Override
    protected void setRefreshMode() {
        // Turns on load-more for the list, since results arrive one page at a time.
        mRecyclerView.setLoadingMoreEnabled(true);
    }
}
