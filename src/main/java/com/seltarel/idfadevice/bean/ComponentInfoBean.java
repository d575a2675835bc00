/*
 * Maps the parts JSON fields onto the FixDeviceInfoBean accessors, so code working with that base
 * type reads a part's id, code and names from the parts_ fields.
 */
package com.seltarel.idfadevice.bean;

public class ComponentInfoBean extends FixDeviceInfoBean {

	// 零件id
	public long parts_id;

	// 零件代码
	public String parts_code;

	// 零件英文名称
	public String parts_en_name;

	// 零件中文名称
	public String parts_zh_name;

	// 零件名称
	public String parts_name;

	// 零件说明
	public String parts_desc;

	@Override
	public String getZhName() {
		return parts_zh_name;
	}

	@Override
	public void setZhName(String zhName) {
		parts_zh_name = zhName;
	}

	@Override
	public String getEnName() {
		return parts_en_name;
	}

	@Override
	public void setEnName(String enName) {
		parts_en_name = enName;
	}

	@Override
	public String getName() {
		return parts_name;
	}

	@Override
	public void setName(String name) {
		// Setting name or code also writes the inherited field, so both copies agree, but the
		// getters return only the parts_ field.
		this.name = name;
		parts_name = name;
	}

	@Override
	public String getCode() {
		return parts_code;
	}

	@Override
	public void setCode(String code) {
		this.code = code;
		parts_code = code;
	}

	@Override
	public long getId() {
		return parts_id;
	}

}
