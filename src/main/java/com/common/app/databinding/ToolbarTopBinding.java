/*
 * Binds the toolbar_top layout: a RelativeLayout root with three TextViews, left, title and right,
 * each looked up by id and exposed as a public field. ToolBarTop inflates it into itself and
 * drives the three fields directly. The factories either inflate through DataBindingUtil or
 * inflate detached and pass the root to bind for a tag check. With no variables, the only state is
 * the dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.app.R;

/**
 * ToolBarTop 自身的内容：左、中、右三个文字。
 */
public class ToolbarTopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots are assigned in this order: tv_left 1, tv_title 2, tv_right 3. The constructor must
     * read the same indices.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_left, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
    }
    // views
    private final RelativeLayout mboundView0;
    public final TextView tvLeft;
    public final TextView tvRight;
    public final TextView tvTitle;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ToolbarTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A length of 4 covers the root plus the three id-mapped TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLeft = (TextView) bindings[1];
        // tvRight comes from slot 3 and tvTitle from slot 2, following the table rather than field
        // order. For example, swapping these indices would put the title text in the right-hand
        // view.
        this.tvRight = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit and schedules a rebind. The constructor calls this once.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout has no variables, so any variableId returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No binding expressions exist, so this only marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ToolbarTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // With root set to the ToolBarTop and attachToRoot true, the inflated RelativeLayout is
        // added as a child of that view.
        return (ToolbarTopBinding) DataBindingUtil.inflate(inflater, R.layout.toolbar_top, root, attachToRoot,
                bindingComponent);
    }

    public static ToolbarTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, then routes through bind so the tag is verified.
     */
    public static ToolbarTopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.toolbar_top, null, false), bindingComponent);
    }

    public static ToolbarTopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarTopBinding bind(View view, DataBindingComponent bindingComponent) {
        // 根视图必须带有本布局的 tag
        if (!"layout/toolbar_top_0".equals(view.getTag())) {
            // Thrown when the root's tag does not name toolbar_top, which stops views from another
            // layout being cast.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarTopBinding(bindingComponent, view);
    }
}
