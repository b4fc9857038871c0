/*
 * Serializable wrapper around one school name whose toString returns that name, or null when
 * unset.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class SchoolInfo implements Serializable{

	private String schoolName;

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
	@Override
	public String toString() {
		return schoolName;
	}

	
}
