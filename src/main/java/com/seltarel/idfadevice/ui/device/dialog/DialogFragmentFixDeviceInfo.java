/*
 * Dialog for entering a repair record. The user scans a trolley label with the UHF reader, picks a
 * component, a fault and a repair code from lists, then confirms. setInfo must be called before
 * the dialog is shown, because initView binds the bean it stores. scan toggles reading: a timer
 * posts a message every SCAN_INTERVAL, and the handler runs scanHandler on the handler's thread
 * until cancelScan, which onDismiss always calls. On confirm the fields are checked and copied
 * into a new FixInfoBean, passed to the listener's add or modify, and the dialog closes.
 */
package com.seltarel.idfadevice.ui.device.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.common.app.base.BaseDataBindingDialogFragment;
import com.common.app.base.IPopupWindowListener;
import com.common.app.ui.popupwindow.PopupWindowRecyclerView;
import com.common.framework.util.AspLog;
import com.common.framework.util.ToastUtil;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.bean.ComponentInfoBean;
import com.seltarel.idfadevice.bean.FaultInfoBean;
import com.seltarel.idfadevice.bean.FixDeviceInfoBean;
import com.seltarel.idfadevice.bean.FixInfoBean;
import com.seltarel.idfadevice.bean.RepairInfoBean;
import com.seltarel.idfadevice.databinding.DialogFixDeviceInfoBinding;
import com.seltarel.idfadevice.global.UHFConst;
import com.seltarel.idfadevice.ui.adapter.RAdapterComponentSelector;
import com.seltarel.idfadevice.ui.device.FixHistoryListActivity;
import com.seltarel.idfadevice.utils.FixDeviceUtils;
import com.milerio.callback.MsgCallback;
import com.milerio.model.InventoryTagMap;
import com.milerio.utils.UHFUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class DialogFragmentFixDeviceInfo extends BaseDataBindingDialogFragment<DialogFixDeviceInfoBinding> implements View.OnClickListener {

    private static final String TAG = "DialogFragmentFixDeviceInfo";

    private TextView mTvLabel;
    private Button mBtnScan;
    private Button mBtnConfirm;
    private Button mBtnCancel;
    private TextView mTvComponent;
    private TextView mTvComponentName;
    private TextView mTvFault;
    private TextView mTvFaultName;
    private TextView mTvFixCode;
    private TextView mTvFixName;
    private Button mBtnHistory;

    /**
     * After setInfo this field is never null; on confirm it is replaced by a newly built bean.
     */
    private FixInfoBean mFixInfoBean;
    /**
     * True sends confirmed data to IDismissListener.add, false sends it to modify.
     */
    private boolean mNewAdd;
    /**
     * Label from the last successful scan. The history button falls back to the bean's pro_no when
     * no label has been scanned.
     */
    private String mProNo;

    //部件数据
    private List<FixDeviceInfoBean> mComponentList = new ArrayList<>();
    //故障数据
    private List<FixDeviceInfoBean> mFaultList = new ArrayList<>();
    //维修数据
    private List<FixDeviceInfoBean> mFixCodeList = new ArrayList<>();

    /**
     * Returns a bare instance; all state comes from setInfo.
     */
    public static DialogFragmentFixDeviceInfo getInstance() {
        return new DialogFragmentFixDeviceInfo();
    }

    private IDismissListener mDismissListener;

    /**
     * A null bean is replaced with an empty one so the binding and onClick always have an object.
     * The listener is stored as given; confirm calls it without a null check.
     */
    public void setInfo(FixInfoBean fixInfoBean, boolean newAdd, IDismissListener dismissListener) {
        this.mFixInfoBean = fixInfoBean;
        this.mNewAdd = newAdd;
        if (this.mFixInfoBean == null) {
            this.mFixInfoBean = new FixInfoBean();
        }

        this.mDismissListener = dismissListener;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_fix_device_info;
    }

    @Override
    protected void initView(View view) {
        mTvLabel = getContentViewBinding().tvLabel;
        mBtnScan = getContentViewBinding().btnScan;
        mBtnConfirm = getContentViewBinding().btnConfirm;
        mBtnCancel = getContentViewBinding().btnCancel;

        mTvComponent = getContentViewBinding().tvComponent;
        mTvComponentName = getContentViewBinding().tvComponentName;
        mTvFault = getContentViewBinding().tvFault;
        mTvFaultName = getContentViewBinding().tvFaultName;
        mTvFixCode = getContentViewBinding().tvFixCode;
        mTvFixName = getContentViewBinding().tvFixName;


        getContentViewBinding().setClickListener(this);

        // Binding the bean shows an existing record's values when editing.
        getContentViewBinding().setFixInfoBean(mFixInfoBean);

        // Only positive ids are stored in the tags, so an id of 0 leaves the tag unset and confirm
        // reads it back as 0. The bean itself is non-null after setInfo, but its object may be
        // null.
        if(mFixInfoBean!=null &&mFixInfoBean.object!=null){
            if(mFixInfoBean.object.parts_id>0){
                mTvComponent.setTag(R.id.tag_id, mFixInfoBean.object.parts_id);
            }
            if(mFixInfoBean.object.erro_type_id>0){
                mTvFault.setTag(R.id.tag_id,mFixInfoBean.object.erro_type_id);
            }
            if(mFixInfoBean.object.repair_type_id>0){
                mTvFixCode.setTag(R.id.tag_id,mFixInfoBean.object.repair_type_id);
            }
        }

        // loadData appends to the lists without clearing them, so each call adds another copy of
        // the entries.
        loadData();
    }

    @Override
    protected void loadData() {

        List<ComponentInfoBean> componentList = FixDeviceUtils.getComponentList(mActivity);
        List<FaultInfoBean> faultList = FixDeviceUtils.getFaultList(mActivity);
        List<RepairInfoBean> fixCodeList = FixDeviceUtils.getRepairList(mActivity);

        // A null list from FixDeviceUtils is skipped, which leaves that picker empty.
        if (componentList != null) {
            mComponentList.addAll(componentList);
        }

        if (faultList != null) {
            mFaultList.addAll(faultList);
        }

        if (fixCodeList != null) {
            mFixCodeList.addAll(fixCodeList);
        }

        AspLog.d("jsonjson", "size:" + mComponentList.size()+ " fault Size: "+ mFaultList.size()+ " fix code size:"+mFixCodeList.size());
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_scan: //扫描
                // Old results are cleared so a stale order-0 entry cannot set the label. Because
                // scan toggles, tapping while reading clears the map and then stops the reader.
                if (mScanMap != null) {
                    mScanMap.clear();
                }
                scan();
                break;
            case R.id.btn_confirm: //完成
                // Values are read back from the views, so they reflect whatever the binding or the
                // pickers last displayed.
                String label = mTvLabel.getText().toString();
                String componentCode = mTvComponent.getText().toString();
                String componentName = mTvComponentName.getText().toString();
                String faultCode = mTvFault.getText().toString();
                String faultName = mTvFaultName.getText().toString();
                String fixCode = mTvFixCode.getText().toString();
                String fixName = mTvFixName.getText().toString();

                // Checks run in the order label, component, fault, repair. The first empty one
                // shows a toast and returns, leaving the dialog open; name fields are not checked.
                if (TextUtils.isEmpty(label)) {
                    ToastUtil.toast(R.string.please_scan_trolley_ID);
                    return;
                }

                if (TextUtils.isEmpty(componentCode)) {
                    ToastUtil.toast(R.string.please_choose_component);
                    return;
                }

                if (TextUtils.isEmpty(faultCode)) {
                    ToastUtil.toast(R.string.please_choose_failure);
                    return;
                }

                if (TextUtils.isEmpty(fixCode)) {
                    ToastUtil.toast(R.string.please_choose_maintenance);
                    return;
                }

                // Reads back the ids that initView or the pickers stored with tag_id; an unset tag
                // (an id of zero or none) reads as 0.
                long componentId = mTvComponent.getTag(R.id.tag_id) == null ? 0 : (long) mTvComponent.getTag(R.id.tag_id);
                long faultId = mTvFault.getTag(R.id.tag_id) == null ? 0 : (long) mTvFault.getTag(R.id.tag_id);
                long repairId = mTvFixCode.getTag(R.id.tag_id) == null ? 0 : (long) mTvFixCode.getTag(R.id.tag_id);

                // Only these ten values reach the listener; any other fields of the bean passed to
                // setInfo are not carried into the new one.
                mFixInfoBean = new FixInfoBean(label,
                        componentCode, componentName,
                        faultCode, faultName,
                        fixCode, fixName,
                        componentId, faultId, repairId);

                // mDialog is passed along so the listener receives the dialog that produced the
                // data.
                if (mNewAdd) {
                    mDismissListener.add(mDialog, mFixInfoBean);
                } else {
                    mDismissListener.modify(mDialog, mFixInfoBean);
                }

                // Dismissing triggers onDismiss, which stops any running scan.
                dismiss();
                break;
            case R.id.btn_cancel: //取消
                dismiss();
                break;
            case R.id.btn_history: //历史
                Intent historyIntent = new Intent(mActivity, FixHistoryListActivity.class);
                // A scanned label takes precedence; the bean's pro_no is used only when nothing
                // has been scanned.
                if (TextUtils.isEmpty(mProNo) && mFixInfoBean != null) {
                    mProNo = mFixInfoBean.pro_no;
                }
                if (TextUtils.isEmpty(mProNo)) {
                    ToastUtil.toast(R.string.please_scan_trolley_ID);
                    return;
                }

                // FixHistoryListActivity receives the label under the "proNo" extra.
                historyIntent.putExtra("proNo", mProNo);
                startActivity(historyIntent);
                break;
            case R.id.tv_component:

                // Each tap creates a new adapter and popup over the same mComponentList, so the
                // choices shown are those loaded in loadData.
                RAdapterComponentSelector adapter = new RAdapterComponentSelector(mActivity, mComponentList);
                PopupWindowRecyclerView popupwindow = new PopupWindowRecyclerView(mActivity, adapter,
                        new IPopupWindowListener.RecyclerViewItemListener() {

                            @Override
                            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                                // The picked code, localized name and id are written together;
                                // confirm later reads the id back from tag_id.
                                mTvComponent.setText(mComponentList.get(position).getCode());

                                String locale = Locale.getDefault().toString();
                                // startsWith matches locale strings with a script suffix, such as
                                // "zh_CN_#Hans". "en_US" must match exactly, so a locale like
                                // "en_GB" falls through to getName.
                                if (locale.startsWith("zh_CN")) {
                                    mTvComponentName.setText(mComponentList.get(position).getZhName());
                                } else if (locale.equals("en_US")) {
                                    mTvComponentName.setText(mComponentList.get(position).getEnName());
                                } else {
                                    mTvComponentName.setText(mComponentList.get(position).getName());
                                }

                                mTvComponent.setTag(R.id.tag_id, mComponentList.get(position).getId());
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });

                popupwindow.show(v);
                break;
            case R.id.tv_fault:
                RAdapterComponentSelector adapterFault = new RAdapterComponentSelector(mActivity, mFaultList);
                PopupWindowRecyclerView popupwindowFault = new PopupWindowRecyclerView(mActivity, adapterFault,
                        new IPopupWindowListener.RecyclerViewItemListener() {

                            @Override
                            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                                mTvFault.setText(mFaultList.get(position).getCode());

                                String locale = Locale.getDefault().toString();
                                if (locale.startsWith("zh_CN")) {
                                    mTvFaultName.setText(mFaultList.get(position).getZhName());
                                } else if (locale.equals("en_US")) {
                                    mTvFaultName.setText(mFaultList.get(position).getEnName());
                                } else {
                                    mTvFaultName.setText(mFaultList.get(position).getName());
                                }

                                // Storing the id in tag_id replaces the id initView restored, so
                                // confirm reports the newly picked fault.
                                mTvFault.setTag(R.id.tag_id, mFaultList.get(position).getId());
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });

                popupwindowFault.show(v);
                break;
            case R.id.tv_fix_code:
                RAdapterComponentSelector adapterFixCode = new RAdapterComponentSelector(mActivity, mFixCodeList);
                PopupWindowRecyclerView popupwindowFixCode = new PopupWindowRecyclerView(mActivity, adapterFixCode,
                        new IPopupWindowListener.RecyclerViewItemListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                                mTvFixCode.setText(mFixCodeList.get(position).getCode());
                                // This text is overwritten by the locale branch below, which sets
                                // the name again in every case.
                                mTvFixName.setText(mFixCodeList.get(position).getName());

                                String locale = Locale.getDefault().toString();
                                if (locale.startsWith("zh_CN")) {
                                    mTvFixName.setText(mFixCodeList.get(position).getZhName());
                                } else if (locale.equals("en_US")) {
                                    mTvFixName.setText(mFixCodeList.get(position).getEnName());
                                } else {
                                    mTvFixName.setText(mFixCodeList.get(position).getName());
                                }

                                // The repair id goes into the tag the same way as the component
                                // and fault ids.
                                mTvFixCode.setTag(R.id.tag_id, mFixCodeList.get(position).getId());
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });

                popupwindowFixCode.show(v);
                break;
        }
    }


    /**
     * The message that triggers scanHandler; cancelScan removes it.
     */
    private static final int MSG_UPDATE_LISTVIEW = 0;

    /**
     * A non-null timer means reading is running; scan uses this to choose between start and stop.
     */
    private Timer timer;
    /**
     * Starts true, so the handler ignores messages until scan clears it.
     */
    protected boolean isCanceled = true;
    private boolean Scanflag = false;

    protected String mode = UHFConst.TABLE_6C;
    /**
     * Keyed by tag string, with the order of reading as the value. It is given to MsgCallback in
     * scan and read only through snapshots in scanHandler.
     */
    protected Map<String, Integer> mScanMap = new ConcurrentHashMap<>();
    public List<InventoryTagMap> mTagList = new ArrayList<>();


    /**
     * Created without an explicit Looper, so it uses the looper of the thread that builds the
     * fragment. scanHandler runs on that thread and updates views from there.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Messages still queued after cancelScan are dropped by this check.
            if (!isCanceled) {
                switch (msg.what) {
                    case MSG_UPDATE_LISTVIEW:
                        scanHandler();
                        break;
                }
                super.handleMessage(msg);
            }
        }
    };

    //扫描
    public void scan() {
        // If the reader is not open, a toast is shown and no timer or callback is started.
        if (!UHFUtils.isOpenDevice()) {
            Toast.makeText(mActivity, "打开设备失败", Toast.LENGTH_LONG).show();
        } else {
            if (timer == null) {
                // isCanceled is cleared before scheduling, so the first tick, which fires at delay
                // 0, is not ignored.
                isCanceled = false;
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Removing the pending message before sending keeps at most one update
                        // queued, so a slow handler thread gets one catch-up call instead of a
                        // backlog.
                        mHandler.removeMessages(MSG_UPDATE_LISTVIEW);
                        mHandler.sendEmptyMessage(MSG_UPDATE_LISTVIEW);
                    }
                }, 0, UHFConst.SCAN_INTERVAL);

                // The callback receives the shared map, tag list and handler before reading
                // starts, so the first reads are already recorded.
                MsgCallback callback = new MsgCallback(mScanMap, mTagList, mHandler);
                UHFUtils.rrlib.SetCallBack(callback);
                UHFUtils.rrlib.StartRead();
                // isCanceled is now false, so the button switches to the stop label.
                setScanButtonInfo(!isCanceled);
            } else {
                // Second press: reading stops and the button goes back to the scan label.
                cancelScan();
                setScanButtonInfo(!isCanceled);
            }
        }
    }


    /**
     * Only the entry with order 0, the first tag read, is used for the label. For {X:0, Y:1} only
     * X is decrypted; if that gives an empty string the label stays unchanged, even though Y was
     * read.
     */
    protected void scanHandler() {
        ConcurrentHashMap<String, Integer> dataMap = new ConcurrentHashMap<>();
        dataMap.putAll(mScanMap);
        Iterator<Map.Entry<String, Integer>> iterator = dataMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            if (entry.getValue() == 0) {
                String epc = UHFUtils.validLabelDecrypt(entry.getKey());
                if (!TextUtils.isEmpty(epc)) {
                    mTvLabel.setText(epc);
                    mProNo = epc;
                }
            }
        }
    }

    protected void setScanButtonInfo(boolean isScan) {
        // true shows the stop label while reading; false restores the scan label.
        if (isScan) {
            mBtnScan.setText(R.string.stop_read);
        } else {
            mBtnScan.setText(R.string.scan_label);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stopping here covers every way the dialog closes, including confirm, cancel and outside
        // taps, so the reader and timer do not outlive the dialog.
        cancelScan();
        super.onDismiss(dialog);
    }

    private void cancelScan() {
        // StopRead is called even when no scan is running.
        UHFUtils.rrlib.StopRead();
        // The flag is set before messages are removed, so a tick posted in between is ignored by
        // the handler.
        isCanceled = true;
        mHandler.removeMessages(MSG_UPDATE_LISTVIEW);
        if (timer != null) {
            timer.cancel();
            // Clearing the field lets the next scan call start a new timer.
            timer = null;
        }
    }

    //回调
    public interface IDismissListener {

        void add(Dialog dialog, FixInfoBean fixInfoBean);

        void modify(Dialog dialog, FixInfoBean fixInfoBean);

    }


}
