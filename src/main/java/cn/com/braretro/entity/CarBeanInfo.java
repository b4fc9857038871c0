/*
 * Holds one cart line: product name, SKU, price, number, stock, image and HTML paths and states,
 * plus a boolean checked flag and an int position, with every other field a String. The accessors
 * read and write fields directly, and the fields are declared after the methods.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class CarBeanInfo implements Serializable {

    /**
     * Starts unchecked. The accessors isIs_checked and setIs_checked read and write this field, so
     * JavaBeans naming exposes the property as is_checked, not isChecked.
     */
    private boolean isChecked = false;
    private String authstate;

    public String getAuthstate() {
        return this.authstate;
    }

    public String getCmname() {
        return this.cmname;
    }

    public String getCmseq() {
        return this.cmseq;
    }

    public String getHtmlfilepath() {
        return this.htmlfilepath;
    }

    public String getImageurl() {
        return this.imageurl;
    }

    public String getNumber() {
        return this.number;
    }

    public String getParentShopId() {
        return this.parentShopId;
    }

    /**
     * position is an int, so an instance whose position was never set reports 0 rather than null.
     */
    public int getPosition() {
        return this.position;
    }

    public String getPrice() {
        return this.price;
    }

    public String getProductstate() {
        return this.productstate;
    }

    public String getSkuid() {
        return this.skuid;
    }

    public String getSkuval() {
        return this.skuval;
    }

    /**
     * virtualstock is a String, so comparing it with a quantity needs conversion elsewhere, and
     * null or non-numeric text is accepted.
     */
    public String getVirtualstock() {
        return this.virtualstock;
    }

    public boolean isIs_checked() {
        return this.isChecked;
    }

    public void setAuthstate(String authstate) {
        this.authstate = authstate;
    }

    public void setCmname(String cmname) {
        this.cmname = cmname;
    }

    public void setCmseq(String cmseq) {
        this.cmseq = cmseq;
    }

    public void setHtmlfilepath(String htmlfilepath) {
        this.htmlfilepath = htmlfilepath;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setIs_checked(boolean checked) {
        this.isChecked = checked;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setParentShopId(String parentShopId) {
        this.parentShopId = parentShopId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductstate(String productstate) {
        this.productstate = productstate;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public void setSkuval(String skuval) {
        this.skuval = skuval;
    }

    public void setVirtualstock(String virtualstock) {
        this.virtualstock = virtualstock;
    }

    /**
     * Fixing the UID at 1 keeps earlier serialized instances readable after compatible field
     * additions.
     */
    private static final long serialVersionUID = 1L;
    private String cmname;
    private String cmseq;
    private String htmlfilepath;
    private String imageurl;
    private String number;
    private String parentShopId;
    private int position;
    private String price;
    private String productstate;
    private String skuid;
    private String skuval;
    private String virtualstock;
}
