/*
 * Pairs a region name with its region code.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**********************************************************************************
 * [描述]: 地区信息
 ***********************************************************************************/
public class CityInfo implements Serializable {
	/*****
	 * 地区名称
	 */
	private String cityName;
	
	/*****
	 * 地区编码
	 */
	private String cityCode;
	
	

	public String getCityCode() {
		return cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}


	/**
	 * Returns cityName, so printing the object shows only the name and gives null if none was set;
	 * cityCode is left out.
	 */
	@Override
	public String toString() {
		return cityName;
	}
}
