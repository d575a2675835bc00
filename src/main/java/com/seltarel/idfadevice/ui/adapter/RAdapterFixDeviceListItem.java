/*
 * Binds fix-device rows through the fixInfo binding variable and paints at most one selected row
 * green.
 */
package com.seltarel.idfadevice.ui.adapter;

import android.content.Context;

import com.common.app.base.BaseRecyclerAdapter;
import com.common.app.base.BaseViewHolder;
import com.seltarel.idfadevice.BR;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.bean.FixInfoBean;

import java.util.List;

public class RAdapterFixDeviceListItem extends BaseRecyclerAdapter<FixInfoBean> {

    /**
     * -1 means no row is highlighted, since no adapter position equals it.
     */
    protected int mSelectedPosition = -1;

    public RAdapterFixDeviceListItem(Context mCtx, List<FixInfoBean> data) {
        super(mCtx, data, R.layout.adapter_fix_device_info_item, BR.fixInfo);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The else branch resets the background because recycled views would otherwise keep an old
        // highlight.
        if (mSelectedPosition == position) {
            holder.itemView.setBackgroundResource(R.color.bg_color_green);
        } else {
            holder.itemView.setBackgroundResource(R.color.transparent);
        }
    }

    public void setSelectedPosition(int selectedPosition){
        this.mSelectedPosition = selectedPosition;
        // A full refresh rebinds both the previously and the newly selected rows.
        notifyDataSetChanged();
    }
}
