/*
 * Singleton over the private "other" preferences file, storing the id and file path of a download
 * so they persist across restarts. getInstance builds it from the application object on first use.
 * Reads fall back to 0 or an empty string, and writes go through apply, so they return before the
 * value reaches disk.
 */
package com.common.app.data.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.app.base.BaseApplication;
import com.common.app.global.SharedPrefsKey;

/**
 * SharedPreferences
 */
public class SharedPrefsOther {
    private static final String SHARED_PREFS_FILE = "other";
    /**
     * Static and assigned only in the constructor, so it is null until getInstance has run once;
     * the getters check for that, the save methods rely on getInstance having run.
     */
    private static SharedPreferences mSharedPrefs;
    private static SharedPrefsOther mInstance;

    public synchronized static SharedPrefsOther getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPrefsOther(BaseApplication.getInstance());
        }

        return mInstance;
    }

    /**
     * 初始化
     *
     * @param context
     */
    private SharedPrefsOther(Context context) {
        mSharedPrefs = context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE);
    }

    /**
     * 获得下载ID
     *
     * @return
     */
    public long getDownloadId() {
        long downloadId = 0;
        if (mSharedPrefs != null) {
            downloadId = mSharedPrefs.getLong(SharedPrefsKey.KEY_DOWNLOAD_ID, 0);
        }
        return downloadId;
    }

    /**
     * 保存下载ID
     *
     * @param downloadId
     */
    public void saveDownloadId(long downloadId) {
        // apply writes in the background and reports no result, where the other preference classes
        // in this package use commit.
        mSharedPrefs.edit().putLong(SharedPrefsKey.KEY_DOWNLOAD_ID, downloadId).apply();
    }

    /**
     * 保存下载文件名称
     *
     * @param filePath
     */
    public void saveDownloadFilePath(String filePath) {
        mSharedPrefs.edit().putString(SharedPrefsKey.KEY_DOWNLOAD_FILE, filePath).apply();
    }

    /**
     * 获取下载的文件名称
     *
     * @return
     */
    public String getDownloadFile() {
        String file = "";
        if (mSharedPrefs != null) {
            file = mSharedPrefs.getString(SharedPrefsKey.KEY_DOWNLOAD_FILE, "");
        }
        return file;
    }
}
