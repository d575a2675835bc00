/*
 * Singleton over the private "userInfo" preferences file, holding session id, user id, login
 * account and registration code. Getters return an empty string or null when the key is absent or
 * the preferences or context are null, and savers commit synchronously and return the result.
 * ApiRequest reads getUserId to fill the user_id parameter. clearUserInfo wipes the file but
 * writes the account back, so the last login name survives the clear.
 */
package com.common.app.data.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.common.app.base.BaseApplication;
import com.common.app.global.SharedPrefsKey;
import com.google.gson.Gson;

/**
 * SharedPreferences
 */
public class SharedPrefsUserInfo extends BaseObservable {
    private static final String TAG = "SharedPrefsUserInfo";
    private static final String SHARED_PREFS_FILE = "userInfo";
    private static Context mContext;
    private static SharedPreferences mSharedPrefs;
    private static SharedPrefsUserInfo mInstance;
    private static Gson mGson = new Gson();

    public synchronized static SharedPrefsUserInfo getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPrefsUserInfo(BaseApplication.getInstance().getApplicationContext());
        }

        return mInstance;
    }

    public synchronized static SharedPrefsUserInfo getInstance(Context context) {
        return getInstance();
    }

    private SharedPrefsUserInfo(Context context) {
        mContext = context;
        mSharedPrefs = mContext.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE);
    }

    /**
     * 清除用户数据
     */
    public void clearUserInfo() {
        // The account is read first because clear removes it, and the second commit writes it
        // back; if no account was stored, putString with null removes the key, leaving the file
        // empty.
        String mobile = mSharedPrefs.getString(SharedPrefsKey.KEY_ACCOUNT, null);
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.clear().commit();
        editor.putString(SharedPrefsKey.KEY_ACCOUNT, mobile).commit();
    }

    /**
     * 获得sessionId
     *
     * @return
     */
    public String getSessionId() {
        String sessionId = "";
        if (mSharedPrefs != null && mContext != null) {
            sessionId = mSharedPrefs.getString(SharedPrefsKey.KEY_SESSION_ID, "");
        }
        return sessionId;
    }

    public boolean saveSessionId(String sessionId) {
        boolean result = false;

        // Null or empty ids are refused without touching the stored value, and false is returned.
        if (TextUtils.isEmpty(sessionId)) {
            return result;
        } else {
            return mSharedPrefs.edit().putString(SharedPrefsKey.KEY_SESSION_ID, sessionId).commit();
        }
    }

    /**
     * 获得用户id
     *
     * @return
     */
    public String getUserId() {
        // Defaults to an empty string, which ApiRequest then sends as user_id when no id is
        // stored.
        String userId = "";
        try {
            if (mSharedPrefs != null && mContext != null) {
                userId = mSharedPrefs.getString(SharedPrefsKey.KEY_USER_ID, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userId;
    }

    public boolean saveUserId(String userId) {
        // Unlike saveSessionId there is no empty check, so an empty id overwrites the stored one.
        return mSharedPrefs.edit().putString(SharedPrefsKey.KEY_USER_ID, userId).commit();
    }

    /**
     * 获得登录账号
     *
     * @return
     */
    public String getAccount() {
        // Null, not an empty string, signals that no account is stored, unlike getSessionId and
        // getUserId.
        String account = null;
        if (mSharedPrefs != null && mContext != null) {
            account = mSharedPrefs.getString(SharedPrefsKey.KEY_ACCOUNT, null);
        }

        return account;
    }

    public boolean saveAccount(String mobile) {
        return mSharedPrefs.edit().putString(SharedPrefsKey.KEY_ACCOUNT, mobile).commit();
    }

    public String getRegCode() {
        String regCode = null;
        if (mSharedPrefs != null && mContext != null) {
            regCode = mSharedPrefs.getString(SharedPrefsKey.KEY_REG_CODE, null);
        }

        return regCode;
    }

    public boolean saveRegCode(String regCode) {
        return mSharedPrefs.edit().putString(SharedPrefsKey.KEY_REG_CODE, regCode).commit();
    }

}
