/*
 * Holds one page of team-list results: three totals (chongzhis, count, fenyongs) and a list of
 * Data rows, each row a nested record of one member's figures. Accessors only store and return
 * references, so getData hands out the same List the setter received, and changes to it show up in
 * the bean. The list is null until setData is called, so callers must check before iterating.
 */
package com.lordalia.chatproject.entity;

import java.util.List;

public class TeamListItemBean {
    private int chongzhis;
    private int count;
    private List<Data> data;
    /**
     * fenyongs is a String while chongzhis and count are ints, so any arithmetic across them needs
     * a parse step.
     */
    private String fenyongs;

    /**
     * Static, so a Data row can be built without an enclosing TeamListItemBean instance.
     */
    public static class Data {

        private int chat_income_total;
        private int create_time;
        /**
         * Unlike chat_income_total and tuiguang_income_total, which are ints, this total is a
         * String, and toString prints it in quotes.
         */
        private String fencheng_income_total;
        private String headimg;
        private int id;
        private int member_type;
        private String nickname;
        private int sub_user_num;
        private int tuiguang_income_total;
        /**
         * The field is user_id but the accessors are getUserId and setUserId. A field-based mapper
         * therefore uses the key user_id, while an accessor-based one uses userId.
         */
        private String user_id;

        @Override
        public String toString() {
            // Labels user_id as userId and quotes the String fields. For example, user_id null and
            // id 5 gives Data{userId='null', id=5, ...}.
            return "Data{userId='" + this.user_id + "', id=" + this.id + ", nickname='" + this.nickname + "', headimg='" + this.headimg + "', create_time=" + this.create_time + ", member_type=" + this.member_type + ", chat_income_total=" + this.chat_income_total + ", tuiguang_income_total=" + this.tuiguang_income_total + ", fencheng_income_total='" + this.fencheng_income_total + "', sub_user_num=" + this.sub_user_num + '}';
        }

        public int getChat_income_total() {
            return this.chat_income_total;
        }

        public int getCreate_time() {
            return this.create_time;
        }

        public String getFencheng_income_total() {
            return this.fencheng_income_total;
        }

        public String getHeadimg() {
            return this.headimg;
        }

        public int getId() {
            return this.id;
        }

        public int getMember_type() {
            return this.member_type;
        }

        public String getNickname() {
            return this.nickname;
        }

        public int getSub_user_num() {
            return this.sub_user_num;
        }

        public int getTuiguang_income_total() {
            return this.tuiguang_income_total;
        }

        public String getUserId() {
            return this.user_id;
        }

        public void setChat_income_total(int chat_income_total) {
            this.chat_income_total = chat_income_total;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setFencheng_income_total(String fencheng_income_total) {
            this.fencheng_income_total = fencheng_income_total;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMember_type(int member_type) {
            this.member_type = member_type;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSub_user_num(int sub_user_num) {
            this.sub_user_num = sub_user_num;
        }

        public void setTuiguang_income_total(int tuiguang_income_total) {
            this.tuiguang_income_total = tuiguang_income_total;
        }

        public void setUserId(String user_id) {
            this.user_id = user_id;
        }
    }

    public int getChongzhis() {
        return this.chongzhis;
    }

    public int getCount() {
        return this.count;
    }

    public List<Data> getData() {
        return this.data;
    }

    public String getFenyongs() {
        return this.fenyongs;
    }

    public void setChongzhis(int chongzhis) {
        this.chongzhis = chongzhis;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setFenyongs(String fenyongs) {
        this.fenyongs = fenyongs;
    }
}
