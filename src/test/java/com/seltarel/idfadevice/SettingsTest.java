/*
 * Drives the settings tab end to end with Robolectric against the test server, with every test
 * starting from settings(), which logs in, waits for the server version and switches the tab host
 * to the settings tab. The tests check the account and version texts, sync and the Wi-Fi shortcut,
 * the optional and forced upgrade through download and install, the about page, and logout. Tests
 * that edit the server's data object restore it in a finally block, so a failed wait cannot leave
 * altered parts or apk versions for later tests.
 */
package com.seltarel.idfadevice;

import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.common.app.data.sharedpreferences.SharedPrefsOther;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.framework.download.DownloadService;
import com.common.framework.util.FileUtils;
import com.google.gson.JsonObject;
import com.seltarel.idfadevice.data.file.ComponentCacheManager;
import com.seltarel.idfadevice.ui.MainActivity;
import com.seltarel.idfadevice.ui.setting.AboutUsActivity;
import com.seltarel.idfadevice.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.webkit.WebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings tab: account, data version and sync, network settings, version check and upgrade,
 * about us, logout.
 */
public class SettingsTest extends JobTestBase {

    private MainActivity settings() {
        MainActivity main = login("zhangsan", "123456");
        // The wait makes sure the version reply has arrived before the tab is shown, so the
        // version row can contain the server part "1.0" of "1.0-V2.0.11".
        waitFor("the version reply", () -> "1.0".equals(MyApplication.SERVER_VERSION));
        ((FragmentTabHost) main.findViewById(R.id.tab_host)).setCurrentTabByTag(string(R.string._setting));
        idle();
        return main;
    }

    @Test
    public void showsAccountVersionAndDataVersion() {
        MainActivity main = settings();
        assertEquals("zhangsan", text(main, R.id.tv_nickname));
        // The data version arrives asynchronously, so the test waits for a non-empty handset name
        // before comparing the handset name and the update date line.
        waitFor("the data version", () -> text(main, R.id.tv_sync_handsetname).length() > 0);
        assertEquals("手持机HS-01", text(main, R.id.tv_sync_handsetname));
        assertEquals(string(R.string.update_date) + "：2019-06-01", text(main, R.id.tv_sync_datetime));
        View versionRow = main.findViewById(R.id.rl_check_version);
        // The version row's text is spread over its children, so textsOf joins them and contains()
        // matches wherever the label sits; the row's toString() is the failure message.
        assertTrue(versionRow.toString(), textsOf(versionRow).contains("1.0-V2.0.11"));
    }

    /**
     * Casts the row to ViewGroup, so a plain View throws ClassCastException, and reads only direct
     * children; children "Version" and "1.0-V2.0.11" give "Version 1.0-V2.0.11 ", while TextViews
     * nested deeper are skipped.
     */
    private static String textsOf(View row) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ((android.view.ViewGroup) row).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) row).getChildAt(i);
            if (child instanceof android.widget.TextView) {
                sb.append(((android.widget.TextView) child).getText()).append(' ');
            }
        }
        return sb.toString();
    }

    @Test
    public void syncReloadsTheListsAndNetworkSettingsOpensWifi() {
        MainActivity main = settings();
        // Renames the third part (index 2) on the server so that only a real sync can put "车篮"
        // into the part cache; the finally block puts "车筐" back even if a wait fails.
        JsonObject part = server.data.getAsJsonArray("parts").get(2).getAsJsonObject();
        part.addProperty("parts_zh_name", "车篮");
        try {
            click(main, R.id.ll_sync);
            waitForToast(string(R.string.update_success));
            // Checks cache index 2, so this relies on the cache keeping the server's part order.
            waitFor("the new part list", () -> "车篮".equals(ComponentCacheManager.getInstance().getCacheData().get(2).getZhName()));
        } finally {
            part.addProperty("parts_zh_name", "车筐");
        }

        click(main, R.id.ll_network_setting);
        // getNextStartedActivity() takes the recorded intent off the queue, so this must be the
        // first activity started since the sync.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void checkVersionToastsOrOffersTheUpgradeWhichDownloadsAndInstalls() {
        MainActivity main = settings();
        click(main, R.id.rl_check_version);
        // With the server's apk versions unchanged, the first check only toasts that this is the
        // newest version.
        waitForToast(string(R.string.newest_version));

        JsonObject apk = server.data.getAsJsonObject("apk");
        // A newVersion of 2.1.0 above the installed 2.0.11, with minVersion still below it, must
        // give the optional dialog, in which the two-button row is visible.
        apk.addProperty("newVersion", "2.1.0");
        try {
            click(main, R.id.rl_check_version);
            waitFor("the optional upgrade", () -> main.getFragmentManager().findFragmentByTag("upgrade") != null);
            DialogFragment optional = (DialogFragment) main.getFragmentManager().findFragmentByTag("upgrade");
            assertEquals(View.VISIBLE, optional.getDialog().findViewById(R.id.ll_two_button).getVisibility());
            optional.getDialog().findViewById(R.id.tv_left).performClick();
            idle();

            // Raising minVersion to 2.1.0 must give the forced dialog, in which the two-button row
            // is invisible and only the force-upgrade button is used.
            apk.addProperty("minVersion", "2.1.0");
            click(main, R.id.rl_check_version);
            waitFor("the forced upgrade", () -> main.getFragmentManager().findFragmentByTag("upgrade") != null);
            DialogFragment forced = (DialogFragment) main.getFragmentManager().findFragmentByTag("upgrade");
            assertEquals(View.INVISIBLE, forced.getDialog().findViewById(R.id.ll_two_button).getVisibility());
            // The storage permission is granted before the click, so the forced upgrade goes on to
            // start the download service in this test.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            forced.getDialog().findViewById(R.id.tv_force_upgrade).performClick();
            idle();
        } finally {
            apk.addProperty("newVersion", "2.0.11");
            apk.addProperty("minVersion", "2.0.0");
        }
        // Robolectric only records started services, so the test builds DownloadService from the
        // recorded intent and runs create and startCommand itself.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        DownloadManager downloads = (DownloadManager) service.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id saved in SharedPrefsOther must match a request in the shadow
        // DownloadManager whose URI is the server's apkUrl, which the finally block leaves
        // unchanged.
        long id = SharedPrefsOther.getInstance().getDownloadId();
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertEquals(apk.get("apkUrl").getAsString(), shadowOf(request).getUri().toString());

        // Sends the completion broadcast for that id by hand; after idling, the next started
        // activity must carry the package-archive MIME type of an install.
        service.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aboutUsShowsTheBundledPage() {
        MainActivity main = settings();
        click(main, R.id.ll_about_us);
        AboutUsActivity about = next(AboutUsActivity.class);
        WebView web = about.findViewById(R.id.wv_content);
        assertEquals("file:///android_asset/about_us.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void logoutClearsTheUserButKeepsTheRegistration() {
        MainActivity main = settings();
        // A registration code and a fix_device.json file are seeded first, so the checks below
        // show that logout deletes the file and clears the user id but keeps the code and the
        // account.
        SharedPrefsUserInfo.getInstance().saveRegCode("REG-2019-0001");
        FileUtils.writeFileData(main, "fix_device.json", "[]");
        click(main, R.id.ll_logout);
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", SharedPrefsUserInfo.getInstance().getUserId());
        assertEquals("REG-2019-0001", SharedPrefsUserInfo.getInstance().getRegCode());
        assertTrue(!main.getFileStreamPath("fix_device.json").exists());
        assertNotNull(SharedPrefsUserInfo.getInstance().getAccount());
    }
}
