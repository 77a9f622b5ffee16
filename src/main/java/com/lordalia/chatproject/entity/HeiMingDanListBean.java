/*
 * Pairs a four-int record with a nested MemberBean holding a sixty-two-field profile; the two are
 * linked only by the member reference. Both classes are plain mutable beans. Every getter returns
 * its field as stored, and every setter overwrites it with no validation or derived values. The
 * outer object holds the MemberBean by reference, so changes made through getMember() are seen by
 * every holder of that same object. Nothing ties the outer id, uid or u_uid to the member's own
 * id; keeping them consistent is up to whoever fills the bean.
 */
package com.lordalia.chatproject.entity;

public class HeiMingDanListBean {

    /**
     * create_time here, like the one in MemberBean, defaults to 0 if never set. That cannot be
     * told apart from an explicitly assigned zero.
     */
    private int create_time;
    private int id;
    /**
     * member stays null until setMember runs, so callers reaching into it through getMember() must
     * check for null first.
     */
    private MemberBean member;
    /**
     * u_uid and uid are independent ints with no relation enforced: they may be equal, differ, or
     * both stay 0.
     */
    private int u_uid;
    private int uid;

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored MemberBean itself, not a copy, so edits made through the returned object
     * change this record's member.
     */
    public MemberBean getMember() {
        return member;
    }

    /**
     * Stores the given reference as is. Passing null drops the member, and an instance shared with
     * another record stays shared.
     */
    public void setMember(MemberBean member) {
        this.member = member;
    }

    public int getU_uid() {
        return u_uid;
    }

    public void setU_uid(int u_uid) {
        this.u_uid = u_uid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Declared static, so a MemberBean can be created and used on its own without an enclosing
     * HeiMingDanListBean instance.
     */
    public static class MemberBean {

        /**
         * Object-typed fields such as account, chaoji, f_content, hehuoren, id_card and ping
         * accept any value, including null. Readers must test the runtime type before casting,
         * since a wrong cast throws ClassCastException.
         */
        private Object account;
        private String apple_union_id;
        private String area;
        /**
         * authentication and the other int fields default to 0, so reading back 0 may mean either
         * an unset field or an assigned zero.
         */
        private int authentication;
        private Object chaoji;
        private String charm;
        private String cid;
        private String city;
        private String code;
        /**
         * create_time is an int here, while zhuxiao_time and f_time are Object. Comparing these
         * times needs a type check and conversion first.
         */
        private int create_time;
        /**
         * day and month are Strings while year is an int. Combining them into one value requires
         * parsing the two String parts, and nothing checks that they hold digits.
         */
        private String day;
        private String device_info;
        private String device_str;
        private Object f_content;
        private Object f_time;
        /**
         * fid is Object while id and pid are ints. Comparing fid with either needs the caller to
         * unwrap or convert it first.
         */
        private Object fid;
        private String headimg;
        private Object hehuoren;
        private int id;
        private Object id_card;
        private String ip;
        /**
         * The is_ fields are ints, not booleans, so any int a setter receives is kept. Code
         * treating them as yes/no has to decide how values other than 0 and 1 are read.
         */
        private int is_im;
        private int is_jubao;
        private int is_kefu;
        private int is_msg;
        private int is_send;
        private int is_tixian;
        private int is_vip;
        private int is_xwgf;
        private int is_zaixian;
        private int kf_sort;
        /**
         * lat and lng are Strings, so distance or map use requires parsing, and null or
         * non-numeric text is stored without error. Their manyou_lat and manyou_lng counterparts
         * are Object and need a type check before any parsing.
         */
        private String lat;
        private String lng;
        private Object manyou;
        private Object manyou_city;
        private Object manyou_city_code;
        private Object manyou_lat;
        private Object manyou_lng;
        /**
         * member_on_line and is_zaixian are separate ints; setting one never updates the other.
         */
        private int member_on_line;
        private int member_type;
        private String merge;
        private String month;
        /**
         * name is Object while nickname is a String, so only nickname can be used as text without
         * a type check or conversion.
         */
        private Object name;
        private String nickname;
        private String openid;
        private Object password;
        private Object phone;
        private int pid;
        private Object ping;
        private Object profit;
        private String province;
        /**
         * recharge, up_price, wealth and charm are Strings, so numeric comparisons need parsing by
         * the caller. A null or empty value is kept as given.
         */
        private String recharge;
        /**
         * sex, status and t_num have no range check, so their setters accept any int, including
         * negatives.
         */
        private int sex;
        private int status;
        private int t_num;
        /**
         * type is Object here, unlike the int type fields in the other beans. Shared code cannot
         * read it as an int without a type check.
         */
        private Object type;
        private String up_price;
        /**
         * userId is a String while id and pid are ints, so comparing identifiers across these
         * fields means converting one side.
         */
        private String userId;
        private String wealth;
        private int year;
        private Object yuyin;
        private Object zhuxiao_time;

        /**
         * Getters in this class hand back the exact reference that was set. For mutable Object
         * values, changes by the caller show up in this bean too.
         */
        public Object getAccount() {
            return account;
        }

        /**
         * Setters assign without checks, and calling one twice keeps only the last value.
         */
        public void setAccount(Object account) {
            this.account = account;
        }

        public String getApple_union_id() {
            return apple_union_id;
        }

        public void setApple_union_id(String apple_union_id) {
            this.apple_union_id = apple_union_id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getAuthentication() {
            return authentication;
        }

        public void setAuthentication(int authentication) {
            this.authentication = authentication;
        }

        public Object getChaoji() {
            return chaoji;
        }

        public void setChaoji(Object chaoji) {
            this.chaoji = chaoji;
        }

        public String getCharm() {
            return charm;
        }

        public void setCharm(String charm) {
            this.charm = charm;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDevice_info() {
            return device_info;
        }

        public void setDevice_info(String device_info) {
            this.device_info = device_info;
        }

        public String getDevice_str() {
            return device_str;
        }

        public void setDevice_str(String device_str) {
            this.device_str = device_str;
        }

        public Object getF_content() {
            return f_content;
        }

        public void setF_content(Object f_content) {
            this.f_content = f_content;
        }

        public Object getF_time() {
            return f_time;
        }

        public void setF_time(Object f_time) {
            this.f_time = f_time;
        }

        public Object getFid() {
            return fid;
        }

        public void setFid(Object fid) {
            this.fid = fid;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public Object getHehuoren() {
            return hehuoren;
        }

        public void setHehuoren(Object hehuoren) {
            this.hehuoren = hehuoren;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getId_card() {
            return id_card;
        }

        public void setId_card(Object id_card) {
            this.id_card = id_card;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getIs_im() {
            return is_im;
        }

        public void setIs_im(int is_im) {
            this.is_im = is_im;
        }

        public int getIs_jubao() {
            return is_jubao;
        }

        public void setIs_jubao(int is_jubao) {
            this.is_jubao = is_jubao;
        }

        public int getIs_kefu() {
            return is_kefu;
        }

        public void setIs_kefu(int is_kefu) {
            this.is_kefu = is_kefu;
        }

        public int getIs_msg() {
            return is_msg;
        }

        public void setIs_msg(int is_msg) {
            this.is_msg = is_msg;
        }

        public int getIs_send() {
            return is_send;
        }

        public void setIs_send(int is_send) {
            this.is_send = is_send;
        }

        public int getIs_tixian() {
            return is_tixian;
        }

        public void setIs_tixian(int is_tixian) {
            this.is_tixian = is_tixian;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getIs_xwgf() {
            return is_xwgf;
        }

        public void setIs_xwgf(int is_xwgf) {
            this.is_xwgf = is_xwgf;
        }

        public int getIs_zaixian() {
            return is_zaixian;
        }

        public void setIs_zaixian(int is_zaixian) {
            this.is_zaixian = is_zaixian;
        }

        public int getKf_sort() {
            return kf_sort;
        }

        public void setKf_sort(int kf_sort) {
            this.kf_sort = kf_sort;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public Object getManyou() {
            return manyou;
        }

        public void setManyou(Object manyou) {
            this.manyou = manyou;
        }

        public Object getManyou_city() {
            return manyou_city;
        }

        public void setManyou_city(Object manyou_city) {
            this.manyou_city = manyou_city;
        }

        public Object getManyou_city_code() {
            return manyou_city_code;
        }

        public void setManyou_city_code(Object manyou_city_code) {
            this.manyou_city_code = manyou_city_code;
        }

        public Object getManyou_lat() {
            return manyou_lat;
        }

        public void setManyou_lat(Object manyou_lat) {
            this.manyou_lat = manyou_lat;
        }

        public Object getManyou_lng() {
            return manyou_lng;
        }

        public void setManyou_lng(Object manyou_lng) {
            this.manyou_lng = manyou_lng;
        }

        public int getMember_on_line() {
            return member_on_line;
        }

        public void setMember_on_line(int member_on_line) {
            this.member_on_line = member_on_line;
        }

        public int getMember_type() {
            return member_type;
        }

        public void setMember_type(int member_type) {
            this.member_type = member_type;
        }

        public String getMerge() {
            return merge;
        }

        public void setMerge(String merge) {
            this.merge = merge;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        /**
         * Returns the Object as stored. Code needing text should check for a String before
         * casting, or fall back to getNickname().
         */
        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public Object getPing() {
            return ping;
        }

        public void setPing(Object ping) {
            this.ping = ping;
        }

        public Object getProfit() {
            return profit;
        }

        public void setProfit(Object profit) {
            this.profit = profit;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRecharge() {
            return recharge;
        }

        public void setRecharge(String recharge) {
            this.recharge = recharge;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getT_num() {
            return t_num;
        }

        public void setT_num(int t_num) {
            this.t_num = t_num;
        }

        /**
         * The result can be null or any runtime type, so callers must test with instanceof before
         * using it as a number or string.
         */
        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public String getUp_price() {
            return up_price;
        }

        public void setUp_price(String up_price) {
            this.up_price = up_price;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWealth() {
            return wealth;
        }

        public void setWealth(String wealth) {
            this.wealth = wealth;
        }

        /**
         * Returns 0 when setYear was never called, since the int field has no other default.
         */
        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public Object getYuyin() {
            return yuyin;
        }

        public void setYuyin(Object yuyin) {
            this.yuyin = yuyin;
        }

        public Object getZhuxiao_time() {
            return zhuxiao_time;
        }

        /**
         * Accepts any Object, including null. Later reads return that same reference unchanged.
         */
        public void setZhuxiao_time(Object zhuxiao_time) {
            this.zhuxiao_time = zhuxiao_time;
        }
    }
}
