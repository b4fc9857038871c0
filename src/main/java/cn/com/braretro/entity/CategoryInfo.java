/*
 * Describes a category entry with id, pId, level, name, image path, cmtChild and cmtContent, all
 * stored as Strings with plain accessors.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class CategoryInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private String cmtChild;
    private String cmtContent;
    private String id;
    private String imgPath;
    private String level;
    private String name;
    /**
     * pId and id are independent Strings; nothing here relates them, so equal or dangling values
     * are stored as given.
     */
    private String pId;

    public String getCmtChild() {
        return this.cmtChild;
    }

    public String getCmtContent() {
        return this.cmtContent;
    }

    public String getId() {
        return this.id;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    public String getLevel() {
        return this.level;
    }

    public String getName() {
        return this.name;
    }

    /**
     * The accessor pair getPId and setPId leads JavaBeans introspection to name the property PId,
     * because its first two letters are uppercase.
     */
    public String getPId() {
        return this.pId;
    }

    public void setCmtChild(String cmtChild) {
        this.cmtChild = cmtChild;
    }

    public void setCmtContent(String cmtContent) {
        this.cmtContent = cmtContent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }
}
