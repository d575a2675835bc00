package com.seltarel.idfadevice.global;

/**
 * 请求码分类
 */

public class GlobalRequestCode {

    /**
     * 开启新的Activity
     */
    public static final int REQ_CODE_START_ACTIVITY = 0;

    /**
     * 动态权限申请请求码
     */
    public static final int REQ_CODE_REQ_PERMISSION = 1;
}
