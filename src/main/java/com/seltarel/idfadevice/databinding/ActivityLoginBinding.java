/*
 * Binds the login layout's two EditTexts and button to a LoginInfoBean and a click listener, in
 * both directions. Outbound, setters and bean change notifications raise bits in mDirtyFlags and
 * request a rebind; executeBindings then reads name and password from the bean and writes them
 * into the fields. Inbound, two InverseBindingListeners are installed as text watchers only on a
 * full rebind, and they copy each edit back into the current bean. The bean is observed through
 * registration slot 0, which is how onFieldChange hears of name and password changes.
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

import com.seltarel.idfadevice.BR;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.bean.LoginInfoBean;

/**
 * 登录页：账号、密码与 loginInfo 双向绑定（输入即写回 bean），登录按钮用 clickListener。
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final Button btLogin;
    public final EditText etAccount;
    public final EditText etPassword;
    private final LinearLayout mboundView0;
    // variables
    private LoginInfoBean mLoginInfo;
    private View.OnClickListener mClickListener;
    // dirty flag: 0x1 loginInfo, 0x2 clickListener, 0x4 loginInfo.name, 0x8 loginInfo.password, 0x10 全部
    private long mDirtyFlags = -1L;

    // 输入变化时写回 loginInfo.name
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the field's current text and writes it to whichever bean is set at that moment;
        // with no bean set, the edit lives only in the view.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(etAccount);
            LoginInfoBean loginInfo = mLoginInfo;
            if (loginInfo != null) {
                loginInfo.setName(text);
            }
        }
    };
    // 输入变化时写回 loginInfo.password
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Works like the account watcher, but reads the password field and calls setPassword.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(etPassword);
            LoginInfoBean loginInfo = mLoginInfo;
            if (loginInfo != null) {
                loginInfo.setPassword(text);
            }
        }
    };

    /**
     * Reserves one observed-field slot, which updateRegistration(0, ...) uses for loginInfo. The
     * four views come from tag slots 0 to 3 because no view is looked up by id. invalidateAll then
     * sets 0x10, the only bit that makes executeBindings install the two text watchers.
     */
    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btLogin = (Button) bindings[3];
        this.btLogin.setTag(null);
        this.etAccount = (EditText) bindings[1];
        this.etAccount.setTag(null);
        this.etPassword = (EditText) bindings[2];
        this.etPassword.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x10; every mask in executeBindings contains 0x10, so the listener, both texts
     * and the watchers are all refreshed together.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
     * Routes the two known variable ids to their setters and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.loginInfo:
                setLoginInfo((LoginInfoBean) variable);
                return true;
            case BR.clickListener:
                setClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Registers the new bean in observed slot 0 before storing it, so its property changes reach
     * onFieldChange with localFieldId 0. Bit 0x1 makes the next pass reread both name and
     * password.
     */
    public void setLoginInfo(LoginInfoBean loginInfo) {
        updateRegistration(0, loginInfo);
        this.mLoginInfo = loginInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginInfo);
        super.requestRebind();
    }

    public LoginInfoBean getLoginInfo() {
        return mLoginInfo;
    }

    /**
     * Bit 0x2 moves only the button listener and leaves the text fields as they are.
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
     * Only slot 0 (loginInfo) is observed, so any other slot returns false. A whole-bean
     * notification maps to 0x1 and rereads both fields, while a name or password change marks just
     * that field; any other property id returns false and leaves the flags unchanged.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        long flag;
        if (fieldId == BR._all) {
            flag = 0x1L;
        } else if (fieldId == BR.name) {
            flag = 0x4L;
        } else if (fieldId == BR.password) {
            flag = 0x8L;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    /**
     * Takes and clears the flags under the lock, then tests masks that combine the causes: 0x15 is
     * 0x10|0x4|0x1 for the account text, 0x19 is 0x10|0x8|0x1 for the password, and 0x12 is
     * 0x10|0x2 for the button. For example, a password change alone gives flags 0x8; 0x8 & 0x15 =
     * 0 leaves the account field alone, while 0x8 & 0x19 = 0x8 rereads the password and sets it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginInfoBean loginInfo = mLoginInfo;
        View.OnClickListener clickListener = mClickListener;
        String loginInfoName = null;
        String loginInfoPassword = null;
        // With no bean, both strings stay null, and any text mask that is set still runs and
        // writes null into its field.
        if (loginInfo != null) {
            if ((dirtyFlags & 0x15L) != 0) {
                loginInfoName = loginInfo.getName();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                loginInfoPassword = loginInfo.getPassword();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.btLogin.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.etAccount, loginInfoName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, loginInfoPassword);
        }
        // Watchers are attached only on a full rebind (0x10), which the constructor guarantees.
        // They read mLoginInfo on each change instead of holding one bean, so swapping beans needs
        // no new watcher.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etAccount, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    etAccountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    etPasswordandroidTextAttrChanged);
        }
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot,
                bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and goes through bind, so the tag check applies on this path as well.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws for a null or mismatched tag, and the message quotes the actual tag.
     */
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // 根视图必须带有本布局的 tag
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
