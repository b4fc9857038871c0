/*
 * Serializable pair of a province name and code with plain accessors.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class ProvinceInfo implements Serializable{
	
	private String provinceName;
	
	private String provinceCode;

	public String getProvinceCode() {
		return provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	
	/**
	 * Returns only the name, so anything that renders the object through toString shows the name.
	 * Returns null while no name is set.
	 */
	@Override
	public String toString() {
		return provinceName;
	}
}
