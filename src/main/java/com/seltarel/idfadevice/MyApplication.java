/*
 * An Application subclass whose initParam records the singleton and copies the build version and
 * flavor into inherited fields. It then starts Bugly with a channel and asks three cache managers
 * to fetch data when their files are missing. In the main process it also listens for local
 * session broadcasts. On a multi-terminal login broadcast it opens RegisterActivity, closes the
 * tracked activities and clears cached user data.
 */
package com.seltarel.idfadevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.common.app.base.BaseApplication;
import com.common.app.global.GlobalBroadcastActionName;
import com.common.app.ui.util.ManageActivity;
import com.common.framework.util.AppUtil;
import com.common.framework.util.AspLog;
import com.seltarel.idfadevice.data.file.ComponentCacheManager;
import com.seltarel.idfadevice.data.file.FaultCacheManager;
import com.seltarel.idfadevice.data.file.RepairCacheManager;
import com.seltarel.idfadevice.ui.user.RegisterActivity;
import com.seltarel.idfadevice.utils.UserUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;

public class MyApplication extends BaseApplication {

    private static final String TAG = "MyApplication";

    private static MyApplication sInstance;

    /**
     * Returns null until initParam has run, since the field is only set there.
     */
    public static synchronized MyApplication getInstance() {
        return sInstance;
    }

    @Override
    protected void initParam() {

        // This is set before anything else in this method, so getInstance already works for code
        // run from the later steps.
        sInstance = this;

        VERSION_NAME = BuildConfig.VERSION_NAME;// 渠道版本号
        CHANNEL_VALUE = BuildConfig.FLAVOR;// 渠道

        initBugly();

        // 拉起缓存数据

        if (!ComponentCacheManager.getInstance().isFileExist()) {
            // A fetch runs only when the cache file is missing; an existing file is kept as is,
            // even if it is stale.
            ComponentCacheManager.getInstance().getData();
        }

        if (!RepairCacheManager.getInstance().isFileExist()) {
            RepairCacheManager.getInstance().getData();
        }

        if (!FaultCacheManager.getInstance().isFileExist()) {
            FaultCacheManager.getInstance().getData();
        }

        // Only the main process registers, so other processes of the app do not react to these
        // broadcasts.
        if (AppUtil.isMainProcess(this)) {
            registerBroadcastReceiver();
        }
    }

    /**
     * 初始化bugly
     */
    private void initBugly() {
        Beta.autoInit = true;

        String appId = BuildConfig.BUGLY_APP_ID;
        String channel = getApplicationChannel();
        // An empty or null channel is reported as unknow.
        if (TextUtils.isEmpty(channel)) {
            channel = "unknow";
        }

        BuglyStrategy strategy = new BuglyStrategy();
        strategy.setAppChannel(channel);

        Bugly
                .init(getApplicationContext(), appId, true, strategy);
    }


    protected void registerBroadcastReceiver() {
        AspLog.d(TAG, "registerBroadcastReceiver........................................." + this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GlobalBroadcastActionName.USER_SESSION_INVALID);
        intentFilter.addAction(GlobalBroadcastActionName.USER_LOGIN_MULTI_TERMINAL);// 被重新登录
        mLocalBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    protected void unRegisterBroadcastReceiver() {
        AspLog.d(TAG, "unRegisterBroadcastReceiver........................................." + this);
        mLocalBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Created when the application object is constructed, so it already exists by the time
     * initParam registers it.
     */
    protected BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Here this is the anonymous receiver, not the application.
            AspLog.d(TAG, "onReceive........................................." + intent.getAction() + " : " + this);

            // Session-invalid broadcasts are received but trigger no action.
            if (intent.getAction().equals(GlobalBroadcastActionName.USER_SESSION_INVALID)) {
            }
            if (intent.getAction().equals(GlobalBroadcastActionName.USER_LOGIN_MULTI_TERMINAL)) {

                Intent intent2 = new Intent(context, RegisterActivity.class);
                // NEW_TASK is needed because the receiver's context may not be an activity.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);

                ManageActivity.getInstance().exitAllActivity();
                UserUtil.logoutClearCache(getApplicationContext());
            }
        }
    };
}
