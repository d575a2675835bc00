/*
 * Binds the view_webview layout, a FrameLayout root holding a WebView that is looked up by id and
 * exposed as wvContent for the caller to configure and load. The inflate overloads go either
 * through DataBindingUtil or through a detached inflate followed by bind, which checks the root's
 * layout tag. The constructor maps both views, clears the root tag, records the binding on the
 * root and requests a rebind. The binding has no variables, so mDirtyFlags, guarded by the
 * object's lock, only says whether that rebind has run.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.common.app.R;

/**
 * 网页内容布局，按 id 取出 WebView。
 */
public class ViewWebviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * wv_content goes to slot 1 of the mapped array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv_content, 1);
    }
    // views
    private final FrameLayout mboundView0;
    public final WebView wvContent;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 2: the root at 0 and the WebView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The index must match the value in sViewsWithIds, and the view must be a WebView or the
        // cast throws.
        this.wvContent = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the lone dirty bit and asks for a rebind. The constructor uses this to start in the
     * pending state.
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
     * With no variables declared, every id is rejected.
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
     * Binds nothing, so it only resets the flag to 0.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ViewWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ViewWebviewBinding) DataBindingUtil.inflate(inflater, R.layout.view_webview, root, attachToRoot,
                bindingComponent);
    }

    public static ViewWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root is inflated with no parent, and bind then validates its tag.
     */
    public static ViewWebviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_webview, null, false), bindingComponent);
    }

    public static ViewWebviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // 根视图必须带有本布局的 tag
        if (!"layout/view_webview_0".equals(view.getTag())) {
            // The message reports the tag that was actually found on the view.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewWebviewBinding(bindingComponent, view);
    }
}
