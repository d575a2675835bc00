/*
 * Keeps the app's device, check, inventory and fix lists as JSON files in the app's private
 * storage, and reads them back with Gson. On each save, a non-empty list is written to the private
 * file and its sync flag is set to false in the settings store. If that write succeeds, the same
 * JSON is copied into the cache directory and the copy's path goes to an upload call that depends
 * on the file. Readers return null when parsing fails, and the delete methods remove only the
 * private files, not the cache copies.
 */
package com.seltarel.idfadevice.utils;

import android.content.Context;
import android.text.TextUtils;

import com.common.app.data.sharedpreferences.SharedPrefsSetting;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AspLog;
import com.common.framework.util.CollectionUtil;
import com.common.framework.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltarel.idfadevice.MyApplication;
import com.seltarel.idfadevice.bean.DeviceInfoBean;
import com.seltarel.idfadevice.bean.FixInfoBean;
import com.seltarel.idfadevice.data.network.ApiDevice;
import com.seltarel.idfadevice.model.ResultStateInfo;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class DeviceUtils {

    /**
     * These names serve two purposes: they are private file names for FileUtils, and they are the
     * keys for sync-state flags in SharedPrefsSetting.
     */
    public static final String FILE_DEVICE_READ = "device_read.json";
    public static final String FILE_DEVICE_CHECK = "device_check.json";
    public static final String FILE_INVENTORY_READ = "inventory_read.json";
    public static final String FILE_FIX_DEVICE = "fix_device.json";

    private static Gson mGson = new Gson();

    private static final String TAG = "DeviceUtils";

    /**
     * Appends the name to the app cache directory, for example "fix_device.json" becomes
     * "<cacheDir>/fix_device.json". The save methods write the upload copy to this path.
     */
    public static String getCacheFilePath(String fileName) {
        Context context = MyApplication.getInstance().getApplicationContext();
        String dir = context.getCacheDir().getPath();
        String res = dir + "/" + fileName;
        AspLog.d(TAG, "filePath:" + res);
        return res;
    }

    public static List<DeviceInfoBean> readDeviceData() {
        Context context = MyApplication.getInstance().getApplicationContext();
        String json = FileUtils.readFileData(context, FILE_DEVICE_READ);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DeviceInfoBean objects and not untyped maps.
        Type type = new TypeToken<List<DeviceInfoBean>>() {
        }.getType();
        List<DeviceInfoBean> list = null;
        // A parse exception is printed and swallowed, so callers get null and must check for it
        // before use.
        try {
            list = mGson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * A null or empty list, or empty JSON, returns true without writing anything, so "nothing to
     * save" counts as success. A false result means only that the private write failed, and in
     * that case the sync flag and the upload are left untouched.
     */
    private static boolean saveFile(String fileName, List<DeviceInfoBean> list, NetHandler<ResultStateInfo> uiHandler) {
        boolean res = true;
        if (CollectionUtil.isEmpty(list)) {
            return res;
        }
        Gson gson = new Gson();
        String json = gson.toJson(list);
        if (TextUtils.isEmpty(json)) {
            return res;
        }
        Context context = MyApplication.getInstance().getApplicationContext();
        res = FileUtils.writeFileData(context, fileName, json);
        if (!res) {
            return res;
        }
        // An IOException here stops the later steps, so the upload may never start, but the method
        // still returns true because the private file was already written.
        try {
            SharedPrefsSetting.getInstance().saveFileSyncState(fileName, false);
            String filePath = getCacheFilePath(fileName);
            FileUtils.writeSDFile(filePath, json);
            // The inventory file goes to uploadCheckFile and the device-read file goes to
            // uploadReadFile. Any other name, which here is the device-check file, uses the
            // generic uploadFile.
            switch (fileName) {
                case FILE_INVENTORY_READ:
                    ApiDevice.getInstance().uploadCheckFile(context, uiHandler, filePath);
                    break;
                case FILE_DEVICE_READ:
                    ApiDevice.getInstance().uploadReadFile(context, uiHandler, filePath);
                    break;
                default:
                    ApiDevice.getInstance().uploadFile(context, uiHandler, filePath);
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    public static boolean saveDeviceReadFile(List<DeviceInfoBean> list, NetHandler<ResultStateInfo> uiHandler) {
        return saveFile(FILE_DEVICE_READ, list, uiHandler);
    }

    public static boolean deleteDeviceReadFile() {
        Context context = MyApplication.getInstance().getApplicationContext();
        return FileUtils.deleteFile(context, FILE_DEVICE_READ);
    }

    public static List<DeviceInfoBean> getDeviceCheckData() {
        Context context = MyApplication.getInstance().getApplicationContext();
        String json = FileUtils.readFileData(context, FILE_DEVICE_CHECK);
        Type type = new TypeToken<List<DeviceInfoBean>>() {
        }.getType();
        List<DeviceInfoBean> list = null;
        try {
            list = mGson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static boolean saveDeviceCheckFile(List<DeviceInfoBean> list, NetHandler<ResultStateInfo> uiHandler) {
        return saveFile(FILE_DEVICE_CHECK, list, uiHandler);
    }

    public static boolean deleteDeviceCheckFile() {
        Context context = MyApplication.getInstance().getApplicationContext();
        return FileUtils.deleteFile(context, FILE_DEVICE_CHECK);
    }

    public static List<DeviceInfoBean> getInventoryReadData() {
        Context context = MyApplication.getInstance().getApplicationContext();
        String json = FileUtils.readFileData(context, FILE_INVENTORY_READ);
        Type type = new TypeToken<List<DeviceInfoBean>>() {
        }.getType();
        List<DeviceInfoBean> list = null;
        try {
            list = mGson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static boolean saveInventoryReadFile(List<DeviceInfoBean> list, NetHandler<ResultStateInfo> uiHandler) {
        return saveFile(FILE_INVENTORY_READ, list, uiHandler);
    }

    public static boolean deleteInventoryReadFile() {
        Context context = MyApplication.getInstance().getApplicationContext();
        return FileUtils.deleteFile(context, FILE_INVENTORY_READ);
    }

    public static List<FixInfoBean> getFixData() {
        Context context = MyApplication.getInstance().getApplicationContext();
        String json = FileUtils.readFileData(context, FILE_FIX_DEVICE);
        Type type = new TypeToken<List<FixInfoBean>>() {
        }.getType();
        List<FixInfoBean> list = null;
        try {
            list = mGson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Works like saveFile but always calls uploadRepairFile. The sync flag is cleared before the
     * write result is checked, so it becomes false even when the private write fails.
     */
    public static boolean saveFixFile(List<FixInfoBean> list, NetHandler<ResultStateInfo> uiHandler) {
        boolean res = true;
        if (CollectionUtil.isEmpty(list)) {
            return res;
        }
        String json = mGson.toJson(list);
        if (TextUtils.isEmpty(json)) {
            return res;
        }
        Context context = MyApplication.getInstance().getApplicationContext();
        res = FileUtils.writeFileData(context, FILE_FIX_DEVICE, json);
        SharedPrefsSetting.getInstance().saveFileSyncState(FILE_FIX_DEVICE, false);
        if (!res) {
            return res;
        }
        try {
            String filePath = getCacheFilePath(FILE_FIX_DEVICE);
            FileUtils.writeSDFile(filePath, json);
            ApiDevice.getInstance().uploadRepairFile(context, uiHandler, filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Returns FileUtils.deleteFile's result for the private file only. The cache copy made for
     * upload is not removed.
     */
    public static boolean deleteFixFile() {
        Context context = MyApplication.getInstance().getApplicationContext();
        return FileUtils.deleteFile(context, FILE_FIX_DEVICE);
    }

}
