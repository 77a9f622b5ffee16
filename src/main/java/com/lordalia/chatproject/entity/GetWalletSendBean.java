/*
 * Holds one record of fifteen fields as a plain mutable bean. Each private field has one getter
 * and one setter that read or replace it directly. No member validates, converts or shares state
 * with another. Until setters run, references are null and ints are 0.
 */
package com.lordalia.chatproject.entity;

public class GetWalletSendBean {

    /**
     * balance, frozen and price are Strings, so any arithmetic on them needs the caller to parse
     * them first. A null or non-numeric text is stored without complaint.
     */
    private String balance;
    private String content;
    /**
     * create_time is a String here, but GetWithdrawalBean and GiftBean keep create_time as an int,
     * so moving a value between these beans needs a conversion.
     */
    private String create_time;
    private String frozen;
    private int id;
    /**
     * integral, oid and total are typed Object, so they hold whatever was assigned, including
     * null. Readers must test the runtime type before casting, or a wrong cast throws
     * ClassCastException.
     */
    private Object integral;
    private int login;
    private Object oid;
    private String price;
    private int send_type;
    private int status;
    private Object total;
    private int type;
    private int u_uid;
    private int uid;

    public String getBalance() {
        return balance;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFrozen() {
        return frozen;
    }

    public int getId() {
        return id;
    }

    public Object getIntegral() {
        return integral;
    }

    public int getLogin() {
        return login;
    }

    public Object getOid() {
        return oid;
    }

    public String getPrice() {
        return price;
    }

    public int getSend_type() {
        return send_type;
    }

    public int getStatus() {
        return status;
    }

    public Object getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public int getU_uid() {
        return u_uid;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Setters store the argument as given: null clears the field, and a second call keeps only the
     * last value.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(Object integral) {
        this.integral = integral;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public void setOid(Object oid) {
        this.oid = oid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSend_type(int send_type) {
        this.send_type = send_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setU_uid(int u_uid) {
        this.u_uid = u_uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
