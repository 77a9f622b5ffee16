/*
 * Holds one int, zengjia, behind a getter and setter; when unset, it reads 0.
 */
package com.lordalia.chatproject.entity;

public class UserInfoCenter {
    private int zengjia;


    public int getZengjia() {
        return zengjia;
    }

    public void setZengjia(int zengjia) {
        this.zengjia = zengjia;
    }

}
