/*
 * Base for request classes: it builds the common parameters each call carries and sends requests
 * through VolleyNetwork against the two base URLs in ApiParams. A subclass fills its parameters,
 * adds the common ones through one of the getPublicParams overloads and passes them with a
 * BaseParser to request, uploadFile or requestApkServer. prepare separately posts a doGetting
 * message to a handler. The device id is resolved once per process and kept in a static field.
 */
package com.common.app.data.network;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.android.internal.http.multipart.Part;
import com.android.internal.http.multipart.StringPart;
import com.common.app.R;
import com.common.app.base.BaseApplication;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.global.ParamsKey;
import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.network.volley.AjaxParams;
import com.common.framework.network.volley.VolleyNetwork;
import com.common.framework.util.AppUtil;
import com.common.framework.util.Installation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 接口请求Request
 *
 *
 */

public class ApiRequest {

    /**
     * Device id for the whole process; empty means it has not been resolved yet.
     */
    private static String mImei = "";


    /**
     * 获取Android ID，如果获取不到转为使用UUID
     *
     * @return
     */
    protected static String getDeviceId() {
        // Tries the Android ID, then the installation UUID, then a fixed literal, so the result is
        // never empty and later calls skip the lookups.
        if (!TextUtils.isEmpty(mImei)) {
            return mImei;
        }
        Context mContext = BaseApplication.getInstance().getApplicationContext();
        mImei = AppUtil.getAndroidId(mContext);
        if (TextUtils.isEmpty(mImei)) {
            mImei = Installation.getUuid(mContext);
        }

        if (TextUtils.isEmpty(mImei))
            mImei = "Android-0000-0000-0000";

        return mImei;
    }

    /**
     * 获取公共参數
     *
     * @param map
     *
     * @return
     */
    protected Map<String, Object> getPublicParams(Map<String, Object> map) {
        // Adds keys to the given map and returns that same map; user id, country and language sit
        // inside a try, so a failure there still returns the map with version, channel, app type
        // and imei already set.
        String deviceId = getDeviceId();
        map.put(ParamsKey.CLIENT_VERSION, BaseApplication.VERSION_NAME);
        map.put(ParamsKey.SERVER_VERSION, BaseApplication.SERVER_VERSION);
        map.put(ParamsKey.CHANNEL, BaseApplication.CHANNEL_VALUE);
        map.put(ParamsKey.APP_TYPE, BaseApplication.APP_TYPE_VALUE);
        map.put("imei", deviceId);

        try {
            map.put("user_id", SharedPrefsUserInfo.getInstance().getUserId());

            map.put("country", AppUtil.getCountry(BaseApplication.getInstance().getApplicationContext()));
            map.put("language", AppUtil.getLanguage(BaseApplication.getInstance().getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Form-upload variant adds only client version, channel and imei, with no server version, user
     * or locale fields.
     */
    protected AjaxParams getPublicParams(AjaxParams params) {
        String deviceId = getDeviceId();
        params.put(ParamsKey.CLIENT_VERSION, BaseApplication.VERSION_NAME);
        params.put(ParamsKey.CHANNEL, BaseApplication.CHANNEL_VALUE);
        params.put("imei", deviceId);
        return params;
    }

    protected ArrayList<Part> getPublicParams(ArrayList<Part> params) {
        // A null list is returned unchanged; a failure partway leaves the parts added before it in
        // the list.
        if (params != null) {
            try {
                String deviceId = getDeviceId();
                params.add(new StringPart(ParamsKey.CLIENT_VERSION, BaseApplication.VERSION_NAME));
                params.add(new StringPart(ParamsKey.SERVER_VERSION, BaseApplication.SERVER_VERSION));

                params.add(new StringPart("imei", deviceId));
                params.add(new StringPart("user_id", SharedPrefsUserInfo.getInstance().getUserId()));
                params.add(new StringPart("country", AppUtil.getCountry(BaseApplication.getInstance().getApplicationContext())));
                params.add(new StringPart("language", AppUtil.getLanguage(BaseApplication.getInstance().getApplicationContext())));
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        return params;
    }


    protected void prepare(NetHandler handler) {
        // Only tells the handler that a request is starting, using the R.id.doGetting id as the
        // message code; nothing goes over the network here.
        Message msg = new Message();
        msg.what = R.id.doGetting;
        handler.sendMessage(msg);
    }

    protected void request(Context mContext, String url, HashMap<String, Object> params, BaseParser parser) {
        // The context argument is not used; the path is POSTed under REQUEST_URL and the parser
        // receives the response.
        VolleyNetwork.doHttpPost(ApiParams.REQUEST_URL + url, params, parser);
    }

    protected void uploadFile(String url, AjaxParams params, BaseParser parser) {
        VolleyNetwork.uploadFile(ApiParams.REQUEST_URL + url, params, parser);
    }

    protected void requestApkServer(Context mContext, String url, HashMap<String, Object> params, BaseParser parser) {
        // Uses GET against APK_REQUEST_URL, where request uses POST against REQUEST_URL.
        VolleyNetwork.doHttpGet(ApiParams.APK_REQUEST_URL + url, params, parser);
    }

}
