package com.seltarel.idfadevice.model;

import com.common.app.model.ParadigmModelInfo;
import com.seltarel.idfadevice.bean.CheckVersionInfoBean;

/**
 * 检查版本更新
 */

public class ResultCheckVersion extends ParadigmModelInfo<CheckVersionInfoBean> {
}
