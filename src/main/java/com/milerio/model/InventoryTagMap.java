/*
 * A mutable per-tag record holding the EPC, latest RSSI, read count and OR-ed antenna bits.
 */
package com.milerio.model;

public class InventoryTagMap {
    public	String		strEPC;
    public	String		strRSSI;
    public	int			nReadCount;
    public int           antenna;
}
