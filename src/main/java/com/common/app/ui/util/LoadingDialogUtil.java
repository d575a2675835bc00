package com.common.app.ui.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;

import com.common.app.databinding.LoadingDialogBinding;

/**
 * One loading dialog for the whole app: showing a new one closes the previous one.
 */
public class LoadingDialogUtil {

    private static Dialog sLoadingDialog;

    public static void showLoadingDialog(Activity activity, String msg) {
        closeLoadingDialog();
        LoadingDialogBinding binding = LoadingDialogBinding.inflate(LayoutInflater.from(activity));
        binding.tvLoadingMsg.setText(msg);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // Only the code that opened it closes it, not a tap outside.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        sLoadingDialog = dialog;
    }

    public static void closeLoadingDialog() {
        if (sLoadingDialog != null && sLoadingDialog.isShowing()) {
            sLoadingDialog.dismiss();
        }
        sLoadingDialog = null;
    }
}
