/*
 * Holds the account name and password typed on the login form. @Bindable on each getter gives its
 * property a BR id. A setter stores the value before notifying with that id, so a view that
 * refreshes on the notice reads the new value.
 */
package com.seltarel.idfadevice.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.seltarel.idfadevice.BR;

/**
 * Login form, two-way bound to the account and password fields; each setter notifies the binding.
 */
public class LoginInfoBean extends BaseObservable {

    private String name;

    private String password;

    public LoginInfoBean(String name, String password) {
        this.name = name;
        this.password = password;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(BR.password);
    }

}
