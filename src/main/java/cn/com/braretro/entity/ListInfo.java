/*
 * Holds one list row as public string fields that start empty, plus two raw collections, entries
 * and items, and a private remark. Callers fill it through setters or direct field writes and read
 * it back the same way, and nothing here checks what is stored.
 */
package cn.com.braretro.entity;

import java.util.ArrayList;
import java.util.List;

public class ListInfo {
	/**
	 * Raw list with no element type and no initializer, so it is null until setEntries runs and
	 * readers must cast each element.
	 */
	public ArrayList entries;
	public String name = "";
	public String title = "";
	public String url = "";
	/**
	 * image and price have setters but no getters, so reads go through the public fields.
	 */
	public String image = "";
	public String price = "";
	public String label = "";
	public String status = "";
	public List items = null;
	private String remark;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setEntries(ArrayList entries) {
		this.entries = entries;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public ArrayList getEntries() {
		return entries;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public List getItems() {
		return items;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
