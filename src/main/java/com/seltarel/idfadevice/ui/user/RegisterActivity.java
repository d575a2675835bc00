/*
 * Registration screen: the user enters a code through a data-bound RegisterInfoBean, and the code
 * is sent to ApiUser.reg. On success, the code is saved to shared preferences and the login screen
 * opens. The tv_login link goes to LoginActivity without registering and without finishing this
 * screen.
 */
package com.seltarel.idfadevice.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.app.base.BaseDataBindingActivity;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.ui.util.ManageActivity;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.ToastUtil;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.bean.RegisterInfoBean;
import com.seltarel.idfadevice.data.network.ApiUser;
import com.seltarel.idfadevice.databinding.ActivityRegisterBinding;
import com.seltarel.idfadevice.model.ResultRegInfo;

public class RegisterActivity extends BaseDataBindingActivity<ActivityRegisterBinding> {

    private RegisterInfoBean mRegisterInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        // Starts with an empty code, so the bound field is blank and the click handler's empty
        // check catches a press with no input.
        mRegisterInfo = new RegisterInfoBean("");
    }

    @Override
    protected void initView() {
        ActivityRegisterBinding binding = getContentViewBinding();
        binding.setBean(mRegisterInfo);
        binding.setClickListener(mClickListener);
    }

    @Override
    protected void loadData() {

    }

    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_login:
                    // This activity is not finished here, so pressing back on the login screen
                    // returns to it.
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                    break;
                case R.id.btn_confirm:
                    // Only emptiness is checked locally; any other code is sent to the server to
                    // be judged.
                    if (TextUtils.isEmpty(mRegisterInfo.getCode())) {
                        ToastUtil.toast(R.string.input_reg_code);
                    } else {
                        ApiUser.getInstance().reg(mActivity, mRegisterInfo.getCode(), mNetHandler);
                    }
                    break;
            }
        }
    };

    NetHandler<ResultRegInfo> mNetHandler = new NetHandler<ResultRegInfo>() {
        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int errorType, ErrorInfo exception) {
            closeLoadingView();
            // Errors are handled by code through ErrorInfo, whereas LoginActivity shows the
            // message text. The loading view is closed first in both cases.
            exception.processErrorCode(mActivity);
        }

        @Override
        public void onSuccess(int type, ResultRegInfo data) {
            closeLoadingView();
            // Reads the code from the bean when the success callback runs, so it is stored only
            // after the server has accepted the request.
            SharedPrefsUserInfo.getInstance().saveRegCode(mRegisterInfo.getCode());
            Intent mainIntent = new Intent(mActivity, LoginActivity.class);
            mActivity.startActivity(mainIntent);
            mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            mActivity.finish();
            ManageActivity.getInstance().exitAllActivity();
        }
    };
}
