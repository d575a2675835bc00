/*
 * Tests the device read screen: three scanned tags listed newest first, the toast when no reader
 * is set, and a clear that also deletes device_read.json. It also covers read counts that start
 * over after a clear or reopen, and a save that writes the file, uploads it and restores it on
 * reopening. open goes through login and the main screen, and scanned leaves a screen whose
 * three-tag scan has finished.
 */
package com.seltarel.idfadevice;

import com.common.app.data.sharedpreferences.SharedPrefsSetting;
import com.common.framework.util.FileUtils;
import com.google.gson.JsonArray;
import com.milerio.utils.UHFUtils;
import com.seltarel.idfadevice.ui.MainActivity;
import com.seltarel.idfadevice.ui.device.DeviceReadActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Device read: scan, clear, save and upload, and the saved list on reopening.
 */
public class DeviceReadTest extends JobTestBase {
    /**
     * Shared with DeviceCheckTest; the assertions here show these decode to the labels
     * CY0001ABCDE-0001 to -0003.
     */
    static final String[] EPCS = {"00016566676869AA0001", "00016566676869AA0002", "00016566676869AA0003"};

    private MainActivity main;

    private DeviceReadActivity open() {
        main = login("zhangsan", "123456");
        // The reader is waited for only when tags has set uhf.port. scanWithoutAReaderToasts
        // leaves it unset so that its scan fails.
        if (System.getProperty("uhf.port") != null) {
            waitFor("the reader", UHFUtils::isOpenDevice);
        }
        click(main, R.id.cv_device_read);
        return next(DeviceReadActivity.class);
    }

    private DeviceReadActivity scanned() throws Exception {
        tags(EPCS);
        DeviceReadActivity read = open();
        // btn_scan toggles: the first click starts reading and relabels the button stop_read, and
        // the second click, after the count reaches 3, stops it.
        click(read, R.id.btn_scan);
        assertEquals(string(R.string.stop_read), text(read, R.id.btn_scan));
        waitFor("three tags", () -> text(read, R.id.tv_num).endsWith(" 3"));
        click(read, R.id.btn_scan);
        return read;
    }

    @Test
    public void scanListsTheDecodedLabelsNewestFirst() throws Exception {
        DeviceReadActivity read = scanned();
        List<String> rows = rows(read);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("CY0001ABCDE-0003"));
        assertTrue(rows.get(2), rows.get(2).contains("CY0001ABCDE-0001"));
        // The expected text has two spaces after the colon, matching how the screen formats the
        // count, which the endsWith(" 3") waits also rely on.
        assertEquals(string(R.string.total) + ":  3", text(read, R.id.tv_num));
    }

    @Test
    public void scanWithoutAReaderToasts() {
        DeviceReadActivity read = open();
        click(read, R.id.btn_scan);
        // With uhf.port unset the reader has nothing to open, so the scan only shows this toast
        // and adds no rows.
        assertEquals("打开设备失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(read).size());
    }

    @Test
    public void clearEmptiesTheListAndTheFile() throws Exception {
        DeviceReadActivity read = scanned();
        // An empty JSON array is written first, so the test can see that clearing removes the file
        // itself and not just its contents.
        FileUtils.writeFileData(read, "device_read.json", "[]");
        click(read, R.id.btn_clear);
        assertEquals(0, rows(read).size());
        assertFalse(read.getFileStreamPath("device_read.json").exists());
    }

    @Test
    public void clearingOrReopeningStartsTheReadCountsAnew() throws Exception {
        DeviceReadActivity read = scanned();
        click(read, R.id.btn_clear);
        click(read, R.id.btn_scan);
        waitFor("three tags", () -> text(read, R.id.tv_num).endsWith(" 3"));
        click(read, R.id.btn_scan);
        // A scan after the clear gives the same three tags back as three entries, one per tag.
        assertEquals(3, read.lsTagList.size());

        read.finish();
        // Overwriting the file named by uhf.port changes what the next screen's reader sees
        // without another tags call. The property is still set because closeReader clears it only
        // after the test.
        Files.write(Paths.get(System.getProperty("uhf.port")), "00016566676869AA0009".getBytes());
        click(main, R.id.cv_device_read);
        DeviceReadActivity again = next(DeviceReadActivity.class);
        click(again, R.id.btn_scan);
        // The wait holds until the single tag has been read more than once. One entry at the end
        // shows that repeat reads raise nReadCount instead of adding rows.
        waitFor("repeat reads", () -> !again.lsTagList.isEmpty() && again.lsTagList.get(0).nReadCount > 1);
        click(again, R.id.btn_scan);
        assertEquals(1, again.lsTagList.size());
        assertEquals("CY0001ABCDE-0009", again.lsTagList.get(0).strEPC);
    }

    @Test
    public void saveUploadsTheListAndReopeningRestoresIt() throws Exception {
        DeviceReadActivity read = scanned();
        // The count of earlier saveDeviceRead uploads is taken first, so the later assertion
        // checks for exactly one new upload from this save.
        int before = server.uploads.getOrDefault("saveDeviceRead", java.util.Collections.emptyList()).size();
        read.findViewById(R.id.btn_save).performClick();
        assertEquals(string(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // Right after the click the file already holds the list, but its sync state is false; the
        // wait below holds until that state turns true.
        assertFalse(SharedPrefsSetting.getInstance().getFileSyncState("device_read.json"));
        assertTrue(FileUtils.readFileData(read, "device_read.json").contains("CY0001ABCDE-0002"));

        waitFor("the server's acceptance", () -> SharedPrefsSetting.getInstance().getFileSyncState("device_read.json"));
        assertFalse(shown(read, R.id.tv_red_point));
        List<com.google.gson.JsonElement> lists = server.uploads.get("saveDeviceRead");
        assertEquals(before + 1, lists.size());
        JsonArray sent = lists.get(lists.size() - 1).getAsJsonArray();
        // The first sent row is the newest label, 0003, in the same order as the list, and carries
        // user_id U1001 for the zhangsan login.
        assertEquals("CY0001ABCDE-0003", sent.get(0).getAsJsonObject().get("pro_no").getAsString());
        assertEquals("U1001", sent.get(0).getAsJsonObject().get("user_id").getAsString());

        // Reopening from the main screen must show the same rows as the screen that saved them.
        click(main, R.id.cv_device_read);
        DeviceReadActivity again = next(DeviceReadActivity.class);
        assertEquals(rows(read), rows(again));
    }
}
