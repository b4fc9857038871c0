/*
 * Holds a key, a value and a label as private strings, all null until their setters run.
 */
package cn.com.braretro.entity;

public class KeyValueInfo {
	private String key;
	private String value;
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	/**
	 * Declared below the accessors, yet it starts null like the other two fields.
	 */
	private String label;
}
