/*
 * Binds a list-row layout to a FixInfoBean, showing seven of its string fields in seven text
 * views, each prefixed with ": ". The constructor pulls eight views out of an index-based array
 * and marks everything dirty. setFixInfo stores the bean, sets a dirty bit and requests a rebind.
 * executeBindings reads and clears the bits, reads the bean's getters and writes the prefixed
 * strings. The dirty-flag word is shared by the setter and executeBindings and is guarded by the
 * object's lock.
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
import com.seltarel.idfadevice.bean.FixInfoBean;

public class AdapterFixDeviceInfoItemBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Null because every view in this layout is either the root or carries a binding expression,
    // so all eight slots are found by tag and none by id.
    sViewsWithIds = null;
  }
  // views
  public final android.widget.LinearLayout llItem;
  public final android.widget.TextView tvLabel;
  /**
   * mboundView2 to mboundView7 have no ids, so they are reachable only through their bindings
   * slots.
   */
  private final android.widget.TextView mboundView2;
  private final android.widget.TextView mboundView3;
  private final android.widget.TextView mboundView4;
  private final android.widget.TextView mboundView5;
  private final android.widget.TextView mboundView6;
  private final android.widget.TextView mboundView7;
  // variables
  private FixInfoBean mFixInfo;

  public AdapterFixDeviceInfoItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Eight slots: 0 is the root, 1 is tvLabel, and 2 through 7 are the six private text views.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.llItem = (android.widget.LinearLayout) bindings[0];
    this.llItem.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    // tvLabel sits in slot 1 even though it is assigned last; each view's slot comes from its
    // index in the array, not from the order of these lines.
    this.tvLabel = (android.widget.TextView) bindings[1];
    this.tvLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidate bit; assigning it replaces any pending bit, and the 0x3 mask
      // below still picks it up.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether bean or full invalidate, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns false for ids this layout does not declare; a value of the wrong type for fixInfo
    // throws ClassCastException.
    switch (variableId) {
      case BR.fixInfo :
        setFixInfo((FixInfoBean) variable);
        return true;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setFixInfo(FixInfoBean FixInfo) {
    this.mFixInfo = FixInfo;
    synchronized(this) {
      // Bit 0x1 records the bean change without clearing a pending full-invalidate bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fixInfo);
    // Only schedules the rebind; the views still show the old bean until executeBindings runs.
    super.requestRebind();
  }
  public FixInfoBean getFixInfo() {
    return mFixInfo;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing inside the bean is observed, so a change to its fields after setFixInfo is not shown
    // until setFixInfo is called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a setter racing this pass leaves its bit
      // for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String fixInfoComponentName = null;
    java.lang.String fixInfoFixCode = null;
    java.lang.String javaLangStringFixInfoFaultName = null;
    java.lang.String fixInfoFixName = null;
    java.lang.String javaLangStringFixInfoComponentName = null;
    java.lang.String javaLangStringFixInfoFixCode = null;
    com.seltarel.idfadevice.bean.FixInfoBean fixInfo = mFixInfo;
    java.lang.String javaLangStringFixInfoComponentCode = null;
    java.lang.String fixInfoFaultName = null;
    java.lang.String javaLangStringFixInfoFixName = null;
    java.lang.String javaLangStringFixInfoFaultCode = null;
    java.lang.String fixInfoLabel = null;
    java.lang.String javaLangStringFixInfoLabel = null;
    java.lang.String fixInfoFaultCode = null;
    java.lang.String fixInfoComponentCode = null;

    // Runs on the bean bit (0x1) or the full-invalidate bit (0x2); after construction dirty is
    // 0x2, so the fields are read at once.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null bean leaves all seven strings null.
        if (fixInfo != null) {
          // read fixInfo.componentName
          fixInfoComponentName = fixInfo.getComponentName();
          // read fixInfo.fixCode
          fixInfoFixCode = fixInfo.getFixCode();
          // read fixInfo.fixName
          fixInfoFixName = fixInfo.getFixName();
          // read fixInfo.faultName
          fixInfoFaultName = fixInfo.getFaultName();
          // read fixInfo.label
          fixInfoLabel = fixInfo.getLabel();
          // read fixInfo.faultCode
          fixInfoFaultCode = fixInfo.getFaultCode();
          // read fixInfo.componentCode
          fixInfoComponentCode = fixInfo.getComponentCode();
        }

        // each value is shown with a ": " prefix
        javaLangStringFixInfoComponentName = ": " + fixInfoComponentName;
        // String concatenation turns null into the text "null", so a null bean or a null getter
        // result shows ": null"; a fixCode of "F1" would show ": F1".
        javaLangStringFixInfoFixCode = ": " + fixInfoFixCode;
        javaLangStringFixInfoFixName = ": " + fixInfoFixName;
        javaLangStringFixInfoFaultName = ": " + fixInfoFaultName;
        javaLangStringFixInfoLabel = ": " + fixInfoLabel;
        javaLangStringFixInfoFaultCode = ": " + fixInfoFaultCode;
        javaLangStringFixInfoComponentCode = ": " + fixInfoComponentCode;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Slot-to-field order: 2 component code, 3 component name, 4 fault code, 5 fault name, 6 fix
      // code, 7 fix name, and tvLabel the label.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringFixInfoComponentCode);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringFixInfoComponentName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringFixInfoFaultCode);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringFixInfoFaultName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, javaLangStringFixInfoFixCode);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, javaLangStringFixInfoFixName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, javaLangStringFixInfoLabel);
    }
  }

  public static AdapterFixDeviceInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterFixDeviceInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (AdapterFixDeviceInfoItemBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_fix_device_info_item, root, attachToRoot, bindingComponent);
  }

  public static AdapterFixDeviceInfoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterFixDeviceInfoItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent and routes through bind, which rejects a view that is not this
    // layout's root.
    return bind(inflater.inflate(R.layout.adapter_fix_device_info_item, null, false), bindingComponent);
  }

  public static AdapterFixDeviceInfoItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterFixDeviceInfoItemBinding bind(View view, DataBindingComponent bindingComponent) {
    // the root view must carry the tag generated for this layout
    if (!"layout/adapter_fix_device_info_item_0".equals(view.getTag())) {
      // Thrown for any view whose tag does not match, including a view from a different layout.
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AdapterFixDeviceInfoItemBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fixInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
