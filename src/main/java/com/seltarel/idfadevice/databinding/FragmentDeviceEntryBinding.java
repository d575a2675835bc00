/*
 * Wraps the fragment_device_entry layout and pushes a single click-listener variable onto its four
 * cards. setClickListener, or setVariable with BR.clickListener, stores the listener, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later takes and clears the flags and, if bit 0x1
 * or 0x2 is set, assigns the stored listener to every CardView. The constructor calls
 * invalidateAll, which sets 0x2, so the first pass assigns the listener even when the setter was
 * never called, which means null. The static inflate and bind factories check the root's layout
 * tag before constructing.
 */
package com.seltarel.idfadevice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltarel.idfadevice.BR;
import com.seltarel.idfadevice.R;

public class FragmentDeviceEntryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the four TextViews are found by id, at slots 5 to 8; slots 0 to 4, the root and the
        // cards, are views that carry bindings and are located by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_read, 5);
        sViewsWithIds.put(R.id.tv_device_check, 6);
        sViewsWithIds.put(R.id.tv_inventory_read, 7);
        sViewsWithIds.put(R.id.tv_fix_device, 8);
    }
    // views
    @NonNull
    public final CardView cvDeviceCheck;
    @NonNull
    public final CardView cvDeviceRead;
    @NonNull
    public final CardView cvFixDevice;
    @NonNull
    public final CardView cvInventoryRead;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final TextView tvDeviceCheck;
    @NonNull
    public final TextView tvDeviceRead;
    @NonNull
    public final TextView tvFixDevice;
    @NonNull
    public final TextView tvInventoryRead;
    // variables
    @Nullable
    private View.OnClickListener mClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentDeviceEntryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 root scroll view, 1 to 4 the cards, 5 to 8 the text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cvDeviceCheck = (CardView) bindings[2];
        // The card tags were only needed to locate the views while mapping and are cleared once
        // the view is stored.
        this.cvDeviceCheck.setTag(null);
        this.cvDeviceRead = (CardView) bindings[1];
        this.cvDeviceRead.setTag(null);
        this.cvFixDevice = (CardView) bindings[4];
        this.cvFixDevice.setTag(null);
        this.cvInventoryRead = (CardView) bindings[3];
        this.cvInventoryRead.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceCheck = (TextView) bindings[6];
        this.tvDeviceRead = (TextView) bindings[5];
        this.tvFixDevice = (TextView) bindings[8];
        this.tvInventoryRead = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything and is separate from 0x1, the listener bit, so the
            // mask 0x3 in executeBindings covers both.
            mDirtyFlags = 0x2L;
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
     * Only BR.clickListener is accepted; passing an object that is not a View.OnClickListener for
     * it throws ClassCastException, and any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.clickListener :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The field changes at once, but the cards only receive the new listener when
        // executeBindings runs after the requested rebind.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers registered on this binding see that the clickListener property changed.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared, so all four cards get the same instance even if
        // the setter runs again meanwhile.
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the listener is
        // applied; after only setClickListener they are 0x1, giving 1; with no bit set the cards
        // keep their current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener serves all four cards, so it has to tell them apart by the clicked
            // view.
            this.cvDeviceCheck.setOnClickListener(clickListener);
            this.cvDeviceRead.setOnClickListener(clickListener);
            this.cvFixDevice.setOnClickListener(clickListener);
            this.cvInventoryRead.setOnClickListener(clickListener);
        }
    }

    @NonNull
    public static FragmentDeviceEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDeviceEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentDeviceEntryBinding)android.databinding.DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.fragment_device_entry, root, attachToRoot,
                        bindingComponent);
    }
    @NonNull
    public static FragmentDeviceEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDeviceEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_device_entry, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDeviceEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDeviceEntryBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag "layout/fragment_device_entry_0" identifies a root inflated from this layout;
        // any other root fails with a RuntimeException.
        if (!"layout/fragment_device_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDeviceEntryBinding(bindingComponent, view);
    }
}
