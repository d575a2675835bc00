/*
 * Sends login and registration requests. Each builds a HashMap seeded by getPublicParams plus its
 * own keys, and the reply is parsed into ResultUserInfo or ResultRegInfo for the handler. An
 * offline call shows the network_error toast and issues nothing.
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
import com.seltarel.idfadevice.model.ResultRegInfo;
import com.seltarel.idfadevice.model.ResultUserInfo;

import java.util.HashMap;

public class ApiUser extends ApiRequest {
    private static ApiUser instance = new ApiUser();

    public static ApiUser getInstance() {
        if (instance == null) {
            instance = new ApiUser();
        }
        return instance;
    }

    /**
     * Unlike the ApiData methods, the handler is the last parameter here. The account and password
     * are sent under the user_name and user_pwd keys.
     */
    public void login(Context context, String account, String password, NetHandler<ResultUserInfo> handler) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            params.put("user_name", account);
            params.put("user_pwd", password);
            BaseParser ysParser = new AppParser<>(handler, ResultUserInfo.class);
            request(context, ApiParams.URI_LOGIN, params, ysParser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * reg_code is the only endpoint-specific key. Offline, prepare is never reached and the
     * handler receives nothing.
     */
    public void reg(Context context, String code, NetHandler<ResultRegInfo> handler) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            params.put("reg_code", code);
            BaseParser ysParser = new AppParser<>(handler, ResultRegInfo.class);
            request(context, ApiParams.URI_REG, params, ysParser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }
}
