/*
 * The overloads that take no Context show the toast through the BaseApplication instance, so they
 * can be called where no activity is at hand.
 */
package com.common.framework.util;

import android.content.Context;
import android.widget.Toast;

import com.common.app.base.BaseApplication;

/**
 * 短时Toast提示，不带Context的方法使用Application
 */
public class ToastUtil {

    public static void toast(int resId) {
        toast(BaseApplication.getInstance(), resId);
    }

    public static void toast(String msg) {
        toast(BaseApplication.getInstance(), msg);
    }

    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
