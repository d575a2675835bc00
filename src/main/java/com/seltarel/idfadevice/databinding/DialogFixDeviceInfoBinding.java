/*
 * Binds a dialog layout to two variables: a FixInfoBean whose seven string fields fill seven text
 * views, and one click listener shared by four buttons and three of those text views. The
 * constructor takes thirteen views out of an index-based array and marks everything dirty. Each
 * setter sets its own dirty bit and requests a rebind. executeBindings then updates only the
 * groups of views whose bits are set. The dirty-flag word is shared between the setters and
 * executeBindings and is read or written under the object's lock.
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

public class DialogFixDeviceInfoBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // ll_bottom_button has an id but no expression, so it is placed in slot 12, the last of the
    // thirteen.
    sViewsWithIds.put(R.id.ll_bottom_button, 12);
  }
  // views
  public final android.widget.Button btnCancel;
  public final android.widget.Button btnConfirm;
  public final android.widget.Button btnHistory;
  public final android.widget.Button btnScan;
  public final android.widget.LinearLayout llBottomButton;
  /**
   * The root RelativeLayout is private because it has no id; the public views are reached through
   * their ids.
   */
  private final android.widget.RelativeLayout mboundView0;
  public final android.widget.TextView tvComponent;
  public final android.widget.TextView tvComponentName;
  public final android.widget.TextView tvFault;
  public final android.widget.TextView tvFaultName;
  public final android.widget.TextView tvFixCode;
  public final android.widget.TextView tvFixName;
  public final android.widget.TextView tvLabel;
  // variables
  private View.OnClickListener mClickListener;
  private FixInfoBean mFixInfoBean;

  public DialogFixDeviceInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Thirteen slots: 0 is the root, 1 to 11 are the tagged buttons and text views, and 12 is the
    // id-only bottom bar.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.btnCancel = (android.widget.Button) bindings[3];
    this.btnCancel.setTag(null);
    this.btnConfirm = (android.widget.Button) bindings[2];
    this.btnConfirm.setTag(null);
    this.btnHistory = (android.widget.Button) bindings[5];
    this.btnHistory.setTag(null);
    this.btnScan = (android.widget.Button) bindings[1];
    this.btnScan.setTag(null);
    // No setTag(null) here, because this view was found by its id, not by a binding tag.
    this.llBottomButton = (android.widget.LinearLayout) bindings[12];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvComponent = (android.widget.TextView) bindings[6];
    this.tvComponent.setTag(null);
    this.tvComponentName = (android.widget.TextView) bindings[7];
    this.tvComponentName.setTag(null);
    this.tvFault = (android.widget.TextView) bindings[8];
    this.tvFault.setTag(null);
    this.tvFaultName = (android.widget.TextView) bindings[9];
    this.tvFaultName.setTag(null);
    this.tvFixCode = (android.widget.TextView) bindings[10];
    this.tvFixCode.setTag(null);
    this.tvFixName = (android.widget.TextView) bindings[11];
    this.tvFixName.setTag(null);
    this.tvLabel = (android.widget.TextView) bindings[4];
    this.tvLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is in both the 0x5 and 0x6 masks, so a full invalidate rebinds both the listeners
      // and the texts.
      mDirtyFlags = 0x4L;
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
    switch (variableId) {
      // These ids must match the ones the two setters report. A value of the wrong type throws
      // ClassCastException.
      case BR.clickListener :
        setClickListener((View.OnClickListener) variable);
        return true;
      case BR.fixInfoBean :
        setFixInfoBean((FixInfoBean) variable);
        return true;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Bit 0x1 marks only the listener as changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public void setFixInfoBean(FixInfoBean FixInfoBean) {
    this.mFixInfoBean = FixInfoBean;
    synchronized(this) {
      // Bit 0x2 marks only the bean as changed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fixInfoBean);
    // The views change only when the scheduled executeBindings pass runs.
    super.requestRebind();
  }
  public FixInfoBean getFixInfoBean() {
    return mFixInfoBean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Neither variable is observed; edits to the bean's fields after setFixInfoBean are not shown
    // until the setter is called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a setter call during this pass leaves its bit for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String fixInfoBeanLabel = null;
    android.view.View.OnClickListener clickListener = mClickListener;
    java.lang.String fixInfoBeanFaultCode = null;
    java.lang.String fixInfoBeanComponentName = null;
    com.seltarel.idfadevice.bean.FixInfoBean fixInfoBean = mFixInfoBean;
    java.lang.String fixInfoBeanFaultName = null;
    java.lang.String fixInfoBeanFixCode = null;
    java.lang.String fixInfoBeanFixName = null;
    java.lang.String fixInfoBeanComponentCode = null;

    // Mask 0x6 is bean or full invalidate; a listener-only change (0x1) skips the bean reads and
    // leaves the texts as they are.
    if ((dirtyFlags & 0x6L) != 0) {

        // A null bean leaves every text null; unlike the list row there is no ": " prefix, so
        // nothing turns into "null" text.
        if (fixInfoBean != null) {
          // read fixInfoBean.label
          fixInfoBeanLabel = fixInfoBean.getLabel();
          // read fixInfoBean.faultCode
          fixInfoBeanFaultCode = fixInfoBean.getFaultCode();
          // read fixInfoBean.componentName
          fixInfoBeanComponentName = fixInfoBean.getComponentName();
          // read fixInfoBean.faultName
          fixInfoBeanFaultName = fixInfoBean.getFaultName();
          // read fixInfoBean.fixCode
          fixInfoBeanFixCode = fixInfoBean.getFixCode();
          // read fixInfoBean.fixName
          fixInfoBeanFixName = fixInfoBean.getFixName();
          // read fixInfoBean.componentCode
          fixInfoBeanComponentCode = fixInfoBean.getComponentCode();
        }
    }
    // Mask 0x5 is listener or full invalidate; for example, after only setFixInfoBean dirty is
    // 0x2, 0x2 & 0x5 = 0, so listeners are not reassigned, while 0x2 & 0x6 = 2, so the texts are.
    if ((dirtyFlags & 0x5L) != 0) {

        // One listener serves seven views, so it must tell them apart from the View it receives; a
        // null listener removes click handling from all seven.
        this.btnCancel.setOnClickListener(clickListener);
        this.btnConfirm.setOnClickListener(clickListener);
        this.btnHistory.setOnClickListener(clickListener);
        this.btnScan.setOnClickListener(clickListener);
        this.tvComponent.setOnClickListener(clickListener);
        this.tvFault.setOnClickListener(clickListener);
        this.tvFixCode.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // tvComponent, tvFault and tvFixCode show codes and are clickable; tvComponentName,
      // tvFaultName, tvFixName and tvLabel only show text.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComponent, fixInfoBeanComponentCode);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComponentName, fixInfoBeanComponentName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFault, fixInfoBeanFaultCode);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFaultName, fixInfoBeanFaultName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFixCode, fixInfoBeanFixCode);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFixName, fixInfoBeanFixName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, fixInfoBeanLabel);
    }
  }

  public static DialogFixDeviceInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFixDeviceInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (DialogFixDeviceInfoBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fix_device_info, root, attachToRoot, bindingComponent);
  }

  public static DialogFixDeviceInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFixDeviceInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent and passes through bind, so the tag check applies to this path
    // too.
    return bind(inflater.inflate(R.layout.dialog_fix_device_info, null, false), bindingComponent);
  }

  public static DialogFixDeviceInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFixDeviceInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    // the root view must carry the tag generated for this layout
    if (!"layout/dialog_fix_device_info_0".equals(view.getTag())) {
      // A view that is not this dialog layout's root fails here before any slot is read.
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogFixDeviceInfoBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): fixInfoBean
      flag 2 (0x4L): null
    flag mapping end*/
}
