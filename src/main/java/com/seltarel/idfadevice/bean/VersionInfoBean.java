/*
 * Holds a handset name and a parts time string as public fields.
 */
package com.seltarel.idfadevice.bean;

public class VersionInfoBean {

    public String handsetName;

    public String parts_time;

}
