/*
 * Holds one record as a mutable bean whose fields are almost all read and written through plain
 * getters and setters. Alongside them sit a nested static WalletBean, a MemberInfoBean, a List of
 * MemberImageBean and an untyped remind list. toString is the only method with logic: it writes
 * every field into a JSON-shaped string in a fixed order and masks id_card and password with a
 * literal. Most scalar fields are int or String, so unset ints read 0, while ten fields are plain
 * Object and pass through unchecked. Nested objects and lists are stored and returned by
 * reference.
 */
package com.lordalia.chatproject.entity;

import java.util.List;

/**
 * Declares no constructor, so a new instance has null in every reference field and 0 in every int
 * field.
 */
public class UserInfoUserInfoBean {

    /**
     * Fields are declared both above and below toString; Java lets a method use fields declared
     * after it, so the split has no effect on behaviour.
     */
    private int id;
    private String phone;
    /**
     * Object-typed, so any value is accepted; toString prints it unquoted, as bare null when
     * unset.
     */
    private Object openid;
    private String headimg;
    private String nickname;
    /**
     * Primitive ints such as sex and year read 0 when never set, so 0 and a missing value look the
     * same.
     */
    private int sex;
    private int year;
    private String month;
    private String day;
    private String province;
    private String city;
    private String area;

    /**
     * Builds JSON-shaped text by plain concatenation in a fixed key order, inserting each value as
     * it is. String fields are wrapped in quotes, so an unset phone prints as "phone":"null".
     * Unquoted fields print bare, so an unset openid prints as "openid":null. Nested values use
     * their own toString: member_img and remind print in List form such as [a, b]. wallet's class
     * declares no toString, so it prints in Object's default class-name@hash form.
     */
    @Override
    public String toString() {
        // id_card and password are never read here: the literal *** is always written in their
        // place, so the output is the same whether or not they are set. Every other declared field
        // appears exactly once, so a new field shows up in the output only if it is added to this
        // chain.
        return "{" +
                "\"id\":" + id +
                ",\"phone\":\"" + phone + '\"' +
                ",\"openid\":" + openid +
                ",\"headimg\":\"" + headimg + '\"' +
                ",\"nickname\":\"" + nickname + '\"' +
                ",\"sex\":" + sex +
                ",\"year\":" + year +
                ",\"month\":\"" + month + '\"' +
                ",\"day\":\"" + day + '\"' +
                ",\"province\":\"" + province + '\"' +
                ",\"city\":\"" + city + '\"' +
                ",\"area\":\"" + area + '\"' +
                ",\"pid\":" + pid +
                ",\"create_time\":" + create_time +
                ",\"code\":\"" + code + '\"' +
                ",\"lat\":\"" + lat + '\"' +
                ",\"lng\":\"" + lng + '\"' +
                ",\"userId\":\"" + userId + '\"' +
                ",\"status\":" + status +
                ",\"type\":" + type +
                ",\"authentication\":" + authentication +
                ",\"charm\":\"" + charm + '\"' +
                ",\"wealth\":\"" + wealth + '\"' +
                ",\"is_vip\":" + is_vip +
                ",\"name\":\"" + name + '\"' +
                ",\"id_card\":\"***\"" +
                ",\"is_im\":" + is_im +
                ",\"cid\":\"" + cid + '\"' +
                ",\"member_type\":" + member_type +
                ",\"is_kefu\":" + is_kefu +
                ",\"is_zaixian\":" + is_zaixian +
                ",\"merge\":\"" + merge + '\"' +
                ",\"manyou_lat\":\"" + manyou_lat + '\"' +
                ",\"manyou_lng\":\"" + manyou_lng + '\"' +
                ",\"manyou_city\":\"" + manyou_city + '\"' +
                ",\"manyou\":" + manyou +
                ",\"manyou_city_code\":\"" + manyou_city_code + '\"' +
                ",\"account\":\"" + account + '\"' +
                ",\"password\":\"***\"" +
                ",\"apple_union_id\":\"" + apple_union_id + '\"' +
                ",\"ip\":\"" + ip + '\"' +
                ",\"recharge\":\"" + recharge + '\"' +
                ",\"profit\":\"" + profit + '\"' +
                ",\"member_on_line\":" + member_on_line +
                ",\"device_str\":\"" + device_str + '\"' +
                ",\"zhuxiao_time\":" + zhuxiao_time +
                ",\"is_send\":" + is_send +
                ",\"t_num\":" + t_num +
                ",\"device_info\":\"" + device_info + '\"' +
                ",\"kf_sort\":" + kf_sort +
                ",\"fid\":" + fid +
                ",\"up_price\":\"" + up_price + '\"' +
                ",\"chaoji\":" + chaoji +
                ",\"yuyin\":" + yuyin +
                ",\"hehuoren\":" + hehuoren +
                ",\"ping\":" + ping +
                ",\"f_content\":" + f_content +
                ",\"f_time\":" + f_time +
                ",\"is_jubao\":" + is_jubao +
                ",\"is_msg\":" + is_msg +
                ",\"is_tixian\":" + is_tixian +
                ",\"is_xwgf\":" + is_xwgf +
                ",\"wallet\":" + wallet +
                ",\"like\":" + like +
                ",\"footprint\":" + footprint +
                ",\"wx_account\":\"" + wx_account + '\"' +
                ",\"wx_status\":" + wx_status +
                ",\"today\":" + today +
                ",\"member_info\":" + member_info +
                ",\"member_img\":" + member_img +
                ",\"remind\":" + remind +
                '}';
    }

    private int pid;
    /**
     * An int here, so create_time reads 0 when unset, unlike the Integer of the same name in
     * UserInfoBean.
     */
    private int create_time;
    private String code;


    private String lat;
    private String lng;
    private String userId;


    private int status;
    /**
     * Typed Object like fid, chaoji and the other untyped fields, so callers must inspect the
     * runtime type before casting.
     */
    private Object type;
    private int authentication;
    private String charm;
    private String wealth;

    private int is_vip;
    private String name;
    /**
     * Returned in full by getId_card; only toString hides it.
     */
    private String id_card;
    private int is_im;
    private String cid;
    private int member_type;
    private int is_kefu;
    private int is_zaixian;
    private String merge;
    private String manyou_lat;
    private String manyou_lng;
    private String manyou_city;
    /**
     * An int here, whereas UserInfoBean types manyou as Object, so values do not move between the
     * two beans without conversion.
     */
    private int manyou;
    private String manyou_city_code;
    private String account;
    /**
     * Stored and returned as given by its accessors; only toString masks it.
     */
    private String password;
    private String apple_union_id;
    private String ip;
    private String recharge;
    private String profit;
    private int member_on_line;
    private String device_str;
    private int zhuxiao_time;
    private int is_send;
    private int t_num;
    private String device_info;
    private int kf_sort;
    /**
     * The Object fields from here through is_jubao print unquoted in toString, so a null in any of
     * them appears as bare null.
     */
    private Object fid;
    private String up_price;
    private Object chaoji;
    private Object yuyin;
    private Object hehuoren;
    private Object ping;
    private Object f_content;
    private Object f_time;
    private Object is_jubao;
    private int is_msg;
    private int is_tixian;
    private int is_xwgf;

    /**
     * Kept by reference; null until setWallet runs, and toString then prints bare null.
     */
    private WalletBean wallet;
    private int like;
    private int footprint;
    private String wx_account;
    private int wx_status;
    private int today;

    /**
     * Kept by reference; toString inserts whatever its own toString returns.
     */
    private MemberInfoBean member_info;

    private List<MemberImageBean> member_img;
    /**
     * The wildcard type lets setRemind take a list of any element type. Elements read through
     * getRemind come back as Object, and only null can be added through that reference.
     */
    private List<?> remind;

    public String getAccount() {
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

    public Object getF_content() {
        return f_content;
    }

    public Object getF_time() {
        return f_time;
    }

    public Object getFid() {
        return fid;
    }

    public int getFootprint() {
        return footprint;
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

    /**
     * Returns the real stored value; the mask in toString does not apply here.
     */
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

    public int getLike() {
        return like;
    }

    public String getLng() {
        return lng;
    }

    public int getManyou() {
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

    /**
     * Returns the stored list itself, so edits made through the result change this bean.
     */
    public List<MemberImageBean> getMember_img() {
        return member_img;
    }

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

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public Object getOpenid() {
        return openid;
    }

    /**
     * Returns the stored value as is, unlike toString.
     */
    public String getPassword() {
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

    public String getRecharge() {
        return recharge;
    }

    /**
     * Same shared-list behaviour as getMember_img; the element type is unknown, so elements read
     * as Object.
     */
    public List<?> getRemind() {
        return remind;
    }

    /**
     * Never null; an unset value reads 0.
     */
    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public int getT_num() {
        return t_num;
    }

    public int getToday() {
        return today;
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

    /**
     * Returns the nested WalletBean itself, so setting its fields changes what this bean holds.
     */
    public WalletBean getWallet() {
        return wallet;
    }

    public String getWealth() {
        return wealth;
    }

    public String getWx_account() {
        return wx_account;
    }

    public int getWx_status() {
        return wx_status;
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

    public void setAccount(String account) {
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

    /**
     * Takes an int, so callers with an Integer must unbox it, and a null cannot be stored.
     */
    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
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

    public void setFootprint(int footprint) {
        this.footprint = footprint;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setHehuoren(Object hehuoren) {
        this.hehuoren = hehuoren;
    }

    /**
     * Takes an int, so an id cannot be null here; 0 is both the default and a value that can be
     * set.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the value in full; only toString withholds it.
     */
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

    public void setLike(int like) {
        this.like = like;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setManyou(int manyou) {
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

    /**
     * Stores the caller's list, not a copy; toString later prints it through List's own
     * formatting.
     */
    public void setMember_img(List<MemberImageBean> member_img) {
        this.member_img = member_img;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(Object openid) {
        this.openid = openid;
    }

    /**
     * Stores the value as given, with no transformation; toString still prints *** for it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Takes an int, unlike UserInfoBean.setPid, which takes an Integer and so can be handed null.
     */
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

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    /**
     * Accepts a list of any element type, or null, which toString prints as bare null.
     */
    public void setRemind(List<?> remind) {
        this.remind = remind;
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

    public void setToday(int today) {
        this.today = today;
    }

    /**
     * Accepts any object, including null; toString prints it unquoted.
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

    /**
     * Stores the WalletBean by reference; null is accepted, and toString prints it as bare null.
     */
    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    public void setWx_account(String wx_account) {
        this.wx_account = wx_account;
    }

    public void setWx_status(int wx_status) {
        this.wx_status = wx_status;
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

    /**
     * Static nested bean, so it can be built without an outer instance. Nine of its values are
     * held as String, id, uid and shenfen as int, and create_time as Object. It declares no
     * toString, so the outer toString prints it in Object's default form.
     */
    public static class WalletBean {
        private int id;
        private int uid;
        /**
         * Kept as text, so a caller doing arithmetic must parse it first; no setter here checks
         * the format.
         */
        private String balance;
        private String withdrawal;
        private String zeng_balance;
        private String frozen;
        private String zhitui;
        private String tuandui;
        private int shenfen;
        private String jinri;
        private String total;
        private String integral;
        /**
         * Typed Object, unlike the int create_time of the outer class, so any value passes
         * through.
         */
        private Object create_time;

        public String getBalance() {
            return balance;
        }

        public Object getCreate_time() {
            return create_time;
        }

        public String getFrozen() {
            return frozen;
        }

        public int getId() {
            return id;
        }

        public String getIntegral() {
            return integral;
        }

        public String getJinri() {
            return jinri;
        }

        /**
         * Reads 0 when never set, the default of a primitive int.
         */
        public int getShenfen() {
            return shenfen;
        }

        public String getTotal() {
            return total;
        }

        public String getTuandui() {
            return tuandui;
        }

        /**
         * Held separately from the outer id; nothing here links the two values.
         */
        public int getUid() {
            return uid;
        }

        public String getWithdrawal() {
            return withdrawal;
        }

        public String getZeng_balance() {
            return zeng_balance;
        }

        public String getZhitui() {
            return zhitui;
        }

        /**
         * Stores the text unparsed, so a value such as "12.50" stays that same string.
         */
        public void setBalance(String balance) {
            this.balance = balance;
        }

        /**
         * Accepts any object; reading it back needs a cast to whatever type was stored.
         */
        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }

        public void setFrozen(String frozen) {
            this.frozen = frozen;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setJinri(String jinri) {
            this.jinri = jinri;
        }

        public void setShenfen(int shenfen) {
            this.shenfen = shenfen;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setTuandui(String tuandui) {
            this.tuandui = tuandui;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setWithdrawal(String withdrawal) {
            this.withdrawal = withdrawal;
        }

        public void setZeng_balance(String zeng_balance) {
            this.zeng_balance = zeng_balance;
        }

        /**
         * Like every setter in WalletBean, it assigns directly with no check, so null and empty
         * text are both accepted.
         */
        public void setZhitui(String zhitui) {
            this.zhitui = zhitui;
        }
    }


}
