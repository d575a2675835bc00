/*
 * Binds the device list layout. The scan, clear and save buttons share one click listener given
 * through the clickListener variable, and the list, counter and badge views are exposed for other
 * code to fill. setClickListener, or setVariable with BR.clickListener, raises a dirty bit and
 * asks for a rebind. executeBindings later takes and clears the flags under the lock and sets the
 * listener on all three buttons.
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
import android.widget.TextView;

import com.seltarel.idfadevice.BR;
import com.seltarel.idfadevice.R;

/**
 * 设备列表页：扫描、清空、保存三个按钮共用 clickListener，其余视图按 id 取出。
 */
public class ActivityDeviceListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The views with ids take slots 4 to 8; the constructor reads each field from the slot
        // given here.
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tv_total, 5);
        sViewsWithIds.put(R.id.tv_check, 6);
        sViewsWithIds.put(R.id.tv_num, 7);
        sViewsWithIds.put(R.id.tv_red_point, 8);
    }
    // views
    public final Button btnClear;
    public final Button btnSave;
    public final Button btnScan;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final TextView tvCheck;
    public final TextView tvNum;
    public final TextView tvRedPoint;
    public final TextView tvTotal;
    // variables
    private View.OnClickListener mClickListener;
    // dirty flag: 0x1 clickListener, 0x2 全部
    private long mDirtyFlags = -1L;

    public ActivityDeviceListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root, 1 to 3 are the buttons and 4 to 8 are the views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnClear = (Button) bindings[2];
        // Tags are cleared on the root and the three buttons once they are mapped; the views found
        // by id keep theirs.
        this.btnClear.setTag(null);
        this.btnSave = (Button) bindings[3];
        this.btnSave.setTag(null);
        this.btnScan = (Button) bindings[1];
        this.btnScan.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.tvCheck = (TextView) bindings[6];
        this.tvNum = (TextView) bindings[7];
        this.tvRedPoint = (TextView) bindings[8];
        this.tvTotal = (TextView) bindings[5];
        setRootTag(root);
        // The initial 0x2 flag makes the first pass set the listener on the buttons even if
        // setClickListener was never called, in which case the buttons get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means everything and does not contain bit 0x1, which is why executeBindings
            // tests the mask 0x3.
            mDirtyFlags = 0x2L;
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
        // Any other variable id is refused with false.
        if (variableId == BR.clickListener) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        // The bit is raised under the same lock that executeBindings uses to read and clear the
        // flags, so no bit is lost between the two.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that clickListener changed, then schedules the pass that
        // sets it on the buttons.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local once the flags are taken; the same listener instance goes to all three
        // buttons.
        View.OnClickListener clickListener = mClickListener;
        // On a fresh binding, invalidateAll leaves 0x2 and setClickListener adds 0x1, giving 0x3.
        // A later setClickListener alone gives 0x1. Either value passes this test, and a pass with
        // no bits set leaves the buttons unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnClear.setOnClickListener(clickListener);
            this.btnSave.setOnClickListener(clickListener);
            this.btnScan.setOnClickListener(clickListener);
        }
    }

    public static ActivityDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityDeviceListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_device_list, root, attachToRoot,
                bindingComponent);
    }

    public static ActivityDeviceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and binds the root.
        return bind(inflater.inflate(R.layout.activity_device_list, null, false), bindingComponent);
    }

    public static ActivityDeviceListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceListBinding bind(View view, DataBindingComponent bindingComponent) {
        // 根视图必须带有本布局的 tag
        if (!"layout/activity_device_list_0".equals(view.getTag())) {
            // Rejects a view that does not carry the root tag of this layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceListBinding(bindingComponent, view);
    }
}
