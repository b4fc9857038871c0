/*
 * Holds one delivery region as three id-and-name pairs for province, city and district, all
 * private strings that stay null until set. The pairs are independent, so setting an id never
 * fills in its name.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * 类描述：配送商城开通地区
 */
public class ShopDeliverAddressInfo implements Serializable {

	/**
	 * Fixed at 1L so Java serialization keeps accepting earlier streams after compatible field
	 * changes; change it only when old serialized forms must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	private String provinceId;
	private String provinceName;
	private String cityId;
	private String cityName;
	private String distId;
	private String distName;

	public ShopDeliverAddressInfo() {
		super();
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getDistId() {
		return distId;
	}

	public String getDistName() {
		return distName;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setDistId(String distId) {
		this.distId = distId;
	}

	public void setDistName(String distName) {
		this.distName = distName;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

}
