/*
 * A FrameLayout that, on construction, inflates toolbar_top into itself and keeps the binding. Its
 * methods act on the three TextViews: they hide the left or right one, set the centre title from a
 * resource or a string, or make the left one finish an activity.
 */
package com.common.app.ui.bar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.common.app.databinding.ToolbarTopBinding;

/**
 * 顶部栏: a left button, a centred title and a right button (toolbar_top).
 */
public class ToolBarTop extends FrameLayout {

    private ToolbarTopBinding mBinding;

    public ToolBarTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the toolbar layout becomes a child of this FrameLayout. The
        // binding is kept so later calls can reach its views.
        mBinding = ToolbarTopBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void hideLeft() {
        mBinding.tvLeft.setVisibility(View.GONE);
    }

    public void hideRight() {
        mBinding.tvRight.setVisibility(View.GONE);
    }

    public void setTitle(int resId) {
        mBinding.tvTitle.setText(resId);
    }

    public void setTitle(String title) {
        mBinding.tvTitle.setText(title);
    }

    /**
     * The left button closes the given activity.
     */
    public void setLeftBack(final Activity activity) {
        // Makes tvLeft visible again even if hideLeft was called earlier, then replaces any
        // earlier click listener.
        mBinding.tvLeft.setVisibility(View.VISIBLE);
        mBinding.tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
