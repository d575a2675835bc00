/*
 * Shows an upgrade prompt and, when the user accepts, starts DownloadService to fetch the new
 * package and then closes the tracked activities. Callers create it with newInstance and must call
 * setInfo before the view is built, because initView reads mType, mTitle and mContent to pick the
 * button layout and fill the text. The right button and the force-upgrade button both go through
 * startUpgradeService, which may first ask for storage permission. When permission is granted,
 * onRequestPermissionsResult calls it again. The dialog cannot be cancelled by touching outside it
 * or by the back key, so only the buttons close it.
 */
package com.seltarel.idfadevice.ui.dialog;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.base.BaseDataBindingDialogFragment;
import com.common.app.ui.util.ManageActivity;
import com.common.framework.download.DownloadService;
import com.common.framework.util.AspLog;
import com.common.framework.util.ToastUtil;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.databinding.DialogUpgradeVersionBinding;
import com.seltarel.idfadevice.global.ConstParams;
import com.seltarel.idfadevice.global.GlobalRequestCode;

/**
 * 更新弹出框
 */
public class AlertDialogFragmentUpgradeVersion extends BaseDataBindingDialogFragment<DialogUpgradeVersionBinding>
        implements DialogInterface.OnKeyListener {
    private static final String TAG = "AlertDialogFragmentUpgradeVersion";
    protected TextView mTvTitle;
    protected TextView mTvContent;
    protected TextView mTvLeft;
    protected TextView mTvRight;
    protected TextView mTvForceUpgrade;
    protected LinearLayout mLlTwoButton;

    /**
     * Only VERSION_MUST_UPGRADE forces the upgrade. Any other value shows the two-button layout,
     * so the user can postpone.
     */
    protected int mType = 0;// 1:强制更新，0：下次再更新
    protected String mTitle;
    protected String mContent;
    protected String mDownLoadUri;

    /**
     * 创建提示框
     */
    public static AlertDialogFragmentUpgradeVersion newInstance() {
        return new AlertDialogFragmentUpgradeVersion();
    }


    /**
     * Only stores the values, and they reach the views when initView runs. Calling this after the
     * view is built changes nothing on screen.
     */
    public void setInfo(int type, String title, String content, String downUrl) {
        this.mType = type;
        this.mTitle = title;
        this.mContent = content;
        this.mDownLoadUri = downUrl;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_upgrade_version;
    }

    @Override
    protected void initView(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        mTvContent = (TextView) view.findViewById(R.id.tv_update_content);
        mLlTwoButton = (LinearLayout) view.findViewById(R.id.ll_two_button);
        mTvForceUpgrade = (TextView) view.findViewById(R.id.tv_force_upgrade);
        mTvLeft = (TextView) view.findViewById(R.id.tv_left);
        mTvRight = (TextView) view.findViewById(R.id.tv_right);
        // Must come after all the findViewById calls above, because setViewInfo writes into these
        // views.
        setViewInfo(mType, mTitle, mContent);

        mTvLeft.setOnClickListener(mClickListener);
        mTvRight.setOnClickListener(mClickListener);
        mTvForceUpgrade.setOnClickListener(mClickListener);
    }

    @Override
    protected void setDialogInfo() {
        // This uses mDialog directly, so it depends on the base class creating the dialog before
        // it calls this method.
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setOnKeyListener(this);
    }

    @Override
    protected void loadData() {

    }

    private void setViewInfo(int type, String mTitle, String content) {

        // INVISIBLE, unlike GONE, leaves the hidden part still taking up layout space.
        if (type == ConstParams.VERSION_MUST_UPGRADE) {
            mTvForceUpgrade.setVisibility(View.VISIBLE);
            mLlTwoButton.setVisibility(View.INVISIBLE);
        } else {
            mTvForceUpgrade.setVisibility(View.INVISIBLE);
            mLlTwoButton.setVisibility(View.VISIBLE);
        }
        mTvTitle.setText(mTitle);
        mTvContent.setText(content);
    }

    /**
     * 开启升级服务
     */
    private void startUpgradeService() {
        // Below Android 6.0, permissions are granted at install time, so the runtime check is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            //验证是否许可权限
            int permission = mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // onRequestPermissionsResult checks for the same request code. The early return
                // keeps the dialog open until the result arrives.
                requestPermissions(permissions, GlobalRequestCode.REQ_CODE_REQ_PERMISSION);
                return;
            }
        }
        // Reached only once the permission is held, or on versions below Android 6.0. The dialog
        // closes whether or not a download then starts.
        mDialog.dismiss();
        if (TextUtils.isEmpty(mDownLoadUri)) {
            ToastUtil.toast(mActivity, R.string.data_error);
        } else {
            ToastUtil.toast(mActivity, getResources().getString(R.string.download_progress));
            Intent updateIntent = new Intent(mActivity, DownloadService.class);
            updateIntent.putExtra("title", getResources().getString(R.string.app_name));
            updateIntent.putExtra("downloadUrl", mDownLoadUri);
            updateIntent.putExtra("fileName", "app");
            mActivity.startService(updateIntent);
            // Runs only after the service has been started, so the tracked screens close while the
            // download service goes on.
            ManageActivity.getInstance().exitAllActivity();
        }
    }

    /**
     * The left button only dismisses the dialog, which postpones the upgrade. It exists only in
     * the two-button layout, so the forced mode has no way to postpone.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_left:
                    AspLog.v(TAG, " click left button...");
                    mDialog.dismiss();
                    break;
                case R.id.tv_right:
                    AspLog.v(TAG, " click right button...");
                    startUpgradeService();
                    break;
                case R.id.tv_force_upgrade:
                    AspLog.v(TAG, " click force upgrade...");
                    startUpgradeService();
                    break;
            }
        }
    };

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves keys to the dialog's default handling, and because the dialog was
        // made non-cancelable, the back key does not close it.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (GlobalRequestCode.REQ_CODE_REQ_PERMISSION == requestCode) {//存储权限
            // An empty result array counts as a denial. In that case the dialog stays open, so the
            // user can tap the button again and repeat the request.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startUpgradeService();
            } else {
                ToastUtil.toast(mActivity, "没有下载权限");
            }
        }
    }
}
