package com.common.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * DialogFragment base: the dialog has no title and shows the bound getContentViewId layout.
 * initView gets the layout's root; loadData is left to the subclass to call.
 */
public abstract class BaseDataBindingDialogFragment<B extends ViewDataBinding> extends DialogFragment {

    protected Activity mActivity;
    protected Dialog mDialog;
    private B mContentViewBinding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mActivity = getActivity();
        mContentViewBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), getContentViewId(), null, false);
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContentViewBinding.getRoot());
        initView(mContentViewBinding.getRoot());
        return mDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // DialogFragment sets the dialog's cancelable flag in super, so the subclass's settings
        // are applied after it.
        setDialogInfo();
    }

    protected abstract int getContentViewId();

    protected abstract void initView(View view);

    protected abstract void loadData();

    /**
     * Window and cancel settings of mDialog. Empty by default.
     */
    protected void setDialogInfo() {

    }

    public B getContentViewBinding() {
        return mContentViewBinding;
    }
}
