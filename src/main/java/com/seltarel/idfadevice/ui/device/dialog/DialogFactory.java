/*
 * Static helpers that open this app's dialogs on an activity's fragment manager. Each helper
 * starts a transaction, creates the dialog fragment, passes its data through setInfo and shows it
 * under a tag. setInfo is called before show because the dialogs read that data when they build
 * their views.
 */
package com.seltarel.idfadevice.ui.device.dialog;

import android.app.Activity;
import android.app.FragmentTransaction;

import com.seltarel.idfadevice.bean.FixInfoBean;
import com.seltarel.idfadevice.ui.dialog.AlertDialogFragmentUpgradeVersion;

public class DialogFactory {

    //维修信息,新增/修改,IDismissListener
    public static void openFixDeviceInfoDialog(Activity activity, FixInfoBean fixInfoBean,
                                               boolean newAdd,
                                               DialogFragmentFixDeviceInfo.IDismissListener dismissListener,
                                               String tag) {

        // The platform FragmentManager is used here, not the support one, because both dialog
        // classes are shown through android.app.FragmentTransaction.
        FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();

        DialogFragmentFixDeviceInfo dialogFragment = DialogFragmentFixDeviceInfo.getInstance();
        // newAdd tells the dialog whether confirming reports add or modify to dismissListener. A
        // null fixInfoBean is accepted, because the dialog replaces it with an empty one.
        dialogFragment.setInfo(fixInfoBean, newAdd, dismissListener);
        dialogFragment.show(fragmentTransaction, tag);
    }

    //检测升级
    public static void openUpgradeDialog(Activity activity,
                                         int type, String title, String content, String downLoadUri) {

        // A fixed tag is used, so every upgrade dialog is registered under the same name.
        String tag = "upgrade";

        FragmentTransaction fragmentTransaction =
                activity.getFragmentManager().beginTransaction();

        AlertDialogFragmentUpgradeVersion dialogFragment = AlertDialogFragmentUpgradeVersion.newInstance();
        dialogFragment.setInfo(type, title, content, downLoadUri);
        dialogFragment.show(fragmentTransaction, tag);
    }

}
