/*
 * Plain mutable holder for nine values, eight Strings and one int, sourcePhotoType, each with a
 * getter and setter that store or return the value with no validation. Unset Strings read as null.
 * The class does no signing or formatting of its own, so sign and nonce hold whatever the caller
 * puts in.
 */
package com.lordalia.chatproject.entity;

public class TencentRenLian {
    private String faceId;
    private String licence;
    private String nonce;
    private String orderNo;
    private String sign;
    /**
     * The only primitive field: a missing value reads as 0, not null, so an unset value cannot be
     * told apart from an explicit 0.
     */
    private int sourcePhotoType;
    private String userId;
    private String version;
    private String webankAppId;

    public String getFaceId() {
        return this.faceId;
    }

    public String getLicence() {
        return this.licence;
    }

    public String getNonce() {
        return this.nonce;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getSign() {
        return this.sign;
    }

    public int getSourcePhotoType() {
        return this.sourcePhotoType;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVersion() {
        return this.version;
    }

    public String getWebankAppId() {
        return this.webankAppId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSourcePhotoType(int sourcePhotoType) {
        this.sourcePhotoType = sourcePhotoType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWebankAppId(String webankAppId) {
        this.webankAppId = webankAppId;
    }
}
