/*
 * Checks the app version against the server and opens an upgrade dialog when the server asks for
 * one. One shared routine serves two entry points: a silent check, which stays quiet unless an
 * upgrade is found, and a check that reports progress, errors and "already newest" with toasts. A
 * second routine relies on the Beta upgrade library instead: it sets a state listener and then
 * starts its check.
 */
package com.seltarel.idfadevice.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.StringUtil;
import com.common.framework.util.ToastUtil;
import com.seltarel.idfadevice.BuildConfig;
import com.seltarel.idfadevice.MyApplication;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.data.network.ApiVersion;
import com.seltarel.idfadevice.global.ConstParams;
import com.seltarel.idfadevice.model.ResultCheckVersion;
import com.seltarel.idfadevice.ui.device.dialog.DialogFactory;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

public class UpgradeUtil {

    /**
     * Silent mode, so toasts and error handling are skipped and only an upgrade dialog can appear.
     */
    public static void checkVersionMain(Activity activity) {
        checkVersionApi(activity, true);
    }

    public static void checkVersion(final Activity activity) {
        checkVersionApi(activity, false);
    }

    private static void checkVersionApi(final Activity activity, final boolean silent) {
        ApiVersion.getInstance().checkVersion(activity, new NetHandler<ResultCheckVersion>() {
            @Override
            public void onGetting() {
                if (!silent)
                    Toast.makeText(activity, R.string.upgrade_checking, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int requestId, ErrorInfo error) {
                if (!silent)
                    error.processErrorCode(activity);
            }

            @Override
            public void onSuccess(int requestId, ResultCheckVersion info) {
                String minVersion = info.result.minVersion;
                String newVersion = info.result.newVersion;
                // The build's version name, not the installed package version.
                String curVersion = BuildConfig.VERSION_NAME;
                String apkUrl = info.result.apkUrl;
                // The server version is stored before validation, so it is recorded even when the
                // other fields are missing.
                MyApplication.SERVER_VERSION = info.result.serverVersion;
                if (TextUtils.isEmpty(minVersion) || TextUtils.isEmpty(newVersion)
                        || TextUtils.isEmpty(curVersion) || TextUtils.isEmpty(apkUrl)) {
                    if (!silent)
                        ToastUtil.toast(R.string.data_error);
                    return;
                }
                int type;
                // The minimum version is tested first, so a forced upgrade wins over an optional
                // one. For example, with min "1.2", new "1.5" and current "1.1" the upgrade is
                // forced. With min "1.0" and the same new and current versions, it is optional.
                // With new equal to current, the user sees "newest" or nothing.
                if (StringUtil.compareVersion(minVersion, curVersion) > 0) {
                    type = ConstParams.VERSION_MUST_UPGRADE;
                }else if (StringUtil.compareVersion(newVersion, curVersion) > 0) {
                    type = ConstParams.VERSION_OPTION_UPGRADE;
                }else {
                    if (!silent)
                        ToastUtil.toast(R.string.newest_version);
                    return;
                }
                // Builds the dialog title as the app name followed by the new version in
                // parentheses. The dialog gets an empty message string.
                String title = String.format("%s(%s)", activity.getResources().getString(R.string.app_name), info.result.newVersion);
                DialogFactory.openUpgradeDialog(activity, type, title, "", apkUrl);
            }
        });
    }

    private static void checkVersionBugly(final Activity activity) {
        // The listener is a static field on Beta, so it must be set before checkUpgrade. Only the
        // upgrading state shows a toast.
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeSuccess(boolean isManual) {}
            @Override
            public void onUpgradeFailed(boolean isManual) {}
            @Override
            public void onUpgrading(boolean isManual) {
                Toast.makeText(activity, R.string.upgrade_checking, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onDownloadCompleted(boolean isManual) {}
            @Override
            public void onUpgradeNoVersion(boolean isManual) {}
        };
        Beta.checkUpgrade();
    }

}
