/*
 * Turns server responses into Handler messages for a NetHandler. A raw JSON string is parsed by
 * Gson into modelClass, and a parsed model is then routed by checkResult to doSuccess or doError.
 * Transport failure codes become doDataError or BadOnline, with a toast unless the parser runs in
 * the background. Every message carries mResId in arg1, so one handler can tell its requests
 * apart.
 */
package com.common.framework.network.parser;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.common.app.R;
import com.common.framework.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * 通用解析器
 */
public abstract class BaseParser<T extends ModelInfo> {
    protected final static String TAG = "BaseParser";
    protected NetHandler<T> mHandler;
    private Class<T> modelClass;
    /**
     * This defaults to 0 when the constructor does not supply it.
     */
    protected int mResId;
    /**
     * This defaults to false, so failure toasts are shown unless a constructor sets it to true.
     */
    protected boolean mIsInBackground;

    public BaseParser(NetHandler<T> h, Class<T> info) {
        modelClass = info;
        mHandler = h;
    }

    public BaseParser(NetHandler<T> h, Class<T> info, int resId) {
        this(h, info);
        mResId = resId;
    }

    public BaseParser(NetHandler<T> h, Class<T> info, boolean inBackground) {
        this(h, info);
        mIsInBackground = inBackground;
    }

    public BaseParser(NetHandler<T> h, Class<T> info, int resId, boolean inBackground) {
        this(h, info, resId);
        mIsInBackground = inBackground;
    }

    public Class<T> getModelInfoClass() {
        return modelClass;
    }

    /**
     * 解析服务器响应数据
     * @param info
     *            JSON解析后生成的响应实体对象
     */
    public void parseResponse(T info) {
        if (info != null) {
            if (info.checkResult()) {
                Message msg = new Message();
                msg.what = R.id.doSuccess;
                msg.obj = info;
                msg.arg1 = mResId;
                mHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = R.id.doError;
                msg.obj = info;
                msg.arg1 = mResId;
                mHandler.sendMessage(msg);
            }
        } else {
            // A null model still goes to onError, with a null info, so NetHandler implementations
            // must handle null.
            Message msg = new Message();
            msg.what = R.id.doError;
            msg.obj = info;
            msg.arg1 = mResId;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 解析来自服务器的原始数据
     * @param response
     *            从服务器返回的原始数据
     */
    public void parseResponse(String response) {
        int flag = R.id.doSuccess;

        // An empty or null body becomes doError with an anonymous model whose code is 0, msg is
        // null and getErrorInfo returns null.
        if (TextUtils.isEmpty(response)) {
        	ModelInfo modelInfo = new ModelInfo() {
    			
				@Override
				public ErrorInfo getErrorInfo() {
					return null;
				}
			};
            Message msg = new Message();
            msg.what = R.id.doError;
            msg.obj = modelInfo;
            msg.arg1 = mResId;
            mHandler.sendMessage(msg);
        } else {
            Gson mGson = new Gson();
            T casModel = null;
            try {
                // Input that is only whitespace is not caught as empty above; Gson returns null
                // for it, so it reaches parseResponse(T) and ends as doError with a null info.
                casModel = mGson.fromJson(response, modelClass);
            } catch (JsonSyntaxException e) {
                flag = R.id.doDataError;
                casModel = null;
            } catch (Exception e) {
                flag = R.id.doDataError;
                casModel = null;
            }
            if (flag == R.id.doSuccess) {
                // A reply the server refused goes to onError, as parseResponse(T) sends it.
                parseResponse(casModel);
                return;
            }

            Message msg = new Message();
            msg.what = flag;
            msg.obj = casModel;
            msg.arg1 = mResId;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 处理错误码
     * @param resCode
     *            错误状态码
     */
    public void parseErrorResponse(int resCode) {
        Log.e(TAG, "BaseParser parseErrorResponse fail ... resCode:" + resCode + " isBackground:" + mIsInBackground);
        Message msg = new Message();
        msg.arg1 = mResId;
        switch (resCode) {
            case 200:
                Log.v(TAG, "BaseParser parseErrorResponse json error ...");
                if (!mIsInBackground) {
                    ToastUtil.toast(R.string.data_error);
                }
                msg.what = R.id.doDataError;
                break;

            case 500:
                if (!mIsInBackground) {
                    ToastUtil.toast(R.string.server_error);
                }
                msg.what = R.id.BadOnline;
                break;

            case 404:
                if (!mIsInBackground) {
                    ToastUtil.toast(R.string.request_url_not_found);
                }
                msg.what = R.id.BadOnline;
                break;

            default:
                if (!mIsInBackground) {
                    ToastUtil.toast(R.string.network_error);
                }
                msg.what = R.id.BadOnline;
                break;
        }
        // The message is sent even in the background; only the toast is suppressed.
        mHandler.sendMessage(msg);
    }

}
