/*
 * Hosts the app's two bottom tabs, home page and settings, on top of the bottom-tab activity base
 * by supplying fragment classes, labels and icons as parallel arrays indexed by tab position. On
 * creation it starts UHFUtils.openUHF on a separate thread and calls UHFUtils.initSound, and
 * onDestroy calls UHFUtils.closeUHF. loadData runs the version check. Back must be pressed twice
 * within two seconds to close every activity.
 */
package com.seltarel.idfadevice.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.common.app.ui.util.ManageActivity;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.ui.base.BaseBottomMultiFragmentActivity;
import com.seltarel.idfadevice.ui.device.HomePageFragment;
import com.seltarel.idfadevice.ui.setting.SettingFragment;
import com.seltarel.idfadevice.utils.UpgradeUtil;
import com.milerio.utils.UHFUtils;

public class MainActivity extends BaseBottomMultiFragmentActivity {
    /**
     * Window in milliseconds within which a second back press exits instead of showing the toast
     * again.
     */
    private static final long DIFF_DEFAULT_BACK_TIME = 2000;
    /**
     * Starting at -1 makes the first press always take the toast branch, because now minus -1 is
     * far above 2000.
     */
    private long mBackTime = -1;

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected Class[] getFragmentArray() {
        // Order must match getTextArray and getIconArray, since index i of each array describes
        // the same tab.
        return new Class[]{HomePageFragment.class,
                SettingFragment.class};
    }

    @Override
    protected String[] getTextArray() {
        return new String[]{getResources().getString(R.string._homepage),
                getResources().getString(R.string._setting)};
    }

    @Override
    protected int[] getIconArray() {
        return new int[]{
                R.drawable.selector_bottom_tab_home,
                R.drawable.selector_bottom_tab_more};
    }

    @Override
    protected Bundle getBundle(int position) {
        return null;
    }

    @Override
    public void onBackPressed() {
        long nowTime = System.currentTimeMillis();
        // Example: presses at 10000 and 11500 ms differ by 1500, so the app exits; presses at
        // 10000 and 12500 differ by 2500, so the second press only re-arms the timer and shows the
        // toast.
        if (nowTime - mBackTime >= DIFF_DEFAULT_BACK_TIME) {
            mBackTime = nowTime;
            Toast.makeText(getApplicationContext(), R.string.exit_app, Toast.LENGTH_SHORT).show();
        } else {
            ManageActivity.getInstance().exitAllActivity();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Running openUHF on its own thread keeps onCreate from waiting for it; initSound below
        // does not wait for it to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UHFUtils.openUHF();
            }
        }).start();
        UHFUtils.initSound(this);
    }

    @Override
    protected void loadData() {
        UpgradeUtil.checkVersionMain(this);
    }

    @Override
    protected void onDestroy() {
        // The reader is closed before the base teardown runs.
        UHFUtils.closeUHF();
        super.onDestroy();
    }
}
