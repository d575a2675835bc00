/*
 * Error fields shared by every response model, with common handling: code 747 and code 111 each
 * send a local broadcast, and any other code shows a toast with the server message or a fallback.
 */
package com.common.framework.network.parser;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.app.R;
import com.common.app.base.BaseApplication;
import com.common.app.global.GlobalBroadcastActionName;
import com.common.framework.util.ToastUtil;

import java.io.Serializable;

/**
 * 响应错误实体类
 */
public class ErrorInfo implements Serializable{
    public int code;            // 错误的代码
    public String msg;          // 错误信息提示内容

    /**
     * 通用的错误code判断
     *
     * @param context
     * @param msgContentResId 没有错误信息时的默认提示信息
     * @return 始终为0
     */
    public int processErrorCode(Context context, String msgContentResId) {
        int result = 0;
        // The code is compared as a string, so 747 matches "747".
        String tempcode = code + "";
        switch (tempcode) {
            // Both broadcast cases show no toast; the broadcast receivers decide what the user
            // sees.
            case "747": // 在别处登录
                Intent intentLogin = new Intent();
                intentLogin.setAction(GlobalBroadcastActionName.USER_LOGIN_MULTI_TERMINAL);
                BaseApplication.getInstance().getLocalBroadcastManager().sendBroadcast(intentLogin);
                break;
            case "111": // session无效
                Intent intent = new Intent();
                intent.setAction(GlobalBroadcastActionName.USER_SESSION_INVALID);
                BaseApplication.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
                break;
            default:
                // An empty server msg falls back to the text passed in.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.toast(msgContentResId);
                } else {
                    ToastUtil.toast(msg);
                }
                break;
        }
        // Every branch leaves result at 0.
        return result;
    }


    /**
     * 通用的错误code判断
     *
     * @param context
     */
    public void processErrorCode(Context context) {
        // The fallback message is the commontips string resource.
        this.processErrorCode(context, context.getResources().getString(R.string.commontips));
    }
}
