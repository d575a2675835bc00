/*
 * Screen that edits a list of FixInfoBean records. Rows come from DeviceUtils.getFixData() unless
 * the fix file is already marked synced. The add and modify dialogs and the delete button change
 * the list, and save writes it through DeviceUtils.saveFixFile. mSelectedPosition, set by tapping
 * a row, decides which entry modify and delete act on and is kept in step with the adapter on add.
 * A successful upload marks mFileName as synced, which makes the next loadData skip loading.
 */
package com.seltarel.idfadevice.ui.device;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.common.app.base.BaseBindingRecyclerViewActivity;
import com.common.app.data.sharedpreferences.SharedPrefsSetting;
import com.common.app.databinding.ViewToolbarBinding;
import com.common.app.ui.bar.ToolBarTop;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AspLog;
import com.common.framework.util.ToastUtil;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.bean.FixInfoBean;
import com.seltarel.idfadevice.databinding.ActivityFixDeviceBinding;
import com.seltarel.idfadevice.ui.adapter.RAdapterFixDeviceListItem;
import com.seltarel.idfadevice.ui.device.dialog.DialogFactory;
import com.seltarel.idfadevice.ui.device.dialog.DialogFragmentFixDeviceInfo;
import com.seltarel.idfadevice.utils.DeviceUtils;

import java.util.Iterator;
import java.util.List;

public class FixDeviceActivity extends BaseBindingRecyclerViewActivity<FixInfoBean, ActivityFixDeviceBinding> implements View.OnClickListener {

    private static final String TAG = "FixDeviceActivity";
    protected ToolBarTop mToolBarTop;
    protected String mTitle;
    protected Button mBtnAdd;
    protected Button mBtnModify;
    protected Button mBtnDelete;
    protected Button mBtnSave;
    /**
     * Index of the tapped row, or -1 for none; modify and delete check it against the list size
     * before using it.
     */
    protected int mSelectedPosition = -1;
    protected String mFileName = DeviceUtils.FILE_FIX_DEVICE;

    /**
     * Apart from error-code handling, only success has an effect: it stores the sync flag for
     * mFileName.
     */
    NetHandler mUploadHandler = new NetHandler() {
        @Override
        public void onGetting() {

        }

        @Override
        public void onError(int reqId, ErrorInfo error) {
            error.processErrorCode(mActivity);
        }

        @Override
        public void onSuccess(int reqId, ModelInfo model) {
            SharedPrefsSetting.getInstance().saveFileSyncState(mFileName, true);
        }

        @Override
        public void onDataError() {

        }

        @Override
        public void onBadLine() {

        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fix_device;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_toolbar;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        mTitle = getResources().getString(R.string.trouble_fix);
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBarTop = ((ViewToolbarBinding) getTopbarViewBinding()).toolbarTop;
        mToolBarTop.setLeftBack(mActivity);
        mToolBarTop.setTitle(mTitle);
        mToolBarTop.hideRight();

        mBtnAdd = getContentViewBinding().btnAdd;
        mBtnModify = getContentViewBinding().btnModify;
        mBtnDelete = getContentViewBinding().btnDelete;
        mBtnSave = getContentViewBinding().btnSave;

        setViewInfo();
        getContentViewBinding().setClickListener(this);
    }

    /**
     * The three buttons are enabled whenever the list has rows, even with no selection; modify and
     * delete then do nothing until a row is tapped.
     */
    protected void setViewInfo() {
        if (mDataList.size() > 0) {
            mBtnModify.setEnabled(true);
            mBtnDelete.setEnabled(true);
            mBtnSave.setEnabled(true);
        } else {
            mBtnModify.setEnabled(false);
            mBtnDelete.setEnabled(false);
            mBtnSave.setEnabled(false);
        }
    }

    @Override
    protected void loadData() {
        // Once the fix file is marked synced the list starts empty; otherwise the stored fix data
        // is shown.
        if (!SharedPrefsSetting.getInstance().getFileSyncState(mFileName)) {
            mDataList.addAll(DeviceUtils.getFixData());
            mAdapter.notifyDataSetChanged();
            setViewInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Saves the whole list; the toast reflects the local result and the upload outcome
                // goes to mUploadHandler.
                boolean ret = DeviceUtils.saveFixFile(mDataList, mUploadHandler);
                AspLog.d(TAG, "saveFile result:" + ret);
                if (ret) {
                    ToastUtil.toast(R.string.save_success);
                }
                break;
            case R.id.btn_add:
                DialogFactory.openFixDeviceInfoDialog(mActivity, null, true, new DialogFragmentFixDeviceInfo.IDismissListener() {
                    @Override
                    public void add(Dialog dialog, FixInfoBean fixInfoBean) {
                        // The selected entry is captured as an object before the list changes,
                        // because removals shift positions.
                        FixInfoBean selected = mSelectedPosition >= 0 && mSelectedPosition < mDataList.size() ? mDataList.get(mSelectedPosition) : null;
                        // Replace any existing entry with the same label
                        Iterator<FixInfoBean> iterator = mDataList.iterator();
                        while (iterator.hasNext()) {
                            FixInfoBean tmpFixInfoBean = iterator.next();
                            // Labels are compared with equals, and every matching row is removed,
                            // not just the first.
                            if (tmpFixInfoBean.getLabel().equals(fixInfoBean.getLabel())) {
                                iterator.remove();
                            }
                        }
                        // Example: the list is [A, B, C] with B selected and the new entry is
                        // labelled A. A is removed, the new entry is appended to give [B, C, A'],
                        // and the selection moves from 1 to 0.
                        mDataList.add(fixInfoBean);
                        // The selection follows its row; it is cleared if that row was replaced.
                        mSelectedPosition = mDataList.indexOf(selected);
                        ((RAdapterFixDeviceListItem) mAdapter).setSelectedPosition(mSelectedPosition);
                        mAdapter.notifyDataSetChanged();
                        setViewInfo();
                    }

                    @Override
                    public void modify(Dialog dialog, FixInfoBean fixInfoBean) {

                    }
                }, TAG);
                break;
            case R.id.btn_modify:
                if (mSelectedPosition < 0 || mSelectedPosition >= mDataList.size()) {
                    break;
                }
                // The dialog opens with the selected entry; its modify callback writes the result
                // back at the index held in mSelectedPosition when the callback runs.
                DialogFactory.openFixDeviceInfoDialog(mActivity, mDataList.get(mSelectedPosition), false, new DialogFragmentFixDeviceInfo.IDismissListener() {
                    @Override
                    public void add(Dialog dialog, FixInfoBean fixInfoBean) {

                    }

                    @Override
                    public void modify(Dialog dialog, FixInfoBean fixInfoBean) {
                        mDataList.set(mSelectedPosition, fixInfoBean);
                        mAdapter.notifyDataSetChanged();
                        setViewInfo();
                    }
                }, TAG);
                break;
            case R.id.btn_delete:
                if (mSelectedPosition < 0 || mSelectedPosition >= mDataList.size()) {
                    break;
                }
                // Rows after the removed one shift down, so the selection is cleared rather than
                // left pointing at a different row.
                mDataList.remove(mSelectedPosition);
                mSelectedPosition = -1;
                mAdapter.notifyDataSetChanged();
                setViewInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return getContentViewBinding().recyclerView;
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List<FixInfoBean> dataList) {
        return new RAdapterFixDeviceListItem(mActivity, dataList);
    }

    /**
     * Stores the tapped position and passes it to the adapter; there is no bounds check here,
     * because the button handlers check it.
     */
    @Override
    public void itemClick(RecyclerView.ViewHolder vh, int position) {
        mSelectedPosition = position;
        ((RAdapterFixDeviceListItem) mAdapter).setSelectedPosition(mSelectedPosition);
    }

    @Override
    public void itemLongClick(RecyclerView.ViewHolder vh, int position) {

    }


}
