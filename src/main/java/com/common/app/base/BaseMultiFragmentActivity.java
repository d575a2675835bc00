package com.common.app.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TabHost;

import com.common.app.R;

/**
 * 多Fragment Activity的Base类: one FragmentTabHost tab per class of getFragmentArray, shown in
 * R.id.real_tab_content. Tab i uses text i, icon i and bundle i.
 */
public abstract class BaseMultiFragmentActivity<B extends ViewDataBinding> extends BaseDataBindingActivity<B> {

    protected String[] mTextArray;
    protected int[] mIconArray;

    protected abstract Class[] getFragmentArray();

    protected abstract String[] getTextArray();

    protected abstract int[] getIconArray();

    protected abstract Bundle getBundle(int position);

    protected abstract FragmentTabHost getFragmentTabHost();

    protected abstract View getTabItemView(int i);

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        Class[] fragmentArray = getFragmentArray();
        mTextArray = getTextArray();
        mIconArray = getIconArray();

        FragmentTabHost tabHost = getFragmentTabHost();
        tabHost.setup(this, getSupportFragmentManager(), R.id.real_tab_content);
        for (int i = 0; i < fragmentArray.length; i++) {
            // The tab text doubles as the tab tag, so the texts must differ.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(mTextArray[i]).setIndicator(getTabItemView(i));
            tabHost.addTab(tabSpec, fragmentArray[i], getBundle(i));
        }
    }
}
