/*
 * Response wrapper for a device list, with a total count held beside the list.
 */
package com.seltarel.idfadevice.model;

import com.common.app.model.ParadigmModelInfo;
import com.seltarel.idfadevice.bean.DeviceInfoBean;

import java.util.List;

/**
 * 普通用户获取设备信息
 */
public class ResultGetDeviceList extends ParadigmModelInfo<List<DeviceInfoBean>> {
    public int total;
}
