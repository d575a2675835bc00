/*
 * Handles logout and login state. Logout wipes the stored user info, the settings and every cached
 * device file, keeps the registration code, and opens the login screen.
 */
package com.seltarel.idfadevice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.app.data.sharedpreferences.SharedPrefsSetting;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.seltarel.idfadevice.ui.user.LoginActivity;

public class UserUtil {

    public static void logoutClearCache(Context context) {
        // Clearing the settings also drops the file sync flags set by DeviceUtils, and
        // clearFileCache then deletes the files themselves.
        SharedPrefsUserInfo.getInstance().clearUserInfo();
        SharedPrefsSetting.getInstance().clearData();
        clearFileCache();
    }

    private static void clearFileCache() {
        DeviceUtils.deleteDeviceReadFile();
        DeviceUtils.deleteDeviceCheckFile();
        DeviceUtils.deleteInventoryReadFile();
        DeviceUtils.deleteFixFile();
    }

    public static void logout(Activity activity) {
        // The registration code is read before clearing because clearUserInfo would erase it, and
        // it is written back afterwards only if it was non-empty.
        String code = SharedPrefsUserInfo.getInstance().getRegCode();

        logoutClearCache(activity);

        if (!TextUtils.isEmpty(code)) {
            SharedPrefsUserInfo.getInstance().saveRegCode(code);
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        // Starts the login screen without finishing the calling activity.
        activity.startActivity(intent);
    }

    /**
     * The account is saved only when it is non-empty. The user id is always saved, even when it is
     * null or empty.
     */
    public static void saveLoginInfo(String account, String userId) {
        if (!TextUtils.isEmpty(account)) {
            SharedPrefsUserInfo.getInstance().saveAccount(account);
        }
        SharedPrefsUserInfo.getInstance().saveUserId(userId);
    }

}
