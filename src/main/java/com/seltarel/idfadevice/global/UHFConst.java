package com.seltarel.idfadevice.global;

public class UHFConst {
    public static final String PORT = "/dev/ttyMT0";
    /**
     * tty_speed and addr are mutable statics, so a change is seen by every later reader.
     */
    public static int tty_speed = 57600;
    /**
     * 0xFF narrowed to a byte holds -1.
     */
    public static byte addr = (byte) 0xFF;
    // >>ISO18000-6C - EPC global UHFRFID TABLE6

    public final static String TABLE_6B = "6B";
    public final static String TABLE_6C = "6C";
    public final static int MSG_UPDATE_LISTVIEW = 0; // 刷新列表消息


    // ISO18000-6C - EPC global UHFRFID TABLE 6 <<
    // ------------------------------------------------------------------------
    /**
     * 重复发送时间间隔
     */
    public final static int SCAN_INTERVAL = 10;
}
