/*
 * Base screen for scanning tags with the UHF reader. scan() registers MsgCallback and starts
 * reading, and a Timer posts an update message to mHandler every SCAN_INTERVAL ms. MsgCallback
 * files each decoded EPC into mScanMap and lsTagList, and mHandler hands each update to the
 * subclass's scanHandler() while a scan runs. isCanceled is the shared switch: cancelScan() sets
 * it, mHandler drops messages while it is true, and it gates the clear and save buttons. The scan
 * button, the hardware scan keys and onPause all go through scan() or cancelScan(), and
 * mUploadHandler toggles the unsynced marker and stores the sync flag for mFileName.
 */
package com.seltarel.idfadevice.ui.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.seltarel.idfadevice.bean.DeviceInfoBean;
import com.seltarel.idfadevice.databinding.ActivityDeviceListBinding;
import com.seltarel.idfadevice.global.UHFConst;
import com.seltarel.idfadevice.ui.adapter.RAdapterDeviceListItem;
import com.seltarel.idfadevice.utils.DeviceUtils;
import com.milerio.model.InventoryTagMap;
import com.milerio.trans.ReadTag;
import com.milerio.trans.TagCallback;
import com.milerio.utils.UHFUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public abstract class DeviceListActivity extends BaseBindingRecyclerViewActivity<DeviceInfoBean, ActivityDeviceListBinding> implements View.OnClickListener {
    private static final String TAG = "DeviceListActivity";

    protected String mode = UHFConst.TABLE_6C;
    private static final int MODE_B = 0;
    private static final int MODE_C = 1;
    private Timer timer;
    TextView txNum;
    /**
     * One per screen, like mScanMap: the values in mScanMap are positions in this list, and the
     * lookup in MsgCallback relies on the two growing in step.
     */
    public List<InventoryTagMap> lsTagList = new ArrayList<InventoryTagMap>();
    ListView listView;
    /**
     * Maps each decoded EPC to its first-seen position in lsTagList; values run 0, 1, 2 and so on
     * in order of first sighting until the map is cleared.
     */
    protected Map<String, Integer> mScanMap = new ConcurrentHashMap<>();
    private static final int MSG_UPDATE_LISTVIEW = 0;
    private static final int SCAN_INTERVAL = 10;
    /**
     * True while no scan runs; it starts true so mHandler ignores messages and the clear and save
     * buttons can be enabled before the first scan.
     */
    protected boolean isCanceled = true;
    private boolean Scanflag = false;
    /**
     * True while a hardware scan key is held, so repeated key-down events start only one scan and
     * only the matching key-up stops it.
     */
    protected boolean mIsKeyScan = false;
    private static final int KEY_CODE = 523;

    protected String mFileName;

    protected ToolBarTop mToolBarTop;
    protected TextView mTvTotal;
    protected TextView mTvCheck;
    protected TextView mTvNum;
    protected Button mBtnScan;
    protected Button mBtnClear;
    protected Button mBtnSave;
    protected TextView mTvRedPoint;


    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_toolbar;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_list;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return getContentViewBinding().recyclerView;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBarTop = ((ViewToolbarBinding) getTopbarViewBinding()).toolbarTop;
        mToolBarTop.setLeftBack(mActivity);
        mToolBarTop.setTitle(mTitle);
        mToolBarTop.hideRight();

        mTvTotal = getContentViewBinding().tvTotal;
        mTvCheck = getContentViewBinding().tvCheck;
        mTvNum = getContentViewBinding().tvNum;
        mBtnScan = getContentViewBinding().btnScan;
        mBtnClear = getContentViewBinding().btnClear;
        mBtnSave = getContentViewBinding().btnSave;
        mTvRedPoint = getContentViewBinding().tvRedPoint;

        getContentViewBinding().setClickListener(this);
        setViewInfo();
        setButtonViewInfo();
    }

    /**
     * Shows the red marker only while the sync flag stored for mFileName is false; mUploadHandler
     * sets that flag on a successful upload.
     */
    protected void setViewInfo() {
        if (SharedPrefsSetting.getInstance().getFileSyncState(mFileName)) {
            mTvRedPoint.setVisibility(View.GONE);
        } else {
            mTvRedPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clear and save stay disabled while a scan runs (isCanceled false) or the list is empty, so
     * the list can't be cleared or saved mid-scan.
     */
    protected void setButtonViewInfo() {
        if (mDataList.size() > 0 && isCanceled) {
            mBtnClear.setEnabled(true);
            mBtnSave.setEnabled(true);
        } else {
            mBtnClear.setEnabled(false);
            mBtnSave.setEnabled(false);
        }
    }

    protected void setScanButtonInfo(boolean isScan) {
        if (isScan) {
            mBtnScan.setText(R.string.stop_read);
        } else {
            mBtnScan.setText(R.string.scan_read);
        }
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List<DeviceInfoBean> dataList) {
        return new RAdapterDeviceListItem(mActivity, dataList);
    }

    @Override
    public void itemClick(RecyclerView.ViewHolder vh, int position) {

    }

    @Override
    public void itemLongClick(RecyclerView.ViewHolder vh, int position) {

    }

    /**
     * Routes the scan, clear and save buttons to leftClick, middleClick and rightClick, which each
     * subclass defines.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scan:
                leftClick();
                break;
            case R.id.btn_clear:
                middleClick();
                break;
            case R.id.btn_save:
                rightClick();
                break;

            default:
                break;
        }
    }

    protected abstract void leftClick();

    protected abstract void middleClick();

    protected abstract void rightClick();

    public void scan() {
        // If the reader isn't open, only a toast appears and no state changes.
        if (!UHFUtils.isOpenDevice()) {
            Toast.makeText(this, "打开设备失败", Toast.LENGTH_LONG).show();
        } else {
            if (timer == null) {
                isCanceled = false;
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Removing before sending keeps at most one update pending, so ticks don't
                        // pile up behind a slow scanHandler.
                        mHandler.removeMessages(MSG_UPDATE_LISTVIEW);
                        mHandler.sendEmptyMessage(MSG_UPDATE_LISTVIEW);
                    }
                }, 0, SCAN_INTERVAL);

                // The callback is set before StartRead, so it is in place when tags start
                // arriving.
                MsgCallback callback = new MsgCallback();
                UHFUtils.rrlib.SetCallBack(callback);
                UHFUtils.rrlib.StartRead();
                setScanButtonInfo(!isCanceled);
            } else {
                cancelScan();
                setScanButtonInfo(!isCanceled);

            }
            // Runs after either branch, so clear and save are disabled as a scan starts and
            // re-enabled, if the list has rows, as it stops.
            setButtonViewInfo();
        }
    }

    /**
     * Order matters: the reader stops, isCanceled goes true so mHandler drops anything still
     * queued, pending updates are removed, and the timer is cancelled and nulled so the next
     * scan() starts a fresh scan instead of stopping one.
     */
    private void cancelScan() {
        UHFUtils.rrlib.StopRead();
        isCanceled = true;
        mHandler.removeMessages(MSG_UPDATE_LISTVIEW);

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the reader and the timer whenever the screen leaves the foreground; the buttons
        // then show that no scan runs.
        cancelScan();
        setScanButtonInfo(!isCanceled);
        setButtonViewInfo();
    }

    @Override
    protected void onDestroy() {
        Log.i("kvtrace", ">>>>>>>>>>>>>>>>>>>>> mode onDestroy");
        super.onDestroy();
    }

    /**
     * Built without a Looper argument, so it handles messages on the thread that created the
     * activity; timer ticks and reader callbacks reach the screen through it. isCanceled is
     * checked first, so messages that arrive after cancelScan do nothing.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isCanceled) {
                return;
            }

            switch (msg.what) {
                case MSG_UPDATE_LISTVIEW:
                    scanHandler();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    protected abstract void scanHandler();

    /**
     * Receives each tag read; a tag whose EPC decodes to an empty string is ignored without a
     * beep.
     */
    public class MsgCallback implements TagCallback {
        @Override
        public void tagCallback(ReadTag tag) {
            String epc = UHFUtils.validLabelDecrypt(tag.epcId);
            if (!TextUtils.isEmpty(epc)) {
                UHFUtils.rrlib.beginSound(true);
                Integer findIndex = mScanMap.get(epc);
                // A new EPC takes the current map size as its index before it is inserted, which
                // matches its position at the end of lsTagList: the third distinct tag gets index
                // 2.
                if (findIndex == null) {
                    mScanMap.put(epc, mScanMap.size());
                    InventoryTagMap m = new InventoryTagMap();
                    m.strEPC = epc;
                    m.antenna = tag.antId;
                    m.strRSSI = String.valueOf(tag.rssi);

                    m.nReadCount = 1;
                    lsTagList.add(m);
                } else {
                    // A repeat read ORs in the antenna bits (antId 1 then 2 gives 3), adds one to
                    // the count and keeps only the latest RSSI.
                    InventoryTagMap m = lsTagList.get(findIndex);
                    m.antenna |= tag.antId;
                    m.nReadCount = m.nReadCount + 1;
                    m.strRSSI = String.valueOf(tag.rssi);

                }
                // Every accepted read posts an update and, as with the timer, replaces any pending
                // one.
                mHandler.removeMessages(MSG_UPDATE_LISTVIEW);
                mHandler.sendEmptyMessage(MSG_UPDATE_LISTVIEW);

            }
        }

        /**
         * Failed reads are ignored and 0 is returned.
         */
        @Override
        public int tagCallbackFailed(int reason) {
            return 0;
        }
    }

    /**
     * Handles the upload result for the saved file. Every failure path shows the red marker.
     * Success hides it, records mFileName as synced so that setViewInfo keeps it hidden, and then
     * calls saveSuccessCallback.
     */
    NetHandler mUploadHandler = new NetHandler() {
        @Override
        public void onGetting() {

        }

        @Override
        public void onError(int reqId, ErrorInfo error) {
            mTvRedPoint.setVisibility(View.VISIBLE);
            error.processErrorCode(mActivity);
        }

        @Override
        public void onSuccess(int reqId, ModelInfo model) {
            mTvRedPoint.setVisibility(View.GONE);
            SharedPrefsSetting.getInstance().saveFileSyncState(mFileName, true);
            saveSuccessCallback();
        }

        @Override
        public void onDataError() {
            mTvRedPoint.setVisibility(View.VISIBLE);
            ToastUtil.toast("服务器数据格式不正确!");
        }

        @Override
        public void onBadLine() {
            mTvRedPoint.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Empties the shown list and deletes the stored read file, then refreshes the marker and
     * buttons; mScanMap and lsTagList are left unchanged.
     */
    protected void clearFile() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        boolean ret = DeviceUtils.deleteDeviceReadFile();
        AspLog.d(TAG, "clearFile result:" + ret);
        setViewInfo();
        setButtonViewInfo();
    }


    @Override
    protected void onDataChanged() {
        showContentView();
    }

    /**
     * Hook run after a successful upload; it is empty here.
     */
    protected void saveSuccessCallback() {

    }

    /**
     * Scan keys (120 and KEY_CODE) are consumed here and never reach super; in DeviceCheckActivity
     * they act only when the list has rows. Because scan() toggles, key-down starts a scan and the
     * matching key-up stops it. Other keys, and scan keys in the excluded case, go to the default
     * dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean flag = true;
        if ((120 == event.getKeyCode() || KEY_CODE == event.getKeyCode()) && (!(this instanceof DeviceCheckActivity) || mDataList.size() > 0)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!mIsKeyScan) {
                    mIsKeyScan = true;
                    scan();
                }
            } else if (KeyEvent.ACTION_UP == event.getAction() && mIsKeyScan) {
                mIsKeyScan = false;
                scan();
            }
        } else {
            flag = super.dispatchKeyEvent(event);
        }
        return flag;
    }
}
