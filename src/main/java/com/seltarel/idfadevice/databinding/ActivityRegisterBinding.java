/*
 * Binds the register layout to a RegisterInfoBean and a click listener. The EditText shows the
 * bean's code and, through an InverseBindingListener, writes each edit back into the bean, while a
 * Button and a TextView share the listener. Setters and bean notifications raise bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the lock and
 * applies only what they mark. The bean is watched through observed slot 0, so changes to its code
 * come back through onFieldChange.
 */
package com.seltarel.idfadevice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltarel.idfadevice.BR;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.bean.RegisterInfoBean;

/**
 * 注册页：注册码与 bean.code 双向绑定（输入即写回 bean），确认按钮和“去登录”用 clickListener。
 */
public class ActivityRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final EditText mboundView1;
    private final Button mboundView2;
    private final TextView mboundView3;
    // variables
    private RegisterInfoBean mBean;
    private View.OnClickListener mClickListener;
    // dirty flag: 0x1 bean, 0x2 clickListener, 0x4 bean.code, 0x8 全部
    private long mDirtyFlags = -1L;

    // 输入变化时写回 bean.code
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Copies the current text into the bean present at the time of the edit; if no bean is
        // set, the text is stored nowhere but the view.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            RegisterInfoBean bean = mBean;
            if (bean != null) {
                bean.setCode(text);
            }
        }
    };

    /**
     * Reserves one observed slot, for the bean. All four views come from tag slots 0 to 3 and none
     * of them is public. invalidateAll sets bit 0x8, which is needed once to attach the text
     * watcher.
     */
    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x8, which every mask in executeBindings contains, so the text, the watcher and
     * both listeners are applied again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
     * Routes the bean and clickListener ids to their setters and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.bean:
                setBean((RegisterInfoBean) variable);
                return true;
            case BR.clickListener:
                setClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Registers the bean in slot 0 before storing it, so onFieldChange hears its code changes; bit
     * 0x1 makes the next pass reread the code.
     */
    public void setBean(RegisterInfoBean bean) {
        updateRegistration(0, bean);
        this.mBean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    public RegisterInfoBean getBean() {
        return mBean;
    }

    /**
     * Bit 0x2 reaches only the Button and TextView listeners and leaves the text alone.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Handles slot 0 only. A whole-bean notification maps to 0x1 and a code change maps to 0x4;
     * any other property id returns false and leaves the flags untouched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        long flag;
        if (fieldId == BR._all) {
            flag = 0x1L;
        } else if (fieldId == BR.code) {
            flag = 0x4L;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    /**
     * The masks combine the causes: 0xd is 0x8|0x4|0x1 for the code text, and 0xa is 0x8|0x2 for
     * the listeners. For example, after setClickListener the flags are 0x2; 0x2 & 0xd = 0 leaves
     * the text alone, while 0x2 & 0xa = 0x2 gives both views the listener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterInfoBean bean = mBean;
        View.OnClickListener clickListener = mClickListener;
        String beanCode = null;
        // When the bean is null but a text bit is set, beanCode stays null and null is written
        // into the field.
        if ((dirtyFlags & 0xdL) != 0 && bean != null) {
            beanCode = bean.getCode();
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanCode);
        }
        // The watcher is attached only on the 0x8 pass. It reads mBean on each change, so it still
        // works after setBean swaps beans.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setOnClickListener(clickListener);
            this.mboundView3.setOnClickListener(clickListener);
        }
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot,
                bindingComponent);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and routes through bind's tag check.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null or different tag throws, and the message includes the tag it found.
     */
    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // 根视图必须带有本布局的 tag
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
