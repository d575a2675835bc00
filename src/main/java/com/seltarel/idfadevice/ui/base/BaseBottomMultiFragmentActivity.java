/*
 * Base for activities whose tabs sit in a bottom bar: it supplies the bottom-tab layout, hands its
 * tabHost to the base class and builds each tab's view from the label and icon at that index.
 * Content is shown right after the base initView, and loadData does nothing unless a subclass
 * overrides it. Subclasses provide the fragment, text and icon arrays that the base class stores
 * in mTextArray and mIconArray.
 */
package com.seltarel.idfadevice.ui.base;

import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.app.base.BaseMultiFragmentActivity;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.databinding.ActivityBottomTabFragmentBinding;

/**
 * 多Fragment Activity的Base类
 */
public abstract class BaseBottomMultiFragmentActivity extends BaseMultiFragmentActivity<ActivityBottomTabFragmentBinding> {
    private static final String TAG = "BottomMultiFragmentActivity";

    @Override
    protected void initView() {
        super.initView();
        showContentView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected FragmentTabHost getFragmentTabHost() {
        return getContentViewBinding().tabHost;
    }

    @Override
    protected View getTabItemView(int i) {
        // Inflated with no parent; the tab host attaches the returned view itself.
        View view = LayoutInflater.from(this).inflate(R.layout.view_bottom_tab_item, null);
        TextView tvTabItem = (TextView) view.findViewById(R.id.tv_tab_item);
        ImageView ivTabItem = (ImageView) view.findViewById(R.id.iv_tab_item);
        // The same index reads both arrays, so the text and icon arrays must have one entry per
        // tab.
        tvTabItem.setText(mTextArray[i]);
        ivTabItem.setImageResource(mIconArray[i]);
        return view;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bottom_tab_fragment;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_toolbar;
    }
}
