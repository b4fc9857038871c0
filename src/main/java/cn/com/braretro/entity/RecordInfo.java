/*
 * Holds one record as ten public string fields, each starting as an empty string so reads return
 * "" rather than null until set.
 */
package cn.com.braretro.entity;

public class RecordInfo {

	public String code="";
	public String name="";
	public String type="";
	/**
	 * amount stays as text and nothing here parses it, so "12.50" and "12.5" are stored and
	 * returned as two different strings.
	 */
	public String amount="";
	/**
	 * total, note, address and extra have setters but no getters, so readers use these public
	 * fields directly.
	 */
	public String total="";
	public String note="";
	public String date="";
	public String address="";
	public String memo="";
	public String extra="";
	
	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public String getAmount() {
		return amount;
	}
	
	public void setAmount(String amount) {
		this.amount = amount;
	}
	
	public String getDate() {
		return date;
	}
	
	public void setTotal(String total) {
		this.total = total;
	}
	
	public String getMemo() {
		return memo;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
	
	public void setDate(String date) {
		this.date = date;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public void setMemo(String memo) {
		this.memo = memo;
	}
	
	public void setExtra(String extra) {
		this.extra = extra;
	}
	
	
}
