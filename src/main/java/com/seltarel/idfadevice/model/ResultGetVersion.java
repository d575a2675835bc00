package com.seltarel.idfadevice.model;

import com.common.app.model.ParadigmModelInfo;
import com.seltarel.idfadevice.bean.VersionInfoBean;

/**
 * 获得最新固件信息
 */

public class ResultGetVersion extends ParadigmModelInfo<VersionInfoBean> {
}
