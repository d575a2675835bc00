/*
 * Describes one collected cart record: the label, count, time and description are written to both
 * collect_ and pro_ fields, and checkNum is kept apart from num.
 */
package com.seltarel.idfadevice.bean;

import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;

public class DeviceInfoBean {
	// 租户代码
	public String user_id;

	private String label;

	public String collect_time;

	public String collect_desc;

	public String pro_no;

	public String pro_name = "示例客户手推车";

	public String pro_type = "手推车";

	public String pro_time;

	public int pro_num;

	public String pro_desc;

	public int num;

	public int checkNum;

	public DeviceInfoBean() {
	}

	public DeviceInfoBean(String label, int num, String curTime, String desc) {
		// The user id is read from the stored user info when the object is built, not later.
		this.user_id = SharedPrefsUserInfo.getInstance().getUserId();
		this.label = label;
		this.num = num;
		pro_no = label;
		pro_num = num;
		pro_time = curTime;
		pro_desc = desc;
		collect_time = curTime;
		collect_desc = desc;
	}

	/**
	 * The label is read from and written to pro_no, so the private label field keeps only the
	 * value given to the constructor.
	 */
	public String getLabel() {
		return pro_no;
	}

	public void setLabel(String label) {
		this.pro_no = label;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getCheckNum() {
		return checkNum;
	}

	public void setCheckNum(int checkNum) {
		this.checkNum = checkNum;
	}

}
