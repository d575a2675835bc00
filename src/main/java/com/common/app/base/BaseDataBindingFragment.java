/*
 * Fragment counterpart of BaseDataBindingActivity. onCreateView inflates base_view without
 * attaching it, fills flTopbar when getTopbarViewId is not 0, and fills flContent. It then calls
 * initParams, initView with the base_view root, and loadData, and returns that root for the
 * fragment manager to attach. The loading helpers show the dialog over mActivity.
 */
package com.common.app.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.app.R;
import com.common.app.databinding.BaseViewBinding;
import com.common.app.ui.util.LoadingDialogUtil;

/**
 * Fragment base, laid out like BaseDataBindingActivity: base_view with the top bar and the
 * content. onCreateView calls initParams, initView and loadData in that order.
 */
public abstract class BaseDataBindingFragment<B extends ViewDataBinding> extends Fragment {

    protected Activity mActivity;
    private ViewDataBinding mTopbarViewBinding;
    private B mContentViewBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. container is still passed so the root's layout params are resolved against it.
        BaseViewBinding baseViewBinding = DataBindingUtil.inflate(inflater, R.layout.base_view, container, false);
        if (getTopbarViewId() != 0) {
            mTopbarViewBinding = DataBindingUtil.inflate(inflater, getTopbarViewId(), baseViewBinding.flTopbar, true);
        }
        mContentViewBinding = DataBindingUtil.inflate(inflater, getContentViewId(), baseViewBinding.flContent, true);

        View view = baseViewBinding.getRoot();
        // All three hooks run before the view is returned, so loadData starts while the view is
        // not yet on screen. mActivity is already set for them.
        initParams(savedInstanceState);
        initView(view);
        loadData();
        return view;
    }

    protected abstract int getContentViewId();

    /**
     * 顶部栏布局，0 表示没有顶部栏
     */
    protected abstract int getTopbarViewId();

    protected abstract void initParams(Bundle savedInstanceState);

    protected abstract void initView(View view);

    protected abstract void loadData();

    public B getContentViewBinding() {
        return mContentViewBinding;
    }

    public ViewDataBinding getTopbarViewBinding() {
        return mTopbarViewBinding;
    }

    protected void showLoadingView(int resId) {
        LoadingDialogUtil.showLoadingDialog(mActivity, getString(resId));
    }

    protected void closeLoadingView() {
        LoadingDialogUtil.closeLoadingDialog();
    }
}
