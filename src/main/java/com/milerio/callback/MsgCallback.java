/*
 * Collects UHF tag reads into a list of per-EPC records, using a map from upper-cased EPC to list
 * position so that repeat reads update the existing record instead of adding one. Each read beeps
 * through the shared reader in UHFUtils and, when a handler was given, queues a single
 * list-refresh message. The map and list must start in step, because map values index the list.
 */
package com.milerio.callback;

import android.os.Handler;

import com.milerio.model.InventoryTagMap;
import com.milerio.trans.ReadTag;
import com.milerio.trans.TagCallback;
import com.milerio.utils.UHFUtils;
import com.seltarel.idfadevice.global.UHFConst;

import java.util.List;
import java.util.Map;

public class MsgCallback implements TagCallback {

    /**
     * Static, so each new instance replaces the list seen through every instance.
     */
    public static List<InventoryTagMap> mTagList;
    protected Map<String, Integer> mScanMap;
    Handler mHandler;

    public MsgCallback(Map<String, Integer> map, List<InventoryTagMap> lmap, Handler handler) {
        mScanMap = map;
        mTagList = lmap;
        mHandler = handler;
    }

    @Override
    public void tagCallback(final ReadTag tag) {
        String strEPC = tag.epcId.toUpperCase();
        UHFUtils.rrlib.beginSound(true);
        Integer Index = mScanMap.get(strEPC);
        if (Index == null) {
            // A new EPC's position is the current map size. For example, the third distinct EPC
            // gets 2, which is the slot it takes at the end of the list.
            mScanMap.put(strEPC, mScanMap.size());
            InventoryTagMap map1 = new InventoryTagMap();
            map1.strEPC = strEPC;
            map1.antenna = tag.antId;
            map1.strRSSI = String.valueOf(tag.rssi);
            map1.nReadCount = 1;
            mTagList.add(map1);
        } else {
            InventoryTagMap map1 = mTagList.get(Index);
            // Antenna ids are OR-ed, so the field collects the bits of every antenna that has seen
            // this tag.
            map1.antenna = map1.antenna | tag.antId;
            map1.nReadCount++;
            map1.strRSSI = String.valueOf(tag.rssi);
        }

        if (mHandler != null) {
            // Removing pending messages first keeps at most one refresh queued, so a burst of
            // reads causes one list update.
            mHandler.removeMessages(UHFConst.MSG_UPDATE_LISTVIEW);
            mHandler.sendEmptyMessage(UHFConst.MSG_UPDATE_LISTVIEW);
        }
    }

    @Override
    public int tagCallbackFailed(int paramInt) {
        // Read failures are ignored and always answered with 0.
        return 0;
    }
}
