/*
 * Carries one flat record of settings values as plain mutable state: eighty-four private fields,
 * ten of them int and the rest String. Each field has its own getter and setter, which return or
 * store it unchanged. Nothing checks or converts a value, so every String setting comes back
 * exactly as stored, text or null, and callers must parse any number or flag it holds themselves.
 * toString is the only method with logic: it joins every field, in declaration order, into one
 * line of name=value pairs.
 */
package com.lordalia.chatproject.entity;

public class SettingsBean {

    /**
     * As an int, id starts at 0, so an instance that was never filled reports id 0 rather than an
     * absent value.
     */
    private int id;
    /**
     * String fields start as null, and their getters hand back null until the matching setter
     * runs, so callers reading any String setting must be ready for null.
     */
    private String im_sdkappid;
    private String im_key;
    private String im_identifier;
    private String authentication_appid;
    private String authentication_secret;
    private String withdrawal;
    private String personal;
    private String img;
    private String authentication;
    private String voice;
    /**
     * This field is a String here, unlike RoomBean's boolean of the same name, so its accessors
     * are getSign and setSign, with no isSign.
     */
    private String sign;
    private String dynamic;
    private String letter;
    private String conversation;
    private String video;
    private String gift;
    /**
     * The accessors repeat this name exactly as getVide_sdkappid and setVide_sdkappid, so any
     * mapping by accessor name must use this exact spelling; video_sdkvide_sdkkey below is
     * likewise kept whole in its accessors.
     */
    private String vide_sdkappid;
    private String video_sdkvide_sdkkey;
    private String tuisong_appid;
    private String tuisong_key;
    private String tuisong_secret;
    private String mastersecret;
    private String up_recharge;
    private String yunyin_recharge;
    private String hehuoren_recharge;
    private String yunyin_wuxian;
    private String hehuoren_wuxian;
    /**
     * Unlike the other fields, this name starts with a capital letter. JavaBeans naming lowers the
     * first letter of the getSecretId suffix, so bean tools see a property named secretId that
     * differs from the field by case. SecretKey behaves the same way.
     */
    private String SecretId;
    private String SecretKey;
    private String up_gift;
    private String yunyin_gift;
    private String hehuoren_gift;
    private String yunyin_wx_gift;
    private String hehuoren_wx_gift;
    private String close_msg;
    private String close_gift;
    private String close_voice;
    private String close_video;
    private String close_day;
    /**
     * Held as an int, so a fractional value can't be stored, and an unset price reads 0, the same
     * as an explicit zero; voice_price and video_price follow the same rule.
     */
    private int chat_price;
    private int voice_price;
    private int video_price;
    private String huiyuan;
    private String yunying;
    private String hehuoren;
    /**
     * Another int setting: its accessors take and return int, and it reads 0 until set.
     */
    private int koufei;
    private String czts;
    /**
     * Differs from up_recharge only by the trailing s. Each has its own accessor pair, and neither
     * reads or writes the other; the same holds for up_gifts and up_gift.
     */
    private String up_recharges;
    private String up_gifts;
    private String chaoji_wx;
    private String chaoji_gift;
    private String hehuoren_p;
    private String nanlike;
    private String nvlike;
    private String poster;
    private String android;
    private String ios;
    private String withdrawal_code;
    private String dengji;
    private String tuiguangyu;
    /**
     * jinji and renzheng are int while most settings around them are String, so their accessors
     * use int and an unset value reads 0 rather than null.
     */
    private int jinji;
    private int renzheng;
    private String daozhang;
    private String hehuoren_p_c;
    private String bangding;
    private String vip;
    private String wx_pay;
    private String is_yaoqing;
    /**
     * day_num, zhuce_genggai and chaoguo are the last int fields; everything after them is a
     * String.
     */
    private int day_num;
    private int zhuce_genggai;
    private int chaoguo;
    /**
     * As a camel-case name, vipTask gives bean tools the property vipTask, unlike the underscored
     * names around it.
     */
    private String vipTask;
    private String close;
    private String fenxiang_url;
    private String zhuce_zeng;
    private String is_send;
    private String mingan;
    /**
     * A separate field from close and the close_ fields; its accessors keep the spelling as
     * getColse_up and setColse_up.
     */
    private String colse_up;
    private String whgg;
    private String norm;
    private String zhengze;
    private String zhiye;
    private String shezha;


    /**
     * Builds one line in field order, with String values in single quotes and int values bare. For
     * example, id 3 and chat_price 10 come out as id=3 and chat_price=10, while an unset String
     * prints as im_key='null', the same text as a stored string that reads null.
     */
    @Override
    public String toString() {
        // A field added to the class appears in this output only if a matching name=value piece is
        // added to the chain by hand.
        return "SettingsBean{" +
                "id=" + id +
                ", im_sdkappid='" + im_sdkappid + '\'' +
                ", im_key='" + im_key + '\'' +
                ", im_identifier='" + im_identifier + '\'' +
                ", authentication_appid='" + authentication_appid + '\'' +
                ", authentication_secret='" + authentication_secret + '\'' +
                ", withdrawal='" + withdrawal + '\'' +
                ", personal='" + personal + '\'' +
                ", img='" + img + '\'' +
                ", authentication='" + authentication + '\'' +
                ", voice='" + voice + '\'' +
                ", sign='" + sign + '\'' +
                ", dynamic='" + dynamic + '\'' +
                ", letter='" + letter + '\'' +
                ", conversation='" + conversation + '\'' +
                ", video='" + video + '\'' +
                ", gift='" + gift + '\'' +
                ", vide_sdkappid='" + vide_sdkappid + '\'' +
                ", video_sdkvide_sdkkey='" + video_sdkvide_sdkkey + '\'' +
                ", tuisong_appid='" + tuisong_appid + '\'' +
                ", tuisong_key='" + tuisong_key + '\'' +
                ", tuisong_secret='" + tuisong_secret + '\'' +
                ", mastersecret='" + mastersecret + '\'' +
                ", up_recharge='" + up_recharge + '\'' +
                ", yunyin_recharge='" + yunyin_recharge + '\'' +
                ", hehuoren_recharge='" + hehuoren_recharge + '\'' +
                ", yunyin_wuxian='" + yunyin_wuxian + '\'' +
                ", hehuoren_wuxian='" + hehuoren_wuxian + '\'' +
                ", SecretId='" + SecretId + '\'' +
                ", SecretKey='" + SecretKey + '\'' +
                ", up_gift='" + up_gift + '\'' +
                ", yunyin_gift='" + yunyin_gift + '\'' +
                ", hehuoren_gift='" + hehuoren_gift + '\'' +
                ", yunyin_wx_gift='" + yunyin_wx_gift + '\'' +
                ", hehuoren_wx_gift='" + hehuoren_wx_gift + '\'' +
                ", close_msg='" + close_msg + '\'' +
                ", close_gift='" + close_gift + '\'' +
                ", close_voice='" + close_voice + '\'' +
                ", close_video='" + close_video + '\'' +
                ", close_day='" + close_day + '\'' +
                ", chat_price=" + chat_price +
                ", voice_price=" + voice_price +
                ", video_price=" + video_price +
                ", huiyuan='" + huiyuan + '\'' +
                ", yunying='" + yunying + '\'' +
                ", hehuoren='" + hehuoren + '\'' +
                ", koufei=" + koufei +
                ", czts='" + czts + '\'' +
                ", up_recharges='" + up_recharges + '\'' +
                ", up_gifts='" + up_gifts + '\'' +
                ", chaoji_wx='" + chaoji_wx + '\'' +
                ", chaoji_gift='" + chaoji_gift + '\'' +
                ", hehuoren_p='" + hehuoren_p + '\'' +
                ", nanlike='" + nanlike + '\'' +
                ", nvlike='" + nvlike + '\'' +
                ", poster='" + poster + '\'' +
                ", android='" + android + '\'' +
                ", ios='" + ios + '\'' +
                ", withdrawal_code='" + withdrawal_code + '\'' +
                ", dengji='" + dengji + '\'' +
                ", tuiguangyu='" + tuiguangyu + '\'' +
                ", jinji=" + jinji +
                ", renzheng=" + renzheng +
                ", daozhang='" + daozhang + '\'' +
                ", hehuoren_p_c='" + hehuoren_p_c + '\'' +
                ", bangding='" + bangding + '\'' +
                ", vip='" + vip + '\'' +
                ", wx_pay='" + wx_pay + '\'' +
                ", is_yaoqing='" + is_yaoqing + '\'' +
                ", day_num=" + day_num +
                ", zhuce_genggai=" + zhuce_genggai +
                ", chaoguo=" + chaoguo +
                ", vipTask='" + vipTask + '\'' +
                ", close='" + close + '\'' +
                ", fenxiang_url='" + fenxiang_url + '\'' +
                ", zhuce_zeng='" + zhuce_zeng + '\'' +
                ", is_send='" + is_send + '\'' +
                ", mingan='" + mingan + '\'' +
                ", colse_up='" + colse_up + '\'' +
                ", whgg='" + whgg + '\'' +
                ", norm='" + norm + '\'' +
                ", zhengze='" + zhengze + '\'' +
                ", zhiye='" + zhiye + '\'' +
                ", shezha='" + shezha + '\'' +
                '}';
    }

    /**
     * Returns 0 until setId runs, because int fields start at 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Accessor names keep the underscore, so bean tools name this property im_sdkappid, matching
     * the field; most pairs below follow the same pattern.
     */
    public String getIm_sdkappid() {
        return im_sdkappid;
    }

    /**
     * Stores the given reference as is. Strings are immutable, so the caller can't change the
     * stored value afterwards except by calling a setter again.
     */
    public void setIm_sdkappid(String im_sdkappid) {
        this.im_sdkappid = im_sdkappid;
    }

    public String getIm_key() {
        return im_key;
    }

    public void setIm_key(String im_key) {
        this.im_key = im_key;
    }

    public String getIm_identifier() {
        return im_identifier;
    }

    public void setIm_identifier(String im_identifier) {
        this.im_identifier = im_identifier;
    }

    public String getAuthentication_appid() {
        return authentication_appid;
    }

    public void setAuthentication_appid(String authentication_appid) {
        this.authentication_appid = authentication_appid;
    }

    public String getAuthentication_secret() {
        return authentication_secret;
    }

    public void setAuthentication_secret(String authentication_secret) {
        this.authentication_secret = authentication_secret;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getDynamic() {
        return dynamic;
    }

    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getConversation() {
        return conversation;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getVide_sdkappid() {
        return vide_sdkappid;
    }

    public void setVide_sdkappid(String vide_sdkappid) {
        this.vide_sdkappid = vide_sdkappid;
    }

    public String getVideo_sdkvide_sdkkey() {
        return video_sdkvide_sdkkey;
    }

    public void setVideo_sdkvide_sdkkey(String video_sdkvide_sdkkey) {
        this.video_sdkvide_sdkkey = video_sdkvide_sdkkey;
    }

    public String getTuisong_appid() {
        return tuisong_appid;
    }

    public void setTuisong_appid(String tuisong_appid) {
        this.tuisong_appid = tuisong_appid;
    }

    public String getTuisong_key() {
        return tuisong_key;
    }

    public void setTuisong_key(String tuisong_key) {
        this.tuisong_key = tuisong_key;
    }

    public String getTuisong_secret() {
        return tuisong_secret;
    }

    public void setTuisong_secret(String tuisong_secret) {
        this.tuisong_secret = tuisong_secret;
    }

    public String getMastersecret() {
        return mastersecret;
    }

    public void setMastersecret(String mastersecret) {
        this.mastersecret = mastersecret;
    }

    public String getUp_recharge() {
        return up_recharge;
    }

    public void setUp_recharge(String up_recharge) {
        this.up_recharge = up_recharge;
    }

    public String getYunyin_recharge() {
        return yunyin_recharge;
    }

    public void setYunyin_recharge(String yunyin_recharge) {
        this.yunyin_recharge = yunyin_recharge;
    }

    public String getHehuoren_recharge() {
        return hehuoren_recharge;
    }

    public void setHehuoren_recharge(String hehuoren_recharge) {
        this.hehuoren_recharge = hehuoren_recharge;
    }

    public String getYunyin_wuxian() {
        return yunyin_wuxian;
    }

    public void setYunyin_wuxian(String yunyin_wuxian) {
        this.yunyin_wuxian = yunyin_wuxian;
    }

    public String getHehuoren_wuxian() {
        return hehuoren_wuxian;
    }

    public void setHehuoren_wuxian(String hehuoren_wuxian) {
        this.hehuoren_wuxian = hehuoren_wuxian;
    }

    public String getSecretId() {
        return SecretId;
    }

    /**
     * Assigns without this. because the parameter secretId differs from the field SecretId in
     * case, so nothing is shadowed; setSecretKey relies on the same difference.
     */
    public void setSecretId(String secretId) {
        SecretId = secretId;
    }

    public String getSecretKey() {
        return SecretKey;
    }

    public void setSecretKey(String secretKey) {
        SecretKey = secretKey;
    }

    public String getUp_gift() {
        return up_gift;
    }

    public void setUp_gift(String up_gift) {
        this.up_gift = up_gift;
    }

    public String getYunyin_gift() {
        return yunyin_gift;
    }

    public void setYunyin_gift(String yunyin_gift) {
        this.yunyin_gift = yunyin_gift;
    }

    public String getHehuoren_gift() {
        return hehuoren_gift;
    }

    public void setHehuoren_gift(String hehuoren_gift) {
        this.hehuoren_gift = hehuoren_gift;
    }

    public String getYunyin_wx_gift() {
        return yunyin_wx_gift;
    }

    public void setYunyin_wx_gift(String yunyin_wx_gift) {
        this.yunyin_wx_gift = yunyin_wx_gift;
    }

    public String getHehuoren_wx_gift() {
        return hehuoren_wx_gift;
    }

    public void setHehuoren_wx_gift(String hehuoren_wx_gift) {
        this.hehuoren_wx_gift = hehuoren_wx_gift;
    }

    public String getClose_msg() {
        return close_msg;
    }

    public void setClose_msg(String close_msg) {
        this.close_msg = close_msg;
    }

    public String getClose_gift() {
        return close_gift;
    }

    public void setClose_gift(String close_gift) {
        this.close_gift = close_gift;
    }

    public String getClose_voice() {
        return close_voice;
    }

    public void setClose_voice(String close_voice) {
        this.close_voice = close_voice;
    }

    public String getClose_video() {
        return close_video;
    }

    public void setClose_video(String close_video) {
        this.close_video = close_video;
    }

    public String getClose_day() {
        return close_day;
    }

    public void setClose_day(String close_day) {
        this.close_day = close_day;
    }

    /**
     * Returns the stored int unchanged; no range is enforced, so a negative price set earlier
     * comes back as is.
     */
    public int getChat_price() {
        return chat_price;
    }

    public void setChat_price(int chat_price) {
        this.chat_price = chat_price;
    }

    public int getVoice_price() {
        return voice_price;
    }

    public void setVoice_price(int voice_price) {
        this.voice_price = voice_price;
    }

    public int getVideo_price() {
        return video_price;
    }

    public void setVideo_price(int video_price) {
        this.video_price = video_price;
    }

    public String getHuiyuan() {
        return huiyuan;
    }

    public void setHuiyuan(String huiyuan) {
        this.huiyuan = huiyuan;
    }

    public String getYunying() {
        return yunying;
    }

    public void setYunying(String yunying) {
        this.yunying = yunying;
    }

    public String getHehuoren() {
        return hehuoren;
    }

    public void setHehuoren(String hehuoren) {
        this.hehuoren = hehuoren;
    }

    /**
     * Like the other int getters, this one can't show whether a value was never set: both cases
     * read 0.
     */
    public int getKoufei() {
        return koufei;
    }

    public void setKoufei(int koufei) {
        this.koufei = koufei;
    }

    public String getCzts() {
        return czts;
    }

    public void setCzts(String czts) {
        this.czts = czts;
    }

    public String getUp_recharges() {
        return up_recharges;
    }

    public void setUp_recharges(String up_recharges) {
        this.up_recharges = up_recharges;
    }

    public String getUp_gifts() {
        return up_gifts;
    }

    public void setUp_gifts(String up_gifts) {
        this.up_gifts = up_gifts;
    }

    public String getChaoji_wx() {
        return chaoji_wx;
    }

    public void setChaoji_wx(String chaoji_wx) {
        this.chaoji_wx = chaoji_wx;
    }

    public String getChaoji_gift() {
        return chaoji_gift;
    }

    public void setChaoji_gift(String chaoji_gift) {
        this.chaoji_gift = chaoji_gift;
    }

    public String getHehuoren_p() {
        return hehuoren_p;
    }

    public void setHehuoren_p(String hehuoren_p) {
        this.hehuoren_p = hehuoren_p;
    }

    public String getNanlike() {
        return nanlike;
    }

    public void setNanlike(String nanlike) {
        this.nanlike = nanlike;
    }

    public String getNvlike() {
        return nvlike;
    }

    public void setNvlike(String nvlike) {
        this.nvlike = nvlike;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getIos() {
        return ios;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public String getWithdrawal_code() {
        return withdrawal_code;
    }

    public void setWithdrawal_code(String withdrawal_code) {
        this.withdrawal_code = withdrawal_code;
    }

    public String getDengji() {
        return dengji;
    }

    public void setDengji(String dengji) {
        this.dengji = dengji;
    }

    public String getTuiguangyu() {
        return tuiguangyu;
    }

    public void setTuiguangyu(String tuiguangyu) {
        this.tuiguangyu = tuiguangyu;
    }

    /**
     * Returns 0 until setJinji runs; the int type means any caller-side parsing is already done
     * before the value reaches here.
     */
    public int getJinji() {
        return jinji;
    }

    public void setJinji(int jinji) {
        this.jinji = jinji;
    }

    public int getRenzheng() {
        return renzheng;
    }

    public void setRenzheng(int renzheng) {
        this.renzheng = renzheng;
    }

    public String getDaozhang() {
        return daozhang;
    }

    public void setDaozhang(String daozhang) {
        this.daozhang = daozhang;
    }

    public String getHehuoren_p_c() {
        return hehuoren_p_c;
    }

    public void setHehuoren_p_c(String hehuoren_p_c) {
        this.hehuoren_p_c = hehuoren_p_c;
    }

    public String getBangding() {
        return bangding;
    }

    public void setBangding(String bangding) {
        this.bangding = bangding;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getWx_pay() {
        return wx_pay;
    }

    public void setWx_pay(String wx_pay) {
        this.wx_pay = wx_pay;
    }

    public String getIs_yaoqing() {
        return is_yaoqing;
    }

    public void setIs_yaoqing(String is_yaoqing) {
        this.is_yaoqing = is_yaoqing;
    }

    /**
     * Returns the int exactly as stored; no range is checked, so the caller decides whether 0 or a
     * negative count makes sense.
     */
    public int getDay_num() {
        return day_num;
    }

    public void setDay_num(int day_num) {
        this.day_num = day_num;
    }

    public int getZhuce_genggai() {
        return zhuce_genggai;
    }

    public void setZhuce_genggai(int zhuce_genggai) {
        this.zhuce_genggai = zhuce_genggai;
    }

    public int getChaoguo() {
        return chaoguo;
    }

    public void setChaoguo(int chaoguo) {
        this.chaoguo = chaoguo;
    }

    /**
     * Bean tools derive the property name vipTask directly from this getter's suffix, matching the
     * field name with no underscore.
     */
    public String getVipTask() {
        return vipTask;
    }

    public void setVipTask(String vipTask) {
        this.vipTask = vipTask;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getFenxiang_url() {
        return fenxiang_url;
    }

    public void setFenxiang_url(String fenxiang_url) {
        this.fenxiang_url = fenxiang_url;
    }

    public String getZhuce_zeng() {
        return zhuce_zeng;
    }

    public void setZhuce_zeng(String zhuce_zeng) {
        this.zhuce_zeng = zhuce_zeng;
    }

    public String getIs_send() {
        return is_send;
    }

    public void setIs_send(String is_send) {
        this.is_send = is_send;
    }

    public String getMingan() {
        return mingan;
    }

    public void setMingan(String mingan) {
        this.mingan = mingan;
    }

    /**
     * These accessors are named after the field colse_up exactly; the accessors for close use the
     * separate names getClose and setClose.
     */
    public String getColse_up() {
        return colse_up;
    }

    public void setColse_up(String colse_up) {
        this.colse_up = colse_up;
    }

    public String getWhgg() {
        return whgg;
    }

    public void setWhgg(String whgg) {
        this.whgg = whgg;
    }

    public String getNorm() {
        return norm;
    }

    public void setNorm(String norm) {
        this.norm = norm;
    }

    public String getZhengze() {
        return zhengze;
    }

    public void setZhengze(String zhengze) {
        this.zhengze = zhengze;
    }

    public String getZhiye() {
        return zhiye;
    }

    public void setZhiye(String zhiye) {
        this.zhiye = zhiye;
    }

    /**
     * Like every String getter in the class, this one returns null until its setter runs.
     */
    public String getShezha() {
        return shezha;
    }

    public void setShezha(String shezha) {
        this.shezha = shezha;
    }
}
