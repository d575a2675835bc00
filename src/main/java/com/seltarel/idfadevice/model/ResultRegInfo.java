/*
 * Registration response wrapper with an empty payload type; checkResult reports success only when
 * code equals 200.
 */
package com.seltarel.idfadevice.model;

import com.common.app.model.ParadigmModelInfo;

/**
 * 注册-返回体
 */

public class ResultRegInfo extends ParadigmModelInfo<ResultRegInfo.Result> {
    /**
     * 检查正确
     *
     * @return 成功/失败
     */
    @Override
    public boolean checkResult() {
        return 200 == this.code;
    }

    public static class Result {
    }
}
