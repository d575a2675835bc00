/*
 * Maps the fault-type JSON fields onto the FixDeviceInfoBean accessors, so code working with that
 * base type reads a fault's id, code and names from the erro_ fields.
 */
package com.seltarel.idfadevice.bean;

public class FaultInfoBean extends FixDeviceInfoBean {

	// 故障id
	public long erro_type_id;

	// 故障代码
	public String erro_type_code;

	// 故障英文名称
	public String erro_en_type_name;

	// 故障中文名称
	public String erro_zh_type_name;

	// 故障名称
	public String erro_type_name;

	// 故障说明
	public String erro_type_desc;

	@Override
	public String getZhName() {
		return erro_zh_type_name;
	}

	@Override
	public void setZhName(String zhName) {
		erro_zh_type_name = zhName;
	}

	@Override
	public String getEnName() {
		return erro_en_type_name;
	}

	@Override
	public void setEnName(String enName) {
		erro_en_type_name = enName;
	}

	@Override
	public String getName() {
		return erro_type_name;
	}

	@Override
	public void setName(String name) {
		// Setting name or code also writes the inherited field, but the getters return only the
		// erro_ field.
		this.name = name;
		erro_type_name = name;
	}

	@Override
	public String getCode() {
		return erro_type_code;
	}

	@Override
	public void setCode(String code) {
		this.code = code;
		erro_type_code = code;
	}

	@Override
	public long getId() {
		return erro_type_id;
	}

}
