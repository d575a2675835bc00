/*
 * Issues list and version requests to the application server, one method per endpoint. Each method
 * checks connectivity first and then calls prepare with the handler. It builds a HashMap seeded
 * through getPublicParams, adds any endpoint-specific keys, and passes the map to request with an
 * AppParser bound to the result class the handler expects. When no network is available it only
 * shows the network_error toast, so that call skips prepare, request and the handler. Callers
 * share one instance obtained through getInstance.
 */
package com.seltarel.idfadevice.data.network;

import android.content.Context;

import com.common.app.data.network.ApiParams;
import com.common.app.data.network.ApiRequest;
import com.common.app.data.network.parser.AppParser;
import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;
import com.common.framework.util.ToastUtil;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.model.ResultComponentList;
import com.seltarel.idfadevice.model.ResultFaultList;
import com.seltarel.idfadevice.model.ResultFixInfoBeanList;
import com.seltarel.idfadevice.model.ResultGetDeviceList;
import com.seltarel.idfadevice.model.ResultGetVersion;
import com.seltarel.idfadevice.model.ResultRepairList;

import java.util.HashMap;

public class ApiData extends ApiRequest {
    /**
     * Created when the class is initialised, and the shown code never sets it to null, so
     * getInstance returns this same object.
     */
    private static ApiData instance = new ApiData();

    public static ApiData getInstance() {
        if (instance == null) {
            instance = new ApiData();
        }
        return instance;
    }

    public void getComponentList(Context context, NetHandler<ResultComponentList> handler) {
        if (AppUtil.isNetworkAvailable(context)) {
            // prepare receives the handler before the request is built; on the offline branch it
            // is never called.
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            // getPublicParams is handed the empty map first; this list endpoint adds no keys of
            // its own.
            getPublicParams(params);
            // The parser is typed to the same result class as the handler's generic type, which
            // ties the parsed response to this caller.
            BaseParser ysParser = new AppParser<>(handler, ResultComponentList.class);
            request(context, ApiParams.URI_DOWNLOAD_COMPONENT, params, ysParser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    public void getFaultList(Context context, NetHandler<ResultFaultList> handler) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            BaseParser ysParser = new AppParser<>(handler, ResultFaultList.class);
            request(context, ApiParams.URI_DOWNLOAD_ERROR, params, ysParser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    public void getRepairList(Context context, NetHandler<ResultRepairList> handler) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            BaseParser ysParser = new AppParser<>(handler, ResultRepairList.class);
            request(context, ApiParams.URI_DOWNLOAD_REPAIR, params, ysParser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * Older paging variant that sends offset and limit as strings; the int overload below posts to
     * the same endpoint with pageIndex and pageSize instead.
     */
    @Deprecated
    public void getDeviceList(Context context, NetHandler<ResultGetDeviceList> handler, String user_id, String offset, String limit) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            // Keys put after getPublicParams replace any entry of the same name it placed in the
            // map.
            params.put("user_id", user_id);
            params.put("offset", offset);
            params.put("limit", limit);
            BaseParser ysParser = new AppParser<>(handler, ResultGetDeviceList.class);
            request(context, ApiParams.URI_GET_DEVICE_LIST, params, ysParser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * Page-based overload: pageIndex and pageSize go in as boxed Integers, not strings, with the
     * same user_id key and device-list endpoint as the deprecated variant.
     */
    public void getDeviceList(Context context, NetHandler<ResultGetDeviceList> handler, String user_id, int pageIndex, int pageSize) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            params.put("user_id", user_id);
            params.put("pageIndex", pageIndex);
            params.put("pageSize", pageSize);
            BaseParser ysParser = new AppParser<>(handler, ResultGetDeviceList.class);
            request(context, ApiParams.URI_GET_DEVICE_LIST, params, ysParser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * Uses the same request path as the list calls, whereas ApiVersion.checkVersion goes through
     * requestApkServer.
     */
    public void getVersion(Context context, NetHandler<ResultGetVersion> handler) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            BaseParser ysParser = new AppParser<>(handler, ResultGetVersion.class);
            request(context, ApiParams.URI_CHECK_VERSION, params, ysParser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * Filters history by pro_no and pages it with the same pageIndex and pageSize keys as
     * getDeviceList; the response parses into ResultFixInfoBeanList.
     */
    public void getFixHistoryList(Context context, NetHandler<ResultFixInfoBeanList> handler, String pro_no, int pageIndex, int pageSize) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            params.put("pro_no", pro_no);
            params.put("pageIndex", pageIndex);
            params.put("pageSize", pageSize);
            BaseParser ysParser = new AppParser<>(handler, ResultFixInfoBeanList.class);
            request(context, ApiParams.URI_GET_HISTORY_LIST, params, ysParser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

}
