/*
 * Holds one recharge option as int coins, give and id and text price and product_id, stored and
 * returned unchanged by its setters and getters.
 */
package com.lordalia.chatproject.entity;

public class RechargeMealBean {

    /**
     * coins and give are separate ints that this class never adds together, so a total such as 100
     * plus 20 must be computed by the reader.
     */
    private int coins;
    private int give;
    private int id;
    private String price;
    private String product_id;

    public int getCoins() {
        return coins;
    }

    public int getGive() {
        return give;
    }

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setGive(int give) {
        this.give = give;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
