/*
 * Static helpers that read facts about the app, the device and the network from system services,
 * settings and resources through the given Context. Nothing is cached, so each call queries again.
 */
package com.common.framework.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;

import java.util.List;

/**
 * 应用、设备和网络信息
 */
public class AppUtil {

    /**
     * True when this pid's process is named after the package. If the process list does not hold
     * this pid, the process is taken as the main one.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list may be null, in which case the loop is skipped and the method returns true.
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == pid) {
                    // Only the entry with this pid decides. A process with a suffixed name, such
                    // as the package plus ":remote", does not equal the package name and gives
                    // false.
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getCountry(Context context) {
        // Country and language come from the locale of the current resource configuration, for
        // example "CN" and "zh", so they follow the locale in effect for this Context.
        return context.getResources().getConfiguration().locale.getCountry();
    }

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Gives true only when there is an active network and it reports connected; no network, or
        // one still connecting, gives false.
        return info != null && info.isConnected();
    }

    /**
     * 版本名，取不到时为""
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives "" instead of an exception.
            return "";
        }
    }

    /**
     * 下载目录（以"/"结尾）：外部存储的应用下载目录
     */
    public static String getDownloadPath(Context context) {
        // This is the app-specific external Downloads directory; the trailing "/" lets callers
        // append a file name directly.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
    }
}
