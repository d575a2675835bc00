/*
 * Binds one list-row layout to a DeviceInfoBean so that the row's text view shows the bean's
 * label. The constructor takes the inflated views out of an index-based array, keeps them in
 * fields and marks the whole binding dirty. setDeviceInfo stores the bean, sets a dirty bit and
 * asks for a rebind. executeBindings later reads and clears the dirty bits and pushes the label
 * into the text view. The dirty-flag word is shared between the setter and executeBindings and is
 * read or written under the object's lock.
 */
package com.seltarel.idfadevice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltarel.idfadevice.BR;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.bean.DeviceInfoBean;

public class AdapterDeviceInfoItemBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the bindings array for views that have an id but no binding
   * expression: tv_sno goes to slot 2 and cb_selected to slot 3, which the constructor reads back
   * as bindings[2] and bindings[3].
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_sno, 2);
    sViewsWithIds.put(R.id.cb_selected, 3);
  }
  // views
  public final android.support.v7.widget.AppCompatCheckBox cbSelected;
  public final android.widget.RelativeLayout llItem;
  /**
   * Kept private because it has no id of its own; it is reached only as bindings[1] and is the one
   * view that receives the label.
   */
  private final android.widget.TextView mboundView1;
  public final android.widget.TextView tvSno;
  // variables
  private DeviceInfoBean mDeviceInfo;

  public AdapterDeviceInfoItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Four slots: 0 is the root, 1 is the label view, 2 and 3 are the id-only views from
    // sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.cbSelected = (android.support.v7.widget.AppCompatCheckBox) bindings[3];
    this.llItem = (android.widget.RelativeLayout) bindings[0];
    // Tags that served to locate bound views are cleared here; setRootTag below records this
    // binding on the root view.
    this.llItem.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvSno = (android.widget.TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending bits are replaced by 0x2, which the 0x3 mask in
      // executeBindings still catches, so everything is rebound.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Unknown ids return false so a caller setting variables generically can tell that this layout
    // has no such variable.
    switch (variableId) {
      case BR.deviceInfo :
        setDeviceInfo((DeviceInfoBean) variable);
        return true;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setDeviceInfo(DeviceInfoBean DeviceInfo) {
    this.mDeviceInfo = DeviceInfo;
    synchronized(this) {
      // Bit 0x1 marks the bean as changed; OR keeps any other pending bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.deviceInfo);
    // The text is not updated here; it changes only when the scheduled executeBindings runs.
    super.requestRebind();
  }
  public DeviceInfoBean getDeviceInfo() {
    return mDeviceInfo;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the constructor passes 0), so a change inside the bean
    // does not refresh the row; setDeviceInfo has to be called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter call made during this pass sets a fresh bit
      // and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String deviceInfoLabel = null;
    com.seltarel.idfadevice.bean.DeviceInfoBean deviceInfo = mDeviceInfo;

    // Mask 0x3 covers the bean bit and the full-invalidate bit; right after construction dirty is
    // 0x2, and 0x2 & 0x3 = 2, so the label is read.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null bean the label stays null, and that null is what setText receives.
        if (deviceInfo != null) {
          // read deviceInfo.label
          deviceInfoLabel = deviceInfo.getLabel();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, deviceInfoLabel);
    }
  }

  public static AdapterDeviceInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterDeviceInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Goes through DataBindingUtil, which can attach the view to root when attachToRoot is true.
    return (AdapterDeviceInfoItemBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_device_info_item, root, attachToRoot, bindingComponent);
  }

  public static AdapterDeviceInfoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterDeviceInfoItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind so the tag check below still applies.
    return bind(inflater.inflate(R.layout.adapter_device_info_item, null, false), bindingComponent);
  }

  public static AdapterDeviceInfoItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterDeviceInfoItemBinding bind(View view, DataBindingComponent bindingComponent) {
    // the root view must carry the tag generated for this layout
    if (!"layout/adapter_device_info_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AdapterDeviceInfoItemBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): deviceInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
