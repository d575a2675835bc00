/*
 * Read screen that starts from the saved read list, rebuilds that list from the shared scan map on
 * each update, and clears or saves it through DeviceUtils, using the upload handler inherited from
 * DeviceListActivity.
 */
package com.seltarel.idfadevice.ui.device;

import android.os.Bundle;
import android.view.View;

import com.common.framework.util.AspLog;
import com.common.framework.util.CollectionUtil;
import com.common.framework.util.DatetimeUtil;
import com.common.framework.util.ToastUtil;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.bean.DeviceInfoBean;
import com.seltarel.idfadevice.utils.DeviceUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceReadActivity extends DeviceListActivity {

    private static final String TAG = "DeviceReadActivity";

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);

        mTitle = getResources().getString(R.string.device_read);
        // Saved rows replace mDataList only when the stored list is non-empty; mFileName selects
        // which sync flag the marker reads.
        List<DeviceInfoBean> deviceList = DeviceUtils.readDeviceData();
        if (!CollectionUtil.isEmpty(deviceList)) {
            mDataList.clear();
            mDataList.addAll(deviceList);
        }
        mFileName = DeviceUtils.FILE_DEVICE_READ;
    }

    @Override
    protected void setViewInfo() {
        super.setViewInfo();
        mBtnScan.setText(R.string.scan_read);
        mBtnClear.setText(R.string._clear);
        mBtnSave.setText(R.string._save);
        mTvNum.setText(String.format("%s:  %d", getResources().getString(R.string.total), mDataList.size()));
        mTvCheck.setVisibility(View.GONE);
    }

    @Override
    protected void leftClick() {
        scan();
    }

    /**
     * Unlike clearFile, this also resets the scan map and the tag list, so the next scan starts
     * from an empty set.
     */
    @Override
    protected void middleClick() {
        mDataList.clear();
        // Emptying mScanMap restarts first-seen indexes at 0 for the next scan, so lsTagList
        // empties with it.
        if (mScanMap != null) {
            mScanMap.clear();
        }
        lsTagList.clear();
        mAdapter.notifyDataSetChanged();
        boolean ret = DeviceUtils.deleteDeviceReadFile();
        AspLog.d(TAG, "clearFile result:" + ret);
        setViewInfo();
        setButtonViewInfo();
    }

    @Override
    protected void rightClick() {
        // The toast reflects only the local save result; any upload outcome is reported to
        // mUploadHandler.
        boolean ret = DeviceUtils.saveDeviceReadFile(mDataList, mUploadHandler);
        AspLog.d(TAG, "saveFile result:" + ret);
        if (ret) {
            ToastUtil.toast(R.string.save_success);
        }
    }

    /**
     * Rebuilds the whole list on each tick from a copy of mScanMap, so the reader callback can
     * keep adding entries during the loop. Each entry lands at its first-seen index, then the
     * array is walked backwards: tags seen as A, B, C show as C, B, A. Each row gets count 1 and
     * the current time, not the counts kept in lsTagList.
     */
    @Override
    protected void scanHandler() {
        mDataList.clear();
        Map<String, Integer> map = new ConcurrentHashMap<>();
        map.putAll(mScanMap);
        DeviceInfoBean[] list = new DeviceInfoBean[map.size()];
        for (Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> entry = it.next();
            DeviceInfoBean deviceInfoBean = new DeviceInfoBean(entry.getKey(), 1, DatetimeUtil.getCurrentDatetime(), "read");
            list[entry.getValue()] = deviceInfoBean;
        }
        for (int i = list.length - 1; i >= 0; i--) {
            mDataList.add(list[i]);
        }
        mTvNum.setText(String.format("%s:  %d", getResources().getString(R.string.total), mDataList.size()));
        mAdapter.notifyDataSetChanged();
    }


}
