/*
 * Holds one member's wallet record: an id, a uid, an int shenfen, an Object create_time and
 * several text amounts, each with a plain getter and setter. It is Serializable and held by
 * MemberBean, so it is written along with the member when that object is serialized.
 */
package com.lordalia.chatproject.entity;

import java.io.Serializable;

public class MemberWalletBean implements Serializable {

    /**
     * Amounts are kept as String, so sums or comparisons need a parse first. For example, new
     * BigDecimal(getBalance()) throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    private String balance;
    /**
     * create_time is an Object here, unlike MemberBean's int create_time, so it may hold any type
     * and must be serializable for the wallet to serialize.
     */
    private Object create_time;
    private String frozen;
    private int id;
    private String integral;
    private String jinri;
    private int shenfen;
    private String total;
    private String tuandui;
    /**
     * uid is an int separate from id, and nothing here checks that it matches the owning member's
     * id.
     */
    private int uid;
    private String withdrawal;
    private String zeng_balance;
    private String zhitui;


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

    public int getShenfen() {
        return shenfen;
    }

    public String getTotal() {
        return total;
    }

    public String getTuandui() {
        return tuandui;
    }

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

    public void setBalance(String balance) {
        this.balance = balance;
    }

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

    public void setZhitui(String zhitui) {
        this.zhitui = zhitui;
    }
}
