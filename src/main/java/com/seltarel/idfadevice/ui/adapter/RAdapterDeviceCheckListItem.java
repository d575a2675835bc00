/*
 * Binds device rows through the deviceInfo binding variable, numbers them from 1 and shows a
 * checkbox that is ticked when the row's checkNum is positive.
 */
package com.seltarel.idfadevice.ui.adapter;

import android.content.Context;
import android.view.View;

import com.common.app.base.BaseRecyclerAdapter;
import com.common.app.base.BaseViewHolder;
import com.seltarel.idfadevice.BR;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.bean.DeviceInfoBean;
import com.seltarel.idfadevice.databinding.AdapterDeviceInfoItemBinding;

import java.util.List;

public class RAdapterDeviceCheckListItem extends BaseRecyclerAdapter<DeviceInfoBean> {

    public RAdapterDeviceCheckListItem(Context mCtx, List<DeviceInfoBean> data) {
        super(mCtx, data, R.layout.adapter_device_info_item, BR.deviceInfo);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AdapterDeviceInfoItemBinding binding = (AdapterDeviceInfoItemBinding) holder.getBinding();

        // Position 0 displays as 1, so serials follow the current list order.
        binding.tvSno.setText("" + (position + 1));
        binding.cbSelected.setVisibility(View.VISIBLE);
        // Both branches set the state because recycled views keep the previous row's tick;
        // checkNum 0 or below means unchecked.
        if (mDataList.get(position).checkNum > 0) {
            binding.cbSelected.setChecked(true);
        } else {
            binding.cbSelected.setChecked(false);
        }
    }
}
