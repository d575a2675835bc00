/*
 * Binds the popup_window_recycler_view layout, a FrameLayout root with a RecyclerView picked out
 * by id and exposed as recyclerView. A caller can inflate it without a parent, as
 * PopupWindowRecyclerView does with the single-argument inflate, then set a layout manager and
 * adapter on recyclerView. Every factory ends in a constructor that maps the views, and the path
 * through bind first checks the root's layout tag. With no variables, mDirtyFlags only tracks
 * whether the rebind requested at construction has run, under the object's lock.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.common.app.R;

/**
 * 弹出窗口里的列表布局，按 id 取出 RecyclerView。
 */
public class PopupWindowRecyclerViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * recycler_view maps to slot 1. The same id is also used in common_xrecyclerview, but each
     * layout has its own table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    private final FrameLayout mboundView0;
    public final RecyclerView recyclerView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PopupWindowRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 2: the root at index 0 and the RecyclerView at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The cast expects the support-library RecyclerView. Any other type at this id throws when
        // the binding is created.
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invoked from the constructor, so hasPendingBindings reports true until executeBindings runs.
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
     * No variables are declared in the layout, so every id is rejected with false.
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
     * The only work is to reset the flag, because the layout binds no values.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static PopupWindowRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupWindowRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (PopupWindowRecyclerViewBinding) DataBindingUtil.inflate(inflater, R.layout.popup_window_recycler_view, root, attachToRoot,
                bindingComponent);
    }

    /**
     * This overload uses the default component and inflates detached from any parent.
     */
    public static PopupWindowRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating through the LayoutInflater directly, instead of DataBindingUtil, is why bind must
     * check the tag on this path.
     */
    public static PopupWindowRecyclerViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.popup_window_recycler_view, null, false), bindingComponent);
    }

    public static PopupWindowRecyclerViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupWindowRecyclerViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // 根视图必须带有本布局的 tag
        if (!"layout/popup_window_recycler_view_0".equals(view.getTag())) {
            // A wrong tag means the indices in sViewsWithIds would not match this view tree.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupWindowRecyclerViewBinding(bindingComponent, view);
    }
}
