/*
 * Drives the device check and inventory read screens end to end. Each test writes the tags the
 * reader will see, logs in, and opens the screen from the main screen's card. It then scans,
 * saves, and inspects what the stub server recorded. The main screen is kept in a field so later
 * steps can open screens from it, and the reader must report open before any scan starts.
 */
package com.seltarel.idfadevice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.milerio.utils.UHFUtils;
import com.seltarel.idfadevice.ui.MainActivity;
import com.seltarel.idfadevice.ui.device.DeviceCheckActivity;
import com.seltarel.idfadevice.ui.device.InventoryReadActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Device check and inventory read: the two other scan screens, with their uploads.
 */
public class DeviceCheckTest extends JobTestBase {

    private MainActivity main;

    /**
     * Order matters: tags sets the uhf.port property before login, and straight after login the
     * test waits until UHFUtils reports the device open.
     */
    private void openMain(String... epcs) throws Exception {
        tags(epcs);
        main = login("zhangsan", "123456");
        waitFor("the reader", UHFUtils::isOpenDevice);
    }

    @Test
    public void checkMarksTheScannedTrolleysOfEveryPageAndUploads() throws Exception {
        openMain("00016566676869AA0010", "00016566676869AA0020", "00016566676869AA0025");
        click(main, R.id.cv_device_check);
        DeviceCheckActivity check = next(DeviceCheckActivity.class);
        click(check, R.id.btn_scan);
        // The total reaches 25 with only three tags set, so the list holds more rows than were
        // scanned. startsWith is used because the text continues with the checked count.
        waitFor("both pages", () -> text(check, R.id.tv_num).startsWith(string(R.string.total) + ": 25 "));

        // btn_clear is pressed before the wait for three checked and again after it, acting as a
        // toggle around the scan. The expected 3 matches the three EPCs given to openMain.
        click(check, R.id.btn_clear);
        waitFor("three checked", () -> text(check, R.id.tv_num).endsWith(string(R.string.check) + ": 3"));
        click(check, R.id.btn_clear);
        // Checked rows come first: the three scanned labels fill rows 0 to 2 in their EPC order,
        // and the unscanned 0001 follows at row 3.
        List<String> rows = rows(check);
        assertEquals(25, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("CY0001ABCDE-0010"));
        assertTrue(rows.get(2), rows.get(2).contains("CY0001ABCDE-0025"));
        assertTrue(rows.get(3), rows.get(3).contains("CY0001ABCDE-0001"));

        // The last body recorded under saveIdentityCheck is checked, since the server's uploads
        // map keeps every body sent under that name. All 25 rows go up, with checkNum 1 for a
        // scanned row and 0 for an unscanned one.
        click(check, R.id.btn_save);
        assertEquals(string(R.string.save_success), ShadowToast.getTextOfLatestToast());
        waitFor("the upload", () -> server.uploads.containsKey("saveIdentityCheck"));
        List<JsonElement> lists = server.uploads.get("saveIdentityCheck");
        JsonArray sent = lists.get(lists.size() - 1).getAsJsonArray();
        assertEquals(25, sent.size());
        assertEquals(1, sent.get(0).getAsJsonObject().get("checkNum").getAsInt());
        assertEquals(0, sent.get(3).getAsJsonObject().get("checkNum").getAsInt());
    }

    @Test
    public void inventoryReadUploadsAndDeletesTheStoredFile() throws Exception {
        // Uses DeviceReadTest's three EPCs. The save writes inventory_read.json, and the file
        // disappearing is what marks the upload as finished, after which tv_red_point is no longer
        // shown.
        openMain(DeviceReadTest.EPCS);
        click(main, R.id.cv_inventory_read);
        InventoryReadActivity inventory = next(InventoryReadActivity.class);
        click(inventory, R.id.btn_clear);
        waitFor("three tags", () -> text(inventory, R.id.tv_num).endsWith(": 3"));
        click(inventory, R.id.btn_clear);
        assertEquals(3, rows(inventory).size());

        // performClick is called directly instead of click, so no idle runs before the file check;
        // the file must be seen before the upload reply removes it.
        inventory.findViewById(R.id.btn_save).performClick();
        assertTrue(inventory.getFileStreamPath("inventory_read.json").exists());
        waitFor("the upload", () -> !inventory.getFileStreamPath("inventory_read.json").exists());
        List<JsonElement> lists = server.uploads.get("saveInventoryRead");
        assertEquals(3, lists.get(lists.size() - 1).getAsJsonArray().size());
        assertFalse(shown(inventory, R.id.tv_red_point));
    }
}
