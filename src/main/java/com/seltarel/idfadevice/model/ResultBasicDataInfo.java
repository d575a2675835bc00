/*
 * Response wrapper whose payload type, the nested Result, declares no fields.
 */
package com.seltarel.idfadevice.model;

import com.common.app.model.ParadigmModelInfo;

/**
 * 基础数据通用返回体
 */

public class ResultBasicDataInfo extends ParadigmModelInfo<ResultBasicDataInfo.Result>{
    public static class Result{
    }
}
