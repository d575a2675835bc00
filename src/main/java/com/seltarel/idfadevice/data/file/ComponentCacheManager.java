/*
 * Keeps the parts list in a JSON cache file that is read on demand, and refreshes it from the
 * server when the cache is stale, missing or unreadable, or when a caller asks. A refresh runs
 * asynchronously through mNetHandler. On success the reply is saved through the base class, and a
 * local LOAD_SUCCESS broadcast carries this cache's file name so listeners know which list to read
 * again.
 */
package com.seltarel.idfadevice.data.file;

import android.content.Intent;

import com.common.app.data.base.BaseCache;
import com.common.app.data.base.JsonCacheBean;
import com.common.app.global.GlobalBroadcastActionName;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AspLog;
import com.common.framework.util.BroadcastReceiverUtil;
import com.common.framework.util.FileUtils;
import com.common.framework.util.StringUtil;
import com.google.gson.reflect.TypeToken;
import com.seltarel.idfadevice.bean.ComponentInfoBean;
import com.seltarel.idfadevice.data.network.ApiData;
import com.seltarel.idfadevice.model.ResultComponentList;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class ComponentCacheManager extends BaseCache<List<ComponentInfoBean>> {
    private static final String TAG = "ComponentCacheManager";
    private static ComponentCacheManager mInstance = new ComponentCacheManager();
    private static final String CACHE_FILE_NAME = "component_list.json";

    public static synchronized ComponentCacheManager getInstance() {
        return mInstance;
    }

    /**
     * One handler serves every request from this manager, so overlapping refreshes all end in the
     * same save-and-broadcast path.
     */
    NetHandler<ResultComponentList> mNetHandler = new NetHandler<ResultComponentList>() {

        @Override
        public void onGetting() {
        }

        @Override
        public void onError(int id, ErrorInfo errorInfo) {
            errorInfo.processErrorCode(mContext);
        }

        @Override
        public void onSuccess(int id, ResultComponentList result) {
            saveCacheData(result.result);
            // The data is already saved before this check, so a null context skips only the
            // broadcast.
            if (null != mContext) {
                Intent intent = new Intent(GlobalBroadcastActionName.LOAD_SUCCESS);
                intent.putExtra("fileName", CACHE_FILE_NAME);
                BroadcastReceiverUtil.sendLocalBroadcast(intent);
            }
        }
    };

    @Override
    public List<ComponentInfoBean> getData() {
        // Each call rereads the file and may start a server request, so the returned list is what
        // is on disk now, not the reply to that request.
        initData();
        return mResult;
    }

    @Override
    public void initData() {
        initData(false);
    }

    /**
     * isManual forces a server fetch even when the cache is fresh, and initData() passes false.
     */
    public void initData(boolean isManual) {
        try {
            File file = new File(mContext.getFilesDir() + "/" + getCacheFileName());
            Type type = new TypeToken<JsonCacheBean<List<ComponentInfoBean>>>() {
            }.getType();
            boolean isExpired;
            if (file.exists()) {
                AspLog.v(TAG, getCacheFileName() + " exist");
                String cacheStr = FileUtils.readFileData(mContext, getCacheFileName());
                mJsonCacheBean = mGson.fromJson(cacheStr, type);
                isExpired = isFileCacheExpired(mJsonCacheBean);
            } else {
                AspLog.v(TAG, getCacheFileName() + " not exist");
                // With no cache file yet, the bundled asset gives a first list to show, and
                // marking it expired makes the server copy replace it.
                InputStream inputStream = mContext.getAssets().open(getCacheFileName());
                String raw = StringUtil.inputStreamToString(inputStream, null);
                mJsonCacheBean = mGson.fromJson(raw, type);
                // 内置资源数据总是视为已过期
                isExpired = true;
            }

            // If Gson yields null, mResult keeps whatever it held before.
            if (null != mJsonCacheBean) {
                mResult = mJsonCacheBean.result;
            }
            AspLog.d(TAG, "mResult:" + mResult + " isExpired:" + isExpired);
            if (isExpired || isManual) {
                ApiData.getInstance().getComponentList(mContext, mNetHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A cache that cannot be read is fetched again; the reply rewrites it.
            ApiData.getInstance().getComponentList(mContext, mNetHandler);
        }
    }

    @Override
    protected String getCacheFileName() {
        return CACHE_FILE_NAME;
    }
}
