/*
 * Holds a count, a today int, a list of DataBean entries (each with id, uid, date and create_time)
 * and a PriceBean wrapping one double. Beyond plain field access, the only behaviour is DataBean's
 * toString, which lists its fields.
 */
package com.lordalia.chatproject.entity;

import java.util.List;

public class GetSignsBean {

    private int count;
    private List<DataBean> data;
    private PriceBean price;
    private int today;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Reading the number takes getPrice().getPrice(). The outer call returns null until setPrice
     * is called, and the chained call then throws NullPointerException.
     */
    public PriceBean getPrice() {
        return price;
    }

    public int getToday() {
        return today;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public static class DataBean {

        private int create_time;
        private String date;
        private int id;
        private int uid;

        @Override
        public String toString() {
            // Prints the fields in a different order from their declaration. For example, id 3,
            // uid 7, date "x" and create_time 10 give DataBean{id=3, uid=7, date='x',
            // create_time=10}, and a null date prints as 'null' inside the quotes.
            return "DataBean{" +
                    "id=" + id +
                    ", uid=" + uid +
                    ", date='" + date + '\'' +
                    ", create_time=" + create_time +
                    '}';
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getDate() {
            return date;
        }

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    public static class PriceBean {

        private double price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
