/*
 * Holds one record of fifteen fields in a mutable bean. Its getters and setters read and replace
 * each field directly, with no checks, conversions or links between fields. Unset references read
 * back as null and unset ints as 0, which cannot be told apart from an assigned zero.
 */
package com.lordalia.chatproject.entity;

public class GetWithdrawalBean {

    private String account;
    /**
     * admin_id, bank, ip, out_biz_no and update_time are Object, so any value or null is accepted.
     * Callers must check the runtime type before casting.
     */
    private Object admin_id;
    private Object bank;
    /**
     * create_time is an int while update_time is an Object, so comparing or ordering the two needs
     * a type check and a conversion first.
     */
    private int create_time;
    private int id;
    /**
     * integral, price and shouxu are Strings, so numeric use requires the caller to parse them.
     * Empty or non-numeric text passes through untouched.
     */
    private String integral;
    private Object ip;
    private String name;
    private Object out_biz_no;
    private String price;
    private String shouxu;
    private int status;
    private int type;
    private int uid;
    private Object update_time;

    public String getAccount() {
        return account;
    }

    public Object getAdmin_id() {
        return admin_id;
    }
    public Object getBank() {
        return bank;
    }
    public int getCreate_time() {
        return create_time;
    }
    public int getId() {
        return id;
    }
    public String getIntegral() {
        return integral;
    }
    public Object getIp() {
        return ip;
    }
    public String getName() {
        return name;
    }
    public Object getOut_biz_no() {
        return out_biz_no;
    }
    public String getPrice() {
        return price;
    }
    public String getShouxu() {
        return shouxu;
    }
    public int getStatus() {
        return status;
    }
    public int getType() {
        return type;
    }
    public int getUid() {
        return uid;
    }
    public Object getUpdate_time() {
        return update_time;
    }

    /**
     * Each setter assigns without validation, so a null account or name is kept as null.
     */
    public void setAccount(String account) {
         this.account = account;
     }
     public void setAdmin_id(Object admin_id) {
         this.admin_id = admin_id;
     }
     public void setBank(Object bank) {
         this.bank = bank;
     }
     public void setCreate_time(int create_time) {
         this.create_time = create_time;
     }
     public void setId(int id) {
         this.id = id;
     }
     public void setIntegral(String integral) {
         this.integral = integral;
     }
     public void setIp(Object ip) {
         this.ip = ip;
     }
     public void setName(String name) {
         this.name = name;
     }
     public void setOut_biz_no(Object out_biz_no) {
         this.out_biz_no = out_biz_no;
     }
     public void setPrice(String price) {
         this.price = price;
     }
     public void setShouxu(String shouxu) {
         this.shouxu = shouxu;
     }
     public void setStatus(int status) {
         this.status = status;
     }
     public void setType(int type) {
         this.type = type;
     }
     public void setUid(int uid) {
         this.uid = uid;
     }
     public void setUpdate_time(Object update_time) {
         this.update_time = update_time;
     }

}
