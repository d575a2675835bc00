/*
 * Singleton over the private "setting" preferences file that records one sync flag per category.
 * Each category keeps a boolean under its own key ("deviceRead", "deviceCheck", "inventoryRead",
 * "fix"), and getFileSyncState and saveFileSyncState work with any key name. Reads default to true
 * when the key is absent and to false when the preferences or context are null; writes use commit
 * and return whether it succeeded.
 */
package com.common.app.data.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.app.base.BaseApplication;
import com.google.gson.Gson;

/**
 * SharedPreferences
 */
public class SharedPrefsSetting {
    private static final String TAG = "SharedPrefsSetting";
    private static final String SHARED_PREFS_FILE = "setting";
    private static Context mContext;
    private static SharedPreferences mSharedPrefs;
    private static SharedPrefsSetting mInstance;
    private static Gson mGson = new Gson();

    public synchronized static SharedPrefsSetting getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPrefsSetting(BaseApplication.getInstance().getApplicationContext());
        }

        return mInstance;
    }

    /**
     * The context argument is ignored; the application context from BaseApplication is used
     * instead.
     */
    public synchronized static SharedPrefsSetting getInstance(Context context) {
        return getInstance();
    }

    private SharedPrefsSetting(Context context) {
        mContext = context;
        mSharedPrefs = mContext.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE);
    }

    /**
     * 清除数据
     */
    public void clearData() {
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        // commit blocks until the emptied file is written, removing every sync flag so that later
        // reads return true again.
        editor.clear().commit();
    }

    public boolean getFileSyncState(String keyName) {
        boolean isSync = false;

        if (mSharedPrefs != null && mContext != null) {
            // A missing key defaults to true, so a category that was never saved counts as synced.
            isSync = mSharedPrefs.getBoolean(keyName, true);
        }

        return isSync;
    }

    public boolean saveFileSyncState(String keyName, boolean isSync) {
        return mSharedPrefs.edit().putBoolean(keyName, isSync).commit();
    }

    public boolean saveDeviceReadFileSync(boolean isSync) {
        // Read back through getFileSyncState with the same "deviceRead" key.
        return mSharedPrefs.edit().putBoolean("deviceRead", isSync).commit();
    }

    public boolean getDeviceCheckFileSync() {
        boolean isSync = false;

        if (mSharedPrefs != null && mContext != null) {
            isSync = mSharedPrefs.getBoolean("deviceCheck", true);
        }

        return isSync;
    }

    public boolean saveDeviceCheckFileSync(boolean isSync) {
        return mSharedPrefs.edit().putBoolean("deviceCheck", isSync).commit();
    }

    public boolean getInventoryReadFileSync() {
        boolean isSync = false;

        if (mSharedPrefs != null && mContext != null) {
            isSync = mSharedPrefs.getBoolean("inventoryRead", true);
        }

        return isSync;
    }

    public boolean saveInventoryReadFileSync(boolean isSync) {
        return mSharedPrefs.edit().putBoolean("inventoryRead", isSync).commit();
    }

    public boolean getFixFileSync() {
        boolean isSync = false;

        if (mSharedPrefs != null && mContext != null) {
            isSync = mSharedPrefs.getBoolean("fix", true);
        }

        return isSync;
    }

    public boolean saveFixFileSync(boolean isSync) {
        return mSharedPrefs.edit().putBoolean("fix", isSync).commit();
    }
}
