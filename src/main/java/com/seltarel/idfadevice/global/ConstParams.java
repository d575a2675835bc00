/*
 * Integer codes for a version check result: newest, forced upgrade or optional upgrade.
 */
package com.seltarel.idfadevice.global;

/**
 * 常量类
 */

public class ConstParams {

    /**
     * 版本状态
     */
    public static final int VERSION_NEWEST = 0;//最新版本
    public static final int VERSION_MUST_UPGRADE = 1;//强制升级
    public static final int VERSION_OPTION_UPGRADE = 2;//选择升级
}
