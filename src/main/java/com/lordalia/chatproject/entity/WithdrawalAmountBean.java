/*
 * Holds a withdrawal string alongside a list of DataBean records, each carrying an id, a type, a
 * create time and integral and price values, all reached through plain getters and setters with no
 * checks or conversion.
 */
package com.lordalia.chatproject.entity;

import java.util.List;

public class WithdrawalAmountBean {

    private String withdrawal;
    /**
     * Null until setData is called; the bean keeps whatever list it is given.
     */
    private List<DataBean> data;


    public String getWithdrawal() {
        return withdrawal;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records exist without an outer bean; price and integral stay strings and
     * are never parsed here.
     */
    public static class DataBean {

        private String create_time;
        private int id;
        private String integral;
        private String price;
        private int type;


        public String getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public String getIntegral() {
            return integral;
        }

        public String getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
