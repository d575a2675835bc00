/*
 * Builds each row's filter text for a filterable list of fix-device entries as the code, five
 * spaces, then a name chosen by the default locale.
 */
package com.seltarel.idfadevice.ui.adapter;

import android.content.Context;

import com.common.app.ui.adapter.RAdapterFilter;
import com.seltarel.idfadevice.bean.FixDeviceInfoBean;

import java.util.List;
import java.util.Locale;

public class RAdapterComponentSelector extends RAdapterFilter<FixDeviceInfoBean> {
    public RAdapterComponentSelector(Context mCtx, List<FixDeviceInfoBean> data) {
        super(mCtx, data);
    }

    @Override
    public String getFilterString(int position) {
        // startsWith lets variants such as zh_CN_#Hans match the Chinese branch, while en_US must
        // match exactly, so en_GB falls through to getName.
        String locale = Locale.getDefault().toString();
        if (locale.startsWith("zh_CN"))
            return mDataList.get(position).getCode() + "     " + mDataList.get(position).getZhName();
        else if (locale.equals("en_US"))
            return mDataList.get(position).getCode() + "     " + mDataList.get(position).getEnName();
        else {
            return mDataList.get(position).getCode() + "     " + mDataList.get(position).getName();
        }
    }
}
