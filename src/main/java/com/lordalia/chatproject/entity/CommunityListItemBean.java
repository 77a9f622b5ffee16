/*
 * Stores one list item: identifiers, text and media fields, location, sort and distance numbers,
 * and references to a MemberBean and a MemberPrivacyBean. All members shown are plain getters and
 * setters over private fields, with no validation or derived values. distance is therefore only
 * what a caller sets; nothing here computes it from lat and lng.
 */
package com.lordalia.chatproject.entity;

public class CommunityListItemBean {

    private Integer id;
    private String types;
    private String title;
    private Integer comment;
    private Integer create_time;
    private String img;
    /**
     * This is declared as Object, so it accepts any value. Callers must check the runtime type,
     * for example whether it is a String or a List, before using it.
     */
    private Object videos;
    private Integer uid;
    private Integer is_comment;
    /**
     * sort and distance are boxed Doubles. They read null until set, and unboxing null to double
     * throws NullPointerException. Order them with Double.compare or compareTo, because == between
     * two Double objects compares references.
     */
    private Double sort;
    /**
     * lat and lng are Strings while distance is a Double, so any math on the coordinates first
     * needs Double.parseDouble, which throws on null or non-numeric text.
     */
    private String lng;
    private String lat;
    private Integer stick;
    private Integer follow;
    /**
     * is_sex and sex are two independent Integers. Setting one leaves the other unchanged.
     */
    private Integer is_sex;
    private Integer sex;
    private MemberBean member;
    private MemberPrivacyBean privacy;
    private Double distance;
    /**
     * This field name starts with a capital T, unlike the others. setThumbs can assign it without
     * this because its parameter is the lowercase thumbs, so the two names never clash.
     */
    private Integer Thumbs;
    private Integer gift_log;

    public Integer getComment() {
        return comment;
    }

    public Integer getCreate_time() {
        return create_time;
    }

    public Double getDistance() {
        return distance;
    }

    public Integer getFollow() {
        return follow;
    }

    public Integer getGift_log() {
        return gift_log;
    }

    public Integer getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public Integer getIs_comment() {
        return is_comment;
    }

    public Integer getIs_sex() {
        return is_sex;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public MemberBean getMember() {
        return member;
    }

    public MemberPrivacyBean getPrivacy() {
        return privacy;
    }

    public Integer getSex() {
        return sex;
    }

    public Double getSort() {
        return sort;
    }

    public Integer getStick() {
        return stick;
    }

    public Integer getThumbs() {
        return Thumbs;
    }

    public String getTitle() {
        return title;
    }

    public String getTypes() {
        return types;
    }

    public Integer getUid() {
        return uid;
    }

    public Object getVideos() {
        return videos;
    }

    public void setComment(Integer comment) {
        this.comment = comment;
    }

    public void setCreate_time(Integer create_time) {
        this.create_time = create_time;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }

    public void setGift_log(Integer gift_log) {
        this.gift_log = gift_log;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_comment(Integer is_comment) {
        this.is_comment = is_comment;
    }

    public void setIs_sex(Integer is_sex) {
        this.is_sex = is_sex;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public void setPrivacy(MemberPrivacyBean privacy) {
        this.privacy = privacy;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSort(Double sort) {
        this.sort = sort;
    }

    public void setStick(Integer stick) {
        this.stick = stick;
    }

    public void setThumbs(Integer thumbs) {
        Thumbs = thumbs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setVideos(Object videos) {
        this.videos = videos;
    }
}
