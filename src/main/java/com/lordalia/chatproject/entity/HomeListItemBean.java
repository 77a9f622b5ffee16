/*
 * Stores one user record as a mutable bean of private fields. Each field is read and written only
 * through its own getter and setter, so a value stays as assigned until it is changed. The class
 * implements the BaseRecyclerViewAdapterHelper MultiItemEntity interface. A multi-type adapter
 * from that library reads getItemType to pick the layout for a row. itemType starts at TYPE_NORMAL
 * and changes only through setItemType. The class is also Serializable, so an instance can be
 * written with Java serialization only when every object it references allows that.
 */
package com.lordalia.chatproject.entity;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 主页列表item bean
 */
public class HomeListItemBean implements MultiItemEntity, Serializable {

    /**
     * spanSize is stored apart from the span-size constants further down. It stays 0 until
     * setSpanSize is called, and nothing here copies one of those constants into it or limits it
     * to their values.
     */
    private int spanSize;
    private int id;
    private String nickname;
    private String code;
    private String headimg;
    /**
     * wealthData, privacy and member_info hold nested bean objects, and each is null until its
     * setter runs, so a caller reading through them must handle null. Java serialization of this
     * bean succeeds only if these nested objects are serializable too; otherwise writing it throws
     * NotSerializableException.
     */
    private MemberWalletBean wealthData;
    private int sex;
    private int member_on_line;
    /**
     * wealth is a String and wealthData holds a MemberWalletBean; they are separate fields, and
     * setting one leaves the other unchanged.
     */
    private String wealth;
    private int is_zaixian;
    private int is_vip;
    private int pid;
    private String phone;
    private int status;
    private String city;
    /**
     * month and day are Strings while year is an int; they are three independent fields, and
     * nothing here combines them or checks them as a date.
     */
    private String month;
    private String day;
    private int authentication;
    private String profit;
    private String province;
    private String up_price;
    /**
     * Fields typed Object, such as this one, accept any value, and their getters return Object. A
     * caller must test with instanceof or cast before use, and a wrong cast fails with
     * ClassCastException at run time.
     */
    private Object id_card;
    /**
     * create_time is a signed 32-bit int, so it cannot hold values above 2147483647.
     */
    private int create_time;
    private String area;
    private Object type;
    private int member_type;
    private int kf_sort;
    private MemberPrivacyBean privacy;
    private int is_kefu;
    private Object chaoji;
    private String cid;
    private int is_msg;
    private Object f_time;
    private int t_num;
    private Object f_content;
    private Object name;
    private Object password;
    private Object ping;
    private Object fid;
    private Object account;
    /**
     * lat and lng are typed Object, not numbers, so reading them as numbers needs a cast or parse
     * by the caller. They are stored separately from manyou_lat and manyou_lng.
     */
    private Object lat;
    private Object lng;
    /**
     * on_line is a String, separate from the int member_on_line; each has its own setter, and
     * neither updates the other.
     */
    private String on_line;
    private Object recharge;
    private String ip;
    private String device_info;
    private String apple_union_id;
    private String merge;
    private Object zhuxiao_time;
    private String device_str;
    private Object yuyin;
    private Object manyou;
    private Object manyou_lng;
    private Object manyou_lat;
    private Object manyou_city;
    private String charm;
    private Object hehuoren;
    private MemberInfoBean member_info;

    private Object openid;
    private int gift_log;
    private int is_jubao;
    private int is_im;
    private int is_tixian;
    private Object manyou_city_code;
    /**
     * userId is a String, separate from the int id field; setId and setUserId each change only
     * their own field.
     */
    private String userId;
    private int is_send;
    private int year;

    /**
     * Returns the stored reference as is, which is null until setAccount has been called; every
     * Object getter in this class works the same way.
     */
    public Object getAccount() {
        return account;
    }

    public String getApple_union_id() {
        return apple_union_id;
    }

    public String getArea() {
        return area;
    }

    public int getAuthentication() {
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

    public int getCreate_time() {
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

    public int getGift_log() {
        return gift_log;
    }

    public String getHeadimg() {
        return headimg;
    }

    public Object getHehuoren() {
        return hehuoren;
    }

    /**
     * Returns 0 when setId has never been called, because int fields start at 0; every int getter
     * here behaves the same way.
     */
    public int getId() {
        return id;
    }

    public Object getId_card() {
        return id_card;
    }

    public String getIp() {
        return ip;
    }

    public int getIs_im() {
        return is_im;
    }

    public int getIs_jubao() {
        return is_jubao;
    }

    public int getIs_kefu() {
        return is_kefu;
    }

    public int getIs_msg() {
        return is_msg;
    }

    public int getIs_send() {
        return is_send;
    }

    public int getIs_tixian() {
        return is_tixian;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_zaixian() {
        return is_zaixian;
    }

    public int getKf_sort() {
        return kf_sort;
    }

    public Object getLat() {
        return lat;
    }

    public Object getLng() {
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

    /**
     * Returns the same MemberInfoBean instance that was passed to setMember_info, so changes made
     * through the returned object are visible in this bean.
     */
    public MemberInfoBean getMember_info() {
        return member_info;
    }

    public int getMember_on_line() {
        return member_on_line;
    }

    public int getMember_type() {
        return member_type;
    }

    public String getMerge() {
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

    public String getOn_line() {
        return on_line;
    }

    public Object getOpenid() {
        return openid;
    }

    public Object getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public int getPid() {
        return pid;
    }

    public Object getPing() {
        return ping;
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

    public int getSex() {
        return sex;
    }

    /**
     * Returns the value last given to setSpanSize, or 0 if it was never set; the static span
     * constants do not affect it.
     */
    public int getSpanSize() {
        return spanSize;
    }

    public int getStatus() {
        return status;
    }

    public int getT_num() {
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

    public MemberWalletBean getWealthData() {
        return wealthData;
    }

    public int getYear() {
        return year;
    }

    public Object getYuyin() {
        return yuyin;
    }

    public Object getZhuxiao_time() {
        return zhuxiao_time;
    }

    /**
     * Setters store the argument without validation or copying. For object arguments this bean
     * then shares the caller's instance, and passing null clears the field.
     */
    public void setAccount(Object account) {
        this.account = account;
    }

    public void setApple_union_id(String apple_union_id) {
        this.apple_union_id = apple_union_id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAuthentication(int authentication) {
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

    public void setCreate_time(int create_time) {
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

    public void setGift_log(int gift_log) {
        this.gift_log = gift_log;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setHehuoren(Object hehuoren) {
        this.hehuoren = hehuoren;
    }

    /**
     * Any int is accepted, including negative numbers. Setting 0 leaves the bean indistinguishable
     * from one whose id was never set.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setId_card(Object id_card) {
        this.id_card = id_card;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIs_im(int is_im) {
        this.is_im = is_im;
    }

    public void setIs_jubao(int is_jubao) {
        this.is_jubao = is_jubao;
    }

    public void setIs_kefu(int is_kefu) {
        this.is_kefu = is_kefu;
    }

    public void setIs_msg(int is_msg) {
        this.is_msg = is_msg;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public void setIs_tixian(int is_tixian) {
        this.is_tixian = is_tixian;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setIs_zaixian(int is_zaixian) {
        this.is_zaixian = is_zaixian;
    }

    public void setKf_sort(int kf_sort) {
        this.kf_sort = kf_sort;
    }

    public void setLat(Object lat) {
        this.lat = lat;
    }

    public void setLng(Object lng) {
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

    public void setMember_info(MemberInfoBean member_info) {
        this.member_info = member_info;
    }

    public void setMember_on_line(int member_on_line) {
        this.member_on_line = member_on_line;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public void setMerge(String merge) {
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

    public void setOn_line(String on_line) {
        this.on_line = on_line;
    }

    public void setOpenid(Object openid) {
        this.openid = openid;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPing(Object ping) {
        this.ping = ping;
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

    /**
     * Any int is accepted; nothing here limits sex to particular codes.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setT_num(int t_num) {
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

    public void setWealthData(MemberWalletBean wealthData) {
        this.wealthData = wealthData;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setYuyin(Object yuyin) {
        this.yuyin = yuyin;
    }

    public void setZhuxiao_time(Object zhuxiao_time) {
        this.zhuxiao_time = zhuxiao_time;
    }

    /**
     * TYPE_NORMAL (1) and TYPE_GRID (2) are the two item-type values this class declares. A new
     * instance reports 1 from getItemType because itemType is initialised to TYPE_NORMAL.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_GRID = 2;

    /**
     * These span constants are static with fixed values 4, 2, 3 and 1, shared by all instances;
     * IMG_TEXT_SPAN_SIZE (4) is exactly twice IMG_TEXT_SPAN_SIZE_MIN (2). An instance's own span
     * value lives in the spanSize field, not here.
     */
    public static final int IMG_TEXT_SPAN_SIZE = 4;
    public static final int IMG_TEXT_SPAN_SIZE_MIN = 2;
    public static final int TEXT_SPAN_SIZE = 3;
    public static final int IMG_SPAN_SIZE = 1;

    /**
     * itemType is the only instance field with an initializer, so a bean built with the implicit
     * constructor reports TYPE_NORMAL until setItemType replaces it.
     */
    private int itemType = TYPE_NORMAL;

    /**
     * Implements MultiItemEntity, and that library's multi-type adapter calls it to choose the
     * layout registered for the returned value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Accepts any int, not only TYPE_NORMAL or TYPE_GRID; after setItemType(TYPE_GRID),
     * getItemType returns 2.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
