/*
 * Data-binding class for binding_view_network_error, with no variables and no views reached by id.
 * The constructor takes the root LinearLayout from the single slot, clears its layout marker and
 * sets the dirty bit. setVariable and onFieldChange always return false, so each binding pass only
 * resets mDirtyFlags. The static inflate and bind overloads use the default component unless one
 * is given.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.app.R;

/**
 * “网络异常”视图，没有变量，也没有按 id 取的视图。
 */
public class BindingViewNetworkErrorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null since the layout has no id-mapped views; only the root is collected.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BindingViewNetworkErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: index 0 is the root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The dirty bit set here keeps hasPendingBindings true until the requested rebind runs
            // executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so any value passed in is ignored and false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static BindingViewNetworkErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BindingViewNetworkErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated root is added to root. With false the caller adds it
        // later.
        return (BindingViewNetworkErrorBinding) DataBindingUtil.inflate(inflater, R.layout.binding_view_network_error, root, attachToRoot,
                bindingComponent);
    }

    public static BindingViewNetworkErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BindingViewNetworkErrorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.binding_view_network_error, null, false), bindingComponent);
    }

    public static BindingViewNetworkErrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BindingViewNetworkErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        // 根视图必须带有本布局的 tag
        if (!"layout/binding_view_network_error_0".equals(view.getTag())) {
            // Fails for views of other layouts and for a root already passed to the constructor,
            // whose tag was then set to null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingViewNetworkErrorBinding(bindingComponent, view);
    }
}
