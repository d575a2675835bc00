/*
 * Holds one in-memory result per cache subclass and persists it as JSON to a file named by the
 * subclass, with helpers to decide whether a loaded file is still valid. Callers read through
 * getData, which returns mResult when present and otherwise asks the subclass's initData to load.
 * saveCacheData both sets mResult and writes a JsonCacheBean carrying save time, expiry time and
 * app version to getCacheFileName. The two file checks judge a JsonCacheBean either by calendar
 * day or by its stored expiry time, and both also require the stored version to match the running
 * one.
 */
package com.common.app.data.base;

import android.content.Context;
import android.text.TextUtils;

import com.common.app.base.BaseApplication;
import com.common.framework.util.AspLog;
import com.common.framework.util.DatetimeUtil;
import com.common.framework.util.FileUtils;
import com.google.gson.Gson;

import java.io.File;

/**
 * Cache基类
 */

public abstract class BaseCache<T> implements ICache<T> {
    private static final String TAG = "BaseCache";
    protected Context mContext;
    protected T mResult;// 数据
    /**
     * Last envelope built by saveCacheData; it stays null until the first call with non-null data.
     */
    protected JsonCacheBean<T> mJsonCacheBean;
    /**
     * Static, so every cache instance and subclass serializes with the same default Gson settings.
     */
    protected static Gson mGson = new Gson();
    /**
     * Set to NOT_INIT in the constructor and not changed anywhere in this class, so while it stays
     * 0 getData calls initData on every read that finds a result.
     */
    protected int mDataRefreshState = 0;//0:未初始化 1:正在请求 2:请求完成
    protected static final int LOAD_DATA_STATE_NOT_INIT = 0;//0:未初始化
    protected static final int LOAD_DATA_STATE_ING = 1;//1:正在请求
    protected static final int LOAD_DATA_STATE_FINISH = 2;//2:请求完成
    /**
     * In milliseconds: 1000 × 60 × 60 × 24 = 86,400,000, i.e. 24 hours; only saveCacheData uses
     * it, to compute lExpiredTime.
     */
    protected long mValidTimestamp = 86400000;//默认缓存后24小时后过期，数据无效，需重新请求

    /**
     * Takes the application context rather than one tied to a screen, so a cache instance can
     * outlive any single screen; the default validity is set again to the same 24 hours as the
     * field initializer.
     */
    public BaseCache() {
        mContext = BaseApplication.getInstance().getApplicationContext();
        mJsonCacheBean = null;
        mDataRefreshState = LOAD_DATA_STATE_NOT_INIT;
        mValidTimestamp = 1000 * 60 * 60 * 24;//默认缓存后24小时后过期，数据无效，需重新请求
    }

    public abstract void initData();

    /**
     * With a result present, returns it and runs initData only while the state is still NOT_INIT;
     * with no result, starts initData and returns null, so callers must handle null whenever
     * nothing is cached yet.
     */
    public T getData() {
        AspLog.d(TAG, "T:" + getClass().toString() + " mDataRefreshState:" + mDataRefreshState);
        if (!isCacheExpired()) {
            if (mDataRefreshState == LOAD_DATA_STATE_NOT_INIT) {
                initData();
            }

            return mResult;
        } else {
            initData();
            return null;
        }
    }

    /**
     * 判断是否缓存过期
     *
     * @return false          缓存未过期，true缓存过期需要重新加载
     */
    @Override
    public boolean isCacheExpired() {
        // Only in-memory presence counts here; the file-based checks below are separate and this
        // method does not call them.
        return (mResult == null);
    }

    /**
     * 获取缓存数据
     *
     * @return
     */
    @Override
    public T getCacheData() {
        return mResult;
    }

    /**
     * 保存缓数据
     *
     * @param cacheData
     *
     * @return false 保存失败，true保存成功
     */
    @Override
    public boolean saveCacheData(T cacheData) {
        // Null input returns false before anything changes; otherwise mResult is updated before
        // the write, so the in-memory value changes even when Gson throws or the file write fails.
        boolean result = false;
        if (cacheData == null)
            return result;

        this.mResult = cacheData;
        long currTime = System.currentTimeMillis();
        // Example: saved at 1,000 ms with the default validity gives lExpiredTime 1,000 +
        // 86,400,000 = 86,401,000.
        long lExpiredTime = currTime + getValidTimestamp();
        mJsonCacheBean = new JsonCacheBean<T>(cacheData, currTime, lExpiredTime, BaseApplication.VERSION_NAME);
        try {
            String jsonValue = mGson.toJson(mJsonCacheBean);

            if (!TextUtils.isEmpty(jsonValue)) {
                result = FileUtils.writeFileData(mContext, getCacheFileName(), jsonValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 清除缓数据
     */
    @Override
    public boolean clearCache() {
        // Drops only the in-memory value; the cache file stays on disk and isFileExist still
        // reports it.
        this.mResult = null;
        return true;
    }

    /**
     * 获取缓存文件名称
     *
     * @return
     */
    protected abstract String getCacheFileName();


    /**
     * 判断根文件夹缓存是否过期, 数据是否有效
     *
     * @param jsonCacheBean Json字符串转换对象
     *
     * @return false          缓存未过期，true缓存过期需要重新加载
     */
    public boolean isFileCacheExpired(JsonCacheBean<T> jsonCacheBean) {
        // Delegates to the calendar-day rule; a subclass can override this to use
        // checkFileCacheExpiredByExpiredTime instead.
        return checkFileCacheExpiredByNaturalDay(jsonCacheBean);
    }

    /**
     * 判断根文件夹缓存是否过期, 数据是否有效(根据当前系统时间判断是否跨天，跨天数据过期需要重新加载)
     *
     * @param jsonCacheBean Json字符串转换对象
     *
     * @return false          缓存未过期，true缓存过期需要重新加载
     */
    public boolean checkFileCacheExpiredByNaturalDay(JsonCacheBean<T> jsonCacheBean) {
        // Starts as expired, so a null bean, a save time of 0 or less, or any exception while
        // checking all count as expired.
        boolean isExpiredResult = true;

        if (jsonCacheBean != null) {
            try {
                long lSaveTime = jsonCacheBean.lSaveTime;
                long lExpiredTime = jsonCacheBean.lExpiredTime;
                String lVersion = jsonCacheBean.lVersion;
                long lCurrentTime = System.currentTimeMillis();//当前时间

                if (lSaveTime > 0) {
                    // yyyyMMdd strings become integers that compare in calendar order, so data
                    // saved on one local day is expired on any later day, even one minute after
                    // midnight; a missing or different version also expires it.
                    int saveDate = Integer.valueOf(DatetimeUtil.getFormatDatetime(lSaveTime, "yyyyMMdd"));
                    int currDate = Integer.valueOf(DatetimeUtil.getFormatDatetime(lCurrentTime, "yyyyMMdd"));
                    AspLog.v(TAG, "saveDate:" + saveDate + " currDate:" + currDate);
                    if (saveDate < currDate ||
                            TextUtils.isEmpty(lVersion) ||
                            !lVersion.equals(BaseApplication.VERSION_NAME)) {
                        isExpiredResult = true;
                    } else {
                        isExpiredResult = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isExpiredResult;
    }

    /**
     * 判断根文件夹缓存是否过期，数据是否有效（根据lExpiredTime+当前系统时间判断，超过lExpiredTime的数据过期需要重新加载）
     *
     * @param jsonCacheBean Json字符串转换对象
     *
     * @return false          缓存未过期，true缓存过期需要重新加载
     */
    public boolean checkFileCacheExpiredByExpiredTime(JsonCacheBean<T> jsonCacheBean) {
        // Same start-as-expired rule; here a bean stays valid only while the current time is at or
        // before lExpiredTime and its version matches, e.g. lExpiredTime 86,401,000 is still valid
        // at exactly that millisecond and expired one millisecond later.
        boolean isExpiredResult = true;

        if (jsonCacheBean != null) {
            try {
                long lSaveTime = jsonCacheBean.lSaveTime;
                long lExpiredTime = jsonCacheBean.lExpiredTime;
                String lVersion = jsonCacheBean.lVersion;
                long lCurrentTime = System.currentTimeMillis();//当前时间

                if (lExpiredTime > 0) {
                    AspLog.v(TAG, "lExpiredTime:" + lExpiredTime + " lCurrentTime:" + lCurrentTime);
                    if (lExpiredTime >= lCurrentTime &&
                            !TextUtils.isEmpty(lVersion) &&
                            (lVersion.equals(BaseApplication.VERSION_NAME))) {
                        isExpiredResult = false;
                    } else {
                        isExpiredResult = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isExpiredResult;
    }

    /**
     * @return 缓存数据有效时长, 单位：毫秒
     */
    public long getValidTimestamp() {
        return mValidTimestamp;
    }

    /**
     * 设置缓存数据有效时长, 单位：毫秒
     *
     * @param mValidTimestamp
     */
    public void setValidTimestamp(long mValidTimestamp) {
        // Affects only later saves; beans already written keep the expiry computed when they were
        // saved.
        this.mValidTimestamp = mValidTimestamp;
    }

    /**
     * 验证文件
     */
    public boolean isFileExist() {
        boolean result = false;

        try {
            // Looks for the file directly under getFilesDir, by the name from getCacheFileName;
            // any exception here yields false.
            File base = new File(mContext.getFilesDir() + "/" + getCacheFileName());
            result = base.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
