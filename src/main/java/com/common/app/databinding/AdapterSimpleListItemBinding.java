/*
 * Data-binding class for adapter_simple_list_item. bind checks the root's layout marker, and the
 * constructor maps the root LinearLayout and the TextView tvName, then marks the binding dirty. No
 * variables are handled, so setVariable returns false for every id and executeBindings only clears
 * the dirty flag.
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
import android.widget.TextView;

import com.common.app.R;

/**
 * 简单列表的一行，按 id 取出名称文字。
 */
public class AdapterSimpleListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.tv_name to slot 1 of the array that mapBindings returns; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_name, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final TextView tvName;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AdapterSimpleListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots are requested: the root at index 0 and tvName at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker that bind checked from the root. A second bind on this same
        // view therefore fails.
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit and asks for a rebind. hasPendingBindings stays true until
            // executeBindings clears the bit.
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
        // Returns false for every id. A call such as setVariable(mVariableId, item) leaves tvName
        // unchanged, so tvName is filled only by code that sets its text directly.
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

    public static AdapterSimpleListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterSimpleListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AdapterSimpleListItemBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_simple_list_item, root, attachToRoot,
                bindingComponent);
    }

    public static AdapterSimpleListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterSimpleListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so bind receives the bare root and checks its
        // marker.
        return bind(inflater.inflate(R.layout.adapter_simple_list_item, null, false), bindingComponent);
    }

    public static AdapterSimpleListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterSimpleListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // 根视图必须带有本布局的 tag
        if (!"layout/adapter_simple_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterSimpleListItemBinding(bindingComponent, view);
    }
}
