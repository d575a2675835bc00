/*
 * Names of request parameters and a few fixed parameter values shared by network calls. Most
 * fields are non-final statics that any code can reassign at runtime. Only APP_ID and
 * APP_ID_SCHOOL are final.
 */
package com.common.app.global;

public class ParamsKey {
    // request params
    //传参键名判断值
    public static String USERNAME = "username";
    public static String MOBILE="mobile";
    public static String ACCOUNT="account";
    public static String VALIDATE_CODE="validateCode";
    public static String VALIDATE_CODE_TYPE="validateCodeType";//短信验证码类型
    public static String MSG_CODE="msgCode";
    public static String TYPE="type";
    public static String USER_TYPE="user_type";
    /**
     * The session id travels under the key "ak", not under a name like "sessionId".
     */
    public static String SESSION_ID = "ak";
    public static String LOGIN_ID = "loginId";
    public static String SUBJECT_ID = "subjectId";
    public static String SECTION_ID = "sectionId";
    public static String PAGE_NUM = "pageNum";
    public static String PAGE_SIZE = "pageSize";
    public static String CARD_ID = "cardId";
    /**
     * The sent key is "useFor", which differs from the constant's name.
     */
    public static String USER_FOR = "useFor";
    public static String JOB_ID = "jobId";

    public static String CLIENT_VERSION = "clientVersion";
    public static String CLIENT_ID = "clientId";
    public static String CHANNEL = "channel";
    public static String ROLE = "role";
    /**
     * This is a value for the ROLE parameter, not a parameter name.
     */
    public static String ROLE_PERSONAL_TEACHER = "person_teacher";
    public static String APP_TYPE = "appType";
    public static final String APP_ID = "appId";
    /**
     * This is a value for the APP_ID parameter, not a parameter name.
     */
    public static final String APP_ID_SCHOOL = "school";
    public static String SERVER_VERSION = "serverVersion";
}
