package com.seltarel.idfadevice.model;

import com.common.app.model.ParadigmModelInfo;
import com.seltarel.idfadevice.bean.RepairInfoBean;

import java.util.List;

/**
 * 获取机构详情
 */
public class ResultRepairList extends ParadigmModelInfo<List<RepairInfoBean>> {
}
