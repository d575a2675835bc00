package com.seltarel.idfadevice.model;

import com.common.app.model.ParadigmModelInfo;
import com.seltarel.idfadevice.bean.FaultInfoBean;

import java.util.List;

/**
 * 获取故障类型
 */
public class ResultFaultList extends ParadigmModelInfo<List<FaultInfoBean>>{
}
