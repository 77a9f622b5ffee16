/*
 * Stores one response as a BaseBean whose code, msg and restem sit beside a DataDTO payload, and
 * that payload nests a MemberDTO with a long list of member fields. None of the three classes has
 * logic. Every method shown reads or assigns one private field with no check, conversion or
 * default, so any field reads null until its setter runs. Data moves inward through references: a
 * caller reaches a member value through getData(), then getMember(), then that getter. Each of the
 * first two steps can return null.
 */
package com.lordalia.chatproject.entity;

import java.io.Serializable;

/**
 * Response envelope holding a status code, a message, an optional payload and a restem string. It
 * is Serializable, so it can be passed in a Bundle or Intent, and the nested DataDTO and MemberDTO
 * are Serializable as well.
 */
public class BaseBean implements Serializable {

    /**
     * This is a boxed Integer, so it stays null until setCode runs. Unboxing it into an int, or
     * comparing it with == against a number, throws NullPointerException when it is null. Using ==
     * between two Integer objects compares identity outside the cached range of -128 to 127, so
     * 200 == 200 can be false; use equals or intValue for values.
     */
    private Integer code;
    private String msg;
    /**
     * This stays null until setData runs. The getter returns this same reference, so changes made
     * to the returned DataDTO appear in this BaseBean.
     */
    private DataDTO data;
    /**
     * The value is stored and returned unchanged. Within these classes only toString and its own
     * getter and setter read it.
     */
    private String restem;

    /**
     * Builds one line by string concatenation. A null msg or restem prints as 'null' inside the
     * quotes, and a null code prints as null. DataDTO does not override toString, so data prints
     * as Object.toString would: the class name and a hash code, not its fields. Token and member
     * values therefore never appear in this output.
     */
    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", restem='" + restem + '\'' +
                '}';
    }

    /**
     * This can return null. Callers that write int c = getCode() get a NullPointerException from
     * auto-unboxing when no code was set.
     */
    public Integer getCode() {
        return code;
    }

    /**
     * This returns null when no payload was set, so a chain like
     * getData().getMember().getNickname() needs a null check after each of the first two calls.
     */
    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getRestem() {
        return restem;
    }

    /**
     * The value, including null, is stored as given. No range or set of allowed codes is checked
     * here.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRestem(String restem) {
        this.restem = restem;
    }

    /**
     * Payload of the envelope. It implements Serializable, so a BaseBean with a non-null data
     * field can be Java-serialized.
     */
    public static class DataDTO implements Serializable {

        /**
         * The token is held as a plain String. Nothing here trims it, validates it or checks for
         * empty text.
         */
        private String token;
        /**
         * This is declared as Object, so it accepts a value of any type and callers must test the
         * runtime type before casting. During Java serialization the stored value must itself be
         * Serializable, or writeObject throws NotSerializableException for the whole BaseBean.
         */
        private Object mobile;
        /**
         * This is null until setMember runs. It is the only link from the payload to the member
         * fields.
         */
        private MemberDTO member;

        /**
         * Returns the stored MemberDTO reference itself, not a copy, so setters called on it
         * change this payload.
         */
        public MemberDTO getMember() {
            return member;
        }

        public Object getMobile() {
            return mobile;
        }

        public String getToken() {
            return token;
        }

        public void setMember(MemberDTO member) {
            this.member = member;
        }

        /**
         * Any object, or null, is accepted. The serialization rule noted on the field applies to
         * whatever is passed in.
         */
        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public static class MemberDTO implements Serializable {

            /**
             * This id is an Integer, while userId further down is a String. The class keeps them
             * as two independent fields, and setting one never updates the other.
             */
            private Integer id;
            /**
             * The same rule as DataDTO.mobile applies to this and every other Object-typed field
             * in MemberDTO: the value can be of any type, it needs an instanceof check before a
             * cast, and it must be Serializable for the enclosing BaseBean to serialize.
             */
            private Object hehuoren;
            private String nickname;
            private String headimg;
            private String openid;
            private String cid;
            private Integer t_num;
            private Object type;
            private String wealth;
            private String charm;
            /**
             * lat and lng are kept as Strings. Numeric use needs Double.parseDouble, which throws
             * NumberFormatException on text such as "" or "abc" and NullPointerException on null.
             * manyou_lat and manyou_lng further down are Object instead, so the two pairs need
             * different handling.
             */
            private String lat;
            private String lng;
            private String province;
            private String city;
            private String area;
            private Integer member_type;
            private Integer kf_sort;
            private String device_str;
            /**
             * The date parts are split across types: month and day are Strings and year is an
             * Integer. Building a date from them means parsing two Strings and unboxing one
             * Integer, and each step fails on null.
             */
            private String month;
            private String day;

            private Integer year;
            private Integer sex;
            /**
             * The password is held as a plain String like the other text fields. It does not show
             * in BaseBean.toString, because that method stops at DataDTO's identity string.
             */
            private String password;
            private String account;
            /**
             * This code is separate from BaseBean.code. It is a String on the member, while the
             * other is an Integer on the envelope.
             */
            private String code;
            private Object fid;
            private Object name;
            private Object id_card;
            private Object f_time;
            private Object f_content;
            /**
             * authentication and the is_ fields that follow are Integers, not booleans, except
             * is_jubao, which is an Object. A test like getIs_vip() == 1 unboxes and throws
             * NullPointerException when the value is unset. Integer.valueOf(1).equals(getIs_vip())
             * returns false instead.
             */
            private Integer authentication;
            private Integer is_tixian;
            private Object is_jubao;
            private Integer status;
            private Object device_info;
            private Object zhuxiao_time;
            private String apple_union_id;
            private Integer pid;
            private String up_price;
            private Object manyou;
            private Integer is_msg;
            private Object ping;
            private Integer is_send;
            private Object chaoji;
            private Integer is_vip;
            private Object yuyin;
            private Integer is_zaixian;
            /**
             * As an Integer this holds at most 2,147,483,647. Nothing here converts it to a date
             * or checks its range.
             */
            private Integer create_time;
            private Object manyou_lat;
            private Object manyou_lng;
            private Object manyou_city;
            private Object manyou_city_code;
            private Integer is_im;
            private Integer is_kefu;
            private String ip;
            private Object merge;
            private Object phone;
            private Object profit;
            private Object recharge;
            /**
             * userId is the String counterpart to the Integer id above. Which of the two
             * identifies the member for a given caller cannot be told from this class.
             */
            private String userId;

            /**
             * Another Integer, so it has the same null and unboxing rule as the is_ fields above.
             */
            private Integer member_on_line;


            /**
             * The getters run in alphabetical order by field name. Each returns its field with no
             * check, so an unset field comes back as null.
             */
            public String getAccount() {
                return account;
            }

            public String getApple_union_id() {
                return apple_union_id;
            }

            public String getArea() {
                return area;
            }

            public Integer getAuthentication() {
                return authentication;
            }

            public Object getChaoji() {
                return chaoji;
            }

            public String getCharm() {
                return charm;
            }

            public String getCid() {
                return cid;
            }

            public String getCity() {
                return city;
            }

            public String getCode() {
                return code;
            }

            public Integer getCreate_time() {
                return create_time;
            }

            public String getDay() {
                return day;
            }

            public Object getDevice_info() {
                return device_info;
            }

            public String getDevice_str() {
                return device_str;
            }

            public Object getF_content() {
                return f_content;
            }

            public Object getF_time() {
                return f_time;
            }

            public Object getFid() {
                return fid;
            }

            public String getHeadimg() {
                return headimg;
            }

            public Object getHehuoren() {
                return hehuoren;
            }

            public Integer getId() {
                return id;
            }

            public Object getId_card() {
                return id_card;
            }

            public String getIp() {
                return ip;
            }

            public Integer getIs_im() {
                return is_im;
            }

            public Object getIs_jubao() {
                return is_jubao;
            }

            public Integer getIs_kefu() {
                return is_kefu;
            }

            public Integer getIs_msg() {
                return is_msg;
            }

            public Integer getIs_send() {
                return is_send;
            }

            public Integer getIs_tixian() {
                return is_tixian;
            }

            public Integer getIs_vip() {
                return is_vip;
            }

            public Integer getIs_zaixian() {
                return is_zaixian;
            }

            public Integer getKf_sort() {
                return kf_sort;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public Object getManyou() {
                return manyou;
            }

            public Object getManyou_city() {
                return manyou_city;
            }

            public Object getManyou_city_code() {
                return manyou_city_code;
            }

            public Object getManyou_lat() {
                return manyou_lat;
            }

            public Object getManyou_lng() {
                return manyou_lng;
            }

            public Integer getMember_on_line() {
                return member_on_line;
            }

            public Integer getMember_type() {
                return member_type;
            }

            public Object getMerge() {
                return merge;
            }

            public String getMonth() {
                return month;
            }

            public Object getName() {
                return name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getOpenid() {
                return openid;
            }

            public String getPassword() {
                return password;
            }

            public Object getPhone() {
                return phone;
            }

            public Integer getPid() {
                return pid;
            }

            public Object getPing() {
                return ping;
            }

            public Object getProfit() {
                return profit;
            }

            public String getProvince() {
                return province;
            }

            public Object getRecharge() {
                return recharge;
            }

            public Integer getSex() {
                return sex;
            }

            public Integer getStatus() {
                return status;
            }

            public Integer getT_num() {
                return t_num;
            }

            public Object getType() {
                return type;
            }

            public String getUp_price() {
                return up_price;
            }

            public String getUserId() {
                return userId;
            }

            public String getWealth() {
                return wealth;
            }

            public Integer getYear() {
                return year;
            }

            public Object getYuyin() {
                return yuyin;
            }

            public Object getZhuxiao_time() {
                return zhuxiao_time;
            }

            /**
             * The setters also run alphabetically, except setYear. Each stores its argument,
             * including null, with no validation.
             */
            public void setAccount(String account) {
                this.account = account;
            }

            public void setApple_union_id(String apple_union_id) {
                this.apple_union_id = apple_union_id;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setAuthentication(Integer authentication) {
                this.authentication = authentication;
            }

            public void setChaoji(Object chaoji) {
                this.chaoji = chaoji;
            }

            public void setCharm(String charm) {
                this.charm = charm;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreate_time(Integer create_time) {
                this.create_time = create_time;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setDevice_info(Object device_info) {
                this.device_info = device_info;
            }

            public void setDevice_str(String device_str) {
                this.device_str = device_str;
            }

            public void setF_content(Object f_content) {
                this.f_content = f_content;
            }

            public void setF_time(Object f_time) {
                this.f_time = f_time;
            }

            public void setFid(Object fid) {
                this.fid = fid;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public void setHehuoren(Object hehuoren) {
                this.hehuoren = hehuoren;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setId_card(Object id_card) {
                this.id_card = id_card;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public void setIs_im(Integer is_im) {
                this.is_im = is_im;
            }

            public void setIs_jubao(Object is_jubao) {
                this.is_jubao = is_jubao;
            }

            public void setIs_kefu(Integer is_kefu) {
                this.is_kefu = is_kefu;
            }

            public void setIs_msg(Integer is_msg) {
                this.is_msg = is_msg;
            }

            public void setIs_send(Integer is_send) {
                this.is_send = is_send;
            }

            public void setIs_tixian(Integer is_tixian) {
                this.is_tixian = is_tixian;
            }

            public void setIs_vip(Integer is_vip) {
                this.is_vip = is_vip;
            }

            public void setIs_zaixian(Integer is_zaixian) {
                this.is_zaixian = is_zaixian;
            }

            public void setKf_sort(Integer kf_sort) {
                this.kf_sort = kf_sort;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public void setManyou(Object manyou) {
                this.manyou = manyou;
            }

            public void setManyou_city(Object manyou_city) {
                this.manyou_city = manyou_city;
            }

            public void setManyou_city_code(Object manyou_city_code) {
                this.manyou_city_code = manyou_city_code;
            }

            public void setManyou_lat(Object manyou_lat) {
                this.manyou_lat = manyou_lat;
            }

            public void setManyou_lng(Object manyou_lng) {
                this.manyou_lng = manyou_lng;
            }

            public void setMember_on_line(Integer member_on_line) {
                this.member_on_line = member_on_line;
            }

            public void setMember_type(Integer member_type) {
                this.member_type = member_type;
            }

            public void setMerge(Object merge) {
                this.merge = merge;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public void setPid(Integer pid) {
                this.pid = pid;
            }

            public void setPing(Object ping) {
                this.ping = ping;
            }

            public void setProfit(Object profit) {
                this.profit = profit;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setRecharge(Object recharge) {
                this.recharge = recharge;
            }

            public void setSex(Integer sex) {
                this.sex = sex;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setT_num(Integer t_num) {
                this.t_num = t_num;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setUp_price(String up_price) {
                this.up_price = up_price;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setWealth(String wealth) {
                this.wealth = wealth;
            }

            public void setYuyin(Object yuyin) {
                this.yuyin = yuyin;
            }

            public void setZhuxiao_time(Object zhuxiao_time) {
                this.zhuxiao_time = zhuxiao_time;
            }

            /**
             * This setter sits after setZhuxiao_time, outside the alphabetical order of the
             * setters above.
             */
            public void setYear(Integer year) {
                this.year = year;
            }
        }
    }
}
