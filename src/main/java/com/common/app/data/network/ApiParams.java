/*
 * Base URLs and relative endpoint paths for the app's server calls. ApiRequest appends the URI_
 * paths to REQUEST_URL for POSTs and uploads, and requestApkServer appends its path to
 * APK_REQUEST_URL. Every path here is relative, so each only works joined to a base that ends in a
 * slash.
 */
package com.common.app.data.network;

/**
 * URL接口类
 *
 */
public class ApiParams {

    /**
     * Must keep its trailing slash, since request and uploadFile join it by plain concatenation
     * with paths that have no leading slash.
     */
    public static final String REQUEST_URL = "https://www.cartfleet.example/trolley-web/";
      public static final String APK_REQUEST_URL = "https://www.cartfleet.example/apk-server/";
      public static final String CHECK_APP_VERSION = "apk_version.json";

//    --------------------------接口URI---------------------------------

    public static final String URI_DOWNLOAD_ERROR = "android/intf/getErroTypeList";
    public static final String URI_DOWNLOAD_COMPONENT = "android/intf/getProPartsList";
    public static final String URI_DOWNLOAD_REPAIR = "android/intf/getRepairTypeList";

    public static final String URI_REG = "android/intf/register";
    public static final String URI_LOGIN = "android/intf/login";
    public static final String URI_GET_DEVICE_LIST = "android/intf/getDeviceListByUserId";

    public static final String URI_UPLOAD_CHECK_DATA = "android/intf/saveInventoryRead";
    public static final String URI_UPLOAD_REPAIR = "android/intf/saveFixDevice";
    public static final String URI_UPLOAD_READ = "android/intf/saveDeviceRead";
    public static final String URI_UPLOAD = "android/intf/saveIdentityCheck";
    public static final String URI_GET_HISTORY_LIST = "android/intf/getRepairHistory";
    public static final String URI_CHECK_VERSION = "android/intf/getDataVersion";
   }
