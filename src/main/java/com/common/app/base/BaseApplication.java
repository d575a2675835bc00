/*
 * Keeps the running Application in a static field and, in onCreate, builds one
 * LocalBroadcastManager and one Volley RequestQueue before calling the subclass's initParam.
 * Because of that order, initParam can already use getInstance, getLocalBroadcastManager and
 * addToRequestQueue. The static strings are shared fields, and getApplicationChannel returns
 * CHANNEL_VALUE.
 */
package com.common.app.base;

import android.app.Application;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Application基类：持有单例、本地广播管理器和唯一的Volley请求队列，三者就绪后才调用initParam。
 */
public abstract class BaseApplication extends Application {
    public static String VERSION_NAME = "";// 客户端版本号
    public static String CHANNEL_VALUE = "";// 渠道
    public static String SERVER_VERSION = "";// 服务端版本号
    public static String APP_TYPE_VALUE = "android";// 客户端类型

    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static BaseApplication sInstance;
    protected LocalBroadcastManager mLocalBroadcastManager;
    private RequestQueue mRequestQueue;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mRequestQueue = Volley.newRequestQueue(this);
        initParam();
    }

    /**
     * 子类初始化参数
     */
    protected abstract void initParam();

    public LocalBroadcastManager getLocalBroadcastManager() {
        return mLocalBroadcastManager;
    }

    /**
     * 加入请求队列
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // The tag is set before the request is queued, so the request can later be matched by that
        // tag in this queue.
        request.setTag(tag);
        mRequestQueue.add(request);
    }

    public String getApplicationChannel() {
        return CHANNEL_VALUE;
    }
}
