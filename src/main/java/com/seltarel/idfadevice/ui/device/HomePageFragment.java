/*
 * Home screen that shows a toolbar and four entry cards, and opens the matching activity when a
 * card is tapped. initView fills the toolbar through the top-bar binding and registers this
 * fragment as the layout's click listener, so card clicks arrive in onClick.
 */
package com.seltarel.idfadevice.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.app.base.BaseDataBindingFragment;
import com.common.app.databinding.ViewToolbarBinding;
import com.common.app.ui.bar.ToolBarTop;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.databinding.FragmentDeviceEntryBinding;

public class HomePageFragment extends BaseDataBindingFragment<FragmentDeviceEntryBinding> implements View.OnClickListener {

    private ToolBarTop mToolbarTop;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_device_entry;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_toolbar;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View view) {
        // The top-bar binding is cast to ViewToolbarBinding because getTopbarViewId supplies the
        // view_toolbar layout; changing that layout id would make this cast fail.
        mToolbarTop = ((ViewToolbarBinding) getTopbarViewBinding()).toolbarTop;
        // The left toolbar button is hidden because this is the entry screen.
        mToolbarTop.hideLeft();
        mToolbarTop.setTitle(R.string.app_short_china_name);

        // The layout binds this listener to its clickable cards; without this call onClick is
        // never invoked.
        getContentViewBinding().setClickListener(this);
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onClick(View v) {
        // Each card id maps to one activity, started from mActivity with no extras.
        switch (v.getId()) {
            case R.id.cv_device_read:
                Intent intentDeviceRead = new Intent(mActivity, DeviceReadActivity.class);
                startActivity(intentDeviceRead);
                break;
            case R.id.cv_device_check:
                Intent intentDeviceCheck = new Intent(mActivity, DeviceCheckActivity.class);
                startActivity(intentDeviceCheck);
                break;
            case R.id.cv_inventory_read:
                Intent intentInventoryRead = new Intent(mActivity, InventoryReadActivity.class);
                startActivity(intentInventoryRead);
                break;
            case R.id.cv_fix_device:
                Intent intentFixDevice = new Intent(mActivity, FixDeviceActivity.class);
                startActivity(intentFixDevice);
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
