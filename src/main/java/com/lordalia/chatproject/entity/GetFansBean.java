/*
 * Holds one entry of ids, an is_guanzhu value and a nested MemberBean with basic profile fields,
 * all through plain getters and setters with no logic.
 */
package com.lordalia.chatproject.entity;

public class GetFansBean {

    /**
     * These are primitive ints, unlike the Integer fields of ChatBean and CommunityListItemBean.
     * They start at 0 and can never be null, so an unset value cannot be told apart from a real 0.
     */
    private int id;
    private int uid;
    private int u_uid;
    private int is_guanzhu;
    private MemberBean member;

    public int getId() {
        return id;
    }

    public int getIs_guanzhu() {
        return is_guanzhu;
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

    public void setIs_guanzhu(int is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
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
     * Inside GetFansBean the name MemberBean means this nested type. getMember therefore returns
     * it, not the MemberBean type used by ChatBean and CommunityListItemBean.
     */
    public static class MemberBean {

        private int id;
        private String headimg;
        private String nickname;
        /**
         * sex and year are ints that default to 0, while month and day are Strings that default to
         * null. An unset birth... date therefore reads as null month and day with year 0.
         */
        private int sex;
        private String month;
        private String day;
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
