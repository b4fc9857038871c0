/*
 * Holds a sequence value and four owner details as public strings, each starting empty, so a read
 * before any write returns "" rather than null.
 */
package cn.com.braretro.entity;

public class BatchInfo {
	/**
	 * This field has a setter but no getter, so readers take it straight from the public field.
	 */
	public String sequence = "";
	public String ownerName = "";
	public String ownerId = "";
	public String ownerPhone = "";
	public String ownerAddress = "";

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getOwnerPhone() {
		return ownerPhone;
	}

	public void setOwnerPhone(String ownerPhone) {
		this.ownerPhone = ownerPhone;
	}

	public String getOwnerAddress() {
		return ownerAddress;
	}

	public void setOwnerAddress(String ownerAddress) {
		this.ownerAddress = ownerAddress;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

}
