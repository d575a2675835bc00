/*
 * Action strings for app-wide broadcasts; ErrorInfo sends the session-invalid and multi-terminal
 * actions through the local broadcast manager. Receivers match the exact string, so a changed
 * value silently stops delivery.
 */
package com.common.app.global;

public class GlobalBroadcastActionName {
    /**
     * 用户单方面被踢下线
     */
    public static final String USER_SESSION_INVALID = "com.seltarel.common.session_invalid";
    /**
     * 用户跨设备同时登录
     */
    public static final String USER_LOGIN_MULTI_TERMINAL = "com.seltarel.common.login_multi_terminal";
    /**
     * activity切换刷新provider发送的广播
     */
    public static final String ACTIVITY_NOTICE_ACTIVITY_REFRESH = "com.seltarel.common.notice_activity_refresh";
    /**
     * activity切换刷新fragment发送的广播
     */
    public static final String ACTIVITY_NOTICE_FRAGMENT_REFRESH = "com.seltarel.common.activity_notice_fragment_refresh";
    /**
     * fragment切换刷新provider发送的广播
     */
    public static final String FRAGMENT_NOTICE_ACTIVITY_REFRESH = "com.seltarel.common.fragment_notice_activity_refresh";

    /**
     * The value is matched character for character by any receiver, so it must be used exactly as
     * written.
     */
    public static final String ADD_ACCOUNT_SUCCESS = "com.seltarel.common.add_account_succes";

    public static final String LOAD_SUCCESS = "com.seltarel.common.load_success";
}
