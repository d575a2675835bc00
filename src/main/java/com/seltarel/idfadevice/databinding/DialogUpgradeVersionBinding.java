/*
 * Wraps the views of the dialog_upgrade_version layout in typed fields. The static inflate and
 * bind factories either inflate the layout or take an existing view, check its layout tag, and
 * call the constructor. The constructor maps the view tree into an array whose slots match the
 * indices in sViewsWithIds, then casts each slot into a public field. The layout declares no
 * variables, so setVariable returns false and executeBindings only clears the dirty flag;
 * hasPendingBindings stays true from invalidateAll until that pass runs.
 */
package com.seltarel.idfadevice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seltarel.idfadevice.R;

public class DialogUpgradeVersionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot index in the array built by mapBindings. Slot 0 is taken by the
        // root FrameLayout, so these ids start at 1, and the largest index, 9, must stay below the
        // array size of 10 passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.sl_content, 3);
        sViewsWithIds.put(R.id.tv_update_content, 4);
        sViewsWithIds.put(R.id.line2, 5);
        sViewsWithIds.put(R.id.ll_two_button, 6);
        sViewsWithIds.put(R.id.tv_left, 7);
        sViewsWithIds.put(R.id.tv_right, 8);
        sViewsWithIds.put(R.id.tv_force_upgrade, 9);
    }
    // views
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final FrameLayout llMainLayout;
    @NonNull
    public final LinearLayout llTwoButton;
    @NonNull
    public final ScrollView slContent;
    @NonNull
    public final TextView tvDialogTitle;
    @NonNull
    public final TextView tvForceUpgrade;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvUpdateContent;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogUpgradeVersionBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills 10 slots: root at 0, the nine id-matched views at 1
        // to 9; the casts below rely on each slot holding the view type declared for it.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.line1 = (View) bindings[2];
        this.line2 = (View) bindings[5];
        this.llMainLayout = (FrameLayout) bindings[0];
        // Clears the layout-name tag that bind checked; setRootTag afterwards links this binding
        // to the root view.
        this.llMainLayout.setTag(null);
        this.llTwoButton = (LinearLayout) bindings[6];
        this.slContent = (ScrollView) bindings[3];
        this.tvDialogTitle = (TextView) bindings[1];
        this.tvForceUpgrade = (TextView) bindings[9];
        this.tvLeft = (TextView) bindings[7];
        this.tvRight = (TextView) bindings[8];
        this.tvUpdateContent = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables there is only one dirty bit, 0x1, meaning rebind everything; it
            // replaces the initial -1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this layout, so every id is rejected and the caller sees false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the same lock that invalidateAll uses, so a bit set by
        // another thread is not half-seen; with nothing bound, the snapshot is unused.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates the binding class mapped to this layout
        // id.
        return (DialogUpgradeVersionBinding)android.databinding.DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.dialog_upgrade_version, root, attachToRoot,
                        bindingComponent);
    }
    @NonNull
    public static DialogUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.dialog_upgrade_version, null, false), bindingComponent);
    }
    @NonNull
    public static DialogUpgradeVersionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUpgradeVersionBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the exact tag "layout/dialog_upgrade_version_0"; a view inflated
        // from any other layout fails here with a RuntimeException.
        if (!"layout/dialog_upgrade_version_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogUpgradeVersionBinding(bindingComponent, view);
    }
}
