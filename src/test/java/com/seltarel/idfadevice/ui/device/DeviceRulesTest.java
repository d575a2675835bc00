/*
 * Tests the rules under the scan screens without the reader hardware. It feeds ReadTag objects
 * built by tag() straight into both reader callbacks, drives DeviceCheckActivity's list handler
 * with pages built by page(), and calls DeviceUtils' save methods while checking the sync flags
 * kept in SharedPrefsSetting.
 */
package com.seltarel.idfadevice.ui.device;

import android.os.Handler;
import android.os.Looper;

import com.common.app.data.sharedpreferences.SharedPrefsSetting;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.framework.util.FileUtils;
import com.milerio.callback.MsgCallback;
import com.milerio.model.InventoryTagMap;
import com.milerio.trans.ReadTag;
import com.seltarel.idfadevice.JobTestBase;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.RulesTest;
import com.seltarel.idfadevice.bean.DeviceInfoBean;
import com.seltarel.idfadevice.bean.FixInfoBean;
import com.seltarel.idfadevice.model.ResultGetDeviceList;
import com.seltarel.idfadevice.utils.DeviceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules under the scan screens: the tag maps of both reader callbacks, the check list's
 * paging stop, and the save rules with their sync flags.
 */
public class DeviceRulesTest extends JobTestBase {

    /**
     * Only the EPC and antenna vary between the tests' reads, so rssi is fixed at -40.
     */
    private static ReadTag tag(String epc, int antenna) {
        ReadTag tag = new ReadTag();
        tag.epcId = epc;
        tag.antId = antenna;
        tag.rssi = -40;
        return tag;
    }

    @Test
    public void readerCallbacksKeepOneEntryPerTagInFirstSeenOrder() {
        // The raw callback fills map (EPC to list index) and list, and posts to the handler, so
        // all three are shared with the assertions below.
        Map<String, Integer> map = new HashMap<>();
        List<InventoryTagMap> list = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper());
        MsgCallback raw = new MsgCallback(map, list, handler);
        raw.tagCallback(tag("00016566676869aa0001", 1));
        raw.tagCallback(tag("00016566676869AA0002", 1));
        raw.tagCallback(tag("00016566676869AA0001", 2));
        // The lower-case "aa0001" read and the "AA0001" read on antenna 2 merge into one entry
        // under the upper-case key at index 0, with the second EPC at index 1; that entry counts 2
        // reads and holds antenna 3 after antennas 1 and 2.
        assertEquals(Integer.valueOf(0), map.get("00016566676869AA0001"));
        assertEquals(Integer.valueOf(1), map.get("00016566676869AA0002"));
        assertEquals(2, list.get(0).nReadCount);
        assertEquals(3, list.get(0).antenna);
        assertTrue(handler.hasMessages(0));

        DeviceReadActivity read = Robolectric.buildActivity(DeviceReadActivity.class).setup().get();
        // The decoding callback is an inner class of the activity, so it is created on a
        // DeviceReadActivity that is set up first and fills that activity's mScanMap.
        DeviceListActivity.MsgCallback decoding = read.new MsgCallback();
        decoding.tagCallback(tag("00016566676869AA0002", 1));
        decoding.tagCallback(tag("not a label", 1));
        decoding.tagCallback(tag("00016566676869AA0002", 1));
        // The readable EPC is stored once under its label even though it was read twice, and the
        // non-EPC string adds no entry.
        assertEquals(Collections.singletonMap("CY0001ABCDE-0002", 0), new HashMap<>(read.mScanMap));
    }

    @Test
    public void checkListPagingStopsWhenAllArrivedOrAPageIsEmpty() {
        // The stopped text shows the rows received (2), not the server total, so both cases below
        // end on the same text.
        String stopped = string(R.string.total) + ": 2  " + string(R.string.check) + ": 0";
        DeviceCheckActivity all = Robolectric.buildActivity(DeviceCheckActivity.class).setup().get();
        all.mDeviceListHandler.onSuccess(0, page(2, "CY0001ABCDE-0001", "CY0001ABCDE-0002"));
        assertEquals(stopped, text(all, R.id.tv_num));

        SharedPrefsUserInfo.getInstance().saveUserId("U1001");
        DeviceCheckActivity check = Robolectric.buildActivity(DeviceCheckActivity.class).setup().get();
        // With 2 of 30 rows received, the screen asks for another page and the text does not show
        // the stopped state yet.
        check.mDeviceListHandler.onSuccess(0, page(30, "CY0001ABCDE-0001", "CY0001ABCDE-0002"));
        assertNotEquals(stopped, text(check, R.id.tv_num)); // 2 of 30: the next page is asked for
        // An empty page stops the paging even though the total of 30 is not reached.
        check.mDeviceListHandler.onSuccess(0, page(30));
        assertEquals(stopped, text(check, R.id.tv_num));
    }

    /**
     * Builds a code-200 reply with the given total and one DeviceInfoBean per label, with only the
     * label set; no labels give an empty page.
     */
    private static ResultGetDeviceList page(int total, String... labels) {
        ResultGetDeviceList page = new ResultGetDeviceList();
        page.code = 200;
        page.total = total;
        page.result = new ArrayList<>();
        for (String label : labels) {
            DeviceInfoBean bean = new DeviceInfoBean();
            bean.setLabel(label);
            page.result.add(bean);
        }
        return page;
    }

    @Test
    public void savesWriteAndMarkUnsyncedOnlyWhenThereIsSomething() {
        SharedPrefsSetting setting = SharedPrefsSetting.getInstance();
        // Saving an empty list still returns true but writes nothing and leaves the device-read
        // file marked as synced.
        assertTrue(DeviceUtils.saveDeviceReadFile(new ArrayList<DeviceInfoBean>(), null));
        assertTrue(setting.getFileSyncState(DeviceUtils.FILE_DEVICE_READ));
        assertEquals("", FileUtils.readFileData(RuntimeEnvironment.getApplication(), DeviceUtils.FILE_DEVICE_READ));

        DeviceInfoBean bean = new DeviceInfoBean("CY0001ABCDE-0001", 1, "2026-12-17 10:00:00", "read");
        // Saving one record marks only the inventory file unsynced; the device-read flag stays
        // true, since each file has its own flag.
        assertTrue(DeviceUtils.saveInventoryReadFile(Arrays.asList(bean), new RulesTest.Recorder()));
        assertFalse(setting.getFileSyncState(DeviceUtils.FILE_INVENTORY_READ));
        assertTrue(setting.getFileSyncState(DeviceUtils.FILE_DEVICE_READ));
        assertEquals("CY0001ABCDE-0001", DeviceUtils.getInventoryReadData().get(0).getLabel());

        FixInfoBean fix = new FixInfoBean("CY0001ABCDE-0001", "P01", "轮子", "E01", "断裂", "R01", "更换", 1, 1, 1);
        // A fix save also marks its file unsynced, and reading it back gives records whose object
        // holds parts_id 1.
        assertTrue(DeviceUtils.saveFixFile(Arrays.asList(fix), new RulesTest.Recorder()));
        assertFalse(setting.getFileSyncState(DeviceUtils.FILE_FIX_DEVICE));
        assertEquals(1, DeviceUtils.getFixData().get(0).object.parts_id);
    }
}
