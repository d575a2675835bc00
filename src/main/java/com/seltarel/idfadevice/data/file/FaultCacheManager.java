/*
 * Keeps the fault-type list in a JSON cache file that is read on demand, and refreshes it from the
 * server when the cache is stale, missing or unreadable, or on request. The reply arrives in
 * mNetHandler, which saves it through the base class and then sends a local LOAD_SUCCESS broadcast
 * naming this cache file, so screens showing faults can reload.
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
import com.seltarel.idfadevice.bean.FaultInfoBean;
import com.seltarel.idfadevice.data.network.ApiData;
import com.seltarel.idfadevice.model.ResultFaultList;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class FaultCacheManager extends BaseCache<List<FaultInfoBean>> {
    private static final String TAG = "FaultCacheManager";
    private static FaultCacheManager mInstance = new FaultCacheManager();
    /**
     * Public, so code outside this class can compare a broadcast's fileName extra with this name.
     */
    public static final String CACHE_FILE_NAME = "fault_list.json";

    public static synchronized FaultCacheManager getInstance() {
        return mInstance;
    }

    /**
     * The one shared handler means every refresh, manual or automatic, ends in the same
     * save-and-broadcast path.
     */
    NetHandler<ResultFaultList> mNetHandler = new NetHandler<ResultFaultList>() {

        @Override
        public void onGetting() {
        }

        @Override
        public void onError(int id, ErrorInfo errorInfo) {
            errorInfo.processErrorCode(mContext);
        }

        @Override
        public void onSuccess(int id, ResultFaultList result) {
            saveCacheData(result.result);
            // Saving happens first, so a missing context loses only the notification, not the
            // data.
            if (null != mContext) {
                Intent intent = new Intent(GlobalBroadcastActionName.LOAD_SUCCESS);
                intent.putExtra("fileName", CACHE_FILE_NAME);
                BroadcastReceiverUtil.sendLocalBroadcast(intent);
            }

        }
    };

    @Override
    public List<FaultInfoBean> getData() {
        // Every call rereads the file and may queue a request, so callers get the current disk
        // copy, and any update arrives later by broadcast.
        initData();
        return mResult;
    }

    @Override
    public void initData() {
        initData(false);
    }

    /**
     * Passing true fetches even a fresh cache, while initData() passes false.
     */
    public void initData(boolean isManual) {
        try {
            File file = new File(mContext.getFilesDir() + "/" + getCacheFileName());
            Type type = new TypeToken<JsonCacheBean<List<FaultInfoBean>>>() {
            }.getType();
            boolean isExpired;
            if (file.exists()) {
                AspLog.v(TAG, getCacheFileName() + " exist");
                String cacheStr = FileUtils.readFileData(mContext, getCacheFileName());
                mJsonCacheBean = mGson.fromJson(cacheStr, type);
                isExpired = isFileCacheExpired(mJsonCacheBean);
            } else {
                AspLog.v(TAG, getCacheFileName() + " not exist");
                // The bundled asset is used only until a first cache file is written, and it is
                // treated as expired so a server copy replaces it.
                InputStream inputStream = mContext.getAssets().open(getCacheFileName());
                String raw = StringUtil.inputStreamToString(inputStream, null);
                mJsonCacheBean = mGson.fromJson(raw, type);
                // 内置资源数据总是视为已过期
                isExpired = true;
            }

            // A null parse result leaves the earlier mResult in place.
            if (null != mJsonCacheBean) {
                mResult = mJsonCacheBean.result;
            }
            AspLog.d(TAG, "mResult:" + mResult + " isExpired:" + isExpired);
            if (isExpired || isManual) {
                ApiData.getInstance().getFaultList(mContext, mNetHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A cache that cannot be read is fetched again; the reply rewrites it.
            ApiData.getInstance().getFaultList(mContext, mNetHandler);
        }
    }

    @Override
    protected String getCacheFileName() {
        return CACHE_FILE_NAME;
    }
}
