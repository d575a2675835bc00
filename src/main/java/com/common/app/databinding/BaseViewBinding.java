/*
 * Data-binding class for base_view, the frame that BaseDataBindingActivity and
 * BaseDataBindingFragment fill. The constructor maps the root LinearLayout and two FrameLayouts:
 * flTopbar, which gets the top bar binding, and flContent, which gets the content binding. No
 * variables or observed fields are handled, so a binding pass only resets the dirty flag. bind
 * rejects any view whose tag is not this layout's marker.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.common.app.R;

/**
 * 基类页面的外框：标题栏容器和内容容器。
 */
public class BaseViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // fl_topbar goes to slot 1 and fl_content to slot 2, and the constructor reads them back
        // from those indices.
        sViewsWithIds.put(R.id.fl_topbar, 1);
        sViewsWithIds.put(R.id.fl_content, 2);
    }
    // views
    public final FrameLayout flContent;
    public final FrameLayout flTopbar;
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BaseViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots are requested: the root plus the two containers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flContent = (FrameLayout) bindings[2];
        this.flTopbar = (FrameLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the marker means this root cannot pass bind's check a second time.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call leaves one dirty bit set, so hasPendingBindings is true until
            // executeBindings runs.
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
        // false means no variable with this id exists in the frame, and the call changes nothing.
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

    public static BaseViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (BaseViewBinding) DataBindingUtil.inflate(inflater, R.layout.base_view, root, attachToRoot,
                bindingComponent);
    }

    public static BaseViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and left detached, so the caller must add the root to a view
        // hierarchy.
        return bind(inflater.inflate(R.layout.base_view, null, false), bindingComponent);
    }

    public static BaseViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // 根视图必须带有本布局的 tag
        if (!"layout/base_view_0".equals(view.getTag())) {
            // Thrown for a root inflated from another layout, whose marker differs, and for an
            // already bound base_view root, whose tag the constructor set to null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseViewBinding(bindingComponent, view);
    }
}
