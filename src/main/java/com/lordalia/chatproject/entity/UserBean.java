/*
 * Serializable holder of a mobile string, a token string and a nested MemberDTO with the member's
 * profile fields. The top-level accessors store and return references directly, so getMember
 * returns the same MemberDTO the setter received, and edits made through it change this bean.
 * MemberDTO mixes three kinds of field: Strings, boxed Integers that may be null, and Object
 * fields whose runtime type comes from whatever filled them. Serializing a UserBean also writes
 * its MemberDTO, which is why both classes implement Serializable. A member value that is not
 * serializable at run time makes that write throw.
 */
package com.lordalia.chatproject.entity;

import java.io.Serializable;

public class UserBean implements Serializable {

    /**
     * Null until setMember is called; toString then prints member=null.
     */
    private MemberDTO member;
    private String mobile;
    private String token;

    public MemberDTO getMember() {
        return member;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public void setMember(MemberDTO member) {
        this.member = member;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints mobile and token in quotes, then member through MemberDTO's inherited
     * Object.toString, since MemberDTO declares none. For example, mobile a, token b and no member
     * give UserBean{mobile='a', token='b', member=null}.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "mobile='" + mobile + '\'' +
                ", token='" + token + '\'' +
                ", member=" + member +
                '}';
    }

    /**
     * Static nested and Serializable, so it can be built and serialized without a UserBean. Every
     * field has a plain getter and setter with no checks.
     */
    public static class MemberDTO implements Serializable {
        private String account;
        private String apple_union_id;
        private String area;
        /**
         * Boxed Integer fields such as this one are null until set. Unboxing a null one into an
         * int, as in int a = getAuthentication(), throws NullPointerException.
         */
        private Integer authentication;
        /**
         * Object-typed fields like chaoji accept any value. The runtime type depends on what
         * filled them (with a JSON mapper, for example, a string, number, map or null), so callers
         * must check with instanceof before casting.
         */
        private Object chaoji;
        /**
         * charm is a String, like profit, recharge, up_price and wealth. Nothing here parses or
         * checks them, so any arithmetic needs a parse by the caller that also handles non-numeric
         * text.
         */
        private String charm;
        /**
         * cid is a String here while SmsBean.cid is an int, so comparing the two needs a
         * conversion.
         */
        private String cid;
        private String city;
        private String code;
        /**
         * create_time is an Integer and may be null, unlike the int create_time in
         * TeamListItemBean.Data.
         */
        private Integer create_time;
        /**
         * day and month are Strings while year is an Integer, so combining them needs a
         * conversion.
         */
        private String day;
        private String device_info;
        private String device_str;
        private Object f_content;
        private Object f_time;
        private Object fid;
        private String headimg;
        private Object hehuoren;
        /**
         * id is an Integer while userId is a String. They are separate fields, and nothing here
         * keeps them in step.
         */
        private Integer id;
        private String id_card;
        private String ip;
        /**
         * Most is_ fields are boxed Integers, so each can be null, 0 or any other number; is_jubao
         * is the exception and is typed Object.
         */
        private Integer is_im;
        private Object is_jubao;
        private Integer is_kefu;
        private Integer is_msg;
        private Integer is_send;
        private Integer is_tixian;
        private Integer is_vip;
        private Integer is_zaixian;
        private Integer kf_sort;
        /**
         * lat and lng are Strings with no range or format check, so parsing them to numbers is
         * left to the caller.
         */
        private String lat;
        private String lng;
        /**
         * manyou is an Integer while the manyou_ city and coordinate fields are Strings. Nothing
         * ties them together, so setting one does not clear or update the others.
         */
        private Integer manyou;
        private String manyou_city;
        private String manyou_city_code;
        private String manyou_lat;
        private String manyou_lng;
        private Integer member_on_line;
        /**
         * An Integer here but an int in TeamListItemBean.Data, so copying from this field into
         * that one needs a null check before unboxing.
         */
        private Integer member_type;
        private String merge;
        private String month;
        private String name;
        private String nickname;
        private Object openid;
        private String password;
        private String phone;
        private Object pid;
        private Object ping;
        private String profit;
        private String province;
        private String recharge;
        /**
         * sex is a boxed Integer here while SmsBean uses an int sexType, so code that maps one to
         * the other must handle null.
         */
        private Integer sex;
        private Integer status;
        private Integer t_num;
        /**
         * type is Object here, unlike the int type in SmsBean, so it may hold a number, a string
         * or null.
         */
        private Object type;
        private String up_price;
        private String userId;
        private String wealth;
        private Integer year;
        private Object yuyin;
        /**
         * Integer, so it stays null when no value was ever set.
         */
        private Integer zhuxiao_time;

        public String getAccount() {
            return account;
        }

        public String getApple_union_id() {
            return apple_union_id;
        }

        public String getArea() {
            return area;
        }

        /**
         * Returns the boxed value as stored, null included; no default is substituted.
         */
        public Integer getAuthentication() {
            return authentication;
        }

        /**
         * Returns the stored reference without copying or converting it.
         */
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

        public String getDevice_info() {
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

        public String getId_card() {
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

        public Integer getManyou() {
            return manyou;
        }

        public String getManyou_city() {
            return manyou_city;
        }

        public String getManyou_city_code() {
            return manyou_city_code;
        }

        public String getManyou_lat() {
            return manyou_lat;
        }

        public String getManyou_lng() {
            return manyou_lng;
        }

        public Integer getMember_on_line() {
            return member_on_line;
        }

        public Integer getMember_type() {
            return member_type;
        }

        public String getMerge() {
            return merge;
        }

        public String getMonth() {
            return month;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public Object getOpenid() {
            return openid;
        }

        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
        }

        public Object getPid() {
            return pid;
        }

        public Object getPing() {
            return ping;
        }

        public String getProfit() {
            return profit;
        }

        public String getProvince() {
            return province;
        }

        public String getRecharge() {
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

        public Integer getZhuxiao_time() {
            return zhuxiao_time;
        }

        /**
         * Setters store the argument as given, null included, and do no validation.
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

        /**
         * Accepts null, which puts the field back in its unset state.
         */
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

        public void setDevice_info(String device_info) {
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

        public void setId_card(String id_card) {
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

        public void setManyou(Integer manyou) {
            this.manyou = manyou;
        }

        public void setManyou_city(String manyou_city) {
            this.manyou_city = manyou_city;
        }

        public void setManyou_city_code(String manyou_city_code) {
            this.manyou_city_code = manyou_city_code;
        }

        public void setManyou_lat(String manyou_lat) {
            this.manyou_lat = manyou_lat;
        }

        public void setManyou_lng(String manyou_lng) {
            this.manyou_lng = manyou_lng;
        }

        public void setMember_on_line(Integer member_on_line) {
            this.member_on_line = member_on_line;
        }

        /**
         * Takes an Integer, so a null reaches the field, and any later unboxing of getMember_type
         * throws.
         */
        public void setMember_type(Integer member_type) {
            this.member_type = member_type;
        }

        public void setMerge(String merge) {
            this.merge = merge;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOpenid(Object openid) {
            this.openid = openid;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPid(Object pid) {
            this.pid = pid;
        }

        public void setPing(Object ping) {
            this.ping = ping;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRecharge(String recharge) {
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

        /**
         * Accepts any Object, so the field's runtime type is whatever the caller passes here.
         */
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

        public void setYear(Integer year) {
            this.year = year;
        }

        /**
         * Like the other Object setters, it stores the reference unchanged; a later cast must
         * match its actual type.
         */
        public void setYuyin(Object yuyin) {
            this.yuyin = yuyin;
        }

        public void setZhuxiao_time(Integer zhuxiao_time) {
            this.zhuxiao_time = zhuxiao_time;
        }
    }
}
