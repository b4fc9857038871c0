/*
 * Holds one status record as seven public strings, each starting empty so unset reads give ""
 * rather than null.
 */
package cn.com.braretro.entity;

public class StatusInfo {

	public String code="";
	/**
	 * name, amount, rate and status have setters but no getters, so readers use the public fields
	 * directly.
	 */
	public String name="";
	public String type="";
	public String amount="";
	public String rate="";
	public String remark="";
	public String status="";

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCode() {
		return code;
	}
	
	public String getType() {
		return type;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public String getRemark() {
		return remark;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public void setAmount(String amount) {
		this.amount = amount;
	}
	
	public void setRate(String rate) {
		this.rate = rate;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	
}
