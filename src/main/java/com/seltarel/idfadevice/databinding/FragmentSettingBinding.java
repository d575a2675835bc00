/*
 * Binds the fragment_setting layout to a shared click listener and a version string. The
 * constructor reads ten views: seven through layout tags (slots 0 to 6) and three public TextViews
 * by id (slots 7 to 9), which this binding never writes. setClickListener and setVersion store
 * their value, raise a bit in mDirtyFlags and request a rebind. executeBindings then sets the
 * listener on five row containers and the version text on one TextView, each only when its own bit
 * or the full-rebind bit is set.
 */
package com.seltarel.idfadevice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltarel.idfadevice.BR;
import com.seltarel.idfadevice.R;

/**
 * 设置页：五行设置项共用 clickListener，version 显示在“版本更新”一行里。
 */
public class FragmentSettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps these ids to slots 7, 8 and 9 of the mapBindings array, which the constructor reads
        // as tvNickname, tvSyncDatetime and tvSyncHandsetname.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nickname, 7);
        sViewsWithIds.put(R.id.tv_sync_datetime, 8);
        sViewsWithIds.put(R.id.tv_sync_handsetname, 9);
    }
    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final RelativeLayout mboundView3;
    private final LinearLayout mboundView4;
    private final TextView mboundView5;
    private final LinearLayout mboundView6;
    public final TextView tvNickname;
    public final TextView tvSyncDatetime;
    public final TextView tvSyncHandsetname;
    // variables
    private View.OnClickListener mClickListener;
    private String mVersion;
    // dirty flag: 0x1 clickListener, 0x2 version, 0x4 全部
    private long mDirtyFlags = -1L;

    /**
     * Passes no observed slots, because both variables are plain values. Tags are cleared on slots
     * 0 to 6, and the three views found by id are left as they are.
     */
    public FragmentSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvNickname = (TextView) bindings[7];
        this.tvSyncDatetime = (TextView) bindings[8];
        this.tvSyncHandsetname = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x4, which is in both masks of executeBindings, so the listener and the version are
     * reapplied together.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
     * Routes clickListener and version to their setters and returns false for any other id; a
     * non-String version fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.clickListener:
                setClickListener((View.OnClickListener) variable);
                return true;
            case BR.version:
                setVersion((String) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 0x1 moves only the five row listeners; a null listener clears them on the next pass.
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
     * Bit 0x2 refreshes only the version text. The string is not checked, so null reaches setText
     * as it is.
     */
    public void setVersion(String version) {
        this.mVersion = version;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.version);
        super.requestRebind();
    }

    public String getVersion() {
        return mVersion;
    }

    /**
     * Always false, because nothing is registered for observation.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Mask 0x5 is 0x4|0x1 and mask 0x6 is 0x4|0x2. For example, setVersion alone leaves flags 0x2:
     * 0x2 & 0x5 = 0 skips the listeners, and 0x2 & 0x6 = 0x2 writes the version into slot 5.
     * Calling both setters before one pass gives 0x3, which hits both masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        String version = mVersion;
        // Slot 5 is skipped here because it is the version TextView; the listener receives the
        // clicked view, which is its only way to tell these five rows apart.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
            this.mboundView2.setOnClickListener(clickListener);
            this.mboundView3.setOnClickListener(clickListener);
            this.mboundView4.setOnClickListener(clickListener);
            this.mboundView6.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, version);
        }
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentSettingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and goes through bind's tag check.
     */
    public static FragmentSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_setting, null, false), bindingComponent);
    }

    public static FragmentSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null or mismatched tag throws, and the message quotes the tag it found.
     */
    public static FragmentSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // 根视图必须带有本布局的 tag
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingBinding(bindingComponent, view);
    }
}
