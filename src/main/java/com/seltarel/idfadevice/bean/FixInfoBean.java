/*
 * Records one repair entry for a cart, with the part, fault and repair codes and names kept as
 * text and their three numeric ids grouped in a nested ObjectBean for queries.
 */
package com.seltarel.idfadevice.bean;

/**
 * 故障维修相关信息
 */
public class FixInfoBean {

	// 手推车代号
	public String pro_no;

	// 零件代码
	public String componentCode;

	// 零件名称
	public String componentName;

	// 故障代码
	public String faultCode;

	// 故障名称
	public String faultName;

	// 维修代码
	public String fixCode;

	// 维修名称
	public String fixName;

	// 查询使用参数
	public ObjectBean object;

	/**
	 * The empty constructor leaves object null, so code reading object.parts_id must check it
	 * first.
	 */
	public FixInfoBean() {

	}

	/**
	 * The label becomes pro_no, and the three ids go into a new ObjectBean rather than into fields
	 * of this class.
	 */
	public FixInfoBean(String label, String componentCode,
			String componentName, String faultCode, String faultName,
			String fixCode, String fixName, long parts_id, long erro_type_id,
			long repair_type_id) {
		this.pro_no = label;
		this.componentCode = componentCode;
		this.componentName = componentName;
		this.faultCode = faultCode;
		this.faultName = faultName;
		this.fixCode = fixCode;
		this.fixName = fixName;
		object = new ObjectBean(parts_id, erro_type_id, repair_type_id);
	}

	public String getLabel() {
		return pro_no;
	}

	public void setLabel(String label) {
		this.pro_no = label;
	}

	public String getComponentCode() {
		return componentCode;
	}

	public void setComponentCode(String componentCode) {
		this.componentCode = componentCode;
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public String getFaultCode() {
		return faultCode;
	}

	public void setFaultCode(String faultCode) {
		this.faultCode = faultCode;
	}

	public String getFaultName() {
		return faultName;
	}

	public void setFaultName(String faultName) {
		this.faultName = faultName;
	}

	public String getFixCode() {
		return fixCode;
	}

	public void setFixCode(String fixCode) {
		this.fixCode = fixCode;
	}

	public String getFixName() {
		return fixName;
	}

	public void setFixName(String fixName) {
		this.fixName = fixName;
	}

	/**
	 * getLabel and getPro_no, and their setters, share the one pro_no field, so either pair sees
	 * writes made through the other.
	 */
	public String getPro_no() {
		return pro_no;
	}

	public void setPro_no(String label) {
		this.pro_no = label;
	}

	/**
	 * 参数信息
	 */
	public static class ObjectBean {
		// 主键id
		public long parts_id;

		// 主键id
		public long erro_type_id;

		// 主键id
		public long repair_type_id;

		/**
		 * The no-argument form leaves all three ids at zero, and the other form sets them in the
		 * order part, fault, repair.
		 */
		public ObjectBean() {}
		
		public ObjectBean(long p_id, long e_id, long r_id) {
			this.parts_id = p_id;
			this.erro_type_id = e_id;
			this.repair_type_id = r_id;
		}
	}

}
