/*
 * Holds one record as a mutable bean of fifty-two private fields, each read and written through
 * its own public getter and setter. No method reads any other field, so setters may run in any
 * order, and none of them validates its input. Nested values live in MemberChargeDTO,
 * MemberInfoBean, MemberPrivacyBean, MemberLevelBean and a List of MemberImageBean; each is stored
 * and returned by reference as passed. The declared types shape every call: several int fields are
 * exposed through Integer accessors, several values are plain Object, and only getIs_follow
 * replaces a null with a default.
 */
package com.lordalia.chatproject.entity;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used, and every reference field
 * starts null and every int field starts 0 until a setter runs.
 */
public class UserInfoBean {

    private String area;
    /**
     * Primitive int behind Integer accessors: it reads 0 when never set and cannot hold null.
     */
    private int authentication;
    private int black;
    private String charm;
    private String cid;
    private String city;
    private String close;
    private String close_day;
    private String code;
    /**
     * Boxed, so unlike the int fields it stays null until set, and getCreate_time can return null.
     */
    private Integer create_time;
    private String day;
    private String distance;
    private Integer dynamic;
    private String headimg;
    private int id;
    private String ip;
    /**
     * May hold null; getIs_follow turns that into 0, but the other Integer getters hand null
     * straight back.
     */
    private Integer is_follow;
    private Integer is_im;
    private Integer is_kefu;
    private Integer is_send;
    private Integer is_vip;
    private Integer is_zaixian;
    private String lat;
    private Integer like;
    private String lng;
    /**
     * This field and the next four are typed Object, so any value is accepted and callers must
     * check its runtime type before casting.
     */
    private Object manyou;
    private Object manyou_city;
    private Object manyou_city_code;
    private Object manyou_lat;
    private Object manyou_lng;
    /**
     * Nested beans and the image list are kept by reference: the getter returns the very object
     * the setter received, so changes made through either side are shared.
     */
    private MemberChargeDTO member_charge;
    private List<MemberImageBean> member_img;
    private MemberInfoBean member_info;
    private Integer member_on_line;
    private Integer member_type;
    private String merge;
    private String month;
    private String nickname;
    private String on_line;
    /**
     * Like authentication, status and year, it is stored as int but read and written as Integer,
     * so it is never null and defaults to 0.
     */
    private int pid;
    private MemberPrivacyBean privacy;
    private String profit;
    private String province;
    private Object recharge;
    private String remark;
    private Integer sex;
    private int status;
    private String userId;
    private String wealth;
    private MemberLevelBean wealthData;
    private int  year;
    /**
     * Typed Object like the manyou fields, so no particular form of the value is enforced.
     */
    private Object zhuxiao_time;

    public String getArea() {
        return area;
    }

    /**
     * Boxes the int field, so the result is never null; an unset field gives 0.
     */
    public Integer getAuthentication() {
        return authentication;
    }

    public int getBlack() {
        return black;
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

    public String getClose() {
        return close;
    }

    public String getClose_day() {
        return close_day;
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

    public String getDistance() {
        return distance;
    }

    public Integer getDynamic() {
        return dynamic;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    /**
     * The only getter here with logic: a null field gives 0 and any stored value is returned
     * unchanged. A stored 1 gives 1, and an unset field gives 0 instead of null.
     */
    public Integer getIs_follow() {
        return is_follow==null?0:is_follow;
    }

    public Integer getIs_im() {
        return is_im;
    }

    public Integer getIs_kefu() {
        return is_kefu;
    }

    public Integer getIs_send() {
        return is_send;
    }

    public Integer getIs_vip() {
        return is_vip;
    }

    public Integer getIs_zaixian() {
        return is_zaixian;
    }

    public String getLat() {
        return lat;
    }

    public Integer getLike() {
        return like;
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

    public MemberChargeDTO getMember_charge() {
        return member_charge;
    }

    public List<MemberImageBean> getMember_img() {
        return member_img;
    }

    public MemberInfoBean getMember_info() {
        return member_info;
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

    public String getNickname() {
        return nickname;
    }

    public String getOn_line() {
        return on_line;
    }

    /**
     * Autoboxes pid, so callers may compare with equals or unbox without a null check.
     */
    public Integer getPid() {
        return pid;
    }

    public MemberPrivacyBean getPrivacy() {
        return privacy;
    }

    public String getProfit() {
        return profit;
    }

    public String getProvince() {
        return province;
    }

    public Object getRecharge() {
        return recharge;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSex() {
        return sex;
    }

    /**
     * Never null, for the same reason as getPid.
     */
    public Integer getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getWealth() {
        return wealth;
    }

    public MemberLevelBean getWealthData() {
        return wealthData;
    }

    public Integer getYear() {
        return year;
    }

    public Object getZhuxiao_time() {
        return zhuxiao_time;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Unboxes the argument into an int field, so passing null throws NullPointerException; any
     * non-null value is stored as is.
     */
    public void setAuthentication(Integer authentication) {
        this.authentication = authentication;
    }

    public void setBlack(int black) {
        this.black = black;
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

    public void setClose(String close) {
        this.close = close;
    }

    public void setClose_day(String close_day) {
        this.close_day = close_day;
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

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDynamic(Integer dynamic) {
        this.dynamic = dynamic;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Accepts null; getIs_follow will then report 0.
     */
    public void setIs_follow(Integer is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_im(Integer is_im) {
        this.is_im = is_im;
    }

    public void setIs_kefu(Integer is_kefu) {
        this.is_kefu = is_kefu;
    }

    public void setIs_send(Integer is_send) {
        this.is_send = is_send;
    }

    public void setIs_vip(Integer is_vip) {
        this.is_vip = is_vip;
    }

    public void setIs_zaixian(Integer is_zaixian) {
        this.is_zaixian = is_zaixian;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLike(Integer like) {
        this.like = like;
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

    public void setMember_charge(MemberChargeDTO member_charge) {
        this.member_charge = member_charge;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list appear through
     * getMember_img.
     */
    public void setMember_img(List<MemberImageBean> member_img) {
        this.member_img = member_img;
    }

    public void setMember_info(MemberInfoBean member_info) {
        this.member_info = member_info;
    }

    public void setMember_on_line(Integer member_on_line) {
        this.member_on_line = member_on_line;
    }

    public void setMember_type(Integer member_type) {
        this.member_type = member_type;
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

    public void setOn_line(String on_line) {
        this.on_line = on_line;
    }

    /**
     * Same unboxing rule as setAuthentication: null throws NullPointerException.
     */
    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public void setPrivacy(MemberPrivacyBean privacy) {
        this.privacy = privacy;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRecharge(Object recharge) {
        this.recharge = recharge;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * Also unboxes, so null is rejected with NullPointerException before the field changes.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    public void setWealthData(MemberLevelBean wealthData) {
        this.wealthData = wealthData;
    }

    /**
     * Also unboxes: null throws, while a value such as 42 is stored as the int 42.
     */
    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * Stores any object unchecked, matching the Object type of the field.
     */
    public void setZhuxiao_time(Object zhuxiao_time) {
        this.zhuxiao_time = zhuxiao_time;
    }
}
