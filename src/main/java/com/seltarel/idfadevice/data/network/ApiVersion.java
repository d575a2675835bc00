/*
 * Checks the app version through requestApkServer and delivers a ResultCheckVersion to the
 * handler; an offline call only shows the network_error toast.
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
import com.seltarel.idfadevice.model.ResultCheckVersion;

import java.util.HashMap;

public class ApiVersion extends ApiRequest {
    private static ApiVersion instance = new ApiVersion();

    public static ApiVersion getInstance() {
        if (instance == null) {
            instance = new ApiVersion();
        }
        return instance;
    }

    public void checkVersion(Context context, NetHandler<ResultCheckVersion> handler) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            BaseParser ysParser = new AppParser<>(handler, ResultCheckVersion.class);
            // Uses requestApkServer with CHECK_APP_VERSION rather than the request method behind
            // ApiData.getVersion, so the two version checks take different ApiRequest paths.
            requestApkServer(context, ApiParams.CHECK_APP_VERSION, params, ysParser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

}
