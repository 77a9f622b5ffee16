/*
 * Holds the three envelope fields with a getter and a setter for each. The type parameter lets
 * each request give data its own type, while code and msg keep the same shape in every answer.
 */
package com.lordalia.chatproject.network.model;

/**
 * The server's answer envelope {code, msg, data}; code 1 is success.
 */
public class BasicResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
