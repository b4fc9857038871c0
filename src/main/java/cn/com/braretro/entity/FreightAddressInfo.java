/*
 * Holds a name and a seq, both Strings; because the accessors are getNAME and getSEQ, bean
 * introspection names the properties NAME and SEQ rather than name and seq.
 */
package cn.com.braretro.entity;

import java.io.Serializable;


public class FreightAddressInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String seq;

	public String getNAME() {
		return name;
	}

	public String getSEQ() {
		return seq;
	}

	public void setNAME(String name) {
		this.name = name;
	}

	public void setSEQ(String seq) {
		this.seq = seq;
	}

}
