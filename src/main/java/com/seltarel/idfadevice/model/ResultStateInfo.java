/*
 * Account state response wrapper whose payload holds a single boolean state flag.
 */
package com.seltarel.idfadevice.model;

import com.common.app.model.ParadigmModelInfo;

/**
 * 检查账户状态
 */

public class ResultStateInfo extends ParadigmModelInfo<ResultStateInfo.Result> {
    public static class Result {
        /**
         * 正常状态
         */
        public boolean state;
    }
}
