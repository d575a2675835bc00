/*
 * Loads the basic-data cache from the app's files directory, or from the bundled asset of the same
 * name when no file exists, and keeps its result in mResult. Expiry is judged by the base class.
 * When the data is stale, this manager only flags a refresh state and does not fetch anything
 * itself.
 */
package com.seltarel.idfadevice.data.file;

import com.common.app.data.base.BaseCache;
import com.common.app.data.base.JsonCacheBean;
import com.common.framework.util.AspLog;
import com.common.framework.util.FileUtils;
import com.common.framework.util.StringUtil;
import com.google.gson.reflect.TypeToken;
import com.seltarel.idfadevice.bean.DeviceInfoBean;
import com.seltarel.idfadevice.model.ResultBasicDataInfo;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;

public class BasicDataCacheManager extends BaseCache<DeviceInfoBean> {
    private static final String TAG = "BasicDataCacheManager";
    /**
     * Created when the class loads, so getInstance always returns the same object, and mContext
     * must be set through the base class before initData runs or the call ends in the catch.
     */
    private static BasicDataCacheManager mInstance = new BasicDataCacheManager();
    private static final String CACHE_FILE_NAME = "basic_data.json";

    public static synchronized BasicDataCacheManager getInstance() {
        return mInstance;
    }

    @Override
    public void initData() {
        try {
            File file = new File(mContext.getFilesDir() + "/" + getCacheFileName());
            // The anonymous TypeToken subclass keeps the generic type, so Gson can rebuild
            // JsonCacheBean with its typed result.
            Type type = new TypeToken<JsonCacheBean<ResultBasicDataInfo.Result>>() {
            }.getType();
            boolean isExpired;
            if (file.exists()) {
                AspLog.v(TAG, getCacheFileName() + " exist");
                String cacheStr = FileUtils.readFileData(mContext, getCacheFileName());
                mJsonCacheBean = mGson.fromJson(cacheStr, type);
                isExpired = isFileCacheExpired(mJsonCacheBean);
            } else {
                AspLog.v(TAG, getCacheFileName() + " not exist");
                InputStream inputStream = mContext.getAssets().open(getCacheFileName());
                String raw = StringUtil.inputStreamToString(inputStream, null);
                mJsonCacheBean = mGson.fromJson(raw, type);
                // 内置资源数据总是视为已过期
                isExpired = true;
            }

            if (null != mJsonCacheBean) {
                mResult = mJsonCacheBean.result;
            }
            AspLog.d(TAG, "mResult:" + mResult + " isExpired:" + isExpired);
            if (isExpired) {
                // A stale or bundled cache only sets the refresh flag to 1, and nothing here sets
                // it back.
                mDataRefreshState = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getCacheFileName() {
        return CACHE_FILE_NAME;
    }

}
