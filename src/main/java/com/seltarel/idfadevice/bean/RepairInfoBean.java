/*
 * Maps the repair-type JSON fields onto the FixDeviceInfoBean accessors, so code working with that
 * base type reads a repair's id, code and names from the repair_ fields.
 */
package com.seltarel.idfadevice.bean;

public class RepairInfoBean extends FixDeviceInfoBean {

	// 修理id
	public long repair_type_id;

	// 修理代码
	public String repair_type_code;

	// 修理英文名称
	public String repair_en_type_name;

	// 修理中文名称
	public String repair_zh_type_name;

	// 修理名称
	public String repair__type_name;

	// 修理说明
	public String repair__type_desc;

	@Override
	public String getZhName() {
		return repair_zh_type_name;
	}

	@Override
	public void setZhName(String zhName) {
		repair_zh_type_name = zhName;
	}

	@Override
	public String getEnName() {
		return repair_en_type_name;
	}

	@Override
	public void setEnName(String enName) {
		repair_en_type_name = enName;
	}

	@Override
	public String getName() {
		return repair__type_name;
	}

	@Override
	public void setName(String name) {
		// The name goes to repair__type_name, the same field getName returns, and also to the
		// inherited name field.
		this.name = name;
		repair__type_name = name;
	}

	@Override
	public String getCode() {
		return repair_type_code;
	}

	@Override
	public void setCode(String code) {
		this.code = code;
		repair_type_code = code;
	}

	@Override
	public long getId() {
		return repair_type_id;
	}

}
