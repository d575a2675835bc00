/*
 * Screen that reads tags for an inventory count, lists each distinct tag, and saves the list to
 * the inventory-read file. It reuses the list, buttons and scan loop of DeviceListActivity and
 * overrides the hooks that base calls. initParams loads saved data, each scan tick rebuilds the
 * list in scanHandler, rightClick writes the file, and saveSuccessCallback deletes it after a
 * successful save.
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

public class InventoryReadActivity extends DeviceListActivity {

    private static final String TAG = "InventoryReadActivity";


    @Override
    protected void initParams(Bundle savedInstanceState) {
        // The base initParams runs first, so mDataList exists before saved data is copied into it.
        super.initParams(savedInstanceState);

        mTitle = getResources().getString(R.string.inventory_read);
        // mFileName selects the inventory-read file that the base screen works with.
        mFileName = DeviceUtils.FILE_INVENTORY_READ;

        List<DeviceInfoBean> dataList = DeviceUtils.getInventoryReadData();
        // Saved data replaces the list only when it is non-empty; a null or empty result leaves
        // mDataList as the base set it.
        if (!CollectionUtil.isEmpty(dataList)) {
            mDataList.clear();
            mDataList.addAll(dataList);
        }
    }

    @Override
    protected void setViewInfo() {
        super.setViewInfo();

        // No separate scan button is shown: mBtnClear serves as the read/stop toggle, and
        // setScanButtonInfo switches its label.
        mBtnScan.setVisibility(View.INVISIBLE);
        mBtnClear.setText(R.string.read_inventory_num);
        mBtnSave.setText(R.string._save);
        mTvNum.setText(String.format("%s: %d", getResources().getString(R.string.total), mDataList.size()));
        mTvCheck.setVisibility(View.GONE);
    }

    @Override
    protected void setScanButtonInfo(boolean isScan) {
        if (isScan) {
            mBtnClear.setText(R.string.stop_read);
        } else {
            mBtnClear.setText(R.string.read_inventory_num);
        }
    }

    @Override
    protected void setButtonViewInfo() {
        // Saving is allowed only when at least one tag is listed.
        if (mDataList.size() > 0) {
            mBtnSave.setEnabled(true);
        } else {
            mBtnSave.setEnabled(false);
        }
    }


    @Override
    protected void leftClick() {
    }

    @Override
    protected void middleClick() {
        // Each call of scan starts reading or, if reading is already running, stops it.
        scan();
    }

    @Override
    protected void rightClick() {
        // mUploadHandler goes to the save call together with the list; a success toast appears
        // only when the call returns true.
        boolean result = DeviceUtils.saveInventoryReadFile(mDataList, mUploadHandler);
        AspLog.d(TAG, "saveFile result:" + result);
        if (result) {
            ToastUtil.toast(R.string.save_success);
        }
    }


    @Override
    protected void scanHandler() {
        // The list is rebuilt from scratch on every tick rather than appended to.
        mDataList.clear();

        // A snapshot of mScanMap fixes the entry set, so the array size and the entries iterated
        // come from the same moment.
        ConcurrentHashMap<String, Integer> dataMap = new ConcurrentHashMap<>();
        dataMap.putAll(mScanMap);
        DeviceInfoBean[] list = new DeviceInfoBean[dataMap.size()];
        Iterator<Map.Entry<String, Integer>> iter = dataMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Integer> entry = iter.next();

            // Every entry is stamped with the time of this rebuild. Later ticks restamp all rows,
            // so the time shows the last rebuild, not the first read.
            DeviceInfoBean deviceInfoBean = new DeviceInfoBean(
                    entry.getKey(),
                    1,
                    DatetimeUtil.getCurrentDatetime(),
                    "inventoryRead");

            // the map value is the scan order index
            list[entry.getValue()] = deviceInfoBean;
        }

        // Walking the array backwards lists the newest read first. For example, {A:0, B:1, C:2}
        // fills the array as [A, B, C], and mDataList becomes [C, B, A].
        for (int i = list.length -1; i>=0; i--) {
            mDataList.add(list[i]);
        }

        // The total label and the adapter are refreshed after each rebuild, so the count matches
        // the rows shown.
        mTvNum.setText(String.format("%s: %d", getResources().getString(R.string.total), mDataList.size()));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void saveSuccessCallback() {
        // After a successful save the local inventory file is deleted, so the next run does not
        // reload the same data in initParams.
        DeviceUtils.deleteInventoryReadFile();
    }


}
