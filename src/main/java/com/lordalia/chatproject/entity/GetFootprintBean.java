/*
 * Holds one entry with ids, an int create_time and a nested MemberBean, which in turn nests a
 * MemberInfoBean. All three levels are plain getters and setters with no logic. Reaching a
 * MemberInfoBean field takes getMember(), then getMember_info(), then its getter. The two object
 * references can be null, while every int reads 0 when unset.
 */
package com.lordalia.chatproject.entity;

public class GetFootprintBean {

    /**
     * These are primitive ints, so they default to 0 and cannot hold null. An id or uid of 0 is
     * indistinguishable from one that was never set.
     */
    private int id;
    private int uid;
    private int u_uid;
    /**
     * create_time is an int here but an Integer in ChatBean and CommunityListItemBean, so an unset
     * value reads 0 here instead of null.
     */
    private int create_time;
    private MemberBean member;

    public int getCreate_time() {
        return create_time;
    }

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

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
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
     * This is a separate type from GetFansBean.MemberBean despite the shared name. It adds
     * authentication, merge and member_info to the same basic profile fields.
     */
    public static class MemberBean {

        private int id;
        private String headimg;
        private String nickname;
        private int sex;
        /**
         * authentication and merge are Strings here, while BaseBean.DataDTO.MemberDTO holds
         * authentication as an Integer and merge as an Object. Copying between the two types needs
         * explicit conversion, such as Integer.parseInt, which throws on null or non-numeric text.
         */
        private String authentication;
        private String month;
        private String day;
        private int year;
        private String merge;
        /**
         * This is null until setMember_info runs, so check it before calling any MemberInfoBean
         * getter.
         */
        private MemberInfoBean member_info;

        public String getAuthentication() {
            return authentication;
        }

        public String getDay() {
            return day;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getId() {
            return id;
        }

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public String getMerge() {
            return merge;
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

        public void setAuthentication(String authentication) {
            this.authentication = authentication;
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

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public void setMerge(String merge) {
            this.merge = merge;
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

        /**
         * This is the innermost level. Like the outer classes it only stores values, and it is not
         * Serializable.
         */
        public static class MemberInfoBean {

            private String cohabitation;
            /**
             * height is an int, so a missing height reads 0 rather than null. Callers that display
             * it cannot tell 0 from unset.
             */
            private int height;
            private String voice_status;
            /**
             * This uid is stored independently of the outer entry's uid and the MemberBean id.
             * Nothing here checks that they match.
             */
            private int uid;
            private String hometown;
            private String occupation;
            private String autograph;

            public String getAutograph() {
                return autograph;
            }

            public String getCohabitation() {
                return cohabitation;
            }

            public int getHeight() {
                return height;
            }

            public String getHometown() {
                return hometown;
            }

            public String getOccupation() {
                return occupation;
            }

            public int getUid() {
                return uid;
            }

            public String getVoice_status() {
                return voice_status;
            }

            public void setAutograph(String autograph) {
                this.autograph = autograph;
            }

            public void setCohabitation(String cohabitation) {
                this.cohabitation = cohabitation;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setHometown(String hometown) {
                this.hometown = hometown;
            }

            public void setOccupation(String occupation) {
                this.occupation = occupation;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setVoice_status(String voice_status) {
                this.voice_status = voice_status;
            }
        }
    }
}
