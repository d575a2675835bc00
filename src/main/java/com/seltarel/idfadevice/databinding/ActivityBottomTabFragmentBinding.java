/*
 * Binds the bottom-tab layout: a LinearLayout root that holds a FragmentTabHost, exposed through
 * the public tabHost field. bind checks the root's tag, and the constructor reads the views from
 * the slots that mapBindings fills. There are no variables, so the rest of the class only tracks a
 * single dirty flag that the first binding pass clears.
 */
package com.seltarel.idfadevice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.FragmentTabHost;
import android.widget.LinearLayout;

import com.seltarel.idfadevice.R;

/**
 * 底部标签页的多 Fragment 布局，只按 id 取出 FragmentTabHost。
 */
public class ActivityBottomTabFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.tab_host is assigned slot 1, the index the constructor reads tabHost from.
        sViewsWithIds.put(R.id.tab_host, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final FragmentTabHost tabHost;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityBottomTabFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 is the view found by the tab_host id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the code leaves the tab host's tag alone.
        this.mboundView0.setTag(null);
        // The view with id tab_host must be a FragmentTabHost; any other type fails this cast with
        // a ClassCastException.
        this.tabHost = (FragmentTabHost) bindings[1];
        setRootTag(root);
        // The constructor ends by setting the dirty flag and asking for a pass, so
        // hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag stands for the whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No values are set on views; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    public static ActivityBottomTabFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBottomTabFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding type for it, attaching the
        // view to root only when attachToRoot is true.
        return (ActivityBottomTabFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bottom_tab_fragment, root, attachToRoot,
                bindingComponent);
    }

    public static ActivityBottomTabFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBottomTabFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and binds the root.
        return bind(inflater.inflate(R.layout.activity_bottom_tab_fragment, null, false), bindingComponent);
    }

    public static ActivityBottomTabFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBottomTabFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // 根视图必须带有本布局的 tag
        if (!"layout/activity_bottom_tab_fragment_0".equals(view.getTag())) {
            // Rejects a view whose tag does not mark it as the root of this layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBottomTabFragmentBinding(bindingComponent, view);
    }
}
