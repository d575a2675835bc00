/*
 * Gives fix screens the component, fault and repair lists by reading each one from its singleton
 * cache manager.
 */
package com.seltarel.idfadevice.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.seltarel.idfadevice.bean.ComponentInfoBean;
import com.seltarel.idfadevice.bean.FaultInfoBean;
import com.seltarel.idfadevice.bean.RepairInfoBean;
import com.seltarel.idfadevice.data.file.ComponentCacheManager;
import com.seltarel.idfadevice.data.file.FaultCacheManager;
import com.seltarel.idfadevice.data.file.RepairCacheManager;

import java.util.List;

public class FixDeviceUtils {

    private static Gson mGson = new Gson();

    /**
     * Returns whatever ComponentCacheManager currently holds. Any empty or null case comes from
     * the manager, not from this method.
     */
    public static List<ComponentInfoBean> getComponentList(Activity context) {
        return ComponentCacheManager.getInstance().getData();
    }

    public static List<FaultInfoBean> getFaultList(Activity context) {
        return FaultCacheManager.getInstance().getData();
    }

    public static List<RepairInfoBean> getRepairList(Activity context) {
        return RepairCacheManager.getInstance().getData();
    }

}
