/*
 * Top-tab counterpart of the bottom-tab base: it uses the top-tab layout and its tabhost, and
 * builds each tab's view from the label and icon at that index. Content is shown right after the
 * base initView, and loadData is empty unless a subclass overrides it. Subclasses provide the
 * arrays that fill mTextArray and mIconArray.
 */
package com.seltarel.idfadevice.ui.base;

import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.app.base.BaseMultiFragmentActivity;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.databinding.ActivityTabFragmentBinding;

/**
 * 多Fragment Activity的Base类
 *
 */
public abstract class BaseTopMultiFragmentActivity extends BaseMultiFragmentActivity<ActivityTabFragmentBinding> {

    @Override
    protected FragmentTabHost getFragmentTabHost() {
        // This layout names the tab host tabhost, unlike tabHost in the bottom-tab layout.
        return getContentViewBinding().tabhost;
    }

    @Override
    protected void initView() {
        super.initView();
        showContentView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View getTabItemView(int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_top_tab_item, null);
        TextView tvTabItem = (TextView) view.findViewById(R.id.tv_tab_item);
        ImageView ivTabItem = (ImageView) view.findViewById(R.id.iv_tab_item);
        // Index i must be valid in both mTextArray and mIconArray.
        tvTabItem.setText(mTextArray[i]);
        ivTabItem.setImageResource(mIconArray[i]);
        return view;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tab_fragment;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_toolbar;
    }
}
