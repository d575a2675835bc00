/*
 * Plain holder of version-check strings, read and written directly through public fields with no
 * logic.
 */
package com.seltarel.idfadevice.bean;

public class CheckVersionInfoBean {
    public String minVersion;
    public String newVersion;
    public String apkUrl;
    // 最新
    public String serverVersion;
    // 更新时间
    public String updateDate;
}
