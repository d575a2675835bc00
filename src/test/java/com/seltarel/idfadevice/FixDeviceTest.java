/*
 * Tests the fix record screen through its add and modify dialog. A label is scanned into the
 * dialog, a part, fault and repair code are picked from popup lists, and confirming adds a row.
 * Covered are the required-field toasts in order, replacement of a record with the same label, and
 * modifying the selected row. Also covered are an upload that fails and succeeds after reopening,
 * deletion, editing a saved record that has only codes, and paged repair history for a label. The
 * dialog is found as the DialogFragment tagged FixDeviceActivity, and each tap idles the main
 * looper before the next check.
 */
package com.seltarel.idfadevice;

import android.app.Dialog;
import android.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.app.data.sharedpreferences.SharedPrefsSetting;
import com.common.framework.util.FileUtils;
import com.google.gson.JsonObject;
import com.milerio.utils.UHFUtils;
import com.seltarel.idfadevice.ui.MainActivity;
import com.seltarel.idfadevice.ui.device.FixDeviceActivity;
import com.seltarel.idfadevice.ui.device.FixHistoryListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fix records through the dialog, their upload, and the repair history of a label.
 */
public class FixDeviceTest extends JobTestBase {

    private MainActivity main;

    /**
     * The one EPC set here decodes to CY0001ABCDE-0007, the label scanLabel waits for.
     */
    private FixDeviceActivity open() throws Exception {
        tags("00016566676869AA0007");
        main = login("zhangsan", "123456");
        waitFor("the reader", UHFUtils::isOpenDevice);
        click(main, R.id.cv_fix_device);
        return next(FixDeviceActivity.class);
    }

    /**
     * Returns null when no fragment with that tag is attached, as before add or modify has been
     * pressed.
     */
    private static Dialog dialog(FixDeviceActivity fix) {
        DialogFragment fragment = (DialogFragment) fix.getFragmentManager().findFragmentByTag("FixDeviceActivity");
        return fragment == null ? null : fragment.getDialog();
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /** Taps a field of the dialog and picks the row of its list. */
    private static void pick(Dialog dialog, int id, int row) {
        tap(dialog, id);
        // The popup is the latest one recorded for the application, so this must run right after
        // the tap that opened it. The idle before the row click lets the RecyclerView bind its
        // holders, since findViewHolderForAdapterPosition gives null for an unbound row.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recycler_view);
        idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    private static void scanLabel(Dialog dialog) {
        tap(dialog, R.id.btn_scan);
        // The first tap starts the reader, the wait holds until the decoded label shows in
        // tv_label, and the second tap stops the reader.
        waitFor("the label", () -> "CY0001ABCDE-0007".equals(((TextView) dialog.findViewById(R.id.tv_label)).getText().toString()));
        tap(dialog, R.id.btn_scan);
    }

    @Test
    public void addReplaceModifyDeleteAndSave() throws Exception {
        FixDeviceActivity fix = open();
        click(fix, R.id.btn_add);
        Dialog dialog = dialog(fix);
        // The toasts are in the order the dialog checks its fields: label, part, fault, repair
        // code.
        String[] toasts = {string(R.string.please_scan_trolley_ID), string(R.string.please_choose_component),
                string(R.string.please_choose_failure), string(R.string.please_choose_maintenance)};
        tap(dialog, R.id.btn_confirm);
        assertEquals(toasts[0], ShadowToast.getTextOfLatestToast());
        scanLabel(dialog);
        int[] fields = {R.id.tv_component, R.id.tv_fault, R.id.tv_fix_code};
        // Each round confirms with one more field still empty to see the next toast, then fills
        // that field from row 0. After three rounds every field is set.
        for (int i = 0; i < 3; i++) {
            tap(dialog, R.id.btn_confirm);
            assertEquals(toasts[i + 1], ShadowToast.getTextOfLatestToast());
            pick(dialog, fields[i], 0);
        }
        // Row 0 of the part list shows the code P01.
        assertEquals("P01", ((TextView) dialog.findViewById(R.id.tv_component)).getText().toString());
        tap(dialog, R.id.btn_confirm);
        assertTrue(rows(fix).get(0).contains("CY0001ABCDE-0007"));

        // the same label again replaces the record
        click(fix, R.id.btn_add);
        Dialog second = dialog(fix);
        scanLabel(second);
        // Part row 1 gives P02, and the single row afterwards shows that confirming the same label
        // replaced the first record instead of adding one.
        pick(second, R.id.tv_component, 1);
        pick(second, R.id.tv_fault, 0);
        pick(second, R.id.tv_fix_code, 0);
        tap(second, R.id.btn_confirm);
        List<String> rows = rows(fix);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("P02"));

        // modify acts on the selected row
        ((RecyclerView) fix.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Modify acts on the row clicked just before, and fault row 2 gives E03.
        click(fix, R.id.btn_modify);
        Dialog modify = dialog(fix);
        pick(modify, R.id.tv_fault, 2);
        tap(modify, R.id.btn_confirm);
        assertTrue(rows(fix).get(0).contains("E03"));

        // an upload that fails leaves the records unsynced: they come back on reopening
        server.stop();
        try {
            click(fix, R.id.btn_save);
            waitForToast(string(R.string.commontips));
        } finally {
            server = stubserver.StubServer.start();
        }
        // The reopened screen shows the same rows, so the failed upload did not drop the records.
        click(main, R.id.cv_fix_device);
        FixDeviceActivity reopened = next(FixDeviceActivity.class);
        assertEquals(rows(fix), rows(reopened));

        click(reopened, R.id.btn_save);
        // The save counts as done once fix_device.json's sync state turns true. The last repair
        // the server recorded carries the label and erro_type_id 3, after the fault was changed to
        // row 2, E03.
        waitFor("the upload", () -> SharedPrefsSetting.getInstance().getFileSyncState("fix_device.json"));
        JsonObject sent = server.repairs.get(server.repairs.size() - 1);
        assertEquals("CY0001ABCDE-0007", sent.get("pro_no").getAsString());
        assertEquals(3, sent.getAsJsonObject("object").get("erro_type_id").getAsInt());

        ((RecyclerView) reopened.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Deleting the selected row empties the list, and a fresh screen opened afterwards also
        // shows none.
        click(reopened, R.id.btn_delete);
        assertEquals(0, rows(reopened).size());
        click(main, R.id.cv_fix_device);
        assertEquals(0, rows(next(FixDeviceActivity.class)).size());
    }

    @Test
    public void aSavedRecordWithoutIdsCanBeModified() throws Exception {
        // The seeded record has codes but no ids, and its sync state is set false so the screen
        // treats it as unsent; modifying it must still work.
        FileUtils.writeFileData(RuntimeEnvironment.getApplication(), "fix_device.json",
                "[{\"pro_no\":\"CY0001ABCDE-0007\",\"componentCode\":\"P01\",\"faultCode\":\"E01\",\"fixCode\":\"R01\"}]");
        SharedPrefsSetting.getInstance().saveFileSyncState("fix_device.json", false);
        FixDeviceActivity fix = open();
        ((RecyclerView) fix.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        click(fix, R.id.btn_modify);
        Dialog modify = dialog(fix);
        pick(modify, R.id.tv_fault, 2);
        tap(modify, R.id.btn_confirm);
        assertTrue(rows(fix).get(0), rows(fix).get(0).contains("E03"));
    }

    @Test
    public void historyOfTheScannedLabelLoadsMorePagesOnScroll() throws Exception {
        // Twenty-five repairs for the label go on the server, more than the first page of 20.
        // componentCode cycles through P01 to P04, e.g. i = 5 gives 5 % 4 + 1 = 2, P02.
        for (int i = 0; i < 25; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("pro_no", "CY0001ABCDE-0007");
            record.addProperty("componentCode", "P0" + (i % 4 + 1));
            server.repairs.add(record);
        }
        FixDeviceActivity fix = open();
        click(fix, R.id.btn_add);
        Dialog dialog = dialog(fix);
        tap(dialog, R.id.btn_history);
        // History before any scan only shows the scan prompt and opens no screen.
        assertEquals(string(R.string.please_scan_trolley_ID), ShadowToast.getTextOfLatestToast());
        scanLabel(dialog);
        tap(dialog, R.id.btn_history);
        FixHistoryListActivity history = next(FixHistoryListActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // The first load shows exactly 20 rows, and scrolling to row 19, the last of them, has the
        // list load the remaining five.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        waitFor("the second page", () -> list.getAdapter().getItemCount() >= 25);
        assertTrue(rows(history).get(24).contains("CY0001ABCDE-0007"));
    }
}
