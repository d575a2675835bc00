/*
 * Reuses the device list screen for stock checking: the left button downloads the user's device
 * list page by page, the middle button starts or stops a scan, and the right button saves the
 * result. Each scan marks rows whose label appears in mScanMap as checked, sorts checked rows to
 * the top and updates the total and checked counts. Paging runs by chaining requests from the
 * success callback, with the state held in mPage, mExceTime and mTotal.
 */
package com.seltarel.idfadevice.ui.device;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AspLog;
import com.common.framework.util.CollectionUtil;
import com.common.framework.util.ToastUtil;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.bean.DeviceInfoBean;
import com.seltarel.idfadevice.data.network.ApiData;
import com.seltarel.idfadevice.model.ResultGetDeviceList;
import com.seltarel.idfadevice.ui.adapter.RAdapterDeviceCheckListItem;
import com.seltarel.idfadevice.utils.DeviceUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeviceCheckActivity extends DeviceListActivity {
    private static final String TAG = "DeviceCheckActivity";
    /**
     * Integer.MAX_VALUE means the page-count cap never ends paging in practice; the total and
     * empty-page conditions end it.
     */
    private static final int TOTAL_EXCE_TIMES = Integer.MAX_VALUE;
    private String userId;
    private int offset = 0;
    private int limit = 200;
    /**
     * Total reported by the server in the latest response.
     */
    private int mTotal;
    /**
     * Pages received in the current download, reset when paging ends or a new download starts.
     */
    private int mExceTime = 0;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        mTitle = getResources().getString(R.string.device_check);
        mFileName = DeviceUtils.FILE_DEVICE_CHECK;
        // The user id is read once, so the whole download uses the same id.
        userId = SharedPrefsUserInfo.getInstance().getUserId();
    }

    @Override
    protected void setViewInfo() {
        super.setViewInfo();
        mBtnScan.setText(R.string.get_check_list);
        mBtnClear.setText(R.string.begin_check);
        mBtnSave.setText(R.string.save_result);
        // The checked count starts at 0 until scanHandler recounts it.
        mTvNum.setText(String.format("%s: %d  %s: %d", getResources().getString(R.string.total), mDataList.size(), getResources().getString(R.string.check), 0));
        mTvCheck.setVisibility(View.VISIBLE);
        mTvRedPoint.setVisibility(View.GONE);
    }

    @Override
    protected void setScanButtonInfo(boolean isScan) {
        if (isScan) {
            mBtnClear.setText(R.string.stop_check);
        } else {
            mBtnClear.setText(R.string.begin_check);
        }
    }

    @Override
    protected void setButtonViewInfo() {
        super.setButtonViewInfo();

        // Fetching is enabled only while isCanceled is true, and the scan button stays enabled so
        // a scan can always be stopped.
        mBtnScan.setEnabled(isCanceled);
        mBtnClear.setEnabled(true);
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List<DeviceInfoBean> dataList) {
        return new RAdapterDeviceCheckListItem(mActivity, dataList);
    }

    protected void loadDeviceList() {
        // Paging uses mPage and sPageSize, both from the parent screen.
        ApiData.getInstance().getDeviceList(mActivity, mDeviceListHandler, "" + userId, mPage, sPageSize);
    }

    NetHandler<ResultGetDeviceList> mDeviceListHandler = new NetHandler<ResultGetDeviceList>() {
        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int code, ErrorInfo errorInfo) {
            closeLoadingView();
            updateViewInfo();
            // Rows received before the error stay in the list and are shown.
            errorInfo.processErrorCode(mActivity);
        }

        @Override
        public void onSuccess(int code, ResultGetDeviceList info) {
            closeLoadingView();
            mExceTime++;
            mTotal = info.total;
            int oldSize = mDataList.size();
            // A null result adds nothing, so the third condition below ends paging instead of
            // requesting forever.
            if (info.result != null) {
                mDataList.addAll(info.result);
            }
            // Stop paging once everything is loaded, the limit is reached or a page added nothing
            if (mDataList.size() >= mTotal || mExceTime >= TOTAL_EXCE_TIMES || oldSize >= mDataList.size()) {
                // Resetting mPage and mExceTime prepares the next download.
                mPage = 1;
                mExceTime = 0;
                updateViewInfo();
            } else {
                mPage++;
                loadDeviceList();
            }
        }
    };

    @Override
    protected void leftClick() {
        mExceTime = 0;
        mPage = 1;
        // The list is cleared first so the download replaces the old rows instead of appending to
        // them.
        mDataList.clear();
        loadDeviceList();
    }

    @Override
    protected void middleClick() {
        // With an empty list there is nothing to check, so no scan starts.
        if (!CollectionUtil.isEmpty(mDataList))
            scan();
    }

    @Override
    protected void rightClick() {
        // Writes the current rows, including each checkNum, to the device check file using the
        // parent's upload handler.
        boolean result = DeviceUtils.saveDeviceCheckFile(mDataList, mUploadHandler);
        AspLog.d(TAG, "saveFile result:" + result);
        if (result)
            ToastUtil.toast(R.string.save_success);
    }

    @Override
    protected void scanHandler() {
        // An empty scan map leaves the rows, the order and the count unchanged.
        if (!CollectionUtil.isEmpty(mScanMap)) {
            int totalCheckNum = 0;
            for (int i = 0;i < mDataList.size();i++) {
                DeviceInfoBean deviceInfoBean = mDataList.get(i);
                if (mScanMap.containsKey(deviceInfoBean.getLabel())) {
                    // checkNum is set to 1 here and never cleared, so rows ticked by earlier scans
                    // stay ticked.
                    deviceInfoBean.checkNum = 1;
                }
                if (deviceInfoBean.checkNum > 0)
                    totalCheckNum++;
            }

            // Sorts by checkNum in descending order, putting checked rows first; Collections.sort
            // is stable, so rows keep their order within each group.
            Collections.sort(mDataList, new Comparator<DeviceInfoBean>() {
                @Override
                public int compare(DeviceInfoBean o1, DeviceInfoBean o2) {
                    return o2.checkNum - o1.checkNum;
                }
            });

            mTvNum.setText(String.format("%s: %d  %s: %d", getResources().getString(R.string.total), mDataList.size(), getResources().getString(R.string.check), totalCheckNum));
            mAdapter.notifyDataSetChanged();
        }
    }

    private void updateViewInfo() {
        mAdapter.notifyDataSetChanged();
        // Shows the new total with the checked count set to 0.
        mTvNum.setText(String.format("%s: %d  %s: %d", getResources().getString(R.string.total), mDataList.size(), getResources().getString(R.string.check), 0));
        setButtonViewInfo();
    }

}
