// Stand-in for the UHF reader device library (com.milerio.trans), written from the app's callers.
package com.milerio.trans;

/**
 * 一次读到的标签：EPC、天线号和信号强度
 */
public class ReadTag {
    public String epcId;
    public int antId;
    public int rssi;
}
