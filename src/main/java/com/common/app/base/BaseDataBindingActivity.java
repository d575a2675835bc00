/*
 * Builds a screen on one frame. onCreate registers the activity with ManageActivity, sets
 * base_view as the content, inflates the optional top bar into flTopbar and the subclass layout
 * into flContent, then calls the three hooks. onDestroy removes the activity from ManageActivity,
 * and the loading helpers forward to LoadingDialogUtil with a string resource.
 */
package com.common.app.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.common.app.R;
import com.common.app.databinding.BaseViewBinding;
import com.common.app.ui.util.LoadingDialogUtil;
import com.common.app.ui.util.ManageActivity;

/**
 * Activity base: base_view holds the top bar (getTopbarViewId, 0 for none) and the content
 * (getContentViewId). onCreate then calls initParams, initView and loadData in that order.
 */
public abstract class BaseDataBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected Activity mActivity;
    private BaseViewBinding mBaseViewBinding;
    private ViewDataBinding mTopbarViewBinding;
    private B mContentViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first so callbacks that subclasses create can use mActivity as a context, such
        // as the netHandler's processErrorCode call in BaseBindingXRecyclerViewActivity.
        mActivity = this;
        ManageActivity.getInstance().addActivity(this);

        mBaseViewBinding = DataBindingUtil.setContentView(this, R.layout.base_view);
        if (getTopbarViewId() != 0) {
            // attachToRoot true adds the top bar directly to flTopbar. When getTopbarViewId is 0
            // the field stays null.
            mTopbarViewBinding = DataBindingUtil.inflate(getLayoutInflater(), getTopbarViewId(),
                    mBaseViewBinding.flTopbar, true);
        }
        // The content layout is attached to flContent the same way, and its binding is typed as B
        // for getContentViewBinding.
        mContentViewBinding = DataBindingUtil.inflate(getLayoutInflater(), getContentViewId(),
                mBaseViewBinding.flContent, true);

        // The hooks run only after both layouts are attached, so initView can use findViewById and
        // the bindings. loadData comes last, so the views it fills already exist.
        initParams(savedInstanceState);
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        ManageActivity.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getContentViewId();

    /**
     * 顶部栏布局，0 表示没有顶部栏
     */
    protected abstract int getTopbarViewId();

    protected abstract void initParams(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void loadData();

    public B getContentViewBinding() {
        return mContentViewBinding;
    }

    /**
     * Null when getTopbarViewId returns 0.
     */
    public ViewDataBinding getTopbarViewBinding() {
        return mTopbarViewBinding;
    }

    protected void showLoadingView(int resId) {
        LoadingDialogUtil.showLoadingDialog(this, getString(resId));
    }

    protected void closeLoadingView() {
        LoadingDialogUtil.closeLoadingDialog();
    }

    /**
     * Only makes flContent visible; nothing in this class hides it.
     */
    protected void showContentView() {
        mBaseViewBinding.flContent.setVisibility(View.VISIBLE);
    }
}
