/*
 * Holds a set of top-level values (chongzhi, count, money, newTime, shouyi) alongside a List of
 * DataBean entries, each carrying the same field names as GetFriendsBean.MemberBean. Methods only
 * read or write single fields, so there is no validation, no computation and no required call
 * order. The count and the data list are set separately, and nothing keeps them consistent with
 * each other.
 */
package com.lordalia.chatproject.entity;

import java.util.List;

public class GetInvitationBean {

    /**
     * A double while money and shouyi are Strings, so totals that mix them need parsing. For
     * example, money "10.50" parses to 10.5, and adding chongzhi 2.0 gives 12.5.
     */
    private double chongzhi;
    /**
     * Set independently of data: a list of 3 items with count 10 is accepted as it is, so code
     * must not use count as the list length.
     */
    private int count;
    /**
     * Null until setData is called. getData returns the caller's own list object without copying,
     * so adding to it changes the bean's contents, and iterating it without a null check throws
     * NullPointerException.
     */
    private List<DataBean> data;
    /**
     * Text rather than a number; parse it before comparing or summing, and expect parsing to throw
     * on null or non-numeric content.
     */
    private String money;
    /**
     * An int, capped at 2,147,483,647, and 0 when never set.
     */
    private int newTime;
    private String shouyi;

    public double getChongzhi() {
        return chongzhi;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMoney() {
        return money;
    }

    public int getNewTime() {
        return newTime;
    }

    public String getShouyi() {
        return shouyi;
    }

    public void setChongzhi(int chongzhi) {
        this.chongzhi = chongzhi;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNewTime(int newTime) {
        this.newTime = newTime;
    }

    public void setShouyi(String shouyi) {
        this.shouyi = shouyi;
    }

    /**
     * Same field names as GetFriendsBean.MemberBean, but seven types differ: account, device_info
     * and password are Object here; f_content, openid and profit are String; and zhuxiao_time is
     * int. Code copying between the two must convert those fields rather than assign them
     * directly.
     */
    public static class DataBean {

        /**
         * Object, so string operations need a cast or toString() after a null check; a cast to the
         * wrong type throws ClassCastException.
         */
        private Object account;
        private String apple_union_id;
        private String area; 
        private int authentication;
        private Object chaoji;
        private String charm;
        private String cid;
        private String city;
        private String code;
        private int create_time;
        private String day;
        /**
         * Object here but String in GetFriendsBean.MemberBean; check its runtime type before
         * treating it as text.
         */
        private Object device_info;
        private String device_str;
        /**
         * A String here, so it can be read as text directly, whereas the same name is Object in
         * GetFriendsBean.MemberBean.
         */
        private String f_content;
        private Object f_time;
        private Object fid;
        private String headimg;
        private Object hehuoren;
        private int id;
        private String id_card;
        private String ip;
        /**
         * The is_* fields are ints, not booleans; any integer is stored as given, and an unset
         * flag reads as 0.
         */
        private int is_im;
        private Object is_jubao;
        private int is_kefu;
        private int is_msg;
        private int is_send;
        private int is_tixian;
        private int is_vip;
        private int is_xwgf;
        private int is_zaixian;
        private int kf_sort;
        /**
         * lat and lng are Strings; convert them with Double.parseDouble before doing math, which
         * throws on empty or null text.
         */
        private String lat;
        private String lng;
        private Object manyou;
        private Object manyou_city;
        private Object manyou_city_code;
        private Object manyou_lat;
        private Object manyou_lng;
        private int member_on_line;
        private int member_type;
        private String merge;
        private String month;
        private String name;
        private String nickname;
        /**
         * A String here but Object in GetFriendsBean.MemberBean.
         */
        private String openid;
        /**
         * Object here but String in GetFriendsBean.MemberBean, so reading it as text requires a
         * type check and a cast.
         */
        private Object password; 
        private String phone;
        private int pid;
        private Object ping;
        /**
         * A numeric-looking value kept as text: Double.parseDouble("3.75") gives 3.75, and null or
         * non-numeric content throws.
         */
        private String profit;
        private String province;
        private Object recharge;
        private int sex;
        private int status;
        private int t_num;
        private Object type;
        private String up_price;
        private String userId;
        private String wealth;
        private int year;
        private Object yuyin;
        /**
         * A primitive int, so an unset value reads as 0 and can't be distinguished from a stored
         * 0, unlike the Object field in GetFriendsBean.MemberBean, which stays null.
         */
        private int zhuxiao_time;

        /**
         * Getters return each field as stored, with no copying and no fallback values.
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

        public Object getDevice_info() {
            return device_info;
        }

        public String getDevice_str() {
            return device_str;
        }

        public String getF_content() {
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

        public int getId() {
            return id;
        }

        public String getId_card() {
            return id_card;
        }

        public String getIp() {
            return ip;
        }

        public int getIs_im() {
            return is_im;
        }

        public Object getIs_jubao() {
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

        public int getIs_xwgf() {
            return is_xwgf;
        }

        public int getIs_zaixian() {
            return is_zaixian;
        }

        public int getKf_sort() {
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

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpenid() {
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

        public int getYear() {
            return year;
        }

        public Object getYuyin() {
            return yuyin;
        }

        public int getZhuxiao_time() {
            return zhuxiao_time;
        }

        /**
         * Setters store their arguments unchanged, with no null or range checks; the last call
         * wins.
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

        public void setDevice_info(Object device_info) {
            this.device_info = device_info;
        }

        public void setDevice_str(String device_str) {
            this.device_str = device_str;
        }

        public void setF_content(String f_content) {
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

        public void setId(int id) {
            this.id = id;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setIs_im(int is_im) {
            this.is_im = is_im;
        }

        public void setIs_jubao(Object is_jubao) {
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

        public void setIs_xwgf(int is_xwgf) {
            this.is_xwgf = is_xwgf;
        }

        public void setIs_zaixian(int is_zaixian) {
            this.is_zaixian = is_zaixian;
        }

        public void setKf_sort(int kf_sort) {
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

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOpenid(String openid) {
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

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRecharge(Object recharge) {
            this.recharge = recharge;
        }

        public void setSex(int sex) {
            this.sex = sex;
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

        public void setYear(int year) {
            this.year = year;
        }

        public void setYuyin(Object yuyin) {
            this.yuyin = yuyin;
        }

        public void setZhuxiao_time(int zhuxiao_time) {
            this.zhuxiao_time = zhuxiao_time;
        }
    }
}
