/*
 * Login response wrapper whose payload holds the user id as a string field.
 */
package com.seltarel.idfadevice.model;

import com.common.app.model.ParadigmModelInfo;

/**
 * 登录返回-用户信息
 */

public class ResultUserInfo extends ParadigmModelInfo<ResultUserInfo.Result> {
    public static class Result {
        /**
         * userId
         */
        public String user_id;
    }
}
