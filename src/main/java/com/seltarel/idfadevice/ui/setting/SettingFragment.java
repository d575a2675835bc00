/*
 * Settings screen that shows the account name and a version label, and fetches server version info
 * to display the last parts update date and the handset name. It also offers data sync, Wi-Fi
 * settings, a version check, the about page and logout. Sync reloads three cache managers behind a
 * loading view. A local broadcast receiver, registered in initView and unregistered in
 * onDestroyView, closes that view when the fault cache reports that loading is done. The request
 * sent in loadData reports back to mNetHandler, which fills the two sync text views that initView
 * looks up.
 */
package com.seltarel.idfadevice.ui.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.app.base.BaseDataBindingFragment;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.global.GlobalBroadcastActionName;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.BroadcastReceiverUtil;
import com.common.framework.util.ToastUtil;
import com.seltarel.idfadevice.BuildConfig;
import com.seltarel.idfadevice.MyApplication;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.bean.VersionInfoBean;
import com.seltarel.idfadevice.data.file.ComponentCacheManager;
import com.seltarel.idfadevice.data.file.FaultCacheManager;
import com.seltarel.idfadevice.data.file.RepairCacheManager;
import com.seltarel.idfadevice.data.network.ApiData;
import com.seltarel.idfadevice.databinding.FragmentSettingBinding;
import com.seltarel.idfadevice.model.ResultGetVersion;
import com.seltarel.idfadevice.utils.UpgradeUtil;
import com.seltarel.idfadevice.utils.UserUtil;

public class SettingFragment extends BaseDataBindingFragment<FragmentSettingBinding>
        implements View.OnClickListener {


    private TextView mTvSyncDatetime;
    private TextView mTvSyncHandsetName;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View view) {

        mTvSyncDatetime = getContentViewBinding().tvSyncDatetime;
        mTvSyncHandsetName = getContentViewBinding().tvSyncHandsetname;

        // The server version is joined to the build's version name, e.g. SERVER_VERSION "1.0"
        // gives "1.0-V2.0.11".
        String version = MyApplication.SERVER_VERSION + "-" + "V" + BuildConfig.VERSION_NAME;
        String nickname = SharedPrefsUserInfo.getInstance().getAccount();
        // Prefixing "" turns a null account into the text "null" instead of passing null to
        // setText.
        getContentViewBinding().tvNickname.setText("" + nickname);
        getContentViewBinding().setVersion(version);
        getContentViewBinding().setClickListener(this);
        BroadcastReceiverUtil.registerLocalBroadcastReceiver
                (mBroadcastReceiver, GlobalBroadcastActionName.LOAD_SUCCESS);
    }


    @Override
    protected void loadData() {
        //版本更新
        ApiData.getInstance().getVersion(mActivity, mNetHandler);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sync:
                //数据同步
                showLoadingView(R.string.loading);
                // All three caches are reloaded with true. The loading view shown above stays up
                // until the fault cache's success broadcast arrives.
                ComponentCacheManager.getInstance().initData(true);
                RepairCacheManager.getInstance().initData(true);
                FaultCacheManager.getInstance().initData(true);
                break;
            case R.id.ll_network_setting:
                //网络设置
                Intent intentSetting = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                startActivity(intentSetting);
                break;
            case R.id.rl_check_version:
                //版本更新
                UpgradeUtil.checkVersion(mActivity);
                break;
            case R.id.ll_about_us:
                //关于我们
                startActivity(new Intent(mActivity, AboutUsActivity.class));
                break;
            case R.id.ll_logout:
                //注销
                UserUtil.logout(mActivity);
                // The host activity is finished right after logout, which leaves this screen.
                mActivity.finish();
                break;
        }
    }


    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            switch (intent.getAction()) {
                case GlobalBroadcastActionName.LOAD_SUCCESS:
                    String fileName = intent.getStringExtra("fileName");
                    // Success broadcasts from the component and repair caches fall through here.
                    // Only the fault cache's file name closes the loading view and shows the
                    // toast, so a sync counts as done when that one cache finishes.
                    if (FaultCacheManager.CACHE_FILE_NAME.equals(fileName)) {
                        closeLoadingView();
                        ToastUtil.toast(R.string.update_success);
                    }
            }

        }
    };


    @Override
    public void onDestroyView() {
        // Pairs with the registration in initView, so each view creation registers the receiver
        // once and each teardown removes it.
        BroadcastReceiverUtil.unRegisterLocalBroadcastReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

    NetHandler<ResultGetVersion> mNetHandler = new NetHandler<ResultGetVersion>() {
        @Override
        public void onGetting() {

        }

        @Override
        public void onError(int errorType, ErrorInfo exception) {
            // Errors are passed to ErrorInfo to be handled by their code, and the sync labels keep
            // their previous text.
            exception.processErrorCode(mActivity);
        }

        @Override
        public void onSuccess(int type, ResultGetVersion data) {
            String date1 = "";
            // Only the first ten characters of parts_time are shown. An empty or null value leaves
            // the date blank, so the label shows just the update-date text followed by the colon.
            if(!TextUtils.isEmpty(data.result.parts_time)){
                date1 =  data.result.parts_time.substring(0,10);
            }
            String name = "";
            if(!TextUtils.isEmpty(data.result.handsetName)){
                name = data.result.handsetName;
            }
            mTvSyncDatetime.setText(getResources().getString(R.string.update_date) + "：" + date1);
            mTvSyncHandsetName.setText(name);

        }


    };

}
