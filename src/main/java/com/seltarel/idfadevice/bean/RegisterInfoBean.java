package com.seltarel.idfadevice.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.seltarel.idfadevice.BR;

/**
 * Registration form, two-way bound to the code field; the setter notifies the binding.
 */
public class RegisterInfoBean extends BaseObservable {

    private String code;

    public RegisterInfoBean(String code) {
        this.code = code;
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(BR.code);
    }

}
