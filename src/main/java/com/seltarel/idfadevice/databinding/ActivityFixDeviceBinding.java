/*
 * Binds the activity_fix_device layout to one View.OnClickListener shared by its four buttons, and
 * exposes the views by field. The constructor pulls six views out of the inflated tree and calls
 * invalidateAll. From then on, setters and invalidateAll only raise bits in mDirtyFlags and call
 * requestRebind; executeBindings later takes and clears those bits under the object lock and
 * applies whatever they mark. The static inflate and bind overloads are the entry points, and
 * those that pass through bind check the root tag before constructing.
 */
package com.seltarel.idfadevice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.seltarel.idfadevice.BR;
import com.seltarel.idfadevice.R;

/**
 * 故障维修页：添加、修改、删除、保存四个按钮共用 clickListener，列表按 id 取出。
 */
public class ActivityFixDeviceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the RecyclerView's id to slot 5 of the array that mapBindings returns, so the
     * constructor can read it as bindings[5]; slots 0 to 4 come from binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    public final Button btnAdd;
    public final Button btnDelete;
    public final Button btnModify;
    public final Button btnSave;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    // variables
    private View.OnClickListener mClickListener;
    // dirty flag: 0x1 clickListener, 0x2 全部
    private long mDirtyFlags = -1L;

    /**
     * Passes 0 observed-field slots because nothing here is an Observable. It reads the six views
     * by slot and clears the tags on the five tagged views, leaving the RecyclerView found by id
     * untouched. Its invalidateAll call replaces the initial -1 flags with 0x2, so the first
     * executeBindings sets the listener even while it is still null.
     */
    public ActivityFixDeviceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAdd = (Button) bindings[1];
        this.btnAdd.setTag(null);
        this.btnDelete = (Button) bindings[3];
        this.btnDelete.setTag(null);
        this.btnModify = (Button) bindings[2];
        this.btnModify.setTag(null);
        this.btnSave = (Button) bindings[4];
        this.btnSave.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with the 0x2 full-rebind bit rather than OR-ing it in; because
     * executeBindings tests 0x3, this alone makes it reapply the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after any setter or
     * invalidateAll until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only the clickListener variable id, and any other id returns false. A value of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.clickListener) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the listener and raises bit 0x1; the buttons change only when executeBindings runs
     * after requestRebind, and a null listener clears them on that pass.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Always false, because this binding registers no observables and so has no field changes to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock means a setter called in the meantime raises
     * bits for a later pass instead of being lost. Mask 0x3 is 0x1 (listener set) or 0x2 (full
     * rebind); after setClickListener the flags are 0x1, 0x1 & 0x3 = 1, so all four buttons get
     * the same listener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAdd.setOnClickListener(clickListener);
            this.btnDelete.setOnClickListener(clickListener);
            this.btnModify.setOnClickListener(clickListener);
            this.btnSave.setOnClickListener(clickListener);
        }
    }

    public static ActivityFixDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFixDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityFixDeviceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_fix_device, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, then passes the view to bind, so the root tag
     * check applies on this path too.
     */
    public static ActivityFixDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFixDeviceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_fix_device, null, false), bindingComponent);
    }

    public static ActivityFixDeviceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null tag or any other value fails the equals test and throws, and the message quotes the
     * actual tag.
     */
    public static ActivityFixDeviceBinding bind(View view, DataBindingComponent bindingComponent) {
        // 根视图必须带有本布局的 tag
        if (!"layout/activity_fix_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFixDeviceBinding(bindingComponent, view);
    }
}
