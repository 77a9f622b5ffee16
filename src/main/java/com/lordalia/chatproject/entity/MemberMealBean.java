/*
 * Holds one package record as an int id, an int l_zhekou and several text fields, with setters and
 * getters that only store and return values. toString renders every field into one readable line.
 */
package com.lordalia.chatproject.entity;

/**
 * It does not implement Serializable, so it cannot be written with Java object serialization.
 */
public class MemberMealBean {
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the two ints are not, and a null String
        // prints as 'null'. For id 2, name "A" and the rest unset, the output starts
        // MemberMealBean{id=2, name='A', day='null'.
        return "MemberMealBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", day='" + day + '\'' +
                ", price='" + price + '\'' +
                ", original_price='" + original_price + '\'' +
                ", zhekou='" + zhekou + '\'' +
                ", price_day='" + price_day + '\'' +
                ", product_id='" + product_id + '\'' +
                ", content='" + content + '\'' +
                ", l_zhekou=" + l_zhekou +
                ", lingqu='" + lingqu + '\'' +
                '}';
    }

    public String getContent() {
        return content;
    }

    public String getDay() {
        return day;
    }

    public int getId() {
        return id;
    }

    public int getL_zhekou() {
        return l_zhekou;
    }

    public String getLingqu() {
        return lingqu;
    }

    public String getName() {
        return name;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_day() {
        return price_day;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getZhekou() {
        return zhekou;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setL_zhekou(int l_zhekou) {
        this.l_zhekou = l_zhekou;
    }

    public void setLingqu(String lingqu) {
        this.lingqu = lingqu;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_day(String price_day) {
        this.price_day = price_day;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setZhekou(String zhekou) {
        this.zhekou = zhekou;
    }

    private int id;
    private String name;
    private String day;
    /**
     * price, original_price, zhekou and price_day are text, so arithmetic needs parsing. Compared
     * as strings, "9.9" sorts after "10".
     */
    private String price;
    private String original_price;
    private String zhekou;
    private String price_day;
    private String product_id;
    private String content;
    /**
     * l_zhekou is an int while zhekou is a String, and nothing ties the two values together.
     */
    private int l_zhekou;
    private String lingqu;


}
