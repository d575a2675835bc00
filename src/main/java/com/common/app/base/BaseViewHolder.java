/*
 * Keeps a row's ViewDataBinding and passes its root up as itemView, so BaseRecyclerAdapter can set
 * the row's variable again each time it binds.
 */
package com.common.app.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * ViewHolder that keeps the row's binding.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding mBinding;

    public BaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }
}
