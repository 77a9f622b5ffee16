/*
 * Holds a record with its own id, the two ints u_uid and uid, and a nested MemberBean with a short
 * profile of seven fields. Every method only reads or writes one field, so there is no shared
 * state and no required call order; unset references read as null.
 */
package com.lordalia.chatproject.entity;

public class GetGuanzhuBean {

    private int id;
    private MemberBean member;
    private int u_uid;
    private int uid;

    public int getId() {
        return id;
    }

    public MemberBean getMember() {
        return member;
    }

    public int getU_uid() {
        return u_uid;
    }

    public int getUid() {
        return uid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public void setU_uid(int u_uid) {
        this.u_uid = u_uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Uses a subset of the field names in GetFriendsBean.MemberBean, but the two are unrelated
     * types with the same simple name. Values must therefore be copied between them field by
     * field, and imports must qualify the outer class.
     */
    public static class MemberBean {

        private String day; 
        private String headimg;
        private int id;
        private String month;
        private String nickname;
        private int sex;
        private int year;

        public String getDay() {
            return day;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getId() {
            return id;
        }

        public String getMonth() {
            return month;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public int getYear() {
            return year;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
