/*
 * Describes one type node as a serializable bean: its sequence, level, name, parent and child node
 * references, content, send type, top flag and image path, all kept as Strings. Each accessor only
 * reads or assigns its field, so nothing links one node object to another or checks that the
 * parent and child values refer to existing records.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class HotPrdInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String type_seq;
    private String type_level;
    private String type_name;
    /**
     * The parent and child references are plain strings; building the tree from them is up to the
     * caller, and a null or unknown value is kept as is.
     */
    private String type_parent_node;
    private String type_child_node;
    private String type_content;
    private String type_send_type;
    private String isTop;
    private String imgPath;

    /**
     * Static and returning 1L, so introspection does not treat it as an instance property.
     */
    public static long getSerialversionuid() {
	return serialVersionUID;
    }

    public String getImgPath() {
	return imgPath;
    }

    /**
     * With a String return and a get prefix, this gives the bean property isTop, which is
     * different from a boolean is-getter.
     */
    public String getIsTop() {
	return isTop;
    }

    public String getType_child_node() {
	return type_child_node;
    }

    public String getType_content() {
	return type_content;
    }

    public String getType_level() {
	return type_level;
    }

    public String getType_name() {
	return type_name;
    }

    public String getType_parent_node() {
	return type_parent_node;
    }

    public String getType_send_type() {
	return type_send_type;
    }

    public String getType_seq() {
	return type_seq;
    }

    public void setImgPath(String imgPath) {
	this.imgPath = imgPath;
    }

    public void setIsTop(String isTop) {
	this.isTop = isTop;
    }

    public void setType_child_node(String type_child_node) {
	this.type_child_node = type_child_node;
    }

    public void setType_content(String type_content) {
	this.type_content = type_content;
    }

    public void setType_level(String type_level) {
	this.type_level = type_level;
    }

    public void setType_name(String type_name) {
	this.type_name = type_name;
    }

    public void setType_parent_node(String type_parent_node) {
	this.type_parent_node = type_parent_node;
    }

    public void setType_send_type(String type_send_type) {
	this.type_send_type = type_send_type;
    }

    public void setType_seq(String type_seq) {
	this.type_seq = type_seq;
    }
}
