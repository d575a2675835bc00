/*
 * Binds device rows through the deviceInfo binding variable and writes each row's 1-based serial
 * number.
 */
package com.seltarel.idfadevice.ui.adapter;

import android.content.Context;

import com.common.app.base.BaseRecyclerAdapter;
import com.common.app.base.BaseViewHolder;
import com.seltarel.idfadevice.BR;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.bean.DeviceInfoBean;
import com.seltarel.idfadevice.databinding.AdapterDeviceInfoItemBinding;

import java.util.List;

public class RAdapterDeviceListItem extends BaseRecyclerAdapter<DeviceInfoBean> {

    public RAdapterDeviceListItem(Context mCtx, List<DeviceInfoBean> data) {
        super(mCtx, data, R.layout.adapter_device_info_item, BR.deviceInfo);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        AdapterDeviceInfoItemBinding binding = (AdapterDeviceInfoItemBinding) holder.getBinding();
        // The serial comes from the adapter position, not the bean, so it changes whenever the
        // list is reordered.
        binding.tvSno.setText("" + (position + 1));
    }
}
