/*
 * Login screen: the account and password typed through a data-bound LoginInfoBean are checked for
 * emptiness and sent to ApiUser.login. On success, the user id is saved and MainActivity opens.
 * mNetHandler wraps the request with the loading view: onGetting shows it, and both onError and
 * onSuccess close it.
 */
package com.seltarel.idfadevice.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.common.app.base.BaseDataBindingActivity;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.ui.util.ManageActivity;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.ToastUtil;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.bean.LoginInfoBean;
import com.seltarel.idfadevice.data.network.ApiUser;
import com.seltarel.idfadevice.databinding.ActivityLoginBinding;
import com.seltarel.idfadevice.model.ResultUserInfo;
import com.seltarel.idfadevice.ui.MainActivity;
import com.seltarel.idfadevice.utils.UserUtil;

public class LoginActivity extends BaseDataBindingActivity<ActivityLoginBinding> {

    private String mRandom;
    private EditText mEtAccount;
    private EditText mEtPassword;
    private Button mBtnConfirm;
    private LoginInfoBean mLoginInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        // Random() returns an int from 0 to 999, because Math.random() lies in [0, 1); for
        // example, 0.4567 gives 456.
        mRandom = String.valueOf(Random());
        SharedPrefsUserInfo.getInstance(this).getAccount();
        mLoginInfo = new LoginInfoBean("","");
    }

    public int Random() {
        return (int) (Math.random() * 1000);
    }

    @Override
    protected void initView() {
        ActivityLoginBinding binding = getContentViewBinding();
        // The click handler reads the name and password from this bean, not from the EditText
        // fields, so it sees whatever the layout binding has written into the bean.
        binding.setLoginInfo(mLoginInfo);
        binding.setClickListener(mClickListener);
        mEtAccount = binding.etAccount;
        mEtPassword = binding.etPassword;
        mBtnConfirm = binding.btLogin;

    }

    @Override
    protected void loadData() {

    }


    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_login:
                    // The account is checked before the password, so when both are empty only the
                    // account prompt appears.
                    if (TextUtils.isEmpty(mLoginInfo.getName())) {
                        ToastUtil.toast(R.string.input_account);
                    } else if (TextUtils.isEmpty(mLoginInfo.getPassword())) {
                        ToastUtil.toast(R.string.input_password);
                    } else {
                        ApiUser.getInstance().login(mActivity, mLoginInfo.getName(), mLoginInfo.getPassword(), mNetHandler);
                    }
                    break;
            }
        }
    };

    NetHandler<ResultUserInfo> mNetHandler = new NetHandler<ResultUserInfo>() {
        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int type, ErrorInfo exception) {
            closeLoadingView();
            // The server's message text is shown to the user as it is.
            ToastUtil.toast(exception.msg);
        }

        @Override
        public void onSuccess(int type, ResultUserInfo data) {
            closeLoadingView();
            // Stores the account name from the bean together with the user_id from the response,
            // before MainActivity opens.
            UserUtil.saveLoginInfo(mLoginInfo.getName(), data.result.user_id);
            Intent mainIntent = new Intent(mActivity, MainActivity.class);
            mActivity.startActivity(mainIntent);
            mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            mActivity.finish();
            ManageActivity.getInstance().exitAllActivity();
        }
    };

}
