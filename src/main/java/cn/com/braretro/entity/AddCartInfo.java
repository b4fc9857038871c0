/*
 * Groups a shop, a SKU, a price and a count for one add-to-cart entry as String properties with
 * plain accessors and no checks.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class AddCartInfo implements Serializable {

    /**
     * Fixing the UID at 1 keeps serialized copies readable after compatible edits such as adding a
     * field, which a computed default would reject.
     */
    private static final long serialVersionUID = 1L;
    private String shopid;
    private String shopname;
    private String skuid;
    private String price;
    /**
     * count is text, so a value like "0", "-1" or "abc" is stored as given.
     */
    private String count;

    public String getCount() {
        return this.count;
    }

    public String getPrice() {
        return this.price;
    }

    public String getShopid() {
        return this.shopid;
    }

    public String getShopname() {
        return this.shopname;
    }

    public String getSkuid() {
        return this.skuid;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }
}
