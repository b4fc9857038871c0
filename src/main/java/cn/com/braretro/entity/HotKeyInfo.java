/*
 * Carries one text value, content, in a serializable bean whose accessors name it CONTENT.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class HotKeyInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private String content;

    public String getCONTENT() {
	return content;
    }

    public void setCONTENT(String content) {
	this.content = content;
    }
}
