/*
 * Key names for SharedPreferences, split into device-level entries and per-user profile entries.
 * The strings are the keys actually stored, so renaming one orphans data already saved under the
 * old key. The fields are non-final statics and can be reassigned at runtime.
 */
package com.common.app.global;

public class SharedPrefsKey {
    /*
		 * Shared Preferences with other  ***********************START************************
		 */
    // 下载文件ID
    public static String KEY_DOWNLOAD_ID = "downloadId";
    /**
     * This flag marks whether the start-up guide pages still need to run.
     */
    public static String KEY_IS_FIRST_IN="isFirstIn";//应用程序启动的时候初始化引导页的
    public static String KEY_VERSION_NAME="versionName";//版本
    public static String KEY_REG_CODE="regCode";//地区码
    public static String KEY_CERT_ID="certId";//证书ID
    public static String KEY_SUBJECT_ID="subjectId";//科目ID
    /*
     * Shared Preferences with other  ***********************END************************
     */

    /*
     * Shared Preferences with user  ***********************START************************
     */
    public static String KEY_SESSION_ID="SessionId";
    public static String KEY_USER_ID="userId";
    public static String KEY_USER_TYPE="User_Type";
    public static String KEY_NICKNAME="nickname";
    public static String KEY_ACCOUNT="Account";
    public static String KEY_SEX="sex";
    public static String KEY_BIRTHDAY="birthday";
    public static String KEY_MOBILE="mobile";
    public static String KEY_EMAIL="email";
    public static String KEY_STUDY_NO="study_no";
    public static String KEY_WEIXIN_NICKNAME="weixinNickName";
    public static String KEY_QQ_NICKNAME="qqNickName";
    public static String KEY_STUDY_CARD_STATE="studyCardState";
    public static String KEY_STUDY_CARD_END_TIME="studyCardEndTime";
    public static String KEY_STUDY_CARD_TYPE="studyCardType";
    public static String KEY_GUIDE_STUDY_CARD = "guideStudyCard";
    public static String KEY_GUIDE_STUDY_CARD_UPGRADE = "guideStudyCardUpgrade";
    public static String KEY_RIGHT_TO_REMOVE = "rightToRemove";
    /**
     * This holds where the avatar came from, kept apart from the avatar image keys below.
     */
    public static String KEY_AVATAR_SOURCE = "avatar_source";

    public static String KEY_AVATAR = "avatar";
    /**
     * Three separate entries hold the small, middle and big avatar images, one for each size.
     */
    public static String KEY_AVATAR_SMALL = "avatar_small"; //头像小图
    public static String KEY_AVATAR_MIDDLE = "avatar_middle"; //头像中图
    public static String KEY_AVATAR_BIG = "avatar_big"; //头像大图

    /*
     * Shared Preferences with user  ***********************END************************
     */

    /**
     * 下载文件路径
     */
    public static String KEY_DOWNLOAD_FILE = "download_file";
}
